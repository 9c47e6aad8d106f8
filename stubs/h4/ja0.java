package h4;

import java.util.concurrent.Executor;

/** Stand-in for the Mobile Ads background executors; the stand-in runs a task at once. */
public final class ja0 {
    public static final Executor a = Runnable::run;
    public static final Executor b = Runnable::run;
}
