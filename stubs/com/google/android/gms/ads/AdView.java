// Stand-in for the Google Mobile Ads SDK class AdView: a FrameLayout that, when a load succeeds,
// shows a plain "Sponsored" placeholder of its ad size. Loads answer later on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows a local grey placeholder instead of a fetched banner.
 */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Loads with no ad size or unit ID set; the real AdView throws IllegalStateException then,
     * while here a missing size falls back to SMART_BANNER.
     */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (AdRequest.takeFailure()) {
                    LoadAdError.report(adListener);
                    return;
                }
                showPlaceholder();
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    private void showPlaceholder() {
        float density = getResources().getDisplayMetrics().density;
        AdSize size = adSize != null ? adSize : AdSize.SMART_BANNER;
        int width = size.width == AdSize.FULL_WIDTH
                ? ViewGroup.LayoutParams.MATCH_PARENT : Math.round(size.width * density);
        TextView label = new TextView(getContext());
        label.setText("Sponsored");
        label.setTextColor(Color.DKGRAY);
        label.setBackgroundColor(Color.LTGRAY);
        label.setGravity(Gravity.CENTER);
        removeAllViews();
        addView(label, new FrameLayout.LayoutParams(width, Math.round(size.height * density),
                Gravity.CENTER_HORIZONTAL));
    }
}
