package com.google.android.gms.tasks;

import java.util.ArrayDeque;

/** Stand-in for Play services' task listener queue: {@code add} adds a listener, {@code flush} hands the completed task to each queued listener once. */
public final class TaskCompletionListenerQueue {
    public final ArrayDeque<OnCompleteListenerEntry> queue = new ArrayDeque<>();

    public void add(OnCompleteListenerEntry listener) {
        synchronized (queue) {
            queue.add(listener);
        }
    }

    public void flush(Task task) {
        while (true) {
            OnCompleteListenerEntry listener;
            synchronized (queue) {
                listener = queue.poll();
            }
            if (listener == null) {
                return;
            }
            listener.deliver(task);
        }
    }
}
