package l6;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Stand-in for Play Core's remote task: {@code a()} runs once the service is bound and completes the task source it was made with. */
public abstract class e_2 {
    public e_2(TaskCompletionSource source) {
    }

    public abstract void a();
}
