// Stand-in for the Facebook Audience Network class AdView: a banner view that, when a load
// succeeds, shows a plain "Sponsored" placeholder of its height. Loads answer later on the main
// looper.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdView extends RelativeLayout implements Ad {
    private final AdSize adSize;
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        AudienceNetworkAds.answer(this, adListener, new Runnable() {
            @Override
            public void run() {
                TextView label = new TextView(getContext());
                label.setText("Sponsored");
                label.setTextColor(Color.DKGRAY);
                label.setBackgroundColor(Color.LTGRAY);
                label.setGravity(Gravity.CENTER);
                int height = Math.round(adSize.height * getResources().getDisplayMetrics().density);
                removeAllViews();
                addView(label, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            }
        });
    }
}
