/*
 * Draws a fixed, static level-style panel: a white background with a blue border, three base
 * images (top, left, center), each with a marker image centered on it, and gray guide marks over
 * each base. The constructor decodes every bitmap and works out the marker offsets once, and
 * onDraw only paints from those fields. The bitmaps must be decoded before the offsets are
 * computed, because the offsets read their sizes.
 */
package speed.detection.tool.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import speed.detection.tool.R;

public class MainView extends View {
    Bitmap topBitmap, topMarkerBitmap, leftBitmap, leftMarkerBitmap, centerBitmap,
            centerMarkerBitmap;
    Paint paint;
    int topX= 60, topY = 12;
    int topMarkerX, topMarkerY;
    int leftX = 12, leftY = 60;
    int leftMarkerX, leftMarkerY;
    int centerX = 65, centerY = 65;
    int centerMarkerX, centerMarkerY;

    public MainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        topBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.shang1);
        topMarkerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.shang2);
        leftBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.zuo1);
        // The left and center markers decode the same drawable as the top marker, so all three
        // markers look the same.
        leftMarkerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.shang2);
        centerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.zhong1);
        centerMarkerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.shang2);
        // Center each marker on its base bitmap
        topMarkerX = topX + topBitmap.getWidth() / 2 - topMarkerBitmap.getWidth() / 2;
        topMarkerY = topY + topBitmap.getHeight() / 2 - topMarkerBitmap.getHeight() / 2;
        leftMarkerX = leftX + leftBitmap.getWidth() / 2 - leftMarkerBitmap.getWidth() / 2;
        leftMarkerY = leftY + leftBitmap.getHeight() / 2 - leftMarkerBitmap.getHeight() / 2;
        centerMarkerX = centerX + centerBitmap.getWidth() / 2 - centerMarkerBitmap.getWidth() / 2;
        centerMarkerY = centerY + centerBitmap.getHeight() / 2 - centerMarkerBitmap.getHeight() / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.STROKE);
        // The STROKE style set just above is still in effect for the later lines and oval, so the
        // center ring is drawn as an outline.
        canvas.drawRect(5, 5, 315, 315, paint);
        canvas.drawBitmap(topBitmap, topX, topY, paint);
        canvas.drawBitmap(leftBitmap, leftX, leftY, paint);
        canvas.drawBitmap(centerBitmap, centerX, centerY, paint);
        // Markers are drawn after all the bases so they sit on top of them.
        canvas.drawBitmap(topMarkerBitmap, topMarkerX, topMarkerY, paint);
        canvas.drawBitmap(leftMarkerBitmap, leftMarkerX, leftMarkerY, paint);
        canvas.drawBitmap(centerMarkerBitmap, centerMarkerX, centerMarkerY, paint);
        paint.setColor(Color.GRAY);
        // The pair of vertical lines sits 7 px either side of the top base's horizontal middle and
        // ends 2 px above its bottom edge.
        canvas.drawLine(topX + topBitmap.getWidth() / 2 - 7, topY, topX + topBitmap.getWidth() / 2 - 7, topY + topBitmap.getHeight() - 2, paint);
        canvas.drawLine(topX + topBitmap.getWidth() / 2 + 7, topY, topX + topBitmap.getWidth() / 2 + 7, topY + topBitmap.getHeight() - 2, paint);
        // The left base gets the same pair of guides turned horizontal: 7 px above and below its
        // vertical middle.
        canvas.drawLine(leftX, leftY + leftBitmap.getHeight() / 2 - 7, leftX + leftBitmap.getWidth() - 2, leftY + leftBitmap.getHeight() / 2 - 7, paint);
        canvas.drawLine(leftX, leftY + leftBitmap.getHeight() / 2 + 7, leftX + leftBitmap.getWidth() - 2, leftY + leftBitmap.getHeight() / 2 + 7, paint);
        // The 20x20 square around the center base's middle gives a circle of radius 10.
        canvas.drawOval(new RectF(centerX + centerBitmap.getWidth() / 2 - 10, centerY + centerBitmap.getHeight() / 2 - 10, centerX + centerBitmap.getWidth() / 2 + 10, centerY + centerBitmap.getHeight() / 2 + 10), paint);
    }
}
