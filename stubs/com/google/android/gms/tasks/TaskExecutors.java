package com.google.android.gms.tasks;

/** Stand-in for Play services' TaskExecutors: {@code a} is the main-thread executor. */
public final class TaskExecutors {
    public static final MainThreadExecutor a = new MainThreadExecutor();
}
