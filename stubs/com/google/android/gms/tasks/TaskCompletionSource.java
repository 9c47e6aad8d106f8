package com.google.android.gms.tasks;

/** Stand-in for Play services' TaskCompletionSource: {@code task} is its task; {@code setResult} sets the result, {@code setException} the failure, each once. */
public class TaskCompletionSource<TResult> {
    public final Task<TResult> task = new Task<>();

    public void setResult(TResult result) {
        synchronized (task.lock) {
            if (task.complete) {
                throw new IllegalStateException("Task is already complete");
            }
            task.complete = true;
            task.result = result;
        }
        task.listenerQueue.flush(task);
    }

    public void setException(Exception exception) {
        synchronized (task.lock) {
            if (task.complete) {
                throw new IllegalStateException("Task is already complete");
            }
            task.complete = true;
            task.exception = exception;
        }
        task.listenerQueue.flush(task);
    }
}
