package com.google.android.gms.tasks;

import java.util.ArrayDeque;

/** Stand-in for Play services' task listener queue: {@code a} adds a listener, {@code b} hands the completed task to each queued listener once. */
public final class TaskCompletionListenerQueue {
    public final ArrayDeque<OnCompleteListenerEntry> queue = new ArrayDeque<>();

    public void a(OnCompleteListenerEntry listener) {
        synchronized (queue) {
            queue.add(listener);
        }
    }

    public void b(Task task) {
        while (true) {
            OnCompleteListenerEntry listener;
            synchronized (queue) {
                listener = queue.poll();
            }
            if (listener == null) {
                return;
            }
            listener.a(task);
        }
    }
}
