/*
 * Loads and shows a Google Mobile Ads interstitial for one Activity and ad unit. The constructor
 * starts a child-directed load at once. showAd then shows a ready ad, rebuilds the ad after a
 * failure, or waits on a pending load behind a progress dialog. Each path swaps the SDK listener,
 * and the callbacks read the shared flags, dialog and listener fields, so only the most recent
 * showAd caller hears onAdClosed or onAdFailed. The constructor's own listener never notifies a
 * caller.
 */
package app.obremex.screencastesycastsharing.adsModule.googleads;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import app.obremex.screencastesycastsharing.adsModule.data.ProgressDialog;
import app.obremex.screencastesycastsharing.adsModule.interfaces.adInterstitialListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

public class abInterstitial {
    public static String TAG = "AdmobInterstitial";
    /**
     * Set by each showAd call and read by the callbacks when they fire, not when they are created.
     */
    public adInterstitialListener listener;
    InterstitialAd mInterstitialAd;
    private String adId = "";
    /**
     * Set true only by the constructor's onAdLoaded, and set false by every close and failure
     * callback that showAd installs.
     */
    boolean isLoaded = false;
    /**
     * Set by any load failure and cleared when a shown ad closes. While it is true, showAd builds
     * a fresh InterstitialAd instead of waiting.
     */
    boolean isFailed = false;
    Activity context;
    /**
     * Progress dialog shown while showAd waits for a load. Each callback dismisses it if it is
     * still showing.
     */
    private Dialog dialog;

    /**
     * The Activity is kept for building replacement ads and for ProgressDialog.show.
     */
    public abInterstitial(final Activity context, String adId) {
        this.context = context;
        this.adId = adId;
        isLoaded = false;
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(adId);

        // Requests are tagged for child-directed treatment here and on both reload paths in
        // showAd.
        AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();

        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // isLoaded is set only if the SDK also reports the ad as ready.
                if (mInterstitialAd.isLoaded()) {
                    isLoaded = true;
                }
                if (dialog != null && dialog.isShowing()) dialog.dismiss();

                Log.e(TAG, "onAdLoaded :" + 1);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
                Log.e(TAG, "onAdClosed :" + 2);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
                // Recording the failure makes the next showAd take the rebuild path.
                isFailed = true;
                Log.e(TAG, "onAdFailedToLoad  :" + 3 + " " + loadAdError.getCode());
            }
        });

    }

    /**
     * Picks one of three paths: show a ready ad, reload after a failure, or wait for the load in
     * flight, requesting one when none is. The listener is replaced on each path so callbacks
     * reach the current caller.
     */
    public void showAd(final adInterstitialListener listener) {
        // The callbacks read this field through abInterstitial.this, so a later showAd call
        // redirects pending callbacks to its own listener.
        this.listener = listener;

        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            // This replaces the constructor's listener, whose callbacks never notify the caller,
            // so the close of the ad just shown is reported.
            mInterstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    if (dialog != null && dialog.isShowing()) dialog.dismiss();
                    Log.e(TAG, "onAdLoaded :" + 4);
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    if (dialog != null && dialog.isShowing()) dialog.dismiss();
                    // Both flags are cleared on close. A later showAd finds no ready ad, so it
                    // takes the waiting path, which requests the next one.
                    isLoaded = false;
                    isFailed = false;
                    if (abInterstitial.this.listener != null) {
                        abInterstitial.this.listener.onAdClosed();
                    }
                    Log.e(TAG, "onAdClosed :" + 5);


                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);

                    if (dialog != null && dialog.isShowing()) dialog.dismiss();

                    // A failure reported here also sends the next showAd to the rebuild path.
                    isLoaded = false;
                    isFailed = true;

                    if (abInterstitial.this.listener != null) {
                        abInterstitial.this.listener.onAdFailed();
                    }

                    Log.e(TAG, "onAdFailedToLoad :" + 6 + loadAdError.getCode());


                }
            });

        } else if (isFailed) {

            if (dialog != null && dialog.isShowing()) dialog.dismiss();

            // A new InterstitialAd replaces the failed one. Callbacks that use mInterstitialAd
            // read the field at the time they run, so they see this instance.
            mInterstitialAd = new InterstitialAd(context);
            mInterstitialAd.setAdUnitId(adId);

            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();

            mInterstitialAd.loadAd(adRequest);

            // The dialog covers the wait and is dismissed by the load or failure callback below.
            dialog = ProgressDialog.show(context);


            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    if (dialog != null && dialog.isShowing()) dialog.dismiss();
                    // The ad is shown as soon as it loads, with no second showAd call needed.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                    Log.e(TAG, "onAdLoaded :" + 7);
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    isLoaded = false;
                    isFailed = false;
                    if (dialog != null && dialog.isShowing()) dialog.dismiss();
                    if (abInterstitial.this.listener != null) {
                        abInterstitial.this.listener.onAdClosed();
                    }
                    Log.e(TAG, "onAdClosed :" + 8);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    isLoaded = false;
                    // Another failure keeps isFailed true, so the following showAd rebuilds again.
                    isFailed = true;
                    if (dialog != null && dialog.isShowing()) dialog.dismiss();
                    if (abInterstitial.this.listener != null) {
                        abInterstitial.this.listener.onAdFailed();
                    }
                    Log.e(TAG, "onAdFailedToLoad :" + 9 + " " + loadAdError.getCode());
                }
            });


        } else {
            // No ad is ready and no failure is recorded: a request is still pending, or the last
            // ad was shown and a new one is requested here. The new listener shows the ad when the
            // load finishes.
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
            dialog = ProgressDialog.show(context);
            // Skips a second request when the constructor's load or an earlier load is still in
            // flight. The listener below is set either way.
            if (!mInterstitialAd.isLoading()) {
                mInterstitialAd.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
            }
            mInterstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    if (dialog != null && dialog.isShowing()) dialog.dismiss();
                    // Shows the ad immediately on load, as the rebuild path does.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                    Log.e(TAG, "onAdLoaded :" + 10);
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    isLoaded = false;
                    isFailed = false;
                    if (dialog != null && dialog.isShowing()) dialog.dismiss();
                    if (abInterstitial.this.listener != null) {
                        abInterstitial.this.listener.onAdClosed();
                    }
                    Log.e(TAG, "onAdClosed :" + 11);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    isLoaded = false;
                    // A failure here sets isFailed, which moves the next showAd to the rebuild
                    // path.
                    isFailed = true;
                    if (dialog != null && dialog.isShowing()) dialog.dismiss();
                    if (abInterstitial.this.listener != null) {
                        abInterstitial.this.listener.onAdFailed();
                    }


                    Log.e(TAG, "onAdFailedToLoad :" + 12 + loadAdError.getCode());
                }
            });

        }


    }


}
