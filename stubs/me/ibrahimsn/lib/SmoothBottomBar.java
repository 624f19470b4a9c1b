// Stand-in for the bottom navigation bar library class SmoothBottomBar (not served here): a plain
// row of one tappable label per entry of android:entries; the selected label is drawn on an
// accent-coloured pill, and a tap on label i reports i to the listener.
package me.ibrahimsn.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SmoothBottomBar extends LinearLayout {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final List<TextView> items = new ArrayList<>();
    private final int accentColor;
    private int selected = 0;
    private OnItemSelectedListener listener;

    public interface OnItemSelectedListener {
        void onItemSelect(int pos);
    }

    public SmoothBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        accentColor = themeAccent(context);

        // Labels come from android:entries here; the library builds its items, each with an icon
        // and a title, from a menu resource instead.
        int entries = attrs != null ? attrs.getAttributeResourceValue(ANDROID_NS, "entries", 0) : 0;
        String[] labels = entries != 0 ? getResources().getStringArray(entries) : new String[0];
        float density = getResources().getDisplayMetrics().density;
        int padding = Math.round(10 * density);
        for (int i = 0; i < labels.length; i++) {
            final int index = i;
            TextView item = new TextView(context);
            item.setText(labels[i]);
            item.setGravity(Gravity.CENTER);
            item.setTextSize(14);
            item.setTypeface(Typeface.DEFAULT_BOLD);
            item.setPadding(padding, padding, padding, padding);
            item.setClickable(true);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                    if (listener != null) {
                        listener.onItemSelect(index);
                    }
                }
            });
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            params.setMargins(padding, padding / 2, padding, padding / 2);
            addView(item, params);
            items.add(item);
        }
        select(0);
    }

    public void setOnItemSelected(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Restyles the labels at once; the library animates its indicator as it moves between items.
     */
    private void select(int index) {
        selected = index;
        float radius = 20 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < items.size(); i++) {
            TextView item = items.get(i);
            if (i == selected) {
                GradientDrawable pill = new GradientDrawable();
                pill.setColor(accentColor);
                pill.setCornerRadius(radius);
                item.setBackground(pill);
                item.setTextColor(Color.WHITE);
            } else {
                item.setBackground(null);
                item.setTextColor(Color.DKGRAY);
            }
        }
    }

    /**
     * The theme's android:colorAccent, or a plain blue when the theme has none.
     */
    private static int themeAccent(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        int color = a.getColor(0, 0xFF3F51B5);
        a.recycle();
        return color;
    }
}
