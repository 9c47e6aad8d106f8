/*
 * Draws three bars that turn into a back arrow as progress goes from 0 to 1; unlike AndroidX's
 * drawable, which can mirror the arrow for right-to-left layouts, this one ignores layout
 * direction.
 */
package androidx.appcompat.graphics.drawable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for AndroidX's DrawerArrowDrawable: three bars (progress 0) that
 * turn into a back arrow (progress 1).
 */
public class DrawerArrowDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float density;
    public float progress;

    public DrawerArrowDrawable(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.colorControlNormal});
        paint.setColor(a.getColor(0, 0xffffffff));
        a.recycle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setStrokeWidth(2 * density);
    }

    public final void setProgress(float value) {
        if (progress != value) {
            progress = value;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float half = 9 * density, gap = 5 * density, head = 6 * density, p = progress;
        canvas.save();
        canvas.translate(bounds.exactCenterX(), bounds.exactCenterY());
        // The arrow is drawn pointing right and turned half a turn, so at 1 it points back.
        canvas.rotate(180 * p);
        canvas.drawLine(-half, 0, half, 0, paint);
        // Top and bottom bars go from (-half, ±gap)-(half, ±gap) to (half - head, ±head)-(half, 0).
        float startX = -half + (2 * half - head) * p, startY = gap + (head - gap) * p, endY = gap * (1 - p);
        canvas.drawLine(startX, -startY, half, -endY, paint);
        canvas.drawLine(startX, startY, half, endY, paint);
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return Math.round(24 * density);
    }

    @Override
    public int getIntrinsicHeight() {
        return Math.round(24 * density);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
