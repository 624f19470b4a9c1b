package app.obremex.screencastesycastsharing;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that is always as tall as it is wide, for the thumbnail rows and grids.
 */
public class SquareImageview extends AppCompatImageView {

    public SquareImageview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width decides; the height follows it.
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }
}
