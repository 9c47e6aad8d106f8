package androidx.emoji2.text;

import quavotro.hapticfeedback.ui.activities.MainActivity;

/** Kind 1 starts the MainActivity's upgrade-banner pulse again (the end of one pulse). */
public final class n_2 implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public n_2(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.animateUpgradeLayout();
    }
}
