/*
 * Tests the referral screen, where the device's own code is its ANDROID_ID. The code can be
 * copied, or shared in a store link that ends with the code. Entering a friend's code gives this
 * device 1000 points and 10 rupees and adds 1000 to the friend. It also lists this device under
 * the friend's redeemvalue and returns a success result that the home screen turns into a toast.
 * Empty, own, unknown and already redeemed codes are refused with a toast and no points.
 */
package com.alvador.earnmoney;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alvador.earnmoney.Activity.MainActivity;
import com.alvador.earnmoney.Activity.ReferralActivity;
import com.alvador.earnmoney.Model.History;
import com.alvador.earnmoney.Model.Redeemvalue;
import com.google.firebase.database.DataSnapshot;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReferralActivityTest extends AppTest {

    @Test
    public void ownCodeIsShownCopiedAndShared() {
        ReferralActivity referral = open(start(), R.id.main_referral, ReferralActivity.class);
        assertEquals(DEVICE, ((TextView) referral.findViewById(R.id.referral_code)).getText().toString());

        referral.findViewById(R.id.referral_code_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) referral.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(DEVICE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        referral.findViewById(R.id.referral_code_share).performClick();
        Intent share = shadowOf(referral).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text must begin with the app's store page and end with the device's code.
        assertTrue(text.startsWith("https://play.google.com/store/apps/details?id=com.alvador.earnmoney"));
        assertTrue(text.endsWith(DEVICE));
    }

    @Test
    public void friendsCodeEarnsBothAThousandPoints() {
        // The friend starts with 200 points, so a successful referral must bring them to 1200.
        db.child("History").child(FRIEND).setValue(new History(FRIEND, "01-Dec-2026 10:00", "", 200, 2f));
        MainActivity main = start();

        ReferralActivity referral = open(main, R.id.main_referral, ReferralActivity.class);
        submit(referral, FRIEND);

        History mine = read("History/" + DEVICE).getValue(History.class);
        assertEquals(1000, mine.points);
        // 1000 points gives 10 rupees, the same hundred-to-one rate as elsewhere.
        assertEquals(10f, mine.rupees, 0.001f);
        assertEquals(FRIEND, mine.useReferralcode);
        DataSnapshot friend = read("History/" + FRIEND);
        assertEquals(1200L, friend.child("points").getValue());
        for (DataSnapshot redeem : friend.child("redeemvalue").getChildren()) {
            assertEquals(DEVICE, redeem.getValue(Redeemvalue.class).getOffer());
        }
        assertTrue(referral.isFinishing());
        // The result is delivered by hand: the home screen's pending request is paired with the
        // referral screen's result code and intent, which triggers the 1000-point toast.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(request.intent, shadowOf(referral).getResultCode(), shadowOf(referral).getResultIntent());
        assertEquals("You earned 1000 points", ShadowToast.getTextOfLatestToast());
        // The local total equals the server's 1000 only because it was 0 before onActivityResult
        // added 1000.
        assertEquals(read("History/" + DEVICE + "/points").getValue(), earning().getLong("COIN_EARNED", 0));

        // A second use of the same code by this device is refused.
        submit(open(main, R.id.main_referral, ReferralActivity.class), FRIEND);
        assertEquals("It already use", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void codesThatCanNotBeUsedAreRefused() {
        // Marks this device as having already redeemed FRIEND's code; FRIEND gains an android_id
        // only later in the test.
        db.child("History").child(FRIEND).child("redeemvalue").push().child("offer").setValue(DEVICE);
        ReferralActivity referral = open(start(), R.id.main_referral, ReferralActivity.class);

        // Empty input, the device's own code and a code with no entry are each refused with a
        // toast.
        submit(referral, "");
        assertEquals("Fill Code", ShadowToast.getTextOfLatestToast());
        submit(referral, DEVICE);
        assertEquals("Code is not valid", ShadowToast.getTextOfLatestToast());
        submit(referral, "ffffffffffffffff");
        assertEquals("Code is not valid", ShadowToast.getTextOfLatestToast());
        db.child("History").child(FRIEND).child("android_id").setValue(FRIEND);
        submit(referral, FRIEND);
        assertEquals("It code has been used", ShadowToast.getTextOfLatestToast());
        // None of the refusals may add points or set a success result.
        assertEquals(0L, read("History/" + DEVICE + "/points").getValue());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(referral).getResultCode());
    }

    /**
     * Types the code, taps submit and runs the pending callbacks.
     */
    private static void submit(ReferralActivity referral, String code) {
        ((EditText) referral.findViewById(R.id.referral_id)).setText(code);
        referral.findViewById(R.id.referral_btn).performClick();
        idle();
    }
}
