package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/** Stand-in for the Mobile Ads background executors; the stand-in runs a task at once. */
public final class BackgroundExecutors {
    public static final Executor first = Runnable::run;
    public static final Executor second = Runnable::run;
}
