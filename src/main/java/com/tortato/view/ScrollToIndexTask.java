/*
 * Smoothly scrolls the wheel so the item at index sits at the top offset, y = index × itemHeight.
 */
package com.tortato.view;

class ScrollToIndexTask implements Runnable {
    final WheelView wheelView;
    private final int index;

    ScrollToIndexTask(WheelView wheelView, int index) {
        this.wheelView = wheelView;
        this.index = index;
    }

    @Override
    public void run() {
        // With itemHeight 40, index 3 scrolls to y 120; selectedIndex is left unchanged here.
        wheelView.smoothScrollTo(0, index * wheelView.itemHeight);
    }
}
