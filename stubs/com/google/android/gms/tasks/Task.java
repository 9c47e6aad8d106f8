/*
 * Completes once under a lock, then hands queued listeners the task on the main thread;
 * onSuccessTask feeds a continuation's task into a new source's task.
 */
package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' Task: completed once, under {@code lock}, with a {@code result}
 * or an {@code exception} ({@code complete} marks completion); listeners queue in
 * {@code listenerQueue} and run once it is complete.
 */
public class Task<TResult> {
    public final Object lock = new Object();
    public final TaskCompletionListenerQueue listenerQueue = new TaskCompletionListenerQueue();
    public boolean complete;
    public TResult result;
    public Exception exception;

    /**
     * Returns the field as it stands, even when incomplete or failed, where Play services throws
     * instead.
     */
    public TResult getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    /** Runs the queued listeners if the task is complete. */
    public void flushIfComplete() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        listenerQueue.flush(this);
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener listener) {
        listenerQueue.add(new OnCompleteListenerEntry(TaskExecutors.MAIN_THREAD, listener));
        flushIfComplete();
        return this;
    }

    public <R> Task<R> onSuccessTask(final SuccessContinuation<TResult, R> continuation) {
        final TaskCompletionSource<R> next = new TaskCompletionSource<>();
        addOnCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete(Task task) {
                if (!task.isSuccessful()) {
                    next.setException(task.exception);
                    return;
                }
                final Task<R> following;
                try {
                    following = continuation.then(Task.this.getResult());
                } catch (Exception exception) {
                    next.setException(exception);
                    return;
                }
                following.addOnCompleteListener(new OnCompleteListener() {
                    @Override
                    public void onComplete(Task done) {
                        if (done.isSuccessful()) {
                            next.setResult((R) done.getResult());
                        } else {
                            next.setException(done.exception);
                        }
                    }
                });
            }
        });
        return next.task;
    }
}
