/*
 * Tests the earnings screen, whose shown points come from the device's History entry, with rupees
 * at one hundredth of the points; the refresh menu item reloads them into COIN_EARNED. A request
 * needs a number that passes the mobile check, typed twice and matching, and at least 10000
 * points. The first accepted request asks for first and last names in a dialog, writes Paymentinfo
 * and users records, zeroes the points and adds a history row; a later request skips the name
 * dialog. The history list shows only this device's requests, most recent first.
 */
package com.alvador.earnmoney;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alvador.earnmoney.Activity.HelpActivity;
import com.alvador.earnmoney.Activity.MyEarningActivity;
import com.alvador.earnmoney.Model.PaymentInfo;
import com.alvador.earnmoney.Model.User;
import com.google.firebase.database.DataSnapshot;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyEarningActivityTest extends AppTest {

    /**
     * Seeds the device's points on the server before start, so both the splash and the earnings
     * screen see that value.
     */
    private MyEarningActivity openEarning(long points) {
        db.child("History").child(DEVICE).child("points").setValue(points);
        return open(start(), R.id.main_earning, MyEarningActivity.class);
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void earningComesFromTheServerAndRefreshes() {
        MyEarningActivity earning = openEarning(12000);
        // 12000 points shows as 12000 and as 120.0 rupees, one rupee per hundred points.
        assertEquals("12000", text(earning.getWindow().getDecorView(), R.id.goldEarnedValTxt));
        assertEquals("120.0", text(earning.getWindow().getDecorView(), R.id.usdEarnedValTxt));

        // Changing the server after the screen is open proves that refresh reads again, and that
        // it copies the new total into COIN_EARNED.
        db.child("History").child(DEVICE).child("points").setValue(15000L);
        shadowOf(earning).clickMenuItem(R.id.refresh);
        idle();
        assertEquals("15000", text(earning.getWindow().getDecorView(), R.id.goldEarnedValTxt));
        assertEquals(15000L, earning().getLong("COIN_EARNED", 0));
    }

    @Test
    public void helpOpensFromTheMenuAndUpClosesIt() {
        MyEarningActivity earning = openEarning(0);
        shadowOf(earning).clickMenuItem(R.id.help);
        Intent intent = shadowOf(earning).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), intent.getComponent().getClassName());

        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        ViewGroup content = help.findViewById(android.R.id.content);
        // The help text is expected as the first child of the layout's root view.
        TextView shown = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(help.getString(R.string.help_text), shown.getText().toString());
        shadowOf(help).clickMenuItem(android.R.id.home);
        assertTrue(help.isFinishing());
    }

    @Test
    public void requestWrongNumbersAndTooFewPointsAreRefused() {
        // 9999 is one point below the 10000 the next test accepts, so for valid numbers only the
        // points check can fail.
        MyEarningActivity earning = openEarning(9999);
        EditText number = earning.findViewById(R.id.emailPhoneText);
        EditText confirm = earning.findViewById(R.id.confEmailPhoneText);

        // A short plus-prefixed number fails the first field's check and leaves the confirm field
        // without an error.
        request(earning, "+9198765", "+9198765");
        assertEquals(earning.getString(R.string.mobile_field), number.getError().toString());
        assertNull(confirm.getError());
        request(earning, "98765", "98765");
        assertEquals(earning.getString(R.string.mobile_field), number.getError().toString());
        // A valid number with a differing confirmation puts the mobile_field2 error on the confirm
        // field instead.
        request(earning, "9876543210", "9876543211");
        assertEquals(earning.getString(R.string.mobile_field2), confirm.getError().toString());
        // Matching valid numbers reach the points check, which refuses 9999 with a toast and
        // writes nothing under Paymentinfo.
        request(earning, "9876543210", "9876543210");
        assertEquals("You do not have sufficient points to redeem it!", ShadowToast.getTextOfLatestToast());
        assertNull(read("Paymentinfo").getValue());
    }

    @Test
    public void requestAsksTheNameOnceAndRecordsThePayment() {
        // Exactly 10000 points is enough to redeem.
        MyEarningActivity earning = openEarning(10000);
        request(earning, "9876543210", "9876543210");

        Dialog names = ShadowDialog.getLatestDialog();
        EditText first = names.findViewById(R.id.first);
        EditText last = names.findViewById(R.id.last);
        // Done with both names empty flags the first field; with only the first filled it flags
        // the last; with both filled the request completes.
        names.findViewById(R.id.done).performClick();
        assertEquals("Plz Fill", first.getError().toString());
        first.setText("Asha");
        names.findViewById(R.id.done).performClick();
        assertEquals("Plz Fill", last.getError().toString());
        last.setText("Patel");
        names.findViewById(R.id.done).performClick();
        idle();

        // The record carries the device id, the number, the points as text, rupees of 100.0 for
        // 10000 points, and ispayed false.
        PaymentInfo payment = payments().get(0);
        assertEquals(DEVICE, payment.android_id);
        assertEquals("9876543210", payment.mobile_no);
        assertEquals("10000", payment.points);
        assertEquals("100.0", payment.rupees);
        assertEquals("Asha", payment.firstname);
        assertEquals(false, payment.ispayed);
        User user = read("users").getChildren().iterator().next().getValue(User.class);
        assertEquals("9876543210", user.mobile_no);
        // The users record and the payment must hold the same date value.
        assertEquals(payment.date, user.date);
        // After the request the server points, the local COIN_EARNED and the shown total must all
        // read zero.
        assertEquals(0L, read("History/" + DEVICE + "/points").getValue());
        assertEquals(0L, earning().getLong("COIN_EARNED", -1));
        assertEquals("0", text(earning.getWindow().getDecorView(), R.id.goldEarnedValTxt));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Thank you"));
        RecyclerView list = earning.findViewById(R.id.recycler);
        assertEquals(1, list.getAdapter().getItemCount());

        // Refilling to 20000 and refreshing lets a second request pass the points check.
        db.child("History").child(DEVICE).child("points").setValue(20000L);
        shadowOf(earning).clickMenuItem(R.id.refresh);
        idle();
        // Exactly one new dialog may appear, and it must be the latest alert, so the name dialog
        // is not shown again.
        int shown = ShadowDialog.getShownDialogs().size();
        request(earning, "9876543210", "9876543210");
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertEquals(ShadowAlertDialog.getLatestAlertDialog(), ShadowDialog.getLatestDialog());
        assertEquals(2, payments().size());
        assertEquals("20000", payments().get(1).points);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void paymentHistoryListsTheDevicesRequestsNewestFirst() {
        // With no payments the empty view must be visible.
        MyEarningActivity empty = openEarning(0);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.emptyView).getVisibility());

        // Two of the three records belong to this device; the middle one belongs to FRIEND and
        // must not be listed.
        db.child("Paymentinfo").push().setValue(new PaymentInfo("p1", "10000", DEVICE, "100.0", "9876543210", "01-Dec-2026 10:00", true, "Asha", "Patel"));
        db.child("Paymentinfo").push().setValue(new PaymentInfo("p2", "12000", FRIEND, "120.0", "9123456780", "02-Dec-2026 10:00", false, "Ravi", "Shah"));
        db.child("Paymentinfo").push().setValue(new PaymentInfo("p3", "15000", DEVICE, "150.0", "9876543210", "03-Dec-2026 10:00", false, "Asha", "Patel"));
        MyEarningActivity earning = open(start(), R.id.main_earning, MyEarningActivity.class);
        assertEquals(View.GONE, earning.findViewById(R.id.emptyView).getVisibility());
        RecyclerView list = earning.findViewById(R.id.recycler);
        assertEquals(2, list.getAdapter().getItemCount());

        // Row 0 is the later, pending request; row 1 is the paid one, whose info button is hidden.
        View pending = row(list, 0);
        assertEquals("03-Dec-2026 10:00", text(pending, R.id.payment_date));
        assertEquals("₹150.0", text(pending, R.id.payment_rupees));
        assertEquals("Payment is Pending", text(pending, R.id.payment_status));
        View paid = row(list, 1);
        assertEquals("Payment is Received", text(paid, R.id.payment_status));
        assertEquals(View.GONE, paid.findViewById(R.id.payment_info).getVisibility());

        // A pending row's info button opens a mail intent whose text lists user id, name, date,
        // number, rupees and points in that order.
        pending.findViewById(R.id.payment_info).performClick();
        Intent mail = shadowOf(earning).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("UserID :-p3\n\nName :-Asha\tPatel\n\nDate :-03-Dec-2026 10:00\n\nMobile No :-9876543210"
                + "\n\nRupees :-150.0\n\nPoint :-15000", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Fills both number fields, taps the pay button, then lets queued database callbacks run.
     */
    private static void request(MyEarningActivity earning, String number, String confirm) {
        ((EditText) earning.findViewById(R.id.emailPhoneText)).setText(number);
        ((EditText) earning.findViewById(R.id.confEmailPhoneText)).setText(confirm);
        earning.findViewById(R.id.getPayButton).performClick();
        idle();
    }

    /**
     * Reads every Paymentinfo child in key order; for push keys that is the order in which they
     * were written.
     */
    private static List<PaymentInfo> payments() {
        List<PaymentInfo> payments = new ArrayList<>();
        for (DataSnapshot payment : read("Paymentinfo").getChildren()) {
            payments.add(payment.getValue(PaymentInfo.class));
        }
        return payments;
    }
}
