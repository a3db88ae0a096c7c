/*
 * Turns touch gestures into horizontal list behaviour. Down and fling go straight to the list
 * view, a scroll adds the horizontal distance to the list's nextX under its lock and requests a
 * layout, and a long press or confirmed single tap is hit-tested against the visible children to
 * notify the item listeners. The shared fields nextX, leftViewIndex, adapter and the listeners all
 * belong to the list view.
 */
package com.tortato.view;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class ListGestureListener extends GestureDetector.SimpleOnGestureListener {
    final HorizontalListView listView;

    ListGestureListener(HorizontalListView listView) {
        this.listView = listView;
    }

    /**
     * Compares in screen coordinates on both sides: raw event position against the child's
     * on-screen location. Rect.contains includes the left and top edges but excludes the right and
     * bottom ones.
     */
    private boolean isPointInView(MotionEvent event, View view) {
        Rect rect = new Rect();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int right = location[0] + view.getWidth();
        int top = location[1];
        int bottom = location[1] + view.getHeight();
        rect.set(left, top, right, bottom);
        return rect.contains((int)event.getRawX(), (int)event.getRawY());
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return listView.onDown(event);
    }

    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        return listView.onFling(event1, event2, velocityX, velocityY);
    }

    @Override
    public void onLongPress(MotionEvent event) {
        int childCount = listView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = listView.getChildAt(i);
            if (isPointInView(event, view)) {
                if (listView.onItemLongClickListener != null) {
                    // The adapter position is leftViewIndex + 1 + the child index, so with
                    // leftViewIndex 4 the third child (i = 2) reports position 7.
                    listView.onItemLongClickListener.onItemLongClick(
                            listView,
                            view,
                            listView.leftViewIndex + 1 + i,
                            listView.adapter.getItemId(i + (listView.leftViewIndex + 1)));
                }
                // Stops at the first child hit, whether or not a listener is set.
                break;
            }
        }
    }

    @Override
    public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
        synchronized (listView) {
            // GestureDetector gives distanceX as previous minus current x, so dragging left raises
            // nextX; the cast drops fractions, turning 3.7 into 3.
            listView.nextX += (int)distanceX;
        }
        listView.requestLayout();
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        for (int i = 0; i < listView.getChildCount(); i++) {
            View v = listView.getChildAt(i);
            if (isPointInView(event, v)) {
                if (listView.onItemClickListener != null) {
                    listView.onItemClickListener.onItemClick(
                            listView,
                            v,
                            listView.leftViewIndex + 1 + i,
                            listView.adapter.getItemId(listView.leftViewIndex + 1 + i));
                }
                if (listView.onItemSelectedListener != null) {
                    listView.onItemSelectedListener.onItemSelected(
                            listView,
                            v,
                            listView.leftViewIndex + 1 + i,
                            listView.adapter.getItemId(listView.leftViewIndex + 1 + i));
                }
                break;
            }
        }
        // Consumes every confirmed tap, even one that hits no child.
        return true;
    }
}
