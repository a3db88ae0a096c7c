package com.tortato.view;

class SnapUpTask implements Runnable {
    final ScrollSettleTask scrollSettleTask;
    private final int offset;
    private final int index;

    SnapUpTask(ScrollSettleTask scrollSettleTask, int offset, int index) {
        this.scrollSettleTask = scrollSettleTask;
        this.offset = offset;
        this.index = index;
    }

    @Override
    public void run() {
        // Scrolls back to the row's top: 120 - 20 = 100 for height 50, selecting index 2 plus
        // offset.
        scrollSettleTask.wheelView.smoothScrollTo(0, scrollSettleTask.wheelView.lastScrollY - offset);
        scrollSettleTask.wheelView.selectedIndex = index + scrollSettleTask.wheelView.offset;
        scrollSettleTask.wheelView.notifySelected();
    }
}
