package com.alvador.earnmoney;

import android.support.v7.widget.RecyclerView;

import com.alvador.earnmoney.Activity.MainActivity;

import org.junit.Test;

/** The app's start under Robolectric (the README's start command): SplashActivity, then the home screen. */
public class StartApp extends AppTest {

    @Test
    public void run() {
        MainActivity main = start();
        RecyclerView offers = main.findViewById(R.id.recycler);
        System.out.println("MainActivity is up: " + main.getTitle() + ", device " + earning().getString("ANDROID_ID", null)
                + ", " + offers.getAdapter().getItemCount() + " app offers");
    }
}
