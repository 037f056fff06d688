/*
 * Holds static helpers for an Android app: it copies the coin balance stored on the device to a
 * Firebase "History" node, switches the app locale, and drives two ad networks. Google ads go
 * through initAds, which returns an interstitial that reloads itself after each close; callers
 * keep it and later pass it to showInterstitialAd. Facebook ads are built fresh on each call:
 * banners are added to a container, and interstitials show as soon as they load. The only shared
 * mutable state is a static counter that makes every third bookmark click open a Facebook
 * interstitial.
 */
package com.alvador.earnmoney.Util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.alvador.earnmoney.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static android.content.ContentValues.TAG;

public class Utils {

    static InterstitialAd mInterstitialAd;

    public static final boolean useFacbookAds = true;
    /**
     * Counts calls to bookmarkClicktoOpenInterstitial across all activities, since it is static,
     * and is reset to 0 each time an ad is triggered.
     */
    static int count = 0;

    /**
     * ANDROID_ID must already be saved in EARNING_DATA, because it forms the child key under
     * "History". Each call overwrites that device's four fields rather than adding an entry.
     */
    public static void updateHistory(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("EARNING_DATA", Context.MODE_PRIVATE);
        String android_id = prefs.getString("ANDROID_ID",null);
        long point = prefs.getLong("COIN_EARNED",0);
        // Each coin is worth 0.01 rupees, so 250 coins give 2.5.
        float rupees = (float) (point * 0.01);
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy HH:mm");
        String date1 = df.format(date);
        final DatabaseReference databaseReference_utils = FirebaseDatabase.getInstance().getReference().child("History");
        databaseReference_utils.child(android_id).child("android_id").setValue(android_id);
        databaseReference_utils.child(android_id).child("points").setValue(point);
        databaseReference_utils.child(android_id).child("rupees").setValue(rupees);
        databaseReference_utils.child(android_id).child("date").setValue(date1);
    }

    public static void setLocale(Context mContext, String languageToLoad)
    {
        // Locale.setDefault changes the process-wide default, which also affects formatting
        // elsewhere in the app. The resource update below affects only this context's Resources.
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
     final Resources res = mContext.getResources();
        final Configuration conf = res.getConfiguration();
        DisplayMetrics dm = res.getDisplayMetrics();
        // Configuration.setLocale exists from API 17 onward; older devices need the public locale
        // field set instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(locale);
        } else {
            conf.locale = locale;
        }
        res.updateConfiguration(conf, dm);
    }

    /**
     * The banner stays hidden until onAdLoaded fires, so an empty ad slot never takes up layout
     * space. A null banner skips straight to the interstitial setup.
     */
    public static InterstitialAd initAds(final Activity activity,final AdView mAdView) {
        if (mAdView != null) {
            mAdView.setVisibility(View.GONE);
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .addTestDevice("37453600EBBA6C94ADB736C7015A7F58")
                    .addTestDevice("F22B09AAA6EE9AEAD773B168319EF08E")
                    .build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mAdView.setVisibility(View.VISIBLE);
                }
            });
        }

        final InterstitialAd mInterstitialAd = new InterstitialAd(activity);
        mInterstitialAd.setAdUnitId(activity.getString(R.string.Interstitial));
        // Reloading in onAdClosed means a shown ad is replaced, so the next showInterstitialAd
        // call can find a loaded ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial(mInterstitialAd);
            }
        });
        requestNewInterstitial(mInterstitialAd);
        // Returns the new local instance, not the static field, so the caller must keep this
        // reference.
        return mInterstitialAd;

    }

    public static void requestNewInterstitial(InterstitialAd mInterstitialAd) {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("D02CA7C9010EADC34E20FD0903F9BE5B")
                .addTestDevice("F22B09AAA6EE9AEAD773B168319EF08E")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * If the ad has not finished loading, nothing is shown and nothing is queued; the chance is
     * lost.
     */
    public static void showInterstitialAd(Activity mActivity, InterstitialAd mInterstitialAd) {
        if (mActivity != null && mInterstitialAd != null) {
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
    }

    public static void bannerAds(Activity activity, LinearLayout bannerContainer) {
        // Creates a new Facebook banner with a height of 50 on every call, so calling this twice
        // adds two banners to the same container.
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, activity.getResources().getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        // Add the ad view to your activity layout
        bannerContainer.addView(adView);
        // Request an ad
        adView.loadAd();
    }

    public static void interstitialAds(Activity activity) {
        // Creates a new Facebook interstitial on every call. It shows itself from onAdLoaded, so
        // it appears as soon as it loads, not when the caller decides.
        final com.facebook.ads.InterstitialAd minterstitialAd = new com.facebook.ads.InterstitialAd(activity, activity.getResources().getString(R.string.facebook_interstitialAds));
        minterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "onInterstitialDisplayed: ");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "onInterstitialDismissed: ");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Load failures are only logged; no retry is attempted.
                Log.e(TAG, "onError: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                minterstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });

        minterstitialAd.loadAd();
    }

    public static void loadBannerads(Activity activity) {
        // The activity's layout must contain a view with the id adsLayout.
        LinearLayout adsLayout = activity.findViewById(R.id.adsLayout);

        bannerAds(activity, adsLayout);
    }

    /**
     * Every third call loads an interstitial: calls one and two raise count to 1 and 2, and call
     * three reaches 3, resets it to 0 and requests the ad.
     */
    public static void bookmarkClicktoOpenInterstitial(Activity activity) {
        count++;
        if (count >= 3) {
            count = 0;
            interstitialAds(activity);
        }
    }

    public static void loadInterstitialAds(Activity activity) {
        interstitialAds(activity);
    }
}
