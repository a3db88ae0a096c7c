/*
 * Draws the two horizontal divider lines of a wheel view, one at each border of its selected area,
 * with the wheel's own paint.
 */
package com.tortato.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

class DividerDrawable extends Drawable {
    final WheelView wheelView;

    DividerDrawable(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void draw(Canvas canvas) {
        // Integer math places each line from one sixth to five sixths of the width, so a 600 px
        // view draws from x 100 to x 500; border entries 0 and 1 give the two y positions.
        canvas.drawLine(wheelView.viewWidth * 1 / 6, wheelView.getSelectedAreaBorder()[0], wheelView.viewWidth * 5 / 6, wheelView.getSelectedAreaBorder()[0], wheelView.paint);
        canvas.drawLine(wheelView.viewWidth * 1 / 6, wheelView.getSelectedAreaBorder()[1], wheelView.viewWidth * 5 / 6, wheelView.getSelectedAreaBorder()[1], wheelView.paint);

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }
}
