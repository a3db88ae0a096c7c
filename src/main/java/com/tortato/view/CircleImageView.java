package com.tortato.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.tortato.styleable.StyleableIds;

/**
 * Image view that shows its image cropped to a circle, centre-cropped whatever the scale type,
 * with an optional border ring and a fill colour behind the image.
 */
public class CircleImageView extends ImageView {

    private int borderWidth = 0;
    private int borderColor = Color.BLACK;
    /** When true the border is drawn over the image's edge instead of around it. */
    private boolean borderOverlay = false;
    private int fillColor = Color.TRANSPARENT;

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();

    /** The last drawable that is not a BitmapDrawable, and the bitmap it was drawn into. */
    private Drawable convertedDrawable;
    private Bitmap convertedBitmap;
    /** The bitmap the shader was made for. */
    private Bitmap shaderBitmap;
    private BitmapShader bitmapShader;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // defStyle is passed as the default style attribute, and attributes missing from XML keep
        // the defaults given here.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.CircleImageView, defStyle, 0);
        borderWidth = a.getDimensionPixelSize(StyleableIds.CircleImageView_civ_border_width, 0);
        borderColor = a.getColor(StyleableIds.CircleImageView_civ_border_color, Color.BLACK);
        borderOverlay = a.getBoolean(StyleableIds.CircleImageView_civ_border_overlay, false);
        fillColor = a.getColor(StyleableIds.CircleImageView_civ_fill_color, Color.TRANSPARENT);
        a.recycle();

        // Paints are set only here, and there are no setters, so border and fill cannot change
        // after construction.
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);
    }

    /**
     * The drawable's pixels: a BitmapDrawable's own bitmap, any other drawable drawn into a bitmap
     * of its intrinsic size (2 x 2 for one without, such as a colour).
     */
    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Only the last converted drawable is cached, keyed by identity; a drawable that changes
        // its own content keeps its old pixels.
        if (drawable != convertedDrawable) {
            // A ColorDrawable has no intrinsic size, so it is drawn as 2 x 2 and scales up to a
            // solid disc.
            int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 2;
            int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 2;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The image view keeps its own bounds on the drawable, so they are put back after.
            Rect oldBounds = drawable.copyBounds();
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
            drawable.setBounds(oldBounds);
            convertedDrawable = drawable;
            convertedBitmap = bitmap;
        }
        return convertedBitmap;
    }

    /**
     * super.onDraw is never called, which is why the scale type has no effect.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Uses the shorter side, e.g. 100 x 80 content gives a radius of 40.
        float outerRadius = Math.min(contentWidth, contentHeight) / 2f;
        if (outerRadius <= 0) {
            return;
        }
        float centerX = getPaddingLeft() + contentWidth / 2f;
        float centerY = getPaddingTop() + contentHeight / 2f;
        // The ring's stroke is centred on its radius, so it ends exactly at the outer edge.
        float borderRadius = outerRadius - borderWidth / 2f;
        // With a border of 4 and outer radius 40, the ring is drawn at 38 and covers 36 to 40; the
        // image gets 36, or 40 with overlay.
        float imageRadius = borderOverlay ? outerRadius : outerRadius - borderWidth;

        // Drawn first, so it shows only where the image is transparent.
        if (fillColor != Color.TRANSPARENT) {
            canvas.drawCircle(centerX, centerY, imageRadius, fillPaint);
        }

        Bitmap bitmap = getBitmapFromDrawable(getDrawable());
        if (bitmap != null && imageRadius > 0) {
            // The shader is rebuilt only when the bitmap itself changes; the matrix is redone on
            // every draw to follow the size.
            if (bitmap != shaderBitmap) {
                bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                shaderBitmap = bitmap;
            }
            // Centre crop: the shorter side of the bitmap spans the circle's diameter.
            float scale = Math.max(imageRadius * 2 / bitmap.getWidth(), imageRadius * 2 / bitmap.getHeight());
            // Example: radius 36 and a 144 x 96 bitmap give scale max(0.5, 0.75) = 0.75, so 108 x
            // 72, which is centred with the sides cropped.
            shaderMatrix.setScale(scale, scale);
            shaderMatrix.postTranslate(centerX - bitmap.getWidth() * scale / 2, centerY - bitmap.getHeight() * scale / 2);
            bitmapShader.setLocalMatrix(shaderMatrix);
            bitmapPaint.setShader(bitmapShader);
            canvas.drawCircle(centerX, centerY, imageRadius, bitmapPaint);
        }

        // The ring is drawn last, so it lies over the image's edge.
        if (borderWidth > 0) {
            canvas.drawCircle(centerX, centerY, borderRadius, borderPaint);
        }
    }
}
