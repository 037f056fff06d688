/*
 * Runs at start-up: saves the device's ANDROID_ID setting into EARNING_DATA, then reads the
 * required version from Firebase and either shows an update prompt or continues. Continuing syncs
 * this device's History record with the local COIN_EARNED balance, applies the saved language and
 * opens MainActivity after a two-second delay. The Firebase read is asynchronous, so the record
 * sync and the delayed launch run side by side, and the launch does not wait for the sync.
 */
package com.alvador.earnmoney.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import com.alvador.earnmoney.Model.History;
import com.alvador.earnmoney.R;
import com.alvador.earnmoney.Util.Utils;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.Date;

import static android.content.ContentValues.TAG;

public class SplashActivity extends Activity {
    SharedPreferences earning;
    String android_id;
    int count1;

    DatabaseReference databaseReference_set;
    String date1;
    boolean isrecorded=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        earning = getSharedPreferences("EARNING_DATA", MODE_PRIVATE);
        // The device id from Settings.Secure is stored under ANDROID_ID, where ReferralActivity
        // reads it as the referral code and as the History key.
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        SharedPreferences.Editor editor = earning.edit();
        editor.putString("ANDROID_ID", android_id);
        // commit is synchronous, so the id is saved before any Firebase callback or later screen
        // reads it.
        editor.commit();

        Log.e(TAG, "android id" + android_id);

        getVersioncode();

    }

    public void changeLanguage() {
        String languageToLoad = earning.getString("LANGUAGE", null);
        if (languageToLoad == null) {
            languageToLoad = "en";
            Utils.setLocale(this, languageToLoad);
        } else {
            Utils.setLocale(this, languageToLoad);
        }
    }

    public void firsttime() {
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference().child("History");
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.e(TAG, "open firebase " + dataSnapshot);
                for (DataSnapshot noteDataSnapshot : dataSnapshot.getChildren()) {
                    History apps = noteDataSnapshot.getValue(History.class);
                    if (android_id.equals(apps.getAndroid_id()) ){
                        isrecorded = true;
                        break;
                    }
                }
                if (!isrecorded) {
                    Utils.updateHistory(SplashActivity.this);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {


            }
        });

    }

    /**
     * Reads version/android once; a cancelled read starts neither the update prompt nor
     * MainActivity, so the splash screen stays as it is.
     */
    public void getVersioncode() {
        databaseReference_set = FirebaseDatabase.getInstance().getReference().child("version");
        databaseReference_set.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The value must be a whole number, which comes back as Long, and it must be
                // present for the unboxing to succeed.
                long code = ((Long) dataSnapshot.child("android").getValue());
                Log.e(TAG, "version code" + code);

                updateVersionCode(code);

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {


            }
        });

    }

    /**
     * The constant 10 is compared with the server value: 11 or more shows the update dialog, and
     * 10 or less continues to MainActivity.
     */
    public void updateVersionCode(final long code) {
        final int versionCode = 10;
        if (versionCode < code) {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(getString(R.string.app_name));
            alert.setMessage("We've updated the app and fixes major bugs. Please update with latest Earnmoney version of the app to continue using the app.?");
            // Neither button leads to MainActivity, since both finish the splash screen; Update
            // first opens the Play Store listing for this package.
            alert.setPositiveButton("Update", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Uri uriRateUs = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uriRateUs);
                    startActivity(intent);
                    dialog.dismiss();
                    finish();
                }
            });
            alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    finish();
                }
            });
            alert.show();
        } else {
            // The sync is started first but finishes on its own schedule; the language is applied
            // before the delayed launch.
            database_value();
            changeLanguage();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SplashActivity.this , MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, 2000);
        }
    }


    /**
     * Reconciles this device's record. When the server holds points, that value replaces the local
     * COIN_EARNED; otherwise the local value, 0 if never set, is uploaded. Both branches then
     * write android_id, points, rupees at 0.01 per point, useReferralcode and the current
     * timestamp, so 1500 points, for example, writes rupees 15.0.
     */
    public void database_value() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm");
        // This local copy hides the date1 field, which this method never sets.
        final String date1=simpleDateFormat.format(date);
        databaseReference_set = FirebaseDatabase.getInstance().getReference("History").child(android_id);
        databaseReference_set.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.e(TAG, "pints" + dataSnapshot.child("points").getValue());
                Log.e(TAG, "rupees" + dataSnapshot.child("rupees").getValue());
                Long finalpoint = (Long)dataSnapshot.child("points").getValue();

                String useReferralcode = (String)dataSnapshot.child("useReferralcode").getValue();
                // A missing code is written back as an empty string, which ReferralActivity's
                // first check treats as no code used.
                if (useReferralcode==null){
                    useReferralcode = "";
                }
                Log.e(TAG, "baju vala na phone nu: "+finalpoint);
                Log.e(TAG, "useReferralcode "+useReferralcode);
                if (finalpoint!=null) {
                    SharedPreferences.Editor editore = earning.edit();
                    editore.putLong("COIN_EARNED", finalpoint);
                    editore.commit();

                    // Read back from preferences right after the commit, so it equals finalpoint.
                    Long  set_point = earning.getLong("COIN_EARNED",0);

                    Log.e(TAG, "baju vala na phone nu: "+set_point);

                    Integer i = (int)set_point.longValue();
                    float set_rupees = (float)(i*0.01);
                    databaseReference_set = FirebaseDatabase.getInstance().getReference().child("History");
                    databaseReference_set.child(android_id).child("android_id").setValue(android_id);
                    databaseReference_set.child(android_id).child("points").setValue(set_point);
                    databaseReference_set.child(android_id).child("rupees").setValue(set_rupees);
                    databaseReference_set.child(android_id).child("useReferralcode").setValue(useReferralcode);
                    databaseReference_set.child(android_id).child("date").setValue(date1);

                } else {

                    Long set_point = earning.getLong("COIN_EARNED",0);
                    Log.e(TAG, "baju vala na phone nu: "+set_point);
                    Integer i = (int)set_point.longValue();

                    float set_rupees = (float)(i*0.01);

                    databaseReference_set = FirebaseDatabase.getInstance().getReference().child("History");
                    databaseReference_set.child(android_id).child("android_id").setValue(android_id);
                    databaseReference_set.child(android_id).child("points").setValue(set_point);
                    databaseReference_set.child(android_id).child("rupees").setValue(set_rupees);
                    databaseReference_set.child(android_id).child("useReferralcode").setValue(useReferralcode);
                    databaseReference_set.child(android_id).child("date").setValue(date1);

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

}
