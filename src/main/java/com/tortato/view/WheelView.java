package com.tortato.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tortato.footballmerchants.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker: a column of rows of which offset * 2 + 1 are shown, the middle one being the
 * selection. Releasing the wheel snaps it to the nearest row and reports that row.
 */
public class WheelView extends ScrollView {

    /**
     * The ScrollView's only child, holding one TextView per row.
     */
    private LinearLayout views;
    /** The caller's items with offset empty rows added at each end. */
    private List<String> items;
    /** Rows shown above and below the selected one. */
    int offset = 1;
    private int displayItemCount;
    /** Index into items, so the caller's item at position p has index p + offset. */
    int selectedIndex = 1;
    /**
     * 0 until the first row is made. refreshItemView divides by it, so setItems needs at least one
     * row.
     */
    int itemHeight = 0;
    /**
     * Scroll position when the finger was lifted, kept for the settle checks.
     */
    int lastScrollY;
    Runnable scrollSettleTask;
    /** Milliseconds between the settle checks after the finger is lifted. */
    int settleCheckDelay = 50;
    int viewWidth;
    Paint paint;
    private TextUpdateListener onWheelViewListener;

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setVerticalScrollBarEnabled(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
        scrollSettleTask = new ScrollSettleTask(this);

        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.red));
        paint.setStrokeWidth(dip2px(1));
        // The background stays put while the rows scroll, so its lines mark the selected row.
        setBackgroundDrawable(new DividerDrawable(this));
    }

    private int dip2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setOnWheelViewListener(TextUpdateListener listener) {
        onWheelViewListener = listener;
    }

    public void setItems(List<String> list) {
        // Copied, so later changes to the caller's list do not reach the wheel.
        items = new ArrayList<String>(list);
        // Empty rows at both ends let the first and last items reach the middle.
        for (int i = 0; i < offset; i++) {
            items.add(0, "");
            items.add("");
        }
        // E.g. offset 2 shows 5 rows.
        displayItemCount = offset * 2 + 1;

        views.removeAllViews();
        for (String item : items) {
            views.addView(createView(item));
        }
        // The wheel shows displayItemCount rows, e.g. 3 rows of 50 px with offset 1.
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            // itemHeight was set by createView in the loop above.
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight * displayItemCount);
        } else {
            lp.height = itemHeight * displayItemCount;
        }
        setLayoutParams(lp);

        // The first of the caller's items.
        selectedIndex = offset;
        refreshItemView(getScrollY());
    }

    private TextView createView(String item) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tv.setText(item);
        tv.setGravity(Gravity.CENTER);
        int padding = dip2px(15);
        tv.setPadding(padding, padding, padding, padding);
        // All rows are alike, so the first one measured gives the row height.
        if (itemHeight == 0) {
            // Measured unconstrained, so the height comes from the 20 sp text and the 15 dp
            // padding alone.
            tv.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = tv.getMeasuredHeight();
        }
        return tv;
    }

    /**
     * Colours the row nearest the middle for scroll position y; past half a row counts as the
     * next row, as in ScrollSettleTask.
     */
    private void refreshItemView(int y) {
        // E.g. rows of 50, offset 1 and y 130: 130 / 50 + 1 = 3, and the remainder 30 is over 25,
        // so row 4 is coloured.
        int position = y / itemHeight + offset;
        int remainder = y % itemHeight;
        if (remainder > itemHeight / 2) {
            position = position + 1;
        }
        for (int i = 0; i < views.getChildCount(); i++) {
            TextView itemView = (TextView) views.getChildAt(i);
            if (position == i) {
                itemView.setTextColor(getResources().getColor(R.color.red_txt));
            } else {
                itemView.setTextColor(getResources().getColor(R.color.txt_dark_gray));
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        refreshItemView(t);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
    }

    /**
     * Top and bottom of the selected row in the view, e.g. 50 and 100 for offset 1 and rows of 50.
     */
    int[] getSelectedAreaBorder() {
        int[] border = new int[2];
        border[0] = itemHeight * offset;
        border[1] = itemHeight * (offset + 1);
        return border;
    }

    /**
     * Selects the caller's item at position and scrolls it to the middle; the listener is not
     * called.
     */
    public void setSelection(int position) {
        selectedIndex = position + offset;
        // Posted so the scroll happens after the rows are laid out.
        post(new ScrollToIndexTask(this, position));
    }

    /**
     * Hands the listener the position in the caller's list and the item there; selectedIndex
     * counts the leading empty rows, so they are taken off.
     */
    void notifySelected() {
        if (onWheelViewListener != null) {
            onWheelViewListener.onResult(selectedIndex - offset, items.get(selectedIndex));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Lifting the finger starts the checks that wait for the scroll to stop, then snap.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            lastScrollY = getScrollY();
            // Checks start 50 ms after release by default.
            postDelayed(scrollSettleTask, settleCheckDelay);
        }
        // ScrollView still handles every event, so dragging and flinging work as usual.
        return super.onTouchEvent(ev);
    }
}
