/*
 * Watches the list's adapter data: a change sets the list's dataChanged flag, and an invalidation
 * resets the list; both then redraw and relayout it.
 */
package com.tortato.view;

import android.database.DataSetObserver;

class ListDataObserver extends DataSetObserver {
    final HorizontalListView listView;

    ListDataObserver(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void onChanged() {
        // Locks the list view itself, the same monitor the scroll gesture holds while changing
        // nextX.
        synchronized (listView) {
            listView.dataChanged = true;
        }
        listView.invalidate();
        listView.requestLayout();
    }

    @Override
    public void onInvalidated() {
        listView.reset();
        listView.invalidate();
        listView.requestLayout();
    }
}
