/* Stand-in for the Facebook Audience Network SDK, which is not served here: no ad is fetched or drawn. */
package com.facebook.ads;

public interface Ad {
}
