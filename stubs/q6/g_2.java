package q6;

import java.util.concurrent.Executor;

/** Stand-in for Play services' completion-listener entry: hands the completed task to the listener on the executor. */
public final class g_2 {
    public final Executor executor;
    public final a_2 listener;

    public g_2(Executor executor, a_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void a(final o_2 task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.a(task);
            }
        });
    }
}
