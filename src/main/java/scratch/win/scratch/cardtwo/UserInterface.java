/*
 * Runs the scratch-card screen, which shows a balance, a reward and the coupons left for today.
 * onCreate builds a loading dialog and loads a banner ad and an interstitial ad, then fills the
 * views and places the first card. The balance is summed from the _transaction table, and the
 * reward comes from TransactionDbHelper.rollReward. Each tap on the get button refreshes the views
 * and replaces the card. On the third tap the interstitial path runs instead, but only when the ad
 * is ready. The static accessors at the end let the listener classes read and change this
 * activity's state.
 */
package scratch.win.scratch.cardtwo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import scratch.win.scratch.cardtwo.listeners.ScratchProgressListener;
import scratch.win.scratch.cardtwo.listeners.ShowResultDialogRunnable;
import scratch.win.scratch.cardtwo.listeners.ResultAdClosedListener;
import scratch.win.scratch.cardtwo.listeners.TransactionDbHelper;

import e.a.a.b_2;

/**
 * Scratch-card screen. It shows the balance, today's reward and the remaining coupons, and hosts
 * the scratch card, a banner ad and an interstitial ad.
 */
public class UserInterface extends Activity {

   // Ads part
   public InterstitialAd interstitialAd;
   public AdView bannerAd;
   public Dialog loadingDialog;

   // Request code of the activity that grants a bonus coupon
   private static final int ADD_REQUEST = 1;

   // Defining daily coupon limit here
   public static int DAILY_COUPON_LIMIT = 10;

   /**
    * earnedAmount holds the last rollReward result and is reset by each refresh. couponCountBonus
    * counts OK results for ADD_REQUEST and lives only in this instance, so a recreated activity
    * starts again at 0.
    */
   public int earnedAmount = 0, couponCountBonus = 0;
   /**
    * This counts get-button taps. This class sets it back to 0 only when the third tap finds no
    * loaded ad; the listener classes can read, raise or set it through the static accessors.
    */
   public int click_count = 0;

   // Defining font
   public Typeface font;

   // Defining UI elements
   public ImageView btnGet, btnReedom;
   public TextView txtearnRs, txtBalance, txtDayRemaining, title;
   public LinearLayout scratchCardContainer;
   // database instance
   public TransactionDbHelper db;

   /****Initial load method ****/
   @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_screen);
       // The dialog has no title and a transparent window background, so only its layout shows. It
       // is displayed while the interstitial path waits.
       loadingDialog = new Dialog(this);
       loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
       loadingDialog.setContentView(R.layout.ads_loading_dialog);
       loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
       bannerAd = findViewById(R.id.adView);
       AdRequest bannerAdRequest = new AdRequest.Builder().build();
       bannerAd.loadAd(bannerAdRequest);

       // The interstitial is created and requested once here. Later loads go through
       // loadInterstitialAd, which listener classes reach through triggerAdRequest.
       interstitialAd = new InterstitialAd(this);
       interstitialAd.setAdUnitId(getResources().getString(R.string.admob_full));
       loadInterstitialAd();

       font = Typeface.createFromAsset(getAssets(), "RIGHTEOUS-REGULAR_1.TTF");

       title = findViewById(R.id.textView);
       title.setTypeface(font);

        db = new TransactionDbHelper(this);
        btnGet = findViewById(R.id.btnGet);
        btnReedom = findViewById(R.id.btnReedom);

        btnGet.setOnClickListener(new ScratchClickListener());
        btnReedom.setOnClickListener(new redeemClickListerner());

       Toast.makeText(this, "Welcome Back Enjoy !!", Toast.LENGTH_LONG).show();
        refreshBalanceViews();
        setupScratchCard();

    }

    /**** This method helps to load or refresh home screen ui ****/

    public final void refreshBalanceViews() {

        // The views are looked up again on every call. The font must already be set, and onCreate
        // loads it before the first refresh.
        txtearnRs = findViewById(R.id.txtearnRs);
        txtBalance = findViewById(R.id.txtBalance);
        txtDayRemaining = findViewById(R.id.txtDayremaining);
        txtearnRs.setTypeface(font);
        txtBalance.setTypeface(font);
        txtDayRemaining.setTypeface(font);

        // Every row of _transaction is read and its Amount is added up. An empty table leaves
        // total at 0. For example, rows of 5, 10 and 20 show "₹. 35".
        SQLiteDatabase dbRead = db.getWritableDatabase();
        Cursor c = dbRead.query("_transaction", new String[]{"Amount"}, null, null, null, null, null);
        int total = 0;

       while (c.moveToNext()) {
       int amount = c.getInt(c.getColumnIndex("Amount"));
       total = total + amount;
       }
       c.close();

        txtBalance.setText("₹. " + total);

        // Now calculate balance rewards
        earnedAmount = TransactionDbHelper.rollReward(false,total);

       // A roll of 0 shows the no-win text instead of an amount.
       if(earnedAmount == 0)
       {
           txtearnRs.setText("Better Luck Next time");
       }
       else{
           txtearnRs.setText("₹ "+earnedAmount);
       }

        // The count comes from getRemainingCoupons. For example, with no bonus and 4 unshared
        // today, it shows 10 - 4 = 6.
        txtDayRemaining.setText("आपके खाते मे आजके लिये टोटल कुपन्स है... " + getRemainingCoupons());
    }

    /****  This method is responsible for scratch card ****/

    public final void setupScratchCard() {
        // Every call replaces the scratch view in this container with a new one.
        scratchCardContainer = findViewById(R.id.lenTxt);
        scratchCardContainer.removeAllViews();
        b_2 scratchView = new b_2(this);
        scratchCardContainer.addView(scratchView);
        scratchView.setVisibility(View.VISIBLE);

        scratchView.setScratchDrawable(getDrawable(R.drawable.scratch));
        scratchCardContainer.setBackground(getResources().getDrawable(R.drawable.ic_tex));

        // The listener gets both this activity and the new view, so it can act on this card and
        // call back into the activity.
        scratchView.setOnScratchListener(new ScratchProgressListener(this,scratchView));
    }


    /**** Handles the get button; every third click shows the interstitial first ****/

    public class ScratchClickListener implements View.OnClickListener{

        public final UserInterface userInterface = UserInterface.this;

        @Override
        public void onClick(View v) {
              // The counter is raised before the check, so the third tap is the first one where it
              // equals 3.
              click_count++;
              if(click_count == 3)
              {
                  // Without a loaded ad, the third tap acts like an ordinary tap and the counter
                  // starts over. The next ad attempt then needs three more taps.
                  if(interstitialAd.isLoaded())
                  {
                      if (loadingDialog != null)
                      {
                          loadingDialog.show();
                      }
                      // The Handler posts to the thread running this click handler, so the
                      // runnable fires 1500 ms later while the loading dialog is up. The ad
                      // listener on the next line is attached first, because the posted runnable
                      // cannot run before this handler returns.
                      new Handler().postDelayed(new ShowResultDialogRunnable(ScratchClickListener.this), 1500);

                      interstitialAd.setAdListener(new ResultAdClosedListener(ScratchClickListener.this));
                  }
                  else {
                      click_count = 0;
                      refreshBalanceViews();
                      setupScratchCard();
                  }

              }
              else {
                  // Any tap where the count is not 3 refreshes the balance and swaps in a new
                  // card.
                  refreshBalanceViews();
                  setupScratchCard();
              }
            }
        }

    /**** when user click redeem button ****/

    class redeemClickListerner implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            startActivity(new Intent(UserInterface.this,redeem.class));
        }
    }

    /****  This method is called when a started activity returns a result ****/

    @Override
    public void onActivityResult(int requestCode, int resultCode,Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results change nothing.
        if(resultCode != Activity.RESULT_OK) return;

        if(requestCode==ADD_REQUEST) {
            // Each OK result for ADD_REQUEST raises today's allowance by one. The refresh then
            // shows the new count.
            couponCountBonus++;
            Toast.makeText(getApplicationContext(), "अभिनंदन!\nआपके खाते मे एक कुपन बढाया गया है", Toast.LENGTH_SHORT).show();
            refreshBalanceViews();
        }
        else {
            // Any other request code with an OK result shows the share prompt and does not
            // refresh.
            Toast.makeText(this, "प्लिज शेअर किजिए", Toast.LENGTH_LONG).show();
        }
    }

    public final int getTodaysUnsharedCount(){
        return db.getTodaysUnsharedCount();
  }

    public final int getRemainingCoupons()
    {
        // For example, a bonus of 2 with 5 unshared today gives (10 + 2) - 5 = 7.
        return (DAILY_COUPON_LIMIT + couponCountBonus) - db.getTodaysUnsharedCount();
    }

    @Override
    public void onDestroy() {
       super.onDestroy();
        // The banner ad follows the activity life cycle: it is destroyed here, paused in onPause
        // and resumed in onResume.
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
       if(bannerAd != null){
           bannerAd.resume();
       }
    }

    public final void loadInterstitialAd()
    {
        // Each call builds a new request for the same interstitial object.
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialAdRequest);
    }

    /**** Static accessors used by the listener classes ****/

    public static int getClickCount(UserInterface activity){
        return activity.click_count;
    }

    public static int incrementClickCount(UserInterface activity) {
        // This returns the value from before the increment. For example, it returns 2 while the
        // field becomes 3.
        return activity.click_count++;
    }
    public static InterstitialAd getInterstitialAd(UserInterface activity) {
        return activity.interstitialAd;
    }

    public static Dialog getLoadingDialog(UserInterface activity) {
        return activity.loadingDialog;
    }

    public static void triggerAdRequest(UserInterface activity) {
        activity.loadInterstitialAd();
    }
    public static void triggerBalanceRefresh(UserInterface activity) {
        activity.refreshBalanceViews();
    }

    public static void triggerScratchSetup(UserInterface activity) {
        activity.setupScratchCard();
    }

    public static int readRemainingCoupons(UserInterface activity) {
        return activity.getRemainingCoupons();
    }

    public static int readTotalCoupons(UserInterface activity) {
        // This adds today's unshared count and the bonus. Unlike readRemainingCoupons, it leaves
        // out DAILY_COUPON_LIMIT.
        return activity.getTodaysUnsharedCount() + activity.couponCountBonus;
    }

    public static int setClickCount(UserInterface activity, int value) {
        activity.click_count = value;
        // It returns the same value it was given.
        return value;
    }

}
