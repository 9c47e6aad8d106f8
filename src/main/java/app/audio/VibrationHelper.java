/*
 * Plays one vibration at a time. vibrate drops any call made while the gate is closed, otherwise
 * it closes the gate and posts a VibrationResetTask that reopens it one millisecond after the
 * duration. For example, an 80 ms call blocks all others for 81 ms.
 */
package app.audio;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;

public final class VibrationHelper {
    /**
     * A Handler built without a looper binds to the constructing thread's looper, and the reset
     * task runs there.
     */
    public final Handler handler = new Handler();
    public final Vibrator vibrator;
    // Blocks new vibrations until the current one has ended.
    public boolean canVibrate = true;

    public final void scheduleReset(int duration) {
        handler.postDelayed(new VibrationResetTask(this), duration + 1);
    }

    public final void vibrate(int duration, int amplitude) {
        // Before Android O, only the duration is used and the amplitude is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (canVibrate) {
                canVibrate = false;
                vibrator.vibrate(VibrationEffect.createOneShot(duration, amplitude));
                scheduleReset(duration);
            }
        } else if (canVibrate) {
            canVibrate = false;
            vibrator.vibrate(duration);
            scheduleReset(duration);
        }
    }

    public VibrationHelper(Context context) {
        vibrator = (Vibrator) context.getSystemService("vibrator");
    }
}
