package com.tortato.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A score of 0 to 5 shown as a row of five stars, the first rating of them filled.
 */
public class MeRatingBar extends View {

    private static final int STAR_COUNT = 5;
    /** Inner to outer radius of a five-pointed star, sin 18 / sin 54. */
    private static final float INNER_RATIO = 0.382f;

    private int rating;
    private Paint filledPaint;
    private Paint emptyPaint;
    private Path starPath = new Path();
    private int starSize;
    private int starSpacing;

    public MeRatingBar(Context context) {
        super(context);
        init();
    }

    public MeRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MeRatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        filledPaint.setStyle(Paint.Style.FILL);
        filledPaint.setColor(0xffffa800);
        emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        emptyPaint.setStyle(Paint.Style.FILL);
        emptyPaint.setColor(0xffdddddd);
        // A 14 dp star and a 3 dp gap in whole pixels. At density 3 these are 42 and 9.
        starSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        starSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
    }

    /**
     * Fills the first rating stars; 0 leaves all five empty and 5 or more fills them all.
     */
    public void setRating(int rating) {
        // Not clamped: a negative rating fills no star, just as 0 does.
        this.rating = rating;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wrapped, the bar is five 14 dp stars 3 dp apart.
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * starSize + (STAR_COUNT - 1) * starSpacing;
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        // resolveSize keeps to an exact size or an upper bound given by the parent.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Builds a star of the given size centred on the origin, its first point straight up.
     */
    private void buildStar(float size) {
        float outer = size / 2;
        float inner = outer * INNER_RATIO;
        starPath.reset();
        // There are ten corners, alternately outer and inner, 36 degrees apart. The first is at
        // -90 degrees, which is straight up because y grows downward.
        for (int i = 0; i < 10; i++) {
            float radius = i % 2 == 0 ? outer : inner;
            double angle = Math.toRadians(-90 + i * 36);
            float x = (float) (radius * Math.cos(angle));
            float y = (float) (radius * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Stars are as tall as the content, or smaller when five of them would not fit its width.
        float size = Math.min(contentHeight, (contentWidth - (STAR_COUNT - 1) * starSpacing) / (float) STAR_COUNT);
        // When padding leaves no room, nothing is drawn.
        if (size <= 0) {
            return;
        }
        buildStar(size);
        float centerY = getPaddingTop() + contentHeight / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            // E.g. star 2 with size 12.8, gap 9 and no padding is centred at 2 * 21.8 + 6.4 = 50.
            float centerX = getPaddingLeft() + i * (size + starSpacing) + size / 2;
            // save/restore keeps each translate to one star.
            canvas.save();
            canvas.translate(centerX, centerY);
            canvas.drawPath(starPath, i < rating ? filledPaint : emptyPaint);
            canvas.restore();
        }
    }
}
