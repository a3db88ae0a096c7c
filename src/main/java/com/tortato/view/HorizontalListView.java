package com.tortato.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Adapter view that lays its children out in one row and scrolls them sideways with a Scroller.
 * Only the children in view exist; the ones scrolled out are kept for reuse as convert views.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    ListAdapter adapter;
    /**
     * Adapter position of the last child scrolled out on the left, -1 while none is; child i is
     * position leftViewIndex + 1 + i.
     */
    int leftViewIndex = -1;
    /** Adapter position of the next child to add on the right. */
    private int rightViewIndex = 0;
    /** Scroll position of the last layout pass. */
    private int currentX;
    /** Scroll position the next layout pass moves to. */
    int nextX;
    /**
     * Largest scroll position. It stays unbounded until the last item has been added, then ends
     * where that item's right edge meets the view's.
     */
    private int maxX = Integer.MAX_VALUE;
    /** Left edge of the first child. */
    private int displayOffset = 0;
    private Scroller scroller;
    private GestureDetector gestureDetector;
    /**
     * Children scrolled out of view, handed back to the adapter as convert views. poll() gives
     * null when this is empty, so the adapter makes a new view.
     */
    private Queue<View> removedViews = new LinkedList<View>();
    OnItemSelectedListener onItemSelectedListener;
    OnItemClickListener onItemClickListener;
    OnItemLongClickListener onItemLongClickListener;
    /**
     * Read and cleared by the next layout pass.
     */
    boolean dataChanged = false;
    private DataSetObserver dataObserver = new ListDataObserver(this);
    private Runnable layoutRequester = new LayoutRequester(this);

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new ListGestureListener(this));
    }

    /**
     * Scroll state for an empty row at the first item. The scroll range stays unbounded until the
     * last item is laid out again.
     */
    private synchronized void initPositions() {
        leftViewIndex = -1;
        rightViewIndex = 0;
        displayOffset = 0;
        currentX = 0;
        nextX = 0;
        maxX = Integer.MAX_VALUE;
    }

    /**
     * Back to the first item with no children; the next layout pass fills the row again.
     */
    synchronized void reset() {
        initPositions();
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        this.adapter.registerDataSetObserver(dataObserver);
        reset();
    }

    /**
     * The row keeps no selected child; a tap reports its item through onItemSelectedListener.
     */
    @Override
    public View getSelectedView() {
        return null;
    }

    /**
     * No selection is kept, so there is nothing to move; the adapter marks the chosen item itself.
     */
    @Override
    public void setSelection(int position) {
    }

    /**
     * A viewPos of -1 appends the child at the right; 0 puts it first. Passing true to
     * addViewInLayout skips the layout request, as this runs inside onLayout.
     */
    private void addAndMeasureChild(View child, int viewPos) {
        LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(child, viewPos, params, true);
        // Sized by its layout params against the row: a wrapped width up to the row's width, and
        // without params the row's full height.
        child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), 0, params.width),
                getChildMeasureSpec(MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY), 0, params.height));
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (adapter == null) {
            return;
        }

        // Changed data rebuilds every child but keeps the scroll position.
        if (dataChanged) {
            int oldCurrentX = currentX;
            initPositions();
            removeAllViewsInLayout();
            nextX = oldCurrentX;
            dataChanged = false;
        }

        // While a fling runs, this advances it and gives its current position.
        if (scroller.computeScrollOffset()) {
            nextX = scroller.getCurrX();
        }

        // Clamps the target to 0..maxX. Reaching either end stops a fling there.
        if (nextX <= 0) {
            nextX = 0;
            scroller.forceFinished(true);
        }
        if (nextX >= maxX) {
            nextX = maxX;
            scroller.forceFinished(true);
        }

        // Positive dx moves the children right, e.g. scrolling back from 120 to 100 gives 20.
        int dx = currentX - nextX;

        // Removing first puts the views that left into removedViews, so fillList can reuse them.
        // positionItems runs last, after displayOffset has been moved for every child added or
        // removed.
        removeNonVisibleItems(dx);
        fillList(dx);
        positionItems(dx);

        // The shifts above all used dx, so the pass now stands at nextX.
        currentX = nextX;

        // A fling still running asks for the next pass from the message queue.
        if (!scroller.isFinished()) {
            post(layoutRequester);
        }
    }

    /**
     * Edges are those of the current children before this pass's dx. With no children both are 0.
     */
    private void fillList(int dx) {
        int edge = 0;
        View child = getChildAt(getChildCount() - 1);
        if (child != null) {
            edge = child.getRight();
        }
        fillListRight(edge, dx);

        edge = 0;
        child = getChildAt(0);
        if (child != null) {
            edge = child.getLeft();
        }
        fillListLeft(edge, dx);
    }

    private void fillListRight(int rightEdge, int dx) {
        // Adds items while the right edge, once shifted by dx, is still inside the view.
        while (rightEdge + dx < getWidth() && rightViewIndex < adapter.getCount()) {
            View child = adapter.getView(rightViewIndex, removedViews.poll(), this);
            addAndMeasureChild(child, -1);
            rightEdge += child.getMeasuredWidth();

            // With the last item in, the scroll range ends where its right edge meets the view's.
            if (rightViewIndex == adapter.getCount() - 1) {
                // E.g. currentX 300, right edge 1500 and width 1080 give a maxX of 720.
                maxX = currentX + rightEdge - getWidth();
            }
            // Items narrower than the view in total give 0, so the row does not scroll.
            if (maxX < 0) {
                maxX = 0;
            }
            rightViewIndex++;
        }
    }

    private void fillListLeft(int leftEdge, int dx) {
        // leftViewIndex of 0 or more means items remain on the left.
        while (leftEdge + dx > 0 && leftViewIndex >= 0) {
            View child = adapter.getView(leftViewIndex, removedViews.poll(), this);
            addAndMeasureChild(child, 0);
            leftEdge -= child.getMeasuredWidth();
            leftViewIndex--;
            // The new first child starts one width further left, so the children after it keep
            // their places.
            displayOffset -= child.getMeasuredWidth();
        }
    }

    private void removeNonVisibleItems(int dx) {
        View child = getChildAt(0);
        // The child lies wholly past the left edge after the shift. displayOffset moves on by its
        // width so the next child keeps its place.
        while (child != null && child.getRight() + dx <= 0) {
            displayOffset += child.getMeasuredWidth();
            removedViews.offer(child);
            removeViewInLayout(child);
            leftViewIndex++;
            child = getChildAt(0);
        }

        child = getChildAt(getChildCount() - 1);
        while (child != null && child.getLeft() + dx >= getWidth()) {
            removedViews.offer(child);
            removeViewInLayout(child);
            // The item becomes the next one fillListRight adds.
            rightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    /**
     * Lays the children side by side from displayOffset, each at its measured size with its top at
     * 0.
     */
    private void positionItems(int dx) {
        if (getChildCount() > 0) {
            displayOffset += dx;
            int left = displayOffset;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int childWidth = child.getMeasuredWidth();
                child.layout(left, 0, left + childWidth, child.getMeasuredHeight());
                left += childWidth;
            }
        }
    }

    /**
     * Children see the events first; the gesture detector then sees them too, so taps and drags
     * work whether or not a child took them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        handled |= gestureDetector.onTouchEvent(ev);
        return handled;
    }

    /**
     * Returning true claims the gesture, so its later events reach this view.
     */
    boolean onDown(MotionEvent e) {
        // A touch stops a running fling where it is.
        scroller.forceFinished(true);
        return true;
    }

    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Takes the view's lock because onLayout reads the same scroller. The fling is bounded to
        // 0..maxX.
        synchronized (this) {
            // A fling to the left (negative velocity) moves the scroll position right.
            scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
        }
        // The layout pass is what moves the children.
        requestLayout();
        return true;
    }
}
