/*
 * Runs a home-screen widget that starts and stops SoundAnalyzerService and switches its source
 * between microphone and internal sound. onUpdate attaches three click broadcasts that point back
 * at this provider and paints the current look. onReceive handles those clicks by writing
 * preferences, starting or stopping the service or opening ShowDialogActivity, and then
 * refreshWidget pushes the shared views. Each instance holds one RemoteViews, one preferences file
 * and one editor, which all methods use. While the app is not activated, every click only opens
 * the purchase dialog.
 */
package quavotro.hapticfeedback.appwidgets;

import android.Manifest;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import quavotro.hapticfeedback.R;
import quavotro.hapticfeedback.managers.ContextManager;
import quavotro.hapticfeedback.services.SoundAnalyzerService;
import quavotro.hapticfeedback.ui.activities.ShowDialogActivity;

import app.overlay.PrefKeys;

import app.activation.ActivationManager;

import config.AppConfig;

public class ActivateWidget extends AppWidgetProvider {
    /**
     * Built once per instance and changed in place by the show*State methods, so whatever they
     * last set is what onUpdate and refreshWidget send.
     */
    public final RemoteViews views;
    public final PrefKeys prefKeys = new PrefKeys();
    public final SharedPreferences prefs;
    /**
     * A single editor reused for every write, each followed by apply().
     */
    public final SharedPreferences.Editor prefsEditor;
    public final AppConfig actionKeys = new AppConfig();

    @Override
    public final void onEnabled(Context context) {

    }

    @Override
    public final void onDisabled(Context context) {

    }

    public ActivateWidget() {
        // The system creates the provider with this no-argument constructor and passes no context,
        // so the preferences and package name come from ContextManager.
        prefs = ContextManager.getContext().getSharedPreferences("Kc2YF0S4Jl", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        views = new RemoteViews(ContextManager.getContext().getPackageName(), R.layout.activate_widget);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        final Intent toggleIntent = new Intent(context, ActivateWidget.class);
        toggleIntent.setAction("action_widget_button");
        // FLAG_IMMUTABLE is used from API 23 up and no flags below it. All three PendingIntents
        // use request code 0, but their actions differ, so they stay separate and do not replace
        // each other.
        PendingIntent buttonPendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.getBroadcast(context, 0, toggleIntent, PendingIntent.FLAG_IMMUTABLE) : PendingIntent.getBroadcast(context, 0, toggleIntent, 0);
        final Intent toggleMicIntent = new Intent(context, ActivateWidget.class);
        toggleMicIntent.setAction("action_widget_switch_state_false");
        PendingIntent switchMicPendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.getBroadcast(context, 0, toggleMicIntent, PendingIntent.FLAG_IMMUTABLE) : PendingIntent.getBroadcast(context, 0, toggleMicIntent, 0);
        final Intent toggleInternalIntent = new Intent(context, ActivateWidget.class);
        toggleInternalIntent.setAction("action_widget_switch_state_true");
        PendingIntent switchInternalPendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.getBroadcast(context, 0, toggleInternalIntent, PendingIntent.FLAG_IMMUTABLE) : PendingIntent.getBroadcast(context, 0, toggleInternalIntent, 0);

        views.setOnClickPendingIntent(R.id.ly_widget, buttonPendingIntent);
        views.setOnClickPendingIntent(R.id.img_widget_microphone, switchMicPendingIntent);
        views.setOnClickPendingIntent(R.id.img_widget_internal, switchInternalPendingIntent);

        // The enabled look needs both activation and the service flag; an unactivated widget
        // always draws as disabled, whatever the stored flag says.
        if (new ActivationManager(context).isActivated()) {
            if (prefs.getBoolean("IAX8nfqTBr", false))
                showEnabledState(context);
            else showDisabledState(context);
        } else showDisabledState(context);

        // The same views object goes to every id passed in.
        for (int appWidgetId : appWidgetIds) {
            manager.updateAppWidget(appWidgetId, views);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent or action skips all handling, but the widget is still refreshed and the
        // intent is still passed to super.
        if (intent != null && intent.getAction() != null) {
            // All three widget actions open the same dialog here; any other action falls through
            // to super.onReceive.
            if (!new ActivationManager(context).isActivated()) {
                if (intent.getAction().equals("action_widget_button"))
                    showDialog(context, "extra_dialog_buy_full_version");
                else if (intent.getAction().equals("action_widget_switch_state_true"))
                    showDialog(context, "extra_dialog_buy_full_version");
                else if (intent.getAction().equals("action_widget_switch_state_false"))
                    showDialog(context, "extra_dialog_buy_full_version");
            } else {
                // Main button: if the flag is set, stop the service. Otherwise, if internal sound
                // is the chosen source, start without checking microphone permission. If the
                // microphone is chosen, RECORD_AUDIO must be granted first, or the permission
                // dialog opens and nothing starts.
                if (intent.getAction().equals("action_widget_button")) {
                    if (prefs.getBoolean("IAX8nfqTBr", false)) {
                        prefsEditor.putBoolean("IAX8nfqTBr", false).apply();
                        // Sets the shared static marker before the stop request is sent.
                        AppConfig.serviceStoppedByUser = true;
                        context.stopService(new Intent(context, SoundAnalyzerService.class));
                    } else if (prefs.getBoolean("9fC1aBxc2t", false)) {
                        prefsEditor.putBoolean("IAX8nfqTBr", true).apply();
                        // ContextCompat calls startForegroundService on API 26 and above and
                        // startService below that.
                        ContextCompat.startForegroundService(context, new Intent(context, SoundAnalyzerService.class));
                    } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
                        showDialog(context, "extra_dialog_mic_permission");
                    else {
                        prefsEditor.putBoolean("IAX8nfqTBr", true).apply();
                        ContextCompat.startForegroundService(context, new Intent(context, SoundAnalyzerService.class));
                    }
                } else if (intent.getAction().equals("action_widget_switch_state_false")) {
                    // Source switches only act while the service flag is set; when it is not set,
                    // the click only causes a refresh.
                    if (prefs.getBoolean("IAX8nfqTBr", false)) {
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) !=
                                PackageManager.PERMISSION_GRANTED)
                            showDialog(context, "extra_dialog_mic_permission");
                        else {
                            // Clearing the key selects the microphone. It is written before the
                            // restart broadcast, so whatever handles that broadcast reads the new
                            // source.
                            prefsEditor.putBoolean("9fC1aBxc2t", false).apply();
                            context.sendBroadcast(new Intent("action_restart_sound_analyzer_service"));
                        }
                    }
                } else if (intent.getAction().equals("action_widget_switch_state_true"))
                    if (prefs.getBoolean("IAX8nfqTBr", false)) {
                        // The warning opens only while this key is false, and the switch to
                        // internal sound still goes ahead in the same call.
                        if (!prefs.getBoolean("SASg8YIq3H", false))
                            showDialog(context, "extra_dialog_internal_sound_warning");
                        prefsEditor.putBoolean("9fC1aBxc2t", true).apply();
                        context.sendBroadcast(new Intent("action_restart_sound_analyzer_service"));
                    }
            }
        }
        // Runs for every intent this provider receives, including system updates, and pushes the
        // views as the show*State methods last set them.
        refreshWidget(context);
        // super dispatches the standard widget actions such as APPWIDGET_UPDATE to onUpdate.
        super.onReceive(context, intent);
    }

    /**
     * The thumb placement still follows the source key when disabled: with the key true, the
     * microphone image is transparent and the internal image shows the disabled thumb; with it
     * false, the reverse.
     */
    public final void showDisabledState(Context context) {
        views.setImageViewResource(R.id.img_widget_icon, R.drawable.power_widget_white);
        views.setImageViewResource(R.id.img_widget_bk, R.drawable.shape_widget_bk_disabled);
        views.setImageViewResource(R.id.img_widget_track, R.drawable.shape_widget_switch_track_disabled);
        views.setTextColor(R.id.tv_widget_microphone, context.getResources().getColor(R.color.colorDisabled));
        views.setTextColor(R.id.tv_widget_internal, context.getResources().getColor(R.color.colorDisabled));
        if (prefs.getBoolean("9fC1aBxc2t", false)) {
            views.setImageViewResource(R.id.img_widget_microphone, android.R.color.transparent);
            views.setImageViewResource(R.id.img_widget_internal, R.drawable.shape_widget_switch_thumb_disabled);
        } else {
            views.setImageViewResource(R.id.img_widget_microphone, R.drawable.shape_widget_switch_thumb_disabled);
            views.setImageViewResource(R.id.img_widget_internal, android.R.color.transparent);
        }
    }

    /**
     * Same layout choice as showDisabledState, but with the accent icon, enabled background and
     * track, and white labels.
     */
    public final void showEnabledState(Context context) {
        views.setImageViewResource(R.id.img_widget_icon, R.drawable.power_widget_accent);
        views.setImageViewResource(R.id.img_widget_bk, R.drawable.shape_widget_bk);
        views.setImageViewResource(R.id.img_widget_track, R.drawable.shape_widget_switch_track);
        views.setTextColor(R.id.tv_widget_microphone, context.getResources().getColor(R.color.white));
        views.setTextColor(R.id.tv_widget_internal, context.getResources().getColor(R.color.white));
        if (prefs.getBoolean("9fC1aBxc2t", false)) {
            views.setImageViewResource(R.id.img_widget_microphone, android.R.color.transparent);
            views.setImageViewResource(R.id.img_widget_internal, R.drawable.shape_widget_switch_thumb);
        } else {
            views.setImageViewResource(R.id.img_widget_microphone, R.drawable.shape_widget_switch_thumb);
            views.setImageViewResource(R.id.img_widget_internal, android.R.color.transparent);
        }
    }

    public final void showDialog(Context context, String extra) {
        Intent intent = new Intent(context, ShowDialogActivity.class);
        intent.putExtra("extra_dialog", extra);
        // The context comes from a broadcast receiver rather than an activity, so the activity has
        // to be started in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public final void refreshWidget(Context context) {
        // Merges the current views into every placed instance of this provider at once, so the
        // click intents that onUpdate set stay.
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(new ComponentName(context, ActivateWidget.class)), views);
    }
}
