package setup;

import android.content.Context;

/**
 * SplashActivity's one-time start-up step. The splash runs it only when its settings hold false
 * for "a5TYuj8nMv" and then stores true, so it runs at most once; nothing in the app stores false,
 * and no caller, name or comment shows any work for it, so it has none.
 */
public final class StartupTask {
    public static final StartupTask INSTANCE = new StartupTask();

    public final void run(Context context) {
    }
}
