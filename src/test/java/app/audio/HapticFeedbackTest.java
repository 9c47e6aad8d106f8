/*
 * End-to-end Robolectric tests of the haptic app: the main screen, the analyzer service, the
 * home-screen widget, the purchase screen, the boot receiver and the stop alarms. Shadows stand in
 * for the phone's hardware: the microphone yields a cosine at toneHz and toneLevel, the Visualizer
 * gets capture limits, and the widget host routes updates to placed widgets. The helpers drive
 * time by hand: play sets the tone, listen waits on the capture thread's read count, deliver hands
 * sent broadcasts to the manifest's receivers, and fire triggers a scheduled alarm. The tone
 * fields and the read counter are static because the capture thread reads them, and every analyzer
 * a test creates is stopped afterwards.
 */
package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.audiofx.Visualizer;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.ShadowVisualizer;
import quavotro.hapticfeedback.PhoneRun;
import quavotro.hapticfeedback.R;
import quavotro.hapticfeedback.appwidgets.ActivateWidget;
import quavotro.hapticfeedback.services.SoundAnalyzerService;
import quavotro.hapticfeedback.ui.activities.MainActivity;
import quavotro.hapticfeedback.ui.activities.PurchaseActivity;
import quavotro.hapticfeedback.ui.activities.ShowDialogActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HapticFeedbackTest.PhoneVisualizer.class, HapticFeedbackTest.PhoneWidgetHost.class})
public class HapticFeedbackTest {
    // The one application context, which the shadows and the preference reads below also reach.
    private final Application app = RuntimeEnvironment.getApplication();
    // Every analyzer a test creates, so that stopCapture can end each capture loop and no thread
    // keeps reading into the next test.
    private final List<AudioAnalyzer> analyzers = new ArrayList<>();
    // Index of the next broadcast that deliver has not yet handed over; it only grows, so each
    // sent intent reaches the receivers once per test.
    private int delivered;
    private ActivityController<MainActivity> screen;
    // Counts microphone reads across all tests and is never reset, so listen only compares against
    // the count it sees at its start.
    private static final AtomicInteger reads = new AtomicInteger();
    private static volatile double toneHz;
    private static volatile double toneLevel;

    /** The phone's Visualizer limits (unset natives on Robolectric). */
    @Implements(Visualizer.class)
    public static class PhoneVisualizer extends ShadowVisualizer {
        /**
         * Robolectric leaves these natives unset, so the app's capture-size and rate queries get
         * 128 to 1024 samples and 20000.
         */
        @Implementation
        protected static int[] getCaptureSizeRange() {
            return new int[] {128, 1024};
        }

        @Implementation
        protected static int getMaxCaptureRate() {
            // Visualizer rates are in milliHertz, so 20000 is 20 captures a second.
            return 20000;
        }
    }

    /** The phone's widget host: a provider's update reaches each of its placed widgets. */
    @Implements(AppWidgetManager.class)
    public static class PhoneWidgetHost extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // The manager's own shadow keeps the placed widget ids, so an update by provider is
            // turned into an update by id.
            PhoneWidgetHost home = Shadow.extract(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
            home.updateAppWidget(home.getAppWidgetIds(provider), views);
        }

        /** A partial update merges into each widget's views. */
        @Implementation
        protected void partiallyUpdateAppWidget(int[] ids, RemoteViews views) {
            // Reapplying the partial views onto each widget's existing view keeps what earlier
            // updates set, unlike a full update, which replaces it.
            for (int id : ids) {
                views.reapply(RuntimeEnvironment.getApplication(), getViewFor(id));
            }
        }
    }

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true); // the main screen animates without end
        // Gives every media source an empty MediaInfo, so the app's MediaPlayer setup finds an
        // entry for any source it loads.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Silence until a test calls play, so nothing vibrates while a screen starts up.
        toneLevel = 0;
        // The microphone hears toneHz at toneLevel, 1024 samples per 23 ms as a phone's does (a
        // cosine: most of its spectrum lies in the real parts).
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] out, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++) {
                    // Example: at 150 Hz and level 20000, sample 0 is 20000 and sample 147 (a full
                    // period of 44100/150 = 294 samples, halved) is about -20000; levels up to
                    // 32767 fit a short.
                    out[offset + i] = (short) (toneLevel * Math.cos(2 * Math.PI * toneHz * i / 44100));
                }
                reads.incrementAndGet();
                try {
                    // 1024 samples at 44100 Hz last about 23.2 ms, so the sleep paces reads like a
                    // real recorder and keeps the loop from spinning.
                    Thread.sleep(23);
                } catch (InterruptedException ignored) {
                }
                return size;
            }
        });
    }

    @After
    public void stopCapture() {
        // Runs even when a test fails, so no capture thread outlives its test.
        analyzers.forEach(AudioAnalyzer::stop);
    }

    /** Plays a tone once the analyzer's start (its peak reset) has run. */
    private static void play(double hz, double level) {
        idle(100);
        // Set only after the idle, so the tone reaches the analyzer after its start has run.
        toneHz = hz;
        toneLevel = level;
    }

    /** Lets time pass on the main looper, 50 ms at a time. */
    private static void idle(long millis) {
        // Whole 50 ms steps: 100 ms makes two steps, and 120 ms makes three, or 150 ms.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Waits (up to 20 s) until the analyzer has heard five more frames, then runs the queued work. */
    private static void listen() throws InterruptedException {
        // The capture thread moves reads while this thread only sleeps and polls.
        int target = reads.get() + 6;
        // At most 2000 polls of 10 ms each; when time runs out the test goes on, so a stalled
        // capture shows up as a failed assertion rather than a hang.
        for (int i = 0; i < 2000 && reads.get() < target; i++) {
            Thread.sleep(10);
        }
        // Analysis results that are posted to the main looper only take effect once it runs.
        idle(100);
    }

    private MainActivity main() {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        // Registered right away so the @After step stops this screen's analyzer even if the test
        // fails.
        analyzers.add(screen.get().soundAnalyzer);
        return screen.get();
    }

    /** Taps the main screen's start/stop button. */
    private static void toggle(MainActivity main) {
        main.findViewById(R.id.img_btn_activate_gradient).performClick();
    }

    /** The main screen, started with the microphone granted. */
    private MainActivity running() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity main = main();
        toggle(main);
        return main;
    }

    private boolean state(String key) {
        // Reads the app's state file; a missing key counts as false.
        return app.getSharedPreferences("Kc2YF0S4Jl", Context.MODE_PRIVATE).getBoolean(key, false);
    }

    private int setting(String key) {
        // Reads the settings file; a missing key counts as 0.
        return app.getSharedPreferences("SdDCW0qL5K", Context.MODE_PRIVATE).getInt(key, 0);
    }

    /** Milliseconds of the last vibration since the last call (0 for none). */
    private long vibrated() {
        long ms = shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
        // Resetting makes the next call report only vibrations that came later.
        ShadowVibrator.reset();
        return ms;
    }

    /** Delivers the sent broadcasts to the manifest's receivers as a phone does (Robolectric doesn't). */
    private void deliver() throws Exception {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        while (delivered < sent.size()) {
            // The index moves before the receivers run, so a receiver that throws cannot have the
            // same intent handed over again.
            Intent intent = sent.get(delivered++);
            for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
                ((BroadcastReceiver) Class.forName(info.activityInfo.name).getConstructor().newInstance())
                        .onReceive(app, intent);
            }
        }
        // Gives the receivers' posted main-thread work 300 ms to run.
        idle(300);
    }

    private static String name(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** "Five days free" in the trial dialog that the last click opened. */
    private static void startTrial() {
        // The trial dialog must be the most recently shown dialog, so call this right after the
        // click that opens it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_trial_five_day_free).performClick();
    }

    @Test
    public void startAsksForTheMicrophoneThenVibratesWithTheSoundAndStops() throws Exception {
        MainActivity main = main();
        toggle(main);
        // Without the permission, the first tap shows the permission dialog, and its OK asks with
        // code 123.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_permission_ok).performClick();
        assertEquals(123, shadowOf(main).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Robolectric does not call back on its own, so the grant is handed to the screen by hand.
        main.onRequestPermissionsResult(123, new String[] {Manifest.permission.RECORD_AUDIO},
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(state("IAX8nfqTBr"));
        assertEquals(main.getString(R.string.stop), text(main, R.id.tv_btn_activate));
        play(150, 20000);
        listen();
        // A loud 150 Hz tone lies in the default bass band, which gives an 80 ms vibration.
        assertEquals(80, vibrated());
        // the 150 Hz tone fills the bass bar (under 250 Hz); the mid bar stays low
        assertTrue(main.card250Hz.getScaleY() > 0.9f && main.card2000Hz.getScaleY() < 0.1f);

        toggle(main);
        assertEquals(main.getString(R.string.start), text(main, R.id.tv_btn_activate));
        assertFalse(state("IAX8nfqTBr"));
        int heard = reads.get();
        Thread.sleep(300);
        // One read may already be under way when the loop is told to stop, hence the allowance of
        // one.
        assertTrue(reads.get() <= heard + 1); // the capture loop has ended
    }

    @Test
    public void internalSoundThroughTheTrialSwitchesTheRunningAnalyzerToTheVisualizer() throws Exception {
        MainActivity main = running();
        // Internal sound is locked, so the switch first opens the trial dialog; after the trial
        // the switch ends up checked and the internal-sound warning is showing.
        main.internalSoundSwitch.performClick();
        startTrial();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing() && main.internalSoundSwitch.isChecked());
        // The running analyzer has dropped the microphone recorder for the Visualizer.
        assertNull(main.soundAnalyzer.recorder);
        ShadowVisualizer visualizer = shadowOf(main.soundAnalyzer.visualizer);
        // The analyzer's start must run before the source is set and a capture is triggered.
        idle(100);
        visualizer.setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getFft(byte[] fft) {
                fft[5] = 100; // about 110 Hz: the bass band, the default one
                return 0;
            }
        });
        visualizer.triggerDataCapture();
        assertEquals(80, vibrated());

        // Ticking the box before OK is what stores the flag checked next, which then stops the
        // warning from showing again.
        warning.findViewById(R.id.checkBox_internal_sound_dialog).performClick();
        warning.findViewById(R.id.btn_dialog_internal_sound_ok).performClick();
        assertTrue(state("SASg8YIq3H"));
        main.internalSoundSwitch.performClick();
        assertNotNull(main.soundAnalyzer.recorder); // back on the microphone
        main.internalSoundSwitch.performClick();
        assertEquals(warning, ShadowDialog.getLatestDialog()); // no second warning
        assertNotNull(main.soundAnalyzer.visualizer);
    }

    @Test
    public void frequencyBandThroughTheTrialMovesTheVibrationToThatBand() throws Exception {
        MainActivity main = running();
        play(3000, 2000);
        listen();
        // No trial yet, so the band stays at its default and the 3 kHz tone goes unfelt.
        assertEquals(0, vibrated()); // a 3 kHz tone is not in the bass band
        View forward = main.findViewById(R.id.btn_frequency_forward);
        // The first forward tap only opens the trial dialog; the trial leaves the band setting at
        // 2, as the alarm test also shows, so two more taps go 2 to 3 to 4.
        forward.performClick();
        startTrial();
        forward.performClick();
        forward.performClick();
        assertEquals(4, setting("yXje8zeylt"));
        assertEquals(main.getString(R.string.high_mid), text(main, R.id.tv_frequency));
        // The 3 kHz tone keeps playing, and band 4 now picks it up.
        listen();
        assertEquals(80, vibrated());
        // Back lowers the setting by one, from 4 to 3.
        main.findViewById(R.id.btn_frequency_back).performClick();
        assertEquals(3, setting("yXje8zeylt"));
    }

    @Test
    public void sensitivityIsStoredAndLowersTheTiers() throws Exception {
        MainActivity main = running();
        play(150, 240); // a quiet bass tone: a quarter of the reset peak
        listen();
        assertEquals(0, vibrated());
        // Setting the progress stores it right away under the settings key; the next frames of the
        // same quiet tone then vibrate.
        main.sensitivitySeekBar.setProgress(15);
        assertEquals(15, setting("g6CCtqV52u"));
        listen();
        assertEquals(80, vibrated());
    }

    @Test
    public void leavingTheScreenHandsTheAnalysisToTheServiceAndComingBackTakesItBack() throws Exception {
        MainActivity main = running();
        // Leaving the screen stops its own capture and starts the analyzer service in its place.
        screen.pause().stop();
        assertFalse(main.soundAnalyzer.capturing);
        ServiceController<SoundAnalyzerService> service = startedService();
        AudioAnalyzer inService = service.get().soundAnalyzer;
        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(app.getString(R.string.haptic_feedback_running),
                shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Tapping the service's notification opens the main screen.
        assertEquals(MainActivity.class.getName(), name(shadowOf(shown.contentIntent).getSavedIntent()));
        play(150, 20000);
        listen();
        assertEquals(80, vibrated());

        Object recorder = inService.recorder;
        // The restart broadcast must give the service's analyzer a new recorder while it keeps
        // capturing.
        app.sendBroadcast(new Intent("action_restart_sound_analyzer_service"));
        idle(300);
        assertTrue(inService.capturing && inService.recorder != recorder);

        screen.start().resume();
        // Resuming stops the service; the test then destroys it as the phone would, and the
        // screen's own analyzer captures again.
        idle(400);
        assertEquals(SoundAnalyzerService.class.getName(), name(shadowOf(app).getNextStoppedService()));
        service.destroy();
        assertFalse(inService.capturing);
        assertTrue(main.soundAnalyzer.capturing);
    }

    /** Creates the analyzer service that the app started, as the phone does. */
    private ServiceController<SoundAnalyzerService> startedService() {
        Intent start;
        do {
            // Each call takes the next started service, so other services started earlier are
            // passed over here.
            start = shadowOf(app).getNextStartedService(); // (skips billing's)
        } while (!SoundAnalyzerService.class.getName().equals(name(start)));
        ServiceController<SoundAnalyzerService> service = Robolectric.buildService(SoundAnalyzerService.class, start);
        // Creating the service builds its analyzer, which is registered for the @After stop.
        analyzers.add(service.create().get().soundAnalyzer);
        return service;
    }

    @Test
    public void widgetStartsStopsAndSwitchesTheServiceOnlyForActivatedUsers() throws Exception {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // Without this the shadow would keep the old views, and checks on the icon drawables would
        // see stale images.
        shadowOf(manager).setAlwaysRecreateViewsDuringUpdate(true); // a full update replaces the views, as a phone's host does
        int id = shadowOf(manager).createWidget(ActivateWidget.class, R.layout.activate_widget);
        // A user who has not paid gets the buy-full-version dialog instead of a start.
        tap(manager, id, R.id.ly_widget);
        assertDialog("extra_dialog_buy_full_version");

        // Once paid, the widget asks for the microphone, and after the grant it starts the
        // service.
        payWithCoins();
        tap(manager, id, R.id.ly_widget);
        assertDialog("extra_dialog_mic_permission");
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        tap(manager, id, R.id.ly_widget);
        assertTrue(state("IAX8nfqTBr"));
        ServiceController<SoundAnalyzerService> service = startedService();
        // The power icon shows the accent image while running and the white one after stopping.
        assertEquals(R.drawable.power_widget_accent, drawable(manager, id, R.id.img_widget_icon));

        tap(manager, id, R.id.img_widget_internal);
        assertDialog("extra_dialog_internal_sound_warning");
        assertNotNull(service.get().soundAnalyzer.visualizer);
        assertEquals(R.drawable.shape_widget_switch_thumb, drawable(manager, id, R.id.img_widget_internal));
        tap(manager, id, R.id.img_widget_microphone);
        assertNotNull(service.get().soundAnalyzer.recorder);

        tap(manager, id, R.id.ly_widget);
        assertFalse(state("IAX8nfqTBr"));
        assertEquals(SoundAnalyzerService.class.getName(), name(shadowOf(app).getNextStoppedService()));
        service.destroy();
        assertEquals(R.drawable.power_widget_white, drawable(manager, id, R.id.img_widget_icon));

        // Once the coins' alarm has fired, the widget again asks the user to buy.
        fire("action_stop_coin"); // the coins' five days end, activated as the user is
        tap(manager, id, R.id.ly_widget);
        assertDialog("extra_dialog_buy_full_version");
    }

    /** Taps a view of the placed widget; its PendingIntent's broadcast is delivered. */
    private void tap(AppWidgetManager manager, int widget, int view) throws Exception {
        // The click fires the view's PendingIntent, which only records a broadcast, so deliver
        // hands it to the receivers.
        shadowOf(manager).getViewFor(widget).findViewById(view).performClick();
        deliver();
    }

    private static int drawable(AppWidgetManager manager, int widget, int view) {
        ImageView image = shadowOf(manager).getViewFor(widget).findViewById(view);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private void assertDialog(String extra) {
        // Takes the next started activity off the queue, so the checks must come in the order the
        // dialogs were opened.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ShowDialogActivity.class.getName(), name(started));
        assertEquals(extra, started.getStringExtra("extra_dialog"));
    }

    /** Earns 25 coins with the purchase screen's video ads and pays with them. */
    private void payWithCoins() {
        PhoneRun.installPlayStoreBilling();
        ActivityController<PurchaseActivity> shop = Robolectric.buildActivity(PurchaseActivity.class).setup();
        // 25 ad clicks, each after 100 ms so the previous ad's work can run, earn the coins that
        // the video-pay button then spends.
        for (int i = 0; i < 25; i++) {
            idle(100);
            shop.get().findViewById(R.id.button_showads).performClick();
        }
        shop.get().findViewById(R.id.button_videopay).performClick();
        // The purchase screen is torn down so that only the paid state carries on.
        shop.pause().stop().destroy();
    }

    @Test
    public void afterBootTheReactivateNotificationShowsOnlyWhenItWasRunning() throws Exception {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        MainActivity main = running();
        // Stopping only the analyzer leaves the stored running state set, as a sudden shutdown
        // would.
        main.soundAnalyzer.stop(); // the phone shuts down
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        deliver();
        assertEquals(app.getString(R.string.click_to_activate_again), shadowOf(notifications)
                .getNotification(69).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        notifications.cancelAll();
        toggle(main); // stopped
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        deliver();
        // After a stop by tap, booting posts no notification at all.
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void theCoinsAndTheTrialsStopAlarmsTurnTheUnlockedFeaturesOffAndUncheckTheSwitch() throws Exception {
        payWithCoins(); // a screen opened while activated hears the coins' end too
        MainActivity main = running();
        main.internalSoundSwitch.performClick();
        assertTrue(main.internalSoundSwitch.isChecked());
        // The coins' end unchecks the switch and puts the running analyzer back on the microphone.
        fire("action_stop_coin");
        assertFalse(main.internalSoundSwitch.isChecked());
        assertNotNull(main.soundAnalyzer.recorder);
        toggle(main);
        screen.pause().stop().destroy();

        main = running();
        main.findViewById(R.id.btn_frequency_forward).performClick();
        startTrial();
        main.internalSoundSwitch.performClick();
        assertTrue(main.internalSoundSwitch.isChecked());
        assertEquals(2, setting("yXje8zeylt"));

        // The trial's end unchecks the switch, clears a state flag, moves the band setting from 2
        // to 1 and leaves the analyzer running in band mode 1.
        fire("action_stop_trial");
        assertFalse(main.internalSoundSwitch.isChecked());
        assertFalse(state("9fC1aBxc2t"));
        assertEquals(1, setting("yXje8zeylt"));
        assertNotNull(main.soundAnalyzer.recorder); // running on, from the microphone
        assertEquals(1, main.soundAnalyzer.bandMode);
    }

    /** Fires the scheduled alarm of {@code action}, as the phone does when it is due. */
    private void fire(String action) throws Exception {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // Matches on the action of the intent saved in the alarm's PendingIntent.
            if (action.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                // Only the first matching alarm is fired and delivered.
                alarms.fireAlarm(alarm);
                deliver();
                return;
            }
        }
        // No matching alarm means nothing was scheduled, so the test fails at this point.
        throw new AssertionError("no alarm for " + action);
    }
}
