/*
 * Lets a device share or copy its own referral code, or enter another device's code so that both
 * devices get 1000 points in the Firebase History tree. Redeeming runs as a chain of single-value
 * reads, each started from the previous callback: redeem_alrady_add checks that this device has
 * not used a code yet, check_code_available checks that the code belongs to a known device,
 * check_offer checks that this device is not already listed under that code, setData computes both
 * new totals, and putdata writes them. The entered code, the timestamp, the totals and the
 * progress dialog are fields shared along the chain. Each path that stops early dismisses the
 * dialog and shows a toast.
 */
package com.alvador.earnmoney.Activity;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alvador.earnmoney.Model.History;
import com.alvador.earnmoney.Model.Redeemvalue;
import com.alvador.earnmoney.R;
import com.alvador.earnmoney.Util.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import static android.content.ContentValues.TAG;

public class ReferralActivity extends AppCompatActivity {

    TextView referralcode;
    EditText referralid;
    Button referralbtn, referralshare;
    ImageView referralcopy;

    /**
     * Trimmed code typed by the user; it is set on each redeem tap and read by every later step of
     * the chain.
     */
    String referral;
    AdView adView;
    SharedPreferences earning;

    ProgressDialog progressDialog;
    String date1;
    /**
     * The referrer's new total and its rupee value, filled in by setData and written by putdata.
     */
    long finalpoint;
    float finalrupees;
    /**
     * This device's new total (the local COIN_EARNED plus 1000) and its rupee value.
     */
    long firest_point;
    float firest_rupees;
    /**
     * Set by the scan loops in check_code_available and check_offer to decide whether the chain
     * goes on.
     */
    boolean isreferralcode = false;
    boolean isreferralcodeUse = false;
    /**
     * Device id saved by the splash screen under ANDROID_ID; it serves both as this device's
     * referral code and as its key under History.
     */
    String android_id;

    /**
     * Applies the stored LANGUAGE preference through Utils.setLocale, and falls back to English
     * when nothing has been saved.
     */
    public void changeLanguage() {
        String languageToLoad = earning.getString("LANGUAGE", null);
        if (languageToLoad == null) {
            languageToLoad = "en";
            Utils.setLocale(this, languageToLoad);
        } else {
            Utils.setLocale(this, languageToLoad);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Same preferences file the splash screen writes; the ANDROID_ID stored there is shown as
        // this device's code.
        earning = getSharedPreferences("EARNING_DATA", MODE_PRIVATE);
        android_id = earning.getString("ANDROID_ID", null);
        referralcode = findViewById(R.id.referral_code);
        referralcode.setText(android_id);

        referralid = findViewById(R.id.referral_id);
        referralbtn = findViewById(R.id.referral_btn);
        referralshare = findViewById(R.id.referral_code_share);
        referralcopy = findViewById(R.id.referral_code_copy);


        changeLanguage();


        referralcopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies only the device id, which is what the code field on another device
                // expects, not the longer share text.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Referral Code", android_id);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(ReferralActivity.this, "Code is Copy", Toast.LENGTH_SHORT).show();
            }
        });
        referralshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared text is the Play Store link for this package, a blank line, the
                // invitation, and then the device id appended right after the trailing colon and
                // space.
                String desc = "Your friend has invited you to try  Watch & Earn Money." +
                        " Watch & Earn Money is Refer and Earn + Earn Paytm Cash app. Install this free app to become a member and earn 1000 points (Rs 10). " +
                        "Your referral code for 1000 points (Rs 10) is :- " ;
                Intent sendlink = new Intent(Intent.ACTION_SEND);
                sendlink.setType("text/plain");
                String url = "https://play.google.com/store/apps/details?id="+getPackageName()+"\n\n"+desc+android_id;
                Log.e(TAG, "android id" + android_id );

                sendlink.putExtra(Intent.EXTRA_TEXT, url);
                startActivity(sendlink);
            }
        });

        referralbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timestamp is taken at tap time in dd-MMM-yyyy HH:mm form and kept in date1,
                // so both records written at the end carry the moment of the tap.
                referral = referralid.getText().toString().trim();
                Date date = new Date();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm");
                date1 = simpleDateFormat.format(date);

                if (referral.equals("")) {

                    Toast.makeText(ReferralActivity.this, "Fill Code", Toast.LENGTH_SHORT).show();
                } else if (referral.matches(android_id)) {

                    Toast.makeText(ReferralActivity.this, "Code is not valid", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog stays up across all the asynchronous reads and is dismissed by
                    // whichever step ends the chain.
                    progressDialog = new ProgressDialog(ReferralActivity.this);
                    progressDialog.setMessage("please wait");
                    progressDialog.show();
                    redeem_alrady_add();
                }
            }
        });

        Utils.loadBannerads(this);
    }

    /**
     * Step one: reads this device's History record. The splash screen writes an empty
     * useReferralcode for devices that have not redeemed, and putdata replaces it with the code
     * used, so any non-empty value ends the chain here.
     */
    public void redeem_alrady_add() {
        final DatabaseReference databaseReference_check = FirebaseDatabase.getInstance().getReference("History").child(android_id);
        databaseReference_check.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.e(TAG, "DataSnapshot " + dataSnapshot);
                String useReferralcode = (String) dataSnapshot.child("useReferralcode").getValue();
                Log.e(TAG, "useReferralcode" + useReferralcode);
                // a missing value means no referral code has been used yet
                if (useReferralcode == null || useReferralcode.equals("")) {
                    check_code_available();
                } else {
                    Toast.makeText(ReferralActivity.this, "It already use", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {


                progressDialog.dismiss();
                Toast.makeText(ReferralActivity.this, "Fail", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Step two: loads the whole History tree and scans every child for an android_id equal to the
     * entered code. The first match stops the scan and hands over to check_offer; no match ends
     * with an invalid-code toast.
     */
    public void check_code_available() {
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference().child("History");
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.e(TAG, "open firebase " + dataSnapshot);
                for (DataSnapshot noteDataSnapshot : dataSnapshot.getChildren()) {
                    History apps = noteDataSnapshot.getValue(History.class);
                    // With the entered code on the left, a record that has no android_id simply
                    // fails to match.
                    if (referral.equals(apps.getAndroid_id())) {
                        isreferralcode = true;
                        check_offer();
                        break;
                    } else {
                        isreferralcode = false;

                    }

                }
                // Still false after the loop means no record matched, so the dialog is closed
                // here; after a match, check_offer owns the dialog.
                if (isreferralcode == false) {
                    progressDialog.dismiss();
                    Toast.makeText(ReferralActivity.this, "Code is not valid", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {


                progressDialog.dismiss();
                Toast.makeText(ReferralActivity.this, "Fail", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Step three: lists the push entries under the referrer's redeemvalue, each holding the id of
     * a device that already redeemed this code. Finding this device there stops the chain;
     * otherwise setData runs.
     */
    public void check_offer() {
        final DatabaseReference databaseReference_check = FirebaseDatabase.getInstance().getReference("History").child(referral).child("redeemvalue");
        databaseReference_check.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.e(TAG, "DataSnapshot " + dataSnapshot);
                for (DataSnapshot noteDataSnapshot : dataSnapshot.getChildren()) {
                    Redeemvalue app = noteDataSnapshot.getValue(Redeemvalue.class);
                    Log.e(TAG, "getoffer " + app.getOffer());
                    if (android_id.equals(app.getOffer())) {
                        isreferralcodeUse = true;
                        progressDialog.dismiss();
                        Toast.makeText(ReferralActivity.this, "It code has been used", Toast.LENGTH_SHORT).show();
                        break;
                    } else {
                        isreferralcodeUse = false;

                    }

                }
                if (isreferralcodeUse == false) {
                    setData();
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {


                progressDialog.dismiss();
                Toast.makeText(ReferralActivity.this, "Fail", Toast.LENGTH_SHORT).show();

            }
        });


    }

    /**
     * Step four: this device's total comes from its cached COIN_EARNED, while the referrer's comes
     * from a fresh read of its record. For example, a cached 250 gives firest_point 1250 and
     * firest_rupees 12.5, and a referrer holding 3000 gives finalpoint 4000 and finalrupees 40.0.
     */
    public void setData() {


        long coinEarned = earning.getLong("COIN_EARNED", 0);
        firest_point = coinEarned + 1000;
        Integer ip = (int) firest_point;
        // One point is worth 0.01 rupees, so the 1000-point bonus equals the Rs 10 promised in the
        // share text.
        firest_rupees = (float) (ip * 0.01);
        Log.e(TAG, "mara phone nu " + firest_point);
        Log.e(TAG, "mara phone nu " + firest_rupees);
        DatabaseReference databaseReference_getdata = FirebaseDatabase.getInstance().getReference("History").child(referral);
        databaseReference_getdata.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.e(TAG, "points" + dataSnapshot.child("points").getValue());
                Log.e(TAG, "rupees" + dataSnapshot.child("rupees").getValue());
                // The database returns whole numbers as Long; the points node must be present,
                // since it is unboxed in the addition below.
                Long db_point = (Long) dataSnapshot.child("points").getValue();
                Log.e(TAG, "db_point" + db_point);
                finalpoint = 1000 + db_point;
                Log.e(TAG, "baju vala na phone nu: " + finalpoint);
                Integer i = (int) finalpoint;
                finalrupees = (float) (i * 0.01);
                Log.e(TAG, "baju vala na phone nu: " + finalrupees);
                // putdata runs only after this read, because it needs finalpoint.
                putdata();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                progressDialog.dismiss();
                Toast.makeText(ReferralActivity.this, "Fail", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Step five: writes both records field by field without waiting for completion. Storing the
     * code in useReferralcode makes step one refuse a second redemption, and pushing this device's
     * id under the referrer's redeemvalue makes step three refuse it too.
     */
    public void putdata() {
        DatabaseReference databaseReference_put = FirebaseDatabase.getInstance().getReference().child("History");
        databaseReference_put.child(android_id).child("points").setValue(firest_point);
        databaseReference_put.child(android_id).child("rupees").setValue(firest_rupees);
        databaseReference_put.child(android_id).child("useReferralcode").setValue(referral);
        databaseReference_put.child(android_id).child("date").setValue(date1);

        databaseReference_put.child(referral).child("points").setValue(finalpoint);
        databaseReference_put.child(referral).child("rupees").setValue(finalrupees);
        databaseReference_put.child(referral).child("date").setValue(date1);
        // push creates a child with a generated key, so each redemption adds its own entry instead
        // of overwriting earlier ones.
        DatabaseReference databaseReferencepush = databaseReference_put.child(referral).child("redeemvalue").push();
        databaseReferencepush.getKey();
        Map<String, Object> map = new HashMap<>();
        map.put("offer", android_id);
        databaseReferencepush.updateChildren(map);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Signals success to the launching activity with RESULT_OK and a boolean extra named
        // result set to true.
        Intent result = new Intent();
        result.putExtra("result", true);
        setResult(RESULT_OK, result);
        finish();

    }

    public void loadbannerads() {
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("F22B09AAA6EE9AEAD773B168319EF08E")
                .build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                adView.setVisibility(View.GONE);
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared menu; its earnmoney item is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow just closes this screen; the earnmoney item opens MyEarningActivity and
        // closes this screen so it does not stay on the back stack.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.earnmoney) {
            Intent i = new Intent(this, MyEarningActivity.class);
            startActivity(i);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
