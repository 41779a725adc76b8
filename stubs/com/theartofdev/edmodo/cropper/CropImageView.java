// Stand-in for Android-Image-Cropper's CropImageView (not served): shows the bitmap with a crop window the user drags out, and crops to it.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    private final Paint paint = new Paint();
    /** The crop window in the bitmap's pixels; the whole bitmap until the user drags. */
    private final RectF window = new RectF();
    private final float[] start = new float[2];
    private Bitmap bitmap;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        window.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        super.setImageBitmap(bitmap);
    }

    /** A drag spans the window from where it starts to where it is now, kept inside the bitmap. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float[] point = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
        Matrix toBitmap = new Matrix();
        getImageMatrix().invert(toBitmap);
        toBitmap.mapPoints(point);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            start[0] = point[0];
            start[1] = point[1];
            return true;
        }
        RectF span = new RectF(Math.min(start[0], point[0]), Math.min(start[1], point[1]),
                Math.max(start[0], point[0]), Math.max(start[1], point[1]));
        if (span.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight()) && span.width() >= 1 && span.height() >= 1) {
            window.set(span);
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.translate(getPaddingLeft(), getPaddingTop());
        canvas.concat(getImageMatrix());
        canvas.drawRect(window, paint);
    }

    public Bitmap getCroppedImage() {
        Rect rect = new Rect();
        window.round(rect);
        // This throws NullPointerException if no bitmap has been set, while
        // Android-Image-Cropper's getCroppedImage returns null in that case.
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
    }
}
