package speed.detection.tool.view.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ruler along the top edge: a tick each millimetre, longer at 5 mm, longest with the number at
 * each centimetre, spaced from the screen's real dpi.
 */
public class ScaleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Pixels per millimetre of this screen. */
    private final float mm;

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mm = getResources().getDisplayMetrics().xdpi / 25.4f;
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(2);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i * mm <= getWidth(); i++) {
            float x = i * mm;
            float length = i % 10 == 0 ? 6 * mm : i % 5 == 0 ? 4 * mm : 2 * mm;
            canvas.drawLine(x, 0, x, length, paint);
            if (i % 10 == 0) {
                canvas.drawText(String.valueOf(i / 10), x + 2, length + paint.getTextSize(), paint);
            }
        }
    }
}
