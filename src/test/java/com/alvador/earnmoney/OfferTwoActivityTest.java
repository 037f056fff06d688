/*
 * Tests the video offer screen and the banner slot. Each tap on the start button should raise a
 * visible counter. The third tap should grant 5 points both locally and on the server and show a
 * toast; 1500 ms later the counter should return to 0. Three earning screens are each expected to
 * hold exactly one banner ad view in adsLayout.
 */
package com.alvador.earnmoney;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alvador.earnmoney.Activity.MainActivity;
import com.alvador.earnmoney.Activity.MyEarningActivity;
import com.alvador.earnmoney.Activity.OfferTwoActivity;
import com.alvador.earnmoney.Activity.ReferralActivity;
import com.facebook.ads.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OfferTwoActivityTest extends AppTest {

    @Test
    public void threeClosedVideoAdsEarnFivePoints() {
        OfferTwoActivity video = open(start(), R.id.main_video, OfferTwoActivity.class);
        Button startVideo = video.findViewById(R.id.btnstrt1);
        TextView count = video.findViewById(R.id.count);

        startVideo.performClick();
        idle();
        assertEquals("1", count.getText().toString());
        // The counter must be at least one line tall, so it is shown and not collapsed.
        assertTrue(count.getHeight() >= count.getLineHeight());
        startVideo.performClick();
        idle();
        assertEquals("2", count.getText().toString());
        // Two taps earn nothing yet.
        assertEquals(0L, earning().getLong("COIN_EARNED", 0));
        startVideo.performClick();
        idle();

        assertEquals(5L, earning().getLong("COIN_EARNED", 0));
        assertEquals("You earned 5 points", ShadowToast.getTextOfLatestToast());
        assertEquals(5L, read("History/" + DEVICE + "/points").getValue());
        // Advances the main looper 1500 ms so the delayed reset of the counter can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("0", count.getText().toString());
    }

    @Test
    public void earningScreensShowTheBanner() {
        MainActivity main = start();
        int[] buttons = {R.id.main_video, R.id.main_referral, R.id.main_earning};
        Class<?>[] screens = {OfferTwoActivity.class, ReferralActivity.class, MyEarningActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            ViewGroup ads = open(main, buttons[i], screens[i].asSubclass(android.app.Activity.class)).findViewById(R.id.adsLayout);
            assertEquals(1, ads.getChildCount());
            assertTrue(ads.getChildAt(0) instanceof AdView);
        }
    }
}
