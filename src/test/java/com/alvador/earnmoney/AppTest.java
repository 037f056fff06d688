package com.alvador.earnmoney;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvador.earnmoney.Activity.MainActivity;
import com.alvador.earnmoney.Activity.SplashActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The device (a 720×1280 phone), the database and the app's start, as every test of a job begins them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {

    static final String DEVICE = "5f3a9c1e7b2d4680";
    static final String FRIEND = "0a1b2c3d4e5f6789";

    DatabaseReference db;

    @Before
    public void setUpDeviceAndServer() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        db = FirebaseDatabase.getInstance().getReference();
        db.child("History").setValue(null);
        db.child("users").setValue(null);
        db.child("Paymentinfo").setValue(null);
        db.child("version/android").setValue(10);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SharedPreferences earning() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("EARNING_DATA", 0);
    }

    /** Starts the app at its launcher screen, lets the splash pass and returns the home screen that it opens. */
    static MainActivity start() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        return main;
    }

    /** Taps a view of one screen and starts the screen that the tap asks for. */
    static <T extends Activity> T open(Activity from, int viewId, Class<T> type) {
        from.findViewById(viewId).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static DataSnapshot read(String path) {
        final DataSnapshot[] snapshot = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                snapshot[0] = dataSnapshot;
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        idle();
        return snapshot[0];
    }

    /** The row at that position of a list, as its screen is laid out whole; null when the list has no room for it. */
    static View row(RecyclerView list, int position) {
        idle();
        return list.getLayoutManager().findViewByPosition(position);
    }
}
