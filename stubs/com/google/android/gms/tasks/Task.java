package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' Task: completed once, under lock {@code a}, with a result {@code d}
 * or an exception {@code e} ({@code c} marks completion); listeners queue in {@code b} and run
 * once it is complete.
 */
public class Task<TResult> {
    public final Object a = new Object();
    public final TaskCompletionListenerQueue b = new TaskCompletionListenerQueue();
    public boolean c;
    public TResult d;
    public Exception e;

    /** getResult */
    public TResult a() {
        synchronized (a) {
            return d;
        }
    }

    /** isSuccessful */
    public boolean b() {
        synchronized (a) {
            return c && e == null;
        }
    }

    /** Runs the queued listeners if the task is complete. */
    public void c() {
        synchronized (a) {
            if (!c) {
                return;
            }
        }
        b.b(this);
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener listener) {
        b.a(new OnCompleteListenerEntry(TaskExecutors.a, listener));
        c();
        return this;
    }

    public <R> Task<R> onSuccessTask(final SuccessContinuation<TResult, R> continuation) {
        final TaskCompletionSource<R> next = new TaskCompletionSource<>();
        addOnCompleteListener(new OnCompleteListener() {
            @Override
            public void a(Task task) {
                if (!task.b()) {
                    next.a(task.e);
                    return;
                }
                final Task<R> following;
                try {
                    following = continuation.a(Task.this.a());
                } catch (Exception exception) {
                    next.a(exception);
                    return;
                }
                following.addOnCompleteListener(new OnCompleteListener() {
                    @Override
                    public void a(Task done) {
                        if (done.b()) {
                            next.b((R) done.a());
                        } else {
                            next.a(done.e);
                        }
                    }
                });
            }
        });
        return next.a;
    }
}
