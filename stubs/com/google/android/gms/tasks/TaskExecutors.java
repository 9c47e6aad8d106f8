package com.google.android.gms.tasks;

/** Stand-in for Play services' TaskExecutors: {@code MAIN_THREAD} is the main-thread executor. */
public final class TaskExecutors {
    public static final MainThreadExecutor MAIN_THREAD = new MainThreadExecutor();
}
