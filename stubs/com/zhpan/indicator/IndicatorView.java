// Stand-in for the page indicator library class IndicatorView (not served here): draws one rounded
// mark per page of a ViewPager2's adapter, the current page's mark wider and in the checked
// colour, and follows the pager's page. Slide mode and style are ignored.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int normalColor = 0xFFCCCCCC;
    private int checkedColor = 0xFF6C6C6C;
    private float normalWidth;
    private float checkedWidth;
    private float sliderHeight;
    private ViewPager2 viewPager;
    private int current = 0;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        normalWidth = 8 * density;
        checkedWidth = 8 * density;
        sliderHeight = 8 * density;
    }

    public IndicatorView setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
        return this;
    }

    public IndicatorView setSliderWidth(float normalWidth, float checkedWidth) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
        requestLayout();
        invalidate();
        return this;
    }

    public IndicatorView setSliderHeight(float sliderHeight) {
        this.sliderHeight = sliderHeight;
        requestLayout();
        invalidate();
        return this;
    }

    /**
     * Ignored; the library uses this to choose how the checked mark moves between pages, such as
     * sliding it smoothly.
     */
    public IndicatorView setSlideMode(int slideMode) {
        return this;
    }

    /**
     * Ignored; the library uses this to choose the mark shape, such as circle or dash, while every
     * mark here is a rounded bar.
     */
    public IndicatorView setIndicatorStyle(int indicatorStyle) {
        return this;
    }

    public IndicatorView setupWithViewPager(ViewPager2 viewPager) {
        this.viewPager = viewPager;
        current = viewPager.getCurrentItem();
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                requestLayout();
                invalidate();
            }
        });
        requestLayout();
        invalidate();
        return this;
    }

    private int pageCount() {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return 0;
        }
        return viewPager.getAdapter().getItemCount();
    }

    /**
     * Marks are spaced by the normal width.
     */
    private float contentWidth(int count) {
        if (count == 0) {
            return 0;
        }
        return checkedWidth + (count - 1) * normalWidth * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(contentWidth(pageCount())) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(sliderHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) {
            return;
        }
        int innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float x = getPaddingLeft() + Math.max(0f, (innerWidth - contentWidth(count)) / 2f);
        float top = getPaddingTop() + Math.max(0f, (innerHeight - sliderHeight) / 2f);
        float radius = sliderHeight / 2f;
        for (int i = 0; i < count; i++) {
            boolean checked = i == current;
            float width = checked ? checkedWidth : normalWidth;
            paint.setColor(checked ? checkedColor : normalColor);
            rect.set(x, top, x + width, top + sliderHeight);
            canvas.drawRoundRect(rect, radius, radius, paint);
            x += width + normalWidth;
        }
    }
}
