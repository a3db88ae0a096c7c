/*
 * Runnable that asks the horizontal list view for a fresh layout pass when it runs.
 */
package com.tortato.view;

class LayoutRequester implements Runnable {
    final HorizontalListView listView;

    LayoutRequester(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        listView.requestLayout();
    }
}
