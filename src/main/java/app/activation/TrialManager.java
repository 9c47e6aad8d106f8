/*
 * Runs a five day trial from a start date that is stored once in preferences, requesting a backup
 * and scheduling a stop broadcast when it starts. isTrialActive counts whole days from that date.
 * applyTrialState chooses one of three listener callbacks and marks an expired trial by
 * overwriting the stored date.
 */
package app.activation;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.backup.BackupManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.Toast;

import app.overlay.PrefKeys;

import quavotro.hapticfeedback.R;
import quavotro.hapticfeedback.managers.ContextManager;
import quavotro.hapticfeedback.receivers.ServiceStopperReceiver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Manager for Trial period. */
public final class TrialManager {

  public final Context context;
  /**
   * Day precision means the stored start parses back as midnight of the start day, so elapsed days
   * count from that midnight.
   */
  public final SimpleDateFormat dateFormat;
  public final SharedPreferences.Editor prefsEditor;
  public final PrefKeys helper;
  /**
   * Read once in the constructor and null until a start date has been stored.
   */
  public String trialStartDate;

  public TrialManager(Context context) {
    this.helper = new PrefKeys();
    this.dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    this.context = context;
    SharedPreferences prefs = context.getSharedPreferences("ZEHCMbHM6y", Context.MODE_PRIVATE);
    this.prefsEditor = prefs.edit();
    trialStartDate = prefs.getString("EKQsaqr3Yb", null);
  }

  /** Saves the trial start date once and schedules the trial stop broadcast five days later. */
  public final void startTrial() {
    // Any stored value, including the expiry marker written by applyTrialState, prevents the trial
    // from starting again.
    if (trialStartDate != null) return;

    BackupManager backupManager = new BackupManager(context);
    Date date = new Date();
    trialStartDate = dateFormat.format(date);

    prefsEditor.putString("EKQsaqr3Yb", trialStartDate).apply();
    // Asks the backup service to schedule a backup, so the stored start date can be restored
    // later.
    backupManager.dataChanged();

    Intent intent = new Intent();
    intent.setAction("action_stop_trial");
    intent.setClassName(context.getPackageName(), ServiceStopperReceiver.class.getName());

    int pendingIntentFlag =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
    PendingIntent pending =
        PendingIntent.getBroadcast(ContextManager.getContext(), 0, intent, pendingIntentFlag);
    // 5 days + 15 min
    long triggerTime = date.getTime() + 1000 * 60 * 60L * 24 * 5 + 1000 * 60 * 15;
    // The trigger is 432,900,000 ms after the start, and delivery may come up to ten minutes
    // later.
    long tolerance = 1000 * 60 * 10L;

    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    alarmManager.setWindow(AlarmManager.RTC_WAKEUP, triggerTime, tolerance, pending);
    Toast.makeText(context, context.getString(R.string.trialactive_message), Toast.LENGTH_SHORT)
        .show();
  }

  /** Listener Callback for Trial state */
  public interface TrialListener {
    void onActive();

    void onExpired();

    void onStart();
  }

  /**
   * Runs an action on any of following scenarios:
   * first time (trial hasn't been started yet)
   * trial is active
   * trial has expired
   *
   * @param listener action to do
   */
  public final void applyTrialState(TrialListener listener) {
    // With no start date, isTrialActive returns false, so this branch runs exactly when no date
    // has been stored.
    if (trialStartDate == null && !isTrialActive()) {
      listener.onStart();
    } else if (trialStartDate != null && isTrialActive()) {
      listener.onActive();
    } else {
      // The remaining case is a stored date that is more than five days old.
      if (trialStartDate != null && !isTrialActive()) {
        // Only the preference is overwritten; the trialStartDate field keeps its old value for
        // this instance.
        prefsEditor.putString("EKQsaqr3Yb", "0000-00-00").apply();
        listener.onExpired();
      }
    }
  }

  /** @return true if trial hasn't passed 5 days yet. */
  public final boolean isTrialActive() {
    boolean trialActive = false;

    if (trialStartDate != null) {
      Date date = null;
      try {
        date = dateFormat.parse(trialStartDate);
      } catch (ParseException ignored) {
      }

      Date now = new Date();

      // A date that cannot be parsed gives a difference of 0 and counts as active.
      long timeDiff = date != null ? now.getTime() - date.getTime() : 0;

      // Integer division truncates, so 5 days and 23 hours gives 5, which is still active; a trial
      // that started on day D lasts until midnight of day D+6.
      long differenceInDays = timeDiff / (24 * 60 * 60 * 1000);

      if (differenceInDays <= 5) {
        trialActive = true;
      }
    }

    return trialActive;
  }
}
