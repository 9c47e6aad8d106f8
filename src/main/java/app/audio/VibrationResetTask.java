/*
 * Posted by VibrationHelper.scheduleReset; it reopens the helper's gate so the next vibrate call
 * goes through.
 */
package app.audio;

public final class VibrationResetTask implements Runnable {
    public final VibrationHelper owner;

    public VibrationResetTask(VibrationHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.canVibrate = true;
    }
}
