/*
 * Finishes a settle by scrolling back to the item boundary just passed and selecting that item.
 */
package com.tortato.view;

class SnapUpTask implements Runnable {
    final ScrollSettleTask scrollSettleTask;
    private final int remainder;
    private final int index;

    SnapUpTask(ScrollSettleTask scrollSettleTask, int remainder, int index) {
        this.scrollSettleTask = scrollSettleTask;
        this.remainder = remainder;
        this.index = index;
    }

    @Override
    public void run() {
        // From lastScrollY 110 with remainder 10, this scrolls to 100, item index 2 plus offset.
        scrollSettleTask.wheelView.smoothScrollTo(0, scrollSettleTask.wheelView.lastScrollY - remainder);
        scrollSettleTask.wheelView.selectedIndex = index + scrollSettleTask.wheelView.offset;
        scrollSettleTask.wheelView.notifySelected();
    }
}
