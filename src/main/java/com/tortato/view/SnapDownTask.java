/*
 * Finishes a settle by scrolling forward to the next item boundary and selecting that item.
 */
package com.tortato.view;

class SnapDownTask implements Runnable {
    final ScrollSettleTask scrollSettleTask;
    private final int remainder;
    private final int index;

    SnapDownTask(ScrollSettleTask scrollSettleTask, int remainder, int index) {
        this.scrollSettleTask = scrollSettleTask;
        this.remainder = remainder;
        this.index = index;
    }

    @Override
    public void run() {
        // From lastScrollY 130 with remainder 30 and itemHeight 50, this scrolls to 150.
        scrollSettleTask.wheelView.smoothScrollTo(0, scrollSettleTask.wheelView.lastScrollY - remainder + scrollSettleTask.wheelView.itemHeight);
        // The extra + 1 selects the item after the one partly scrolled past.
        scrollSettleTask.wheelView.selectedIndex = index + scrollSettleTask.wheelView.offset + 1;
        scrollSettleTask.wheelView.notifySelected();
    }
}
