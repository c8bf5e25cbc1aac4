/*
 * Delays a retried image load by blocking the thread it runs on.
 */
package com.drabedex.view.utils.image;

/**
 * Waits 500 ms on the calling thread, then runs the wrapped task. An interrupt ends the wait
 * early, and the task still runs.
 */
final class RetryTask implements Runnable {
    final ImageLoader imageLoader;
    /**
     * Fixed at 500 by the constructor, so every retry waits the same time.
     */
    final int delay;
    final Runnable runnable;
    
    RetryTask(ImageLoader imageLoader, Runnable runnable) {
        this.imageLoader = imageLoader;
        delay = 500;
        this.runnable = runnable;
    }
    
    @Override
    public final void run() {
        try {
            // The interrupt is swallowed and the thread's interrupt status stays cleared.
            Thread.sleep((long) delay);
        } catch (InterruptedException ignored) {
        }
        runnable.run();
    }
}
