// Stand-in for the Facebook Audience Network class NativeAdView: render builds a plain template of
// the given height (advertiser name, body, call to action) from a loaded NativeAd.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds a plain vertical layout of advertiser name, body text and call-to-action button, sized
 * from Type's dp height; unlike the Audience Network template it shows no icon or media.
 */
public class NativeAdView {

    public enum Type {
        HEIGHT_120(120),
        HEIGHT_300(300);

        private final int height;

        Type(int height) {
            this.height = height;
        }

        public int getHeight() {
            return height;
        }
    }

    public static View render(Context context, NativeAd nativeAd, Type type) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(16 * density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(Color.WHITE);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(type.getHeight() * density)));

        TextView title = new TextView(context);
        title.setText(nativeAd.getAdvertiserName());
        title.setTextColor(Color.BLACK);
        title.setTextSize(18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        layout.addView(title);

        TextView body = new TextView(context);
        body.setText(nativeAd.getAdBodyText());
        body.setTextColor(Color.DKGRAY);
        layout.addView(body);

        Button action = new Button(context);
        action.setText(nativeAd.getAdCallToAction());
        layout.addView(action);
        return layout;
    }
}
