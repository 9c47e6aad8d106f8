package com.google.android.gms.tasks;

/** Stand-in for Play services' TaskCompletionSource: {@code a} is its task; {@code b} sets the result, {@code a(Exception)} the failure, each once. */
public class TaskCompletionSource<TResult> {
    public final Task<TResult> a = new Task<>();

    public void b(TResult result) {
        synchronized (a.a) {
            if (a.c) {
                throw new IllegalStateException("Task is already complete");
            }
            a.c = true;
            a.d = result;
        }
        a.b.b(a);
    }

    public void a(Exception exception) {
        synchronized (a.a) {
            if (a.c) {
                throw new IllegalStateException("Task is already complete");
            }
            a.c = true;
            a.e = exception;
        }
        a.b.b(a);
    }
}
