/*
 * Runnable that starts the loading dialog's frame animation when it runs.
 */
package com.tortato.view;

class AnimationStarter implements Runnable {
    final LoadingDialog dialog;

    AnimationStarter(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.frameAnimation.start();
    }
}
