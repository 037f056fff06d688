/* Stand-in for the Facebook Audience Network SDK, which is not served here: no ad is fetched or drawn. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner's place on the screen, as high as its size and as wide as offered; it stays empty. */
public class AdView extends View {

    private final int height;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        height = Math.round(adSize.heightDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    public void loadAd() {
    }
}
