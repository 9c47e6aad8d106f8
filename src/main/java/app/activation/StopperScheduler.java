package app.activation;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import app.overlay.PrefKeys;

import quavotro.hapticfeedback.managers.ContextManager;
import quavotro.hapticfeedback.receivers.ServiceStopperReceiver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Saves activation timestamps of the internal sound and frequency features
 * and schedules their stopping six hours later.
 */

public final class StopperScheduler {

    public final Context context;
    public final SharedPreferences stopperPrefs;
    public final SharedPreferences.Editor stopperEditor;
    public final SharedPreferences.Editor activationEditor;
    public final SimpleDateFormat dateFormat;
    public final PrefKeys helper;
    public String internalSoundStamp;
    public String frequencyStamp;

    public StopperScheduler(Context context) {
        this.helper = new PrefKeys();
        // Minute precision, so a stored stamp can be up to 59 s earlier than the alarm's base
        // time.
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.US);

        this.context = context;

        this.stopperPrefs = context.getSharedPreferences("Kc2YF0S4Jl", Context.MODE_PRIVATE);
        this.stopperEditor = stopperPrefs.edit();
        this.activationEditor = context.getSharedPreferences("SdDCW0qL5K", Context.MODE_PRIVATE).edit();

        internalSoundStamp = stopperPrefs.getString("i1mHji8bEl", null);
        frequencyStamp = stopperPrefs.getString("EudjZFR9Ej", null);
    }

    /**
     * Saves the activation timestamp and schedules the matching stop broadcast
     *
     * @param action activation action that selects the stop action
     */
    public final void scheduleStopper(String action) {
        // Stop action sent to the receiver; "null" for unknown activation actions
        String bucketName = "null";
        // The same Date feeds both the stored stamp and the alarm time, so the two agree to the
        // minute.
        Date date = new Date();
        String newTimestamp = dateFormat.format(date);

        // A null action throws NullPointerException; an unknown action saves nothing but still
        // schedules a broadcast with the "null" action.
        switch (action) {
            case "activate_frequency": {
                stopperEditor.putString("EudjZFR9Ej", newTimestamp).apply();
                frequencyStamp = newTimestamp;
                bucketName = "action_stop_frequency";
                break;
            }
            case "activate_internalSound": {
                stopperEditor.putString("i1mHji8bEl", newTimestamp).apply();
                internalSoundStamp = newTimestamp;
                bucketName = "action_stop_internal_sound";
                break;
            }
        }

        Intent intent = new Intent();
        intent.setAction(bucketName);
        intent.setClassName(context.getPackageName(), ServiceStopperReceiver.class.getName());

        // FLAG_IMMUTABLE is only available from API 23.
        int pendingIntentFlag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        PendingIntent pending = PendingIntent.getBroadcast(
                ContextManager.getContext(),
                0,
                intent,
                pendingIntentFlag);

        // 21,600,000 ms = 6 h; fits in an int. Delivered up to 10 minutes later.
        long triggerTime = date.getTime() + 1000 * 60 * 60 * 6;
        long tolerance = 1000 * 60 * 10L;

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setWindow(AlarmManager.RTC_WAKEUP, triggerTime, tolerance, pending);
    }

    /**
     * Tells whether a saved timestamp is less than six hours old
     *
     * @return true if less than six hours have passed or the timestamp cannot be parsed,
     * false otherwise
     */
    public final boolean isRecent(String timestamp) {
        Date date = null;
        try {
            date = dateFormat.parse(timestamp);
        } catch (ParseException ignored) {
        }

        Date now = new Date();

        // An unparseable stamp gives 0 and so counts as recent.
        long timeDiff = date != null ? now.getTime() - date.getTime() : 0;
        // Integer division truncates: 5 h 59 min gives 5 (recent), 6 h 0 min gives 6 (not recent).
        // A stamp in the future gives a negative value and counts as recent.
        long differenceInHours = timeDiff / (60 * 60 * 1000);
        return differenceInHours < 6;
    }
}
