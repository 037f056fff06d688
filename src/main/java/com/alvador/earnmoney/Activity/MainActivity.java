/*
 * Home screen that opens the video, referral, earnings and settings screens and lists app offers
 * read once from the database's apps node. onCreate wires the four buttons, applies the saved
 * language from the EARNING_DATA preferences, then calls loadApps, whose callback fills the list
 * with a new adapter. The referral screen is started for a result, and onActivityResult adds 1000
 * to the locally stored COIN_EARNED total only when that screen reports success.
 */
package com.alvador.earnmoney.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.alvador.earnmoney.Adapter.OfferOneAdapter;
import com.alvador.earnmoney.Model.ListAppsData;
import com.alvador.earnmoney.R;
import com.alvador.earnmoney.Util.Utils;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * Request code that ties the referral screen's result to onActivityResult; results with any
     * other code add nothing.
     */
    static final int REFERRAL_REQUEST = 1;

    /**
     * Preferences named EARNING_DATA: LANGUAGE is read here, and COIN_EARNED is raised after a
     * successful referral.
     */
    SharedPreferences earning;
    Button videoButton, referralButton, earningButton, settingButton;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        earning = getSharedPreferences("EARNING_DATA", MODE_PRIVATE);

        videoButton = findViewById(R.id.main_video);
        referralButton = findViewById(R.id.main_referral);
        earningButton = findViewById(R.id.main_earning);
        settingButton = findViewById(R.id.main_setting);
        recyclerView = findViewById(R.id.recycler);
        // A RecyclerView needs a layout manager before it can lay out rows; the adapter arrives
        // later from loadApps.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, OfferTwoActivity.class));
            }
        });
        referralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MainActivity.this, ReferralActivity.class), REFERRAL_REQUEST);
            }
        });
        earningButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MyEarningActivity.class));
            }
        });
        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SettingActivity.class));
            }
        });

        // Falls back to "en" when no LANGUAGE has been saved.
        Utils.setLocale(this, earning.getString("LANGUAGE", "en"));
        loadApps();
    }

    public void loadApps() {
        // A single-value listener reads apps once, so later changes on the server do not reach the
        // list until loadApps runs again.
        FirebaseDatabase.getInstance().getReference().child("apps").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                List<ListAppsData> list = new ArrayList<>();
                // Each child of apps becomes one row, in the snapshot's child order, mapped field
                // by field onto ListAppsData; with no children the adapter gets an empty list.
                for (DataSnapshot noteDataSnapshot : dataSnapshot.getChildren()) {
                    list.add(noteDataSnapshot.getValue(ListAppsData.class));
                }
                // Each call replaces the adapter whole rather than updating the old one.
                recyclerView.setAdapter(new OfferOneAdapter(MainActivity.this, list));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four checks must pass: the request code, RESULT_OK, a returned intent, and its
        // result extra set to true, with a missing extra counting as false.
        if (requestCode == REFERRAL_REQUEST && resultCode == RESULT_OK && data != null && data.getBooleanExtra("result", false)) {
            // Reads the stored total (0 when absent) and commits it plus 1000 at once, e.g. 250
            // becomes 1250.
            earning.edit().putLong("COIN_EARNED", earning.getLong("COIN_EARNED", 0) + 1000).commit();
            Toast.makeText(getApplication(), "You earned 1000 points", Toast.LENGTH_LONG).show();
        }
    }
}
