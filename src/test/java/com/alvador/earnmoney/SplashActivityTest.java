/*
 * Tests the launcher screen. It is expected to store the device id locally and create a History
 * entry with zero points and an empty referral code. Points already on the server should be copied
 * into COIN_EARNED, with rupees at one hundredth. With version/android at 11 instead of the
 * setup's 10, an update dialog appears. Its positive button opens the store page and finishes the
 * screen; its negative button finishes without opening home or writing History.
 */
package com.alvador.earnmoney;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.alvador.earnmoney.Activity.SplashActivity;
import com.alvador.earnmoney.Model.History;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTest {

    @Test
    public void startRecordsTheDeviceAndOpensHome() {
        start();

        assertEquals(DEVICE, earning().getString("ANDROID_ID", null));
        History history = read("History/" + DEVICE).getValue(History.class);
        assertEquals(DEVICE, history.android_id);
        assertEquals(0, history.points);
        assertEquals("", history.useReferralcode);
        assertNotNull(history.date);
    }

    @Test
    public void startTakesThePointsTheServerHolds() {
        // Existing server values must survive the start: the points reach COIN_EARNED and the
        // referral code is kept.
        db.child("History").child(DEVICE).child("points").setValue(1234L);
        db.child("History").child(DEVICE).child("useReferralcode").setValue(FRIEND);

        start();

        assertEquals(1234L, earning().getLong("COIN_EARNED", 0));
        History history = read("History/" + DEVICE).getValue(History.class);
        // 1234 points gives 12.34 rupees.
        assertEquals(12.34f, history.rupees, 0.001f);
        assertEquals(FRIEND, history.useReferralcode);
    }

    @Test
    public void outOfDateAppAsksForTheUpdate() {
        db.child("version/android").setValue(11);

        SplashActivity update = Robolectric.setupActivity(SplashActivity.class);
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.alvador.earnmoney", store.getDataString());
        assertTrue(update.isFinishing());

        // A second splash is started so the negative button can be tested on its own dialog.
        SplashActivity cancel = Robolectric.setupActivity(SplashActivity.class);
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(cancel.isFinishing());
        // Waiting past the splash delay shows that no home screen starts after cancel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(cancel).getNextStartedActivity());
        assertNull(read("History/" + DEVICE).getValue());
    }
}
