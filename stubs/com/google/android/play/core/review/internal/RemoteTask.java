package com.google.android.play.core.review.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Stand-in for Play Core's remote task: {@code execute()} runs once the service is bound and completes the task source it was made with. */
public abstract class RemoteTask {
    public RemoteTask(TaskCompletionSource source) {
    }

    public abstract void execute();
}
