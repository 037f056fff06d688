/* Stand-in for the Facebook Audience Network SDK, which is not served here: no ad is fetched or drawn. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner's place on the screen; it stays empty. */
public class AdView extends View {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
