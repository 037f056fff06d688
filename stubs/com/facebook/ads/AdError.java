/* Stand-in for the Facebook Audience Network SDK, which is not served here: no ad is fetched or drawn. */
package com.facebook.ads;

public class AdError {

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
