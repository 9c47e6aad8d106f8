package app.activation;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import quavotro.hapticfeedback.managers.ContextManager;
import quavotro.hapticfeedback.receivers.NotificationCreatorReceiver;

import java.util.Date;

/**
 * Scheduler (One Time notification) for showing Discount Notification after defined amount of time.
 */
public final class DiscountNotificationScheduler {

    public final Context context;
    public final ActivationManager activation;
    public final SharedPreferences.Editor editor;
    public long cachedStartTime;

    public DiscountNotificationScheduler(Context context) {
        this.context = context;
        activation = new ActivationManager(context);
        SharedPreferences prefs = context.getSharedPreferences("ZEHCMbHM6y", Context.MODE_PRIVATE);
        editor = prefs.edit();
        cachedStartTime = prefs.getLong("YqOrpy3lKX", 0);
    }

    /**
     * Saves the start time once and schedules the discount notification 15 minutes before
     * 12 hours have passed.
     */
    public final void scheduleNotification() {
        // The start time is written only once, so the notification is scheduled at most once while
        // the stored value stays non-zero.
        if ((cachedStartTime != 0)) return;

        long now = new Date().getTime();
        // Saving before scheduling lets later instances see the start time and skip scheduling.
        editor.putLong("YqOrpy3lKX", now).apply();
        cachedStartTime = now;

        Intent intent = new Intent();
        intent.setAction("action_create_discount_notification");
        intent.setClassName(context.getPackageName(), NotificationCreatorReceiver.class.getName());

        // FLAG_IMMUTABLE is only available from API 23; older versions pass no flag.
        int pendingIntentFlag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        PendingIntent pending = PendingIntent.getBroadcast(
                ContextManager.getContext(),
                0,
                intent,
                pendingIntentFlag);
        // 43,200,000 − 900,000 = now + 42,300,000 ms, i.e. 11 h 45 min. The 12-hour product fits
        // in an int.
        long triggerTime = now + 1000 * 60 * 60 * 12 - 1000 * 60 * 15L;
        long tolerance = 1000 * 60 * 10L;

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Delivered between triggerTime and triggerTime + 600,000 ms (10 min), waking the device.
        alarmManager.setWindow(AlarmManager.RTC_WAKEUP, triggerTime, tolerance, pending);
    }

    /**
     * @return remaining millis of the 12 hour discount window, or 0 if the window is not open
     */
    public final long getRemainingMillis() {
        if (isInNotificationWindow()) {
            // Example: started 3 h ago gives 43,200,000 − 10,800,000 = 32,400,000 ms left.
            long futureTime = cachedStartTime + 1000 * 60 * 60 * 12;

            if (cachedStartTime != 0) {
                long now = new Date().getTime();
                return futureTime - now;
            }
        }

        return 0;
    }

    /**
     * @return true if a start time is saved, no activation key is stored
     * and less than 12 hours have passed since the start time
     */
    public final boolean isInNotificationWindow() {
        // Only the purchase key closes the window; a coin activation does not.
        if (cachedStartTime != 0 && !activation.hasActivationKey()) {
            long now = new Date().getTime();
            long endTime = cachedStartTime + 1000 * 60 * 60 * 12;
            return now < endTime;
        }

        return false;
    }
}
