package quavotro.hapticfeedback.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.purchase.DelayedActionRunnable;

/**
 * Dims the whole screen but for a rounded hole around the target that ShowCaseActivity sets. The
 * dim fades in: each drawing posts DelayedActionRunnable, which raises animatedValue (the dim's
 * alpha) by a 25th of targetValue and redraws, until targetValue is reached.
 */
public class ShowCaseView extends View {
    public int targetWidth;
    public int targetHeight;
    public float targetX;
    public float targetY;
    public RectF targetRect;
    public float[] cornerRadii;
    public int animatedValue;
    public int targetValue = 200;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public ShowCaseView(Context context) {
        super(context);
        paint.setColor(Color.BLACK);
    }

    public ShowCaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Even-odd filling leaves the inner rounded rect, the hole, undrawn.
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        path.addRoundRect(targetRect, cornerRadii, Path.Direction.CW);
        paint.setAlpha(animatedValue);
        canvas.drawPath(path, paint);
        if (animatedValue < targetValue)
            postDelayed(new DelayedActionRunnable(this, 1), 16);
    }
}
