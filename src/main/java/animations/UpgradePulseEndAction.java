package animations;

import quavotro.hapticfeedback.ui.activities.MainActivity;

/** Kind 1 starts the MainActivity's upgrade-banner pulse again (the end of one pulse). */
public final class UpgradePulseEndAction implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public UpgradePulseEndAction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.animateUpgradeLayout();
    }
}
