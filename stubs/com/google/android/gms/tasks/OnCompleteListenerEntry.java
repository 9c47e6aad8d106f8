package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/** Stand-in for Play services' completion-listener entry: hands the completed task to the listener on the executor. */
public final class OnCompleteListenerEntry {
    public final Executor executor;
    public final OnCompleteListener listener;

    public OnCompleteListenerEntry(Executor executor, OnCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void deliver(final Task task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(task);
            }
        });
    }
}
