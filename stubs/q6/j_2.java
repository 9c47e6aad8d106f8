package q6;

import java.util.ArrayDeque;

/** Stand-in for Play services' task listener queue: {@code a} adds a listener, {@code b} hands the completed task to each queued listener once. */
public final class j_2 {
    public final ArrayDeque<g_2> queue = new ArrayDeque<>();

    public void a(g_2 listener) {
        synchronized (queue) {
            queue.add(listener);
        }
    }

    public void b(o_2 task) {
        while (true) {
            g_2 listener;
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
