/*
 * Polls the wheel's scroll position until it stops changing, then snaps to the nearest item
 * boundary and sets the selected index.
 */
package com.tortato.view;

class ScrollSettleTask implements Runnable {
    final WheelView wheelView;

    ScrollSettleTask(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void run() {
        int y = wheelView.getScrollY();
        if (wheelView.lastScrollY - y != 0) {
            wheelView.lastScrollY = wheelView.getScrollY();
            // Still moving: store the new position and check again after settleCheckDelay.
            wheelView.postDelayed(wheelView.scrollSettleTask, wheelView.settleCheckDelay);
        } else {
            // Scrolling stopped: snap to the nearest item

            int remainder = wheelView.lastScrollY % wheelView.itemHeight;
            int divided = wheelView.lastScrollY / wheelView.itemHeight;

            if (remainder == 0) {
                wheelView.selectedIndex = divided + wheelView.offset;

                wheelView.notifySelected();
            } else {
                // With itemHeight 50 and lastScrollY 130, remainder 30 beats 25 and snaps down; at
                // 110, remainder 10 snaps up.
                if (remainder > wheelView.itemHeight / 2) {
                    wheelView.post(new SnapDownTask(this, remainder, divided));
                } else {
                    wheelView.post(new SnapUpTask(this, remainder, divided));
                }
            }
        }
    }
}
