package com.tortato.view;

class SnapDownTask implements Runnable {
    final ScrollSettleTask scrollSettleTask;
    private final int offset;
    private final int index;

    SnapDownTask(ScrollSettleTask scrollSettleTask, int offset, int index) {
        this.scrollSettleTask = scrollSettleTask;
        this.offset = offset;
        this.index = index;
    }

    @Override
    public void run() {
        // Scrolls forward past the partial item: 130 - 30 + 50 = 150 for height 50; the selection
        // is the next row, hence the +1.
        scrollSettleTask.wheelView.smoothScrollTo(0, scrollSettleTask.wheelView.lastScrollY - offset + scrollSettleTask.wheelView.itemHeight);
        scrollSettleTask.wheelView.selectedIndex = index + scrollSettleTask.wheelView.offset + 1;
        scrollSettleTask.wheelView.notifySelected();
    }
}
