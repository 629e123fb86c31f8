/*
 * Home screen that shows a banner ad, prepares an interstitial, and routes three image buttons to
 * the scratch screen, a share chooser and the store listing. onCreate builds the loading dialog
 * and starts the ad loads. The get-money click shows that dialog and posts
 * ShowLoadingDialogRunnable to display the interstitial 1.5 s later. OpenIntentOnAdClosedListener
 * then opens UserInterface and reloads the ad when it closes. Back opens a rate-us dialog instead
 * of leaving.
 */
package scratch.win.scratch.cardtwo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import scratch.win.scratch.cardtwo.listeners.DismissAndFinishClickListener;
import scratch.win.scratch.cardtwo.listeners.FinishActivityClickListener;
import scratch.win.scratch.cardtwo.listeners.OpenIntentOnAdClosedListener;
import scratch.win.scratch.cardtwo.listeners.RateUsClickListener;
import scratch.win.scratch.cardtwo.listeners.ShowLoadingDialogRunnable;

public class Home_Activity extends Activity implements View.OnClickListener {

    public ImageView getMoneyButton,rateUsButton,shareButton;
    public Typeface typeface;
    public Dialog loadingDialog;

    public AdView adView;
    public InterstitialAd interstitialAd;


    @Override
    public void onPause() {
        super.onPause();
        // Forwards the activity lifecycle to the banner so it pauses, resumes and is destroyed
        // with the screen; the null check covers a missing adView.
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean networkAvailable = true;
        // Only a non-null active network that reports both connected and available counts; in
        // every other case a toast is also shown, so callers get that message as a side effect.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable()) {
            networkAvailable = true;
        } else {
            networkAvailable = false;
            Toast.makeText(this, "No Internet connection!", Toast.LENGTH_LONG).show();
        }
        return networkAvailable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        MobileAds.initialize(this, getResources().getString(R.string.app_id), null);

        // Without network the alert's OK button finishes the activity, but the setup below still
        // runs while the alert is up; a failure to show the alert is only logged.
        if (!isNetworkAvailable()) {
            try {
                AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.setTitle("Info");
                alertDialog.setMessage("Internet not available, Cross check your internet connectivity and try again");
                alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
                alertDialog.setButton("OK", new FinishActivityClickListener(this));
                alertDialog.show();
            } catch (Exception e) {
                Log.d("Hello", "Show Dialog: " + e.getMessage());
            }
        }

        // Built once and reused by every get-money click; the transparent window background leaves
        // only the layout visible.
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        loadingDialog.setContentView(R.layout.ads_loading_dialog);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        adView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The interstitial is loaded here and again after each close through reloadInterstitial,
        // so later clicks can find it loaded.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_full));

        loadInterstitial();

        // Loaded before any click is possible; showRateUsDialog applies it to the dialog's texts
        // and buttons.
        typeface = Typeface.createFromAsset(getAssets(), "RIGHTEOUS-REGULAR_1.TTF");
        getMoneyButton=findViewById(R.id.img_getmoney);
        shareButton=findViewById(R.id.img_share);
        rateUsButton=findViewById(R.id.img_rateus);

        getMoneyButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        rateUsButton.setOnClickListener(this);

    }

    /**
     * Accessors read by ShowLoadingDialogRunnable when it runs after the posted delay.
     */
    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public Dialog getLoadingDialog() {
        return loadingDialog;
    }

    public final void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Called by OpenIntentOnAdClosedListener when an interstitial closes; it requests a fresh ad
     * with a new AdRequest.
     */
    public void reloadInterstitial() {
        loadInterstitial();
    }

    public void showRateUsDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnim;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_rateus);
        // The dialog is shown before its views are looked up; the lookups work because
        // setContentView has already inflated the layout.
        dialog.show();
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        Button btn_rateUs = dialog.findViewById(R.id.btn_rateus);
        TextView tv_heading = dialog.findViewById(R.id.tv_heading);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        tv_heading.setTypeface(typeface);
        tv_content.setTypeface(typeface);
        btn_cancel.setTypeface(typeface);
        btn_rateUs.setTypeface(typeface);

        // Cancel dismisses the dialog and finishes this activity; Rate us dismisses it and opens
        // the store listing but leaves the activity open.
        btn_cancel.setOnClickListener(new DismissAndFinishClickListener(this, dialog));
        btn_rateUs.setOnClickListener(new RateUsClickListener(this, dialog));

    }
    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly; leaving goes through the dialog's Cancel
        // button.
        showRateUsDialog();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_getmoney:

                final Intent intent = new Intent(Home_Activity.this,UserInterface.class);
                if (interstitialAd.isLoaded()) {
                    // The loading dialog covers the 1500 ms wait before ShowLoadingDialogRunnable
                    // shows the ad and dismisses the dialog.
                    if(loadingDialog != null)
                        loadingDialog.show();
                    Handler handler = new Handler();
                    handler.postDelayed(new ShowLoadingDialogRunnable(this), 1500);

                    // Set before the delayed show fires, so closing the ad opens UserInterface and
                    // reloads the next interstitial.
                    interstitialAd.setAdListener(new OpenIntentOnAdClosedListener(this, intent));

                } else {
                    // With no ad loaded, the click goes straight to UserInterface.
                    startActivity(intent);
                }

                break;
            case R.id.img_share:
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    // The shared text includes a store link built from this app's package name.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Scratch Cash\n" + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + "\n\n");
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.img_rateus:
                try {
                    // The market: URI needs an app that handles it; without one, startActivity
                    // throws ActivityNotFoundException and the catch opens the web listing
                    // instead.
                    Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(market);

                } catch (ActivityNotFoundException e) {

                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));

                }
                break;
        }
    }

}
