/*
 * Runs the redeem screen, opened from the scratch screen's redeem button. onCreate builds a
 * transparent, untitled loading dialog and starts loading a banner ad and an interstitial ad right
 * away. Tapping the redeem image only shows a long toast. Pressing back depends on the
 * interstitial. If it is loaded, the dialog shows, ShowRedeemDialogRunnable is posted for 1500 ms
 * later and RedeemAdClosedListener is attached. Otherwise the activity finishes. Those listener
 * classes reach the ad and the dialog through the static getters at the end.
 */
package scratch.win.scratch.cardtwo;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import scratch.win.scratch.cardtwo.listeners.ShowRedeemDialogRunnable;
import scratch.win.scratch.cardtwo.listeners.RedeemAdClosedListener;

public class redeem extends Activity {

    public ImageView oPayTm;
    public TextView title_message;

    //Ad logic
    public InterstitialAd interstitialAd;
    public AdView bannerAd;
    public Dialog loadingDialog;

    @Override
    public void onBackPressed()
    {
        // super.onBackPressed is never called. The screen finishes here only in the not-loaded
        // branch; in the loaded branch, closing is left to the posted runnable and the ad
        // listener.
        if(interstitialAd.isLoaded())
        {
            if (loadingDialog != null)
            {
                loadingDialog.show();
            }
            // The runnable is posted to the main thread's queue, so the ad listener set on the
            // next line is already attached when it runs 1500 ms later.
            new Handler().postDelayed(new ShowRedeemDialogRunnable(redeem.this), 1500);

            interstitialAd.setAdListener(new RedeemAdClosedListener(redeem.this));
        }
        else
        {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.ads_loading_dialog);
        // The transparent window background leaves only the dialog layout visible over the screen.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bannerAd = findViewById(R.id.adView);
        AdRequest bannerAdRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(bannerAdRequest);
        // The interstitial uses the same admob_full ad unit as the scratch screen. It is requested
        // once per onCreate, so a back press soon after opening may find it not yet loaded and
        // simply finish.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_full));
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialAdRequest);

        title_message = findViewById(R.id.title_text);
        Typeface font = Typeface.createFromAsset(getAssets(), "RIGHTEOUS-REGULAR_1.TTF");
        title_message.setTypeface(font);

        oPayTm = findViewById(R.id.img_redeem_money);

        // The image tap is the only click handler set up on this screen.
        oPayTm.setOnClickListener(new MessageClickListener());

    }

    class MessageClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
           // The tap shows this long toast and starts no other action.
           Toast.makeText(redeem.this, "\u00e0\u00a4\u00aa\u00e0\u00a4\u00b9\u00e0\u00a4\u00b2\u00e0\u00a5\u20ac \u00e0\u00a4\u00ac\u00e0\u00a4\u00be\u00e0\u00a4\u00b0 \u00e0\u00a4\u2020\u00e0\u00a4\u00aa\u00e0\u00a4\u2022\u00e0\u00a4\u00be \u00e0\u00a4\u00ac\u00e0\u00a5\u2026\u00e0\u00a4\u00b2\u00e0\u00a5\u2021\u00e0\u00a4\u00a8\u00e0\u00a5\u008d\u00e0\u00a4\u00b8 \u00e0\u00a5\u00ab\u00e0\u00a5\u00a6\u00e0\u00a5\u00a6\u00e0\u00a5\u00a6 \u00e0\u00a4\u00b9\u00e0\u00a5\u2039\u00e0\u00a4\u00a8\u00e0\u00a5\u2021 \u00e0\u00a4\u2022\u00e0\u00a5\u2021 \u00e0\u00a4\u00ac\u00e0\u00a4\u00be\u00e0\u00a4\u00a6 \u00e0\u00a4\u2020\u00e0\u00a4\u00aa \u00e0\u00a4\u2026\u00e0\u00a4\u00aa\u00e0\u00a4\u00a8\u00e0\u00a5\u2021 \u00e0\u00a4\u00ac\u00e0\u00a5\u2026\u00e0\u00a4\u00b2\u00e0\u00a5\u2021\u00e0\u00a4\u00a8\u00e0\u00a5\u008d\u00e0\u00a4\u00b8 \u00e0\u00a4\u2022\u00e0\u00a5\u2039 \u00e0\u00a4\u0178\u00e0\u00a5\u008d\u00e0\u00a4\u00b0\u00e0\u00a4\u00be\u00e0\u00a4\u00a8\u00e0\u00a5\u008d\u00e0\u00a4\u00b8\u00e0\u00a5\u008d\u00e0\u00a4\u00ab\u00e0\u00a4\u00b0 \u00e0\u00a4\u2022\u00e0\u00a4\u00b0\u00e0\u00a4\u00b5\u00e0\u00a4\u00be \u00e0\u00a4\u00b8\u00e0\u00a4\u2022\u00e0\u00a4\u00a4\u00e0\u00a5\u2021 \u00e0\u00a4\u00b9\u00e0\u00a5\u02c6 ! \u00e0\u00a4\u201d\u00e0\u00a4\u00b0 \u00e0\u00a4\u2030\u00e0\u00a4\u00b8\u00e0\u00a4\u2022\u00e0\u00a5\u2021 \u00e0\u00a4\u00ac\u00e0\u00a4\u00be\u00e0\u00a4\u00a6 \u00e0\u00a4\u00b0\u00e0\u00a5\u2039\u00e0\u00a4\u0153\u00e0\u00a4\u00be\u00e0\u00a4\u00a8\u00e0\u00a4\u00be \u00e0\u00a4\u00ac\u00e0\u00a5\u2026\u00e0\u00a4\u00b2\u00e0\u00a5\u2021\u00e0\u00a4\u00a8\u00e0\u00a5\u008d\u00e0\u00a4\u00b8 \u00e0\u00a4\u0178\u00e0\u00a5\u008d\u00e0\u00a4\u00b0\u00e0\u00a4\u00be\u00e0\u00a4\u00a8\u00e0\u00a5\u008d\u00e0\u00a4\u00b8\u00e0\u00a5\u008d\u00e0\u00a4\u00ab\u00e0\u00a4\u00b0 \u00e0\u00a4\u2022\u00e0\u00a4\u00b0\u00e0\u00a4\u00b5\u00e0\u00a4\u00be \u00e0\u00a4\u00b8\u00e0\u00a4\u2022\u00e0\u00a4\u00a4\u00e0\u00a5\u2021 \u00e0\u00a4\u00b9\u00e0\u00a5\u02c6.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner is destroyed with the activity, and it is paused and resumed in step with
        // onPause and onResume below.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerAd != null) {
            bannerAd.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    /**
     * This gives listener classes the interstitial so they can check it or show it.
     */
    public static InterstitialAd getInterstitialAd(redeem activity){
        return activity.interstitialAd;
    }

    /**
     * This gives listener classes the loading dialog so they can dismiss it once the ad flow moves
     * on.
     */
    public static Dialog getLoadingDialog(redeem activity){
        return activity.loadingDialog;
    }


}
