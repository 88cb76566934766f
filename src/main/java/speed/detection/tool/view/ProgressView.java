/*
 * Draws a bar from the left edge whose width is the progress percentage of the view width.
 * onSizeChanged stores the size, setProgress stores the value and asks for a redraw, and onDraw
 * combines the two.
 */
package speed.detection.tool.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal bar filled to the given percentage of the view width.
 */

public class ProgressView extends View {

    private Paint paint;
    private int viewWidth;
    private int viewHeight;
    private int progress;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {

        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(10);
        paint.setColor(Color.RED); //default
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer math: width 300 and progress 40 give 300*40/100 = 120 px. Until onSizeChanged
        // runs, the width is 0 and nothing shows. The paint keeps its default fill style, so the
        // rectangle is filled.
        canvas.drawRect(0, 0, viewWidth * progress / 100, viewHeight, paint);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth = w;
        viewHeight = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * set process bar color
     */
    public void setColor(int color) {
        // This does not call invalidate, so the new color appears only on the next redraw.
        paint.setColor(color);
    }

    /**
     * set current progress
     *
     * @param progress Current progress
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
