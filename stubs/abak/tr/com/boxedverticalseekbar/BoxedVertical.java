// Stand-in for the BoxedVerticalSeekBar library's BoxedVertical: a vertical bar filled from the bottom up to its value.
package abak.tr.com.boxedverticalseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * This stub has no touch handling, unlike the library's seek bar, so the value changes only
 * through setValue.
 */
public class BoxedVertical extends View {
    private final Paint paint = new Paint();
    private int max = 100;
    private int value;

    public BoxedVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setMax(int max) {
        this.max = max;
        setValue(value);
    }

    public void setValue(int value) {
        this.value = Math.max(0, Math.min(value, max));
        invalidate();
    }

    public int getValue() {
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.DKGRAY);
        float top = getHeight() - getHeight() * (max == 0 ? 0 : value / (float) max);
        canvas.drawRect(0, top, getWidth(), getHeight(), paint);
    }
}
