/*
 * Shows the device's earned coins and their money value, lets the user request a payout to a
 * ten-digit mobile number, and lists earlier payout requests. onCreate reads the device id saved
 * under ANDROID_ID. That id keys both a one-time read of History/<id>, which refreshes
 * COIN_EARNED, and a live Paymentinfo query that fills the list. A payout click runs validation,
 * the balance check, the name prompt and then two database writes, after which the balance and
 * input fields are cleared. The amounts written come from the displayed TextViews, not from the
 * preferences.
 */
package com.alvador.earnmoney.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alvador.earnmoney.Adapter.PaymentAdapter;
import com.alvador.earnmoney.Model.PaymentInfo;
import com.alvador.earnmoney.Model.User;
import com.alvador.earnmoney.R;
import com.alvador.earnmoney.Util.Utils;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static android.content.ContentValues.TAG;

public class MyEarningActivity extends AppCompatActivity implements View.OnClickListener {

    TextView goldEarnedLblText;
    TextView goldEarnedValTxt;
    TextView usdEarnedLblText;
    TextView usdEarnedValTxt;
    SharedPreferences earning;
    RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
    PaymentAdapter paymentAdapter;
    Button getPayButton;
    private DatabaseReference mDatabase;
    private DatabaseReference paymentDatabase;
    EditText emailPhoneText;
    EditText confEmailPhoneText;
    /**
     * date1 is set by paymentinfo and then read by sendEmail, so both records of one request carry
     * the same timestamp.
     */
    String date1, android_id;
    /**
     * Used with String.matches, so the whole input must be exactly ten digits: 9876543210 passes,
     * while +919876543210 or a nine-digit number fails.
     */
    String MoblieNumber = "[0-9]{10}";
    TextView emptyView;
    AdView adView;
    InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_earning);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mDatabase = FirebaseDatabase.getInstance().getReference("users");
        paymentDatabase = FirebaseDatabase.getInstance().getReference("Paymentinfo");

        earning = getSharedPreferences("EARNING_DATA", MODE_PRIVATE);

        goldEarnedLblText = findViewById(R.id.goldEarnedLblText);
        goldEarnedValTxt = findViewById(R.id.goldEarnedValTxt);
        usdEarnedLblText = findViewById(R.id.usdEarnedLblText);
        usdEarnedValTxt = findViewById(R.id.usdEarnedValTxt);
        emailPhoneText = findViewById(R.id.emailPhoneText);
        confEmailPhoneText = findViewById(R.id.confEmailPhoneText);
        getPayButton = findViewById(R.id.getPayButton);
        // Device id stored under ANDROID_ID; database_value and responce both key their database
        // reads on it, so it must be read before either is called.
        android_id = earning.getString("ANDROID_ID", null);
        Log.e(TAG, "onCreate: " + android_id);
        database_value();
        getPayButton.setOnClickListener(this);
        Utils.loadBannerads(this);
        emptyView = findViewById(R.id.emptyView);
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setFocusable(false);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        changeLanguage();
        responce();

    }

    /**
     * Reads History/<android_id> once. When that node holds a points value, it copies the value
     * into COIN_EARNED and redraws the totals, so the server count replaces whatever the device
     * had stored. A missing points node leaves both the preferences and the display untouched. The
     * refresh menu item runs this again.
     */
    public void database_value() {
        DatabaseReference databaseReference_set = FirebaseDatabase.getInstance().getReference("History").child(android_id);
        databaseReference_set.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                Log.e(TAG, "pints" + dataSnapshot.child("points").getValue());
                Log.e(TAG, "rupees" + dataSnapshot.child("rupees").getValue());
                // The cast relies on points being a whole number, which the database client
                // returns as Long; null means the node has no points child.
                Long finalpoint = (Long) dataSnapshot.child("points").getValue();
                Log.e(TAG, "baju vala na phone nu: " + finalpoint);
                if (finalpoint != null) {

                    SharedPreferences earning = getSharedPreferences("EARNING_DATA", MODE_PRIVATE);
                    SharedPreferences.Editor editor = earning.edit();
                    editor.putLong("COIN_EARNED", finalpoint);
                    // commit writes synchronously, so setEarning on the next line already reads
                    // the new value.
                    editor.commit();
                    setEarning();
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(MyEarningActivity.this, "Fail", Toast.LENGTH_SHORT).show();
            }
        });

    }

    public void changeLanguage() {
        String languageToLoad = earning.getString("LANGUAGE", null);
        if (languageToLoad == null) {
            languageToLoad = "en"; // your language
            Utils.setLocale(this, languageToLoad);
        } else
            Utils.setLocale(this, languageToLoad);
    }

    /**
     * The money figure is one hundredth of the coin count, e.g. 2500 coins show as 25.0; the float
     * cast keeps the text short.
     */
    void setEarning() {
        long coin = earning.getLong("COIN_EARNED", 0L);
        goldEarnedValTxt.setText(coin + "");
        usdEarnedValTxt.setText((float) (coin * 0.01) + "");
    }

    /**
     * Runs after a payout request has been written: zeroes the stored and shown balance, clears
     * both number fields and then calls Utils.updateHistory.
     */
    void reSetEarning() {
        SharedPreferences.Editor editor = earning.edit();
        editor.putLong("COIN_EARNED", 0L);
        editor.commit();
        goldEarnedValTxt.setText("0");
        usdEarnedValTxt.setText("0");
        emailPhoneText.setText("");
        confEmailPhoneText.setText("");
        Utils.updateHistory(this);
    }

    public void dilog() {
        AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
        alertbox.setMessage("Thank you for your request. Your payment will be proceed shortly.");
        alertbox.setNegativeButton("ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        alertbox.show();
    }

    /**
     * Parses the shown money value rather than the stored coins, so the threshold of 100
     * corresponds to 10000 coins; a value of 99.99 is refused with a toast and a shake.
     */
    void checkSufficientPoints() {

        if (Double.parseDouble(usdEarnedValTxt.getText().toString()) >= 100) {
            userInfo();
        } else {
            Toast.makeText(getApplicationContext(), "You do not have sufficient points to redeem it!", Toast.LENGTH_LONG).show();
            AnimationWhenRequiredField(getPayButton);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Validation runs first, so the balance check is only reached when the same ten-digit
            // number is typed in both fields.
            case R.id.getPayButton:
                if (checkValidation()) {
                    getPayButton.setClickable(false);
                    AnimationWhenRequiredField(getPayButton);
                    checkSufficientPoints();
                    getPayButton.setClickable(true);
                }
                break;

        }
    }

    /**
     * Collects the payer's name once and then submits the request. If FIRST_NAME and LAST_NAME are
     * already stored, the request goes out straight away. Otherwise the dialog asks for both names
     * and submits only when neither trimmed value is empty.
     */
    void userInfo() {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_userdetail);
        dialog.setTitle("User Information");

        if (earning.getString("FIRST_NAME", null) != null && earning.getString("LAST_NAME", null) != null) {
            dialog.dismiss();
            // Order matters: paymentinfo sets date1, which sendEmail reads, and both read the
            // balance and number fields that reSetEarning then clears.
            paymentinfo();
            sendEmail();
            reSetEarning();
            dilog();


        } else {

            final EditText firstname = dialog.findViewById(R.id.first);
            final EditText lastname = dialog.findViewById(R.id.last);
            TextView done = dialog.findViewById(R.id.done);
            ImageView close = dialog.findViewById(R.id.close);

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The values are trimmed, so a name made only of spaces counts as empty and
                    // gets the error instead of being saved.
                    String first = firstname.getText().toString().trim();
                    String last = lastname.getText().toString().trim();

                    if (first.equals("")) {
                        firstname.setError("Plz Fill");
                    } else if (last.equals("")) {
                        lastname.setError("Plz Fill");
                    } else {

                        SharedPreferences.Editor editor = earning.edit();
                        editor.putString("FIRST_NAME", first);
                        editor.putString("LAST_NAME", last);
                        editor.commit();

                        dialog.dismiss();
                        paymentinfo();
                        sendEmail();
                        reSetEarning();
                        dilog();

                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Checks both fields on every call rather than stopping at the first failure, so both errors
     * and shakes can show together. The confirmation is compared as exact text.
     */
    boolean checkValidation() {

        boolean valid = true;

        if (!emailPhoneText.getText().toString().matches(MoblieNumber)) {
            emailPhoneText.setError(getResources().getString(R.string.mobile_field));
            valid = false;
            AnimationWhenRequiredField(emailPhoneText);
        }
        if (!confEmailPhoneText.getText().toString().equals(emailPhoneText.getText().toString())) {
            confEmailPhoneText.setError(getResources().getString(R.string.mobile_field2));
            valid = false;
            AnimationWhenRequiredField(confEmailPhoneText);
        }

        return valid;
    }

    /**
     * Writes a User record under a new push key in users, holding the coin and money text, the
     * mobile number and date1, then reads it back once through UserDataListener.
     */
    private void sendEmail() {

        String userId = mDatabase.push().getKey();
        mDatabase.child(userId).setValue(new User("Reedeem Payment", goldEarnedValTxt.getText().toString(), usdEarnedValTxt.getText().toString(), emailPhoneText.getText().toString(), date1, false));
        mDatabase.child(userId).addListenerForSingleValueEvent(new UserDataListener());
    }

    /**
     * Stamps the request with the current time as day, short month name, four-digit year, then
     * 24-hour hours and minutes. It then writes a PaymentInfo under a new push key in Paymentinfo,
     * storing that key inside the record along with the device id that responce's query filters
     * on. userInfo only calls this once both names are stored.
     */
    private void paymentinfo() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm");
        date1 = simpleDateFormat.format(date);
        String firstname = earning.getString("FIRST_NAME", null);
        String lastname = earning.getString("LAST_NAME", null);
        String userId = paymentDatabase.push().getKey();
        paymentDatabase.child(userId).setValue(new PaymentInfo(userId, goldEarnedValTxt.getText().toString(), android_id, usdEarnedValTxt.getText().toString(), emailPhoneText.getText().toString(), date1, false, firstname, lastname));
        paymentDatabase.child(userId).addListenerForSingleValueEvent(new UserDataListener());

    }

    /**
     * Shared feedback for failed input or a button press: plays the shake animation on the view
     * and vibrates for 500 ms.
     */
    private void AnimationWhenRequiredField(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(getApplication(), R.anim.shake_animation));
        Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(500);
    }

    /**
     * Read-back listener for the two writes; it only logs the snapshot and whether it maps to the
     * model classes, and changes no state.
     */
    class UserDataListener implements ValueEventListener {


        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            Log.e(TAG, "User data is n==>" + dataSnapshot);
            User userData = dataSnapshot.getValue(User.class);
            if (userData == null) {
                Log.e(TAG, "User data is null!");
            } else {

                PaymentInfo paymentInfo = dataSnapshot.getValue(PaymentInfo.class);
                if (paymentInfo == null) {
                    Log.e(TAG, "User data is null!");
                }
            }

        }


        @Override
        public void onCancelled(DatabaseError error) {
            Log.e(TAG, "Failed to read user", error.toException());
        }
    }

    /**
     * Keeps a live listener on Paymentinfo entries whose android_id equals this device's, so a new
     * request appears in the list once its write is seen. Each change rebuilds the whole list and
     * sets a new adapter.
     */
    public void responce() {

        Query query = FirebaseDatabase.getInstance().getReference().child("Paymentinfo")
                .orderByChild("android_id")
                .equalTo(android_id);

        query.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                List<PaymentInfo> listdata = new ArrayList<>();
                for (DataSnapshot noteDataSnapshot : dataSnapshot.getChildren()) {
                    PaymentInfo apps = noteDataSnapshot.getValue(PaymentInfo.class);
                    listdata.add(apps);
                }

                // An empty result shows the placeholder text in place of the list.
                if (listdata.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                // Reverses the order the query delivers, so the last entry delivered is shown at
                // the top.
                Collections.reverse(listdata);

                Log.e(TAG, "onDataChange: " + listdata);
                paymentAdapter = new PaymentAdapter(MyEarningActivity.this, listdata);
                recyclerView.setAdapter(paymentAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

                Toast.makeText(MyEarningActivity.this, "Fail", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.help, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        if (item.getItemId() == R.id.help) {
            Intent i = new Intent(this, HelpActivity.class);
            startActivity(i);
        }
        // Refresh only re-reads the balance; the payment list already updates through its live
        // listener.
        if (item.getItemId() == R.id.refresh) {
            database_value();
        }

        return super.onOptionsItemSelected(item);
    }


}
