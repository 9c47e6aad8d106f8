/*
 * Keeps two activation records in one private preferences file, a purchase record and a coin
 * record, each made of three values that must all match for the record to count. isActivated
 * accepts either record, while hasActivationKey checks only the purchase record. Storing the coin
 * record also lowers a Base64 encoded counter read through PrefsCounterReader, saves the
 * activation time and schedules a coin stop broadcast. handleExpiry reads the StopperScheduler
 * timestamps and, when no purchase record is stored, switches off features whose six hour period
 * has passed.
 */
package app.activation;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;

import config.AppConfig;
import app.overlay.PrefKeys;

import quavotro.hapticfeedback.managers.ContextManager;
import quavotro.hapticfeedback.receivers.ServiceStopperReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Manager for handling Activation Key System (simple string checker). */
public final class ActivationManager {

  public final PrefKeys keys;
  public final Context context;
  public final SharedPreferences prefs;
  /**
   * Minute precision pattern, the same one StopperScheduler uses, so activationDate is a
   * year-month-day-hour-minute string.
   */
  public final SimpleDateFormat dateFormat;

  /**
   * One editor is shared by every setter, and each write path ends with apply(), which persists
   * asynchronously.
   */
  public final SharedPreferences.Editor prefsEditor;
  /**
   * Loaded in the constructor and null until a coin activation has been stored; setCoinActivation
   * overwrites it.
   */
  public String activationDate;

  /**
   * Checks the stored coin activation first, then the purchase activation.
   *
   * @return true if either activation is stored otherwise false
   */
  public final Boolean isActivated() {
    boolean activated;
    // The coin record is checked first; the defaults 0, "f" and false make a missing or partly
    // written record read as inactive.
    activated = (prefs.getInt("nGQe3rWYV8", 0) == 13552005)
        && prefs.getString("fNQsoCnfa1", "f").equals("t/kosnanat")
        && prefs.getBoolean("LeGHfRZA69", false);

    if (!activated) {
      // Falls back to the purchase record, with the same three-way check as hasActivationKey.
      activated = (prefs.getInt("jf09KpCuMR", 0) == 13552005)
          && prefs.getString("4As9RHm56T", "f").equals("t/kosnanat")
          && prefs.getBoolean("5RfAM1MR0q", false);
    }

    return activated;
  }

  public ActivationManager(Context context) {
    this.keys = new PrefKeys();
    this.dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.US);

    this.context = context;
    this.prefs = context.getSharedPreferences("SdDCW0qL5K", Context.MODE_PRIVATE);
    this.prefsEditor = prefs.edit();
    activationDate = prefs.getString("i39pssV9A4", null);
  }

  /**
   * Stores or clears the purchase activation
   *
   * @param activate true to store the activation, false to clear it
   */
  public final void setActivation(boolean activate) {
    if (activate) {
      prefsEditor.putInt("jf09KpCuMR", 13552005);
      prefsEditor.putString("4As9RHm56T", "t/kosnanat");
      prefsEditor.putBoolean("5RfAM1MR0q", true);

    } else {
      // Clearing writes the same values the readers use as defaults, so a cleared record reads
      // exactly like one that was never written.
      prefsEditor.putInt("jf09KpCuMR", 0);
      prefsEditor.putString("4As9RHm56T", "f");
      prefsEditor.putBoolean("5RfAM1MR0q", false);
    }

    prefsEditor.apply();
  }

  /**
   * Stores the coin activation, takes 25 from the stored count and schedules the coin stop
   * broadcast; or clears the coin activation.
   */
  public final void setCoinActivation(boolean priority) {
    if (priority) {
      prefsEditor.putInt("nGQe3rWYV8", 13552005);
      prefsEditor.putString("fNQsoCnfa1", "t/kosnanat");
      prefsEditor.putBoolean("LeGHfRZA69", true);

      // For example, a stored count of 30 is written back as "5", Base64 encoded with DEFAULT
      // flags to match the decoder.
      int currentCount = PrefsCounterReader.readStoredCount(prefs, keys);

      String newCount = String.valueOf((currentCount - 25));
      newCount = Base64.encodeToString(newCount.getBytes(), Base64.DEFAULT);
      prefsEditor.putString("L9L8EKtNxA", newCount);
      // Applied here so the record and counter persist before the activation date is written.
      prefsEditor.apply();

      Date date = new Date();
      activationDate = dateFormat.format(date);
      prefsEditor.putString("i39pssV9A4", activationDate).apply();

      Intent intent = new Intent();
      intent.setAction("action_stop_coin");
      // The explicit class name limits delivery to the app's ServiceStopperReceiver.
      intent.setClassName(context.getPackageName(), ServiceStopperReceiver.class.getName());

      // From API 23 the broadcast is created immutable, since the receiver needs no changes to the
      // intent.
      int pendingIntentFlag =
          Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
      PendingIntent pending =
          PendingIntent.getBroadcast(ContextManager.getContext(), 0, intent, pendingIntentFlag);
      // 5 days + 15 min
      long triggerTime =
          date.getTime() + 1000 * 60 * 60L * 24 * 5 + 1000 * 60 * 15;
      // The trigger is 432,900,000 ms after activation, five days plus fifteen minutes, and
      // setWindow may deliver it up to ten minutes later.
      long tolerance = 1000 * 60 * 10L;

      AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
      // RTC_WAKEUP measures wall clock time and wakes the device to deliver the broadcast.
      alarmManager.setWindow(AlarmManager.RTC_WAKEUP, triggerTime, tolerance, pending);

    } else {
      // Clearing the coin record leaves the counter and the activation date as they were.
      prefsEditor.putInt("nGQe3rWYV8", 0);
      prefsEditor.putString("fNQsoCnfa1", "f");
      prefsEditor.putBoolean("LeGHfRZA69", false);
    }

    prefsEditor.apply();
  }

  public final boolean hasActivationKey() {
    boolean activated;
    activated = (prefs.getInt("jf09KpCuMR", 0) == 13552005)
        && prefs.getString("4As9RHm56T", "f").equals("t/kosnanat")
        && prefs.getBoolean("5RfAM1MR0q", false);
    return activated;
  }

  /** Without an activation key, turns off features whose six hour period has passed. */
  public final void handleExpiry() {
    // A stored purchase record skips all expiry handling; the coin record is not consulted here.
    if (!hasActivationKey()) {
      StopperScheduler stopperScheduler = new StopperScheduler(context);
      String startTime = stopperScheduler.internalSoundStamp;
      // isRecent also returns true for a stamp it cannot parse, so such a stamp counts as still
      // valid.
      boolean isValid = startTime != null && stopperScheduler.isRecent(startTime);

      if (!isValid) {
        SharedPreferences activationPrefs = context.getSharedPreferences("Kc2YF0S4Jl", Context.MODE_PRIVATE);

        if (activationPrefs.getBoolean("9fC1aBxc2t", false)) {
          // The flag is cleared before broadcasting, so a later call finds it false and sends
          // nothing again.
          activationPrefs.edit().putBoolean("9fC1aBxc2t", false).apply();

          if (activationPrefs.getBoolean("IAX8nfqTBr", false)) {
            Intent intent;
            if (AppConfig.isSoundAnalyzerRunning) {
              intent = new Intent("action_restart_sound_analyzer_service");
            } else {
              intent = new Intent("action_stop_internal_sound_in_activity");
            }
            context.sendBroadcast(intent);
          }
        }
      }

      String frequencyTimestamp = stopperScheduler.frequencyStamp;
      // The frequency stamp is checked independently of the internal sound stamp, and a missing
      // stamp counts as expired.
      isValid = frequencyTimestamp != null && stopperScheduler.isRecent(frequencyTimestamp);
      if (!isValid) {
        prefsEditor.putInt("yXje8zeylt", 1).apply();
      }
    }
  }
}
