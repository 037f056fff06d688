/*
 * Shows a list of ListAppsData entries as rows with an icon, a name, a shortened description and
 * an install button, and sends the user to the Play Store page of a tapped entry after a Facebook
 * interstitial ad. onBindViewHolder fills each row and asks the PackageManager whether the entry's
 * link names an installed package. A tap starts loading an ad, stores the entry's link in the
 * shared link field and shakes the button. The ad listener then calls intentPlaystore when the ad
 * is dismissed or fails, and intentPlaystore reads that field.
 */
package com.alvador.earnmoney.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvador.earnmoney.Model.ListAppsData;
import com.alvador.earnmoney.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import static android.content.ContentValues.TAG;

public class OfferOneAdapter extends RecyclerView.Adapter<OfferOneAdapter.ViewHolder> {

    /**
     * Source of the inflater, Picasso, the package manager, system services and startActivity for
     * every method here.
     */
    Context context;
    /**
     * Package name of the last tapped row; one value shared by all rows, overwritten on each tap
     * and read by intentPlaystore.
     */
    public String link;
    /**
     * Replaced by the list passed to the constructor, which is held by reference, so changes the
     * caller makes to that list are what the adapter shows.
     */
    List<ListAppsData> apps = new ArrayList<>();

    public OfferOneAdapter(Context c, List<ListAppsData> apps) {
        this.context = c;
        this.apps = apps;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.list_offer_one, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // An empty name leaves the TextView with whatever text it already has; the same holds for
        // the image and description checks below.
        if (!apps.get(position).getName().equals("")){
            holder.name.setText(apps.get(position).getName());
        }

        if (!apps.get(position).getImage().equals("")){
            // If the image fails to load, the background drawable is shown instead.
            Picasso.with(context).load(apps.get(position).getImage()).error(R.drawable.background).into(holder.icon);
        }

        if (!apps.get(position).getdescription().equals("")){
            String de = apps.get(position).getdescription();
            // Descriptions of 74 or more characters are cut to their first 70 plus "...", so an
            // 80-character text shows as 73 characters; a 73-character text is shown whole plus
            // "...", 76 in all.
            if (de.length() >= 74) {
                String desc = de.substring(0, 70);
                Log.e(TAG, "finaldesc " + desc);
                holder.desc.setText(desc + "...");
            }else {
                holder.desc.setText(de + "...");
            }
        }

        // The link is treated as a package name, both for the installed check and for the store
        // URL.
        String link1 = apps.get(position).getLink();
        boolean isInstalled = appInstalledOrNot(link1);

        if (isInstalled) {
            holder.install.setText("Installed");
        } else
            holder.install.setText("Install");

        holder.install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the ad; its listener opens the store with link, which the next line sets
                // to this row's package name.
                interstitialad();
                link = apps.get(position).getLink();
                AnimationWhenRequiredField(holder.install);
            }
        });
    }

    InterstitialAd interstitialAd;

    @Override
    public int getItemCount() {
        return apps.size();

    }

    /**
     * Holds the four row views, looked up once when a row is inflated so that binding does not
     * search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView name;
        TextView desc;
        Button install;

        public ViewHolder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.app_icon);
            this.name = itemView.findViewById(R.id.app_name);
            this.desc = itemView.findViewById(R.id.app_decs);
            this.install = itemView.findViewById(R.id.install);
        }
    }

    /**
     * Creates a new interstitial on each call, using the ad unit id from resources. The ad shows
     * itself once loaded, and both dismissal and a load error lead on to intentPlaystore, so the
     * store opens in either case.
     */
    public void interstitialad() {

        /*-------------------------------Facebook Interstitial Ads-----------------------------*/

        final com.facebook.ads.InterstitialAd minterstitialAd = new com.facebook.ads.InterstitialAd(context, context.getResources().getString(R.string.facebook_interstitialAds));
        minterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "onInterstitialDisplayed: ");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "onInterstitialDismissed: ");
                intentPlaystore();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "onError: " + adError.getErrorMessage());
                intentPlaystore();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Showing is tied to onAdLoaded, so the ad appears only after a successful load.
                minterstitialAd.show();

            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });

        minterstitialAd.loadAd();
    }


    /**
     * Builds the Play Store details URL from link and opens it with ACTION_VIEW; for example, link
     * "com.example.app" gives ...details?id=com.example.app.
     */
    public void intentPlaystore() {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + link);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(goToMarket);
    }

    /**
     * Shakes the given view with R.anim.shake_animation and vibrates the device as feedback for a
     * tap.
     */
    private void AnimationWhenRequiredField(View view) {
        Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake_animation);
        view.startAnimation(shake);
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate for 200 milliseconds
        v.vibrate(200);
    }

    /**
     * Returns true when getPackageInfo finds a package with this name and false when it throws
     * NameNotFoundException; the name comes from the row's link.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

}
