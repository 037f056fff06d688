/*
 * Checks the home screen under Robolectric, each test reaching it through the splash with
 * AppTest.start. The tests expect each home button to open its screen. Offer rows should show the
 * app name, a description cut to 70 characters plus three dots, and an Install or Installed label.
 * Install should open the store page with or without a network. Picking Hindi in settings should
 * relabel the home screen and reopen it with the clear-top flag.
 */
package com.alvador.earnmoney;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alvador.earnmoney.Activity.MainActivity;
import com.alvador.earnmoney.Activity.MyEarningActivity;
import com.alvador.earnmoney.Activity.OfferTwoActivity;
import com.alvador.earnmoney.Activity.ReferralActivity;
import com.alvador.earnmoney.Activity.SettingActivity;
import com.google.firebase.database.DataSnapshot;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    /**
     * This text is 85 characters long, so its row must show the first 70 followed by three dots.
     */
    static final String LONG_DESCRIPTION = "Answer a new quiz every day, challenge your friends and climb the weekly leaderboard.";

    @Test
    public void homeOpensEveryScreenAndListsTheOffers() {
        MainActivity main = start();

        // Each open call taps a button on the same home instance and asserts that the started
        // intent names the expected class.
        open(main, R.id.main_video, OfferTwoActivity.class);
        open(main, R.id.main_referral, ReferralActivity.class);
        open(main, R.id.main_earning, MyEarningActivity.class);
        open(main, R.id.main_setting, SettingActivity.class);
        RecyclerView offers = main.findViewById(R.id.recycler);
        // Counts the apps children already in the database, so the expected row count follows
        // whatever data is present.
        int apps = 0;
        for (DataSnapshot app : read("apps").getChildren()) {
            apps++;
        }
        assertEquals(apps, offers.getAdapter().getItemCount());
    }

    @Test
    public void offerRowsShowTheAppAndInstallOpensTheStoreAfterTheAdOrWithoutOne() {
        // Clears apps first so only the two offers below exist, at positions 0 and 1 in key order.
        db.child("apps").setValue(null);
        db.child("apps").child("app1").setValue(offer("Daily Quiz", LONG_DESCRIPTION, "com.example.dailyquiz"));
        db.child("apps").child("app2").setValue(offer("HD Wallpapers", "Fresh wallpapers", "com.example.wallpapers"));
        // Registers the wallpaper package as installed, so its row must read Installed while the
        // quiz row reads Install.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.wallpapers";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);

        MainActivity main = start();
        RecyclerView offers = main.findViewById(R.id.recycler);
        View quiz = row(offers, 0);
        assertEquals("Daily Quiz", ((TextView) quiz.findViewById(R.id.app_name)).getText().toString());
        assertEquals(LONG_DESCRIPTION.substring(0, 70) + "...", ((TextView) quiz.findViewById(R.id.app_decs)).getText().toString());
        Button install = quiz.findViewById(R.id.install);
        assertEquals("Install", install.getText().toString());
        assertEquals("Installed", ((Button) row(offers, 1).findViewById(R.id.install)).getText().toString());

        install.performClick();
        idle();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.dailyquiz", store.getDataString());

        // With no active network, the next click is expected to open the same store page as the
        // first one.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        install.performClick();
        idle();
        assertEquals(store.getDataString(), shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void chosenLanguageShowsOnTheHomeScreen() {
        SettingActivity setting = open(start(), R.id.main_setting, SettingActivity.class);

        // Tapping Hindi must store hi under LANGUAGE and start a new home screen whose video
        // button shows the Hindi label.
        MainActivity main = open(setting, R.id.setting_hindi, MainActivity.class);

        assertEquals("hi", earning().getString("LANGUAGE", null));
        assertEquals("वीडियो देखें", ((Button) main.findViewById(R.id.main_video)).getText().toString());
        // Masking with the flag checks only that bit, so other flags on the intent do not affect
        // the assertion.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * Builds one apps child as a map whose keys match ListAppsData's fields; every offer uses the
     * same bundled drawable as its image.
     */
    private static Map<String, Object> offer(String name, String description, String link) {
        Map<String, Object> offer = new HashMap<>();
        offer.put("name", name);
        offer.put("image", "android.resource://com.alvador.earnmoney/drawable/background");
        offer.put("description", description);
        offer.put("link", link);
        return offer;
    }
}
