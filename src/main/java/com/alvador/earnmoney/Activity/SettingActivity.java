/*
 * Lets the user pick English, Hindi or Gujarati. Each choice applies the locale, saves it under
 * LANGUAGE in EARNING_DATA along with SET_COUNT and a reset LAN_COUNT, and relaunches
 * MainActivity. Back and the Up arrow both start a new MainActivity and close this screen.
 */
package com.alvador.earnmoney.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.alvador.earnmoney.R;
import com.alvador.earnmoney.Util.Utils;

public class SettingActivity extends AppCompatActivity {
    TextView eng,hindi,guj;
    SharedPreferences earning;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Same preferences file from which ReferralActivity and SplashActivity read LANGUAGE, so a
        // choice made here carries over to those screens when they next start.
        earning = getSharedPreferences("EARNING_DATA", MODE_PRIVATE);

        eng=findViewById(R.id.setting_eng);
        hindi=findViewById(R.id.setting_hindi);
        guj=findViewById(R.id.setting_guj);


        eng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String languageToLoad = "en";
                Utils.setLocale(SettingActivity.this, languageToLoad);
                SharedPreferences.Editor editor = earning.edit();
                editor.putString("LANGUAGE", languageToLoad);
                // English stores SET_COUNT 10, while Hindi and Gujarati store 5; LAN_COUNT is
                // reset to 0 for every choice.
                editor.putInt("SET_COUNT", 10);
                editor.putInt("LAN_COUNT", 0);
                // commit writes synchronously, so the new language is stored before MainActivity
                // is started.
                editor.commit();

                Intent intent = new Intent(SettingActivity.this, MainActivity.class);
                // CLEAR_TOP closes the activities above an existing MainActivity in the task; in
                // the standard launch mode that MainActivity is also recreated, so it is built
                // again under the new locale.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();


            }
        });
        hindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String languageToLoad = "hi";
                Utils.setLocale(SettingActivity.this, languageToLoad);
                SharedPreferences.Editor editor = earning.edit();
                editor.putString("LANGUAGE", languageToLoad);
                editor.putInt("SET_COUNT", 5);
                editor.putInt("LAN_COUNT", 0);
                editor.commit();

                Intent intent = new Intent(SettingActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();


            }
        });
        guj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String languageToLoad = "gu";
                Utils.setLocale(SettingActivity.this, languageToLoad);

                SharedPreferences.Editor editor = earning.edit();
                editor.putString("LANGUAGE", languageToLoad);
                editor.putInt("SET_COUNT", 5);
                editor.putInt("LAN_COUNT", 0);

                editor.commit();

                Intent intent = new Intent(SettingActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();


            }
        });


    }

    @Override
    public void onBackPressed() {
        // super already finishes this screen; a fresh MainActivity is then started in its place.
        super.onBackPressed();
        Intent intent=new Intent(this,MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            Intent intent=new Intent(this,MainActivity.class);
            startActivity(intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
