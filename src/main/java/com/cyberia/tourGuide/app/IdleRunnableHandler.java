package com.cyberia.tourGuide.app;

import android.os.MessageQueue;

final class IdleRunnableHandler implements MessageQueue.IdleHandler {
    final Runnable runnable;

    IdleRunnableHandler(Runnable runnable) {
        this.runnable = runnable;
    }

    /**
     * Runs on the queue's own thread each time the queue goes idle, until it is removed.
     */
    @Override
    public boolean queueIdle() {
        runnable.run();
        // run once, then remove this handler from the queue
        return false;
    }
}
