package speed.detection.tool.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import speed.detection.tool.R;

/**
 * Circular spirit level: a dot moves from the center in proportion to the tilt angles and is held
 * inside the outer ring.
 */
public class GradienterView extends View {
    /**
     * 大圆半径
     */
    private float outerRadius = 400;
    /**
     * Dot radius
     */
    private float dotRadius = 50;
    /**
     * Outer ring color
     */
    private int ringColor = Color.parseColor("#05E07F");
    /**
     * Outer ring stroke width
     */
    private float ringWidth = 15;


    /**
     * Inner circle stroke color
     */
    private int innerColor = Color.WHITE;
    /**
     * Inner circle stroke width
     */
    private float innerWidth = 10;
    /**
     * Inner circle radius
     */
    private float innerRadius = 40;

    /**
     * Color of the ring and the dot while the dot sits at the center
     */
    private int activeColor = Color.parseColor("#CCD6E0");
    /**
     * Dot fill color
     */
    private int dotColor = Color.parseColor("#565CEF");


    /**
     * Center of the view
     */
    private final PointF center = new PointF();

    /**
     * Current position of the dot
     */
    private PointF dotPosition;

    private Paint dotPaint;
    private Paint ringPaint;
    private Paint innerPaint;


    /**
     * Both angles read -90 until setAngles is first called.
     */
    private double pitchAngle = -90;
    private double rollAngle = -90;
    public GradienterView(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public GradienterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public GradienterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, defStyleAttr);
    }

    /**
     * Sets the center point of the view
     *
     * @param width width measure spec
     * @param height height measure spec
     */
    private void setCenter(int width, int height) {
        int widthSize = MeasureSpec.makeMeasureSpec(width, MeasureSpec.UNSPECIFIED);
        int heightSize = MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED);

        // The center sits at half of the smaller of the two values, so the circles stay square
        // when width and height differ.
        int diameter = Math.min(widthSize, heightSize) / 2;

        center.set(diameter, diameter);
    }


    /**
     * Computes the dot position for the given angles
     *
     * @param x roll angle
     * @param y pitch angle
     * @param r radius that corresponds to a 90 degree tilt
     * @return position of the dot
     */
    private PointF computePoint(double x, double y, double r) {
        // Pixels per radian, so that a 90 degree tilt maps to r. With r = 400 this is 400 / 1.5708
        // ≈ 254.6, and a roll of 0.5 rad puts the dot about 127 px right of center.
        double ratio = r / Math.toRadians(90);

        return new PointF((float) (center.x - ((-x) * ratio)), (float) (center.y - ((-y) * ratio)));
    }

    /**
     * Draws the dot
     *
     * @param canvas canvas
     */
    private void drawDot(Canvas canvas) {
        if (dotPosition != null)
            canvas.drawCircle(dotPosition.x, dotPosition.y, dotRadius, dotPaint);
    }

    private void initAttributes(AttributeSet attrs, int defStyleAttr) {
        // The paints are built after this so they pick up the styled values.
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.GradienterView, defStyleAttr, 0);

        innerColor = typedArray.getColor(R.styleable.GradienterView_gv_innerColor, innerColor);
        dotColor = typedArray.getColor(R.styleable.GradienterView_gv_dotColor, dotColor);
        ringColor = typedArray.getColor(R.styleable.GradienterView_gv_ringColor, ringColor);
        activeColor = typedArray.getColor(R.styleable.GradienterView_gv_centredColor, activeColor);
        outerRadius = typedArray.getDimension(R.styleable.GradienterView_gv_outerRadius, outerRadius);
        dotRadius = typedArray.getDimension(R.styleable.GradienterView_gv_dotRadius, dotRadius);
        ringWidth = typedArray.getDimension(R.styleable.GradienterView_gv_ringWidth, ringWidth);
        innerWidth = typedArray.getDimension(R.styleable.GradienterView_gv_innerWidth, innerWidth);
        innerRadius = typedArray.getDimension(R.styleable.GradienterView_gv_innerRadius, innerRadius);

        typedArray.recycle();

        dotPaint = new Paint();
        dotPaint.setColor(dotColor);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setAntiAlias(true);

        ringPaint = new Paint();
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(ringColor);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setAntiAlias(true);

        innerPaint = new Paint();
        innerPaint.setColor(innerColor);
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setStrokeWidth(innerWidth);
        innerPaint.setAntiAlias(true);
    }

    /**
     * Whether the point lies within one pixel of the center
     *
     * @param point PointF
     * @return boolean
     */
    private boolean isNearCenter(PointF point) {
        // Before the first setAngles there is no dot, so the normal ring and dot colors are used.
        if (point == null)
            return false;

        return Math.abs(point.x - center.x) < 1 && Math.abs(point.y - center.y) < 1;
    }

    /**
     * Moves the point onto the circle of the given radius around the center, keeping its direction.
     *
     * @param point point
     * @param circleRadiusWithoutDot outer radius minus dot radius
     */
    private void clampToCircle(PointF point, double circleRadiusWithoutDot) {
        // atan2 gives (-pi, pi]. Shifting negative angles into [0, 2pi) leaves cos and sin
        // unchanged.
        double angle = Math.atan2(point.y - center.y, point.x - center.x);
        if (angle < 0) {
            angle += Math.PI * 2;
        }

        point.set((float) (center.x + circleRadiusWithoutDot * Math.cos(angle)),
                (float) (center.y + circleRadiusWithoutDot * Math.sin(angle)));
    }

    /**
     * Whether the point lies outside the circle of the given radius
     *
     * @param point point
     * @param radiusWithoutDot outer radius minus dot radius
     *
     * @return boolean
     */
    private boolean isOutsideCircle(PointF point, float radiusWithoutDot) {
        // Squared distances are compared, so no square root is needed.
        float distanceSquare = (center.x - point.x) * (center.x - point.x) +
                (center.y - point.y) * (center.y - point.y);

        return distanceSquare - radiusWithoutDot * radiusWithoutDot > 0;
    }

    public double getPitchAngle() {
        return pitchAngle;
    }

    public double getRollAngle() {
        return rollAngle;
    }

    /**
     *
     * @param xAngle roll angle
     * @param yAngle pitch angle
     */
    public void setAngles(double xAngle, double yAngle) {
        this.pitchAngle = yAngle;
        this.rollAngle = xAngle;

        // The dot's center stops at outerRadius - dotRadius (350 with the defaults), so the dot
        // never crosses the ring's center line.
        final float radiusWithoutDot = outerRadius - dotRadius;
        // A new PointF is built on each call and then clamped in place if needed.
        dotPosition = computePoint(xAngle, yAngle, outerRadius);
        if (isOutsideCircle(dotPosition, radiusWithoutDot)) {
            clampToCircle(dotPosition, radiusWithoutDot);
        }

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        boolean isNearCenter = isNearCenter(dotPosition);

        // The shared paints are recolored on every draw, so the colors follow the latest dot
        // position.
        int tempRingColor = isNearCenter ? activeColor : ringColor;
        int tempDotColor = isNearCenter ? activeColor : dotColor;
        dotPaint.setColor(tempDotColor);
        ringPaint.setColor(tempRingColor);

        canvas.drawCircle(center.x, center.y, innerRadius, innerPaint);
        canvas.drawCircle(center.x, center.y, outerRadius, ringPaint);

        // Drawn last so the dot sits on top of both circles.
        drawDot(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        setCenter(widthMeasureSpec, heightMeasureSpec);
    }
}
