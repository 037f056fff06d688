/*
 * Rewards watching full-screen ads. Each tap on the start button flashes it and loads a Facebook
 * interstitial, which is shown as soon as it loads. Every dismissal of a shown ad advances an
 * in-memory counter. Each third dismissal adds 5 coins to COIN_EARNED in the EARNING_DATA
 * preferences that MyEarningActivity reads, then resets the counter. The counter lives only in the
 * watched field, so a recreated activity starts again from zero.
 */
package com.alvador.earnmoney.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alvador.earnmoney.R;
import com.alvador.earnmoney.Util.Utils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import static android.content.ContentValues.TAG;

public class OfferTwoActivity extends AppCompatActivity {

    TextView textView;
    Button button;
    SharedPreferences earning;
    TextView count;
    /**
     * Ads dismissed since the last reward; it runs from 0 up to 3 before coinEarned resets it.
     */
    int watched = 0;
    AdView adView;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_two);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        earning = getSharedPreferences("EARNING_DATA", MODE_PRIVATE);

        textView = findViewById(R.id.mtv1);
        textView.setSelected(true);
        button = findViewById(R.id.btnstrt1);

        count = findViewById(R.id.count);

        Utils.loadBannerads(this);

        count.setText(Integer.toString(watched));
        changeLanguage();
    }

    public void changeLanguage() {
        String languageToLoad = earning.getString("LANGUAGE", null);
        if (languageToLoad == null) {
            languageToLoad = "en"; // your language
            Utils.setLocale(this, languageToLoad);
        } else
            Utils.setLocale(this, languageToLoad);
    }

    public void loadbannerads() {
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("F22B09AAA6EE9AEAD773B168319EF08E").build();
        adView.loadAd(adRequest);
    }

    /**
     * Each call creates a new ad object and listener, so repeated taps each load and show their
     * own ad, and each dismissal counts separately. Load errors are only logged and earn nothing.
     */
    public void interstitialad() {
        final com.facebook.ads.InterstitialAd minterstitialAd = new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.facebook_interstitialAds));
        // Set listeners for the Interstitial Ad
        minterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

                Log.e(TAG, "onInterstitialDisplayed: ");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "onInterstitialDismissed: ");
                // Only a dismissal counts, so an ad that fails to load or is never shown adds
                // nothing.
                watched++;
                coinEarned();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "onError: " + adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                minterstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });

        minterstitialAd.loadAd();
    }

    /**
     * Shows the new count with a shake and, on the third view, credits the reward: e.g. a stored
     * 120 becomes 125 and watched goes back to 0.
     */
    public void coinEarned() {
        count.setText(Integer.toString(watched));
        AnimationWhenRequiredField(count);
        Log.e("count", "" + count);
        if (watched >= 3) {
            SharedPreferences earning = getSharedPreferences("EARNING_DATA", MODE_PRIVATE);
            SharedPreferences.Editor editor = earning.edit();
            editor.putLong("COIN_EARNED", earning.getLong("COIN_EARNED", 0L) + 5);
            // commit writes synchronously, so the new total is already stored when
            // Utils.updateHistory is called.
            editor.commit();
            Toast.makeText(getApplication(), "You earned 5 points", Toast.LENGTH_LONG).show();
            Utils.updateHistory(this);
            watched = 0;
            // The delay leaves the count of 3 on screen for 1.5 seconds before the reset value of
            // 0 is shown.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    count.setText(Integer.toString(watched));
                    AnimationWhenRequiredField(count);
                }
            }, 1500);
        }
    }

    /**
     * Click handler that takes the tapped View; it flashes the button and starts a fresh ad load.
     */
    public void startVideoAd(View view) {
        animate(button);
        interstitialad();

    }

    private void AnimationWhenRequiredField(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(getApplication(), R.anim.shake_animation));
        Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(500);
    }

    /**
     * Fades from opaque to clear in 75 ms and repeats three times in reverse, so the four passes
     * take 300 ms and the button ends fully visible.
     */
    public void animate(Button btn) {
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(75);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(3);
        anim.setRepeatMode(Animation.REVERSE);
        btn.startAnimation(anim);

    }

    @Override

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        // Opens the earnings screen and finishes this one, so Back from there does not return
        // here.
        if (item.getItemId() == R.id.earnmoney) {
            Intent i = new Intent(this, MyEarningActivity.class);
            startActivity(i);
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    class DataLogListener implements ValueEventListener {


        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            Log.e(TAG, "User data is n==>" + dataSnapshot);
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {

        }
    }
}
