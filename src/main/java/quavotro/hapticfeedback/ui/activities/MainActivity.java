/*
 * Drives the app's main screen. It wires up the drawer, the round start/stop button, the frequency
 * band selector, the sensitivity bar and the internal-sound switch, and keeps them in step with
 * two SharedPreferences files. onCreate binds the views, builds the trial, activation, review and
 * analyzer helpers and, when there is no activation key, sets up banner and interstitial ads.
 * onResume rebuilds whatever can change while the screen is away: the upgrade banner, the running
 * flag, the onboarding tips and expired unlocks. The running flag in statePrefs is shared by
 * onStop, which hands analysis to SoundAnalyzerService, and by setServiceRunning and
 * setServiceStopped, which redraw the button and the home-screen widget.
 */
package quavotro.hapticfeedback.ui.activities;

import android.animation.ObjectAnimator;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import callbacks.TextColorCancelCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;

import androidx.appcompat.app.AppCompatActivity;

import ads.BannerHolder;
import ads.InterstitialDismissCallback;
import ads.InterstitialHolder;
import ads.InterstitialLoadCallback;

import quavotro.hapticfeedback.R;
import quavotro.hapticfeedback.appwidgets.ActivateWidget;
import quavotro.hapticfeedback.managers.ContextManager;
import quavotro.hapticfeedback.services.SoundAnalyzerService;

import app.overlay.PrefKeys;

import animations.BackgroundAction;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.internal.PlayCoreLogger;

import views.MainView;

import app.audio.AudioAnalyzer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import app.activation.ActivationManager;
import app.activation.DiscountNotificationScheduler;
import app.activation.StopperScheduler;
import app.activation.TrialManager;

import config.AppConfig;

import app.review.RequestReviewTask;
import app.review.ReviewService;

import app.purchase.CountdownTask;
import app.purchase.MainActionListener;
import app.purchase.MainClickListener;
import app.purchase.MainDelayRunnable;
import app.purchase.MainSettingsListener;
import app.purchase.PermissionToggleListener;
import app.purchase.PurchaseClickListener;

import dialogs.DiscountDialog;
import dialogs.DonateDialog;
import dialogs.InternalSoundWarningDialog;
import dialogs.LanguageDialog;
import dialogs.ReviewFlowListener;
import dialogs.ReviewHelper;

import com.google.android.gms.tasks.OnCompleteListenerEntry;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;

import views.ShowcaseView;

import com.google.android.gms.tasks.MainThreadExecutor;

/**
 * Most controls are served by listener objects constructed with this activity rather than by
 * inline code, and those objects use the public view fields and helper methods declared here. The
 * activity also serves as the drawer's item listener.
 */
public class MainActivity extends AppCompatActivity implements MainView, NavigationView.OnNavigationItemSelectedListener {

    public static final int NO_FLAGS = 0;

    public AppCompatSeekBar sensitivitySeekBar;
    public TextView baseFrequencyText;
    public TextView lowMidFrequencyText;
    public TextView midFrequencyText;
    public TextView highMidFrequencyText;
    public TextView highFrequencyText;
    public TextView frequencyText;

    public MaterialCardView card250Hz;
    public MaterialCardView card500Hz;
    public MaterialCardView card2000Hz;
    public MaterialCardView card5000Hz;
    public MaterialCardView card20000Hz;

    public ImageView activateGradientImage;
    public TextView activateButtonText;
    public SwitchCompat internalSoundSwitch;
    public LinearLayout frequencyLayout;
    /**
     * Read from ActivationManager only once, in onCreate. onResume uses it to choose the full or
     * free version label and whether to show the upgrade banner, so an activation that changes
     * while the activity lives shows up only after the activity is recreated.
     */
    public boolean isPremium;
    public BannerHolder bannerAd;
    public InterstitialHolder interstitialAd;
    public TextView versionText;
    public LinearLayout upgradeLayout;
    public ImageView discountImage;
    public TextView upgradeText;
    public TextView discountTimerText;
    public DiscountNotificationScheduler discountManager;
    /**
     * Consulted only when the app is not activated. Its expiry callback is what sets
     * startupCompleted.
     */
    public TrialManager startupChecker;
    /**
     * Becomes true when the trial listener reports expiry and is never reset. After that, every
     * onResume calls handleExpiry on the activation manager.
     */
    public boolean startupCompleted;
    public ActivationManager trialManager;
    public StopperScheduler preferenceSyncer;
    public ReviewHelper reviewRequester;
    public AudioAnalyzer soundAnalyzer;
    /**
     * Holds the frequency level (default 1) and the sensitivity (default 10). settingsEditor is
     * kept open for the activity's lifetime and each write ends with apply().
     */
    public SharedPreferences settingsPrefs;
    /**
     * Holds the internal-sound switch, the analysis-running flag, the three onboarding-tip flags
     * and the flag read before the internal-sound warning is shown.
     */
    public SharedPreferences statePrefs;
    public SharedPreferences.Editor settingsEditor;
    public SharedPreferences.Editor stateEditor;
    /**
     * Stays null until onResume starts a discount countdown. The null check there means only one
     * CountdownTask chain is posted, and onDestroy clears this handler's queue.
     */
    public Handler handler;
    public final AppConfig intentActions = new AppConfig();
    public final PrefKeys prefKeys = new PrefKeys();
    public final ActivateWidget activateWidget = new ActivateWidget();
    /**
     * A single final instance, so the object unregistered in onDestroy is the same one registered
     * in onCreate.
     */
    public final StopSoundReceiver stopSoundReceiver = new StopSoundReceiver();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final MaterialToolbar toolbar = findViewById(R.id.toolbar_main);
        getDelegate().setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        androidx.appcompat.app.ActionBarDrawerToggle toggle = new androidx.appcompat.app.ActionBarDrawerToggle(
                this, drawer, toolbar
        );
        // The toggle is appended to the drawer's listener list, which is created on first use, so
        // that the toggle receives the drawer's slide and open/close events.
        if (drawer.listeners == null) {
            drawer.listeners = new ArrayList<>();
        }
        drawer.listeners.add(toggle);
        // Sync the toggle indicator with the current drawer state
        final View startDrawer = toggle.drawerLayout.findDrawerWithGravity(Gravity.START);
        // Position 1.0 draws the indicator in its open-drawer form and 0.0 in its closed form. The
        // choice follows whether the start drawer is open at this moment.
        toggle.setPosition((startDrawer != null && DrawerLayout.isDrawerOpen(startDrawer)) ? 1.0f : 0.0f);
        final androidx.appcompat.graphics.drawable.DrawerArrowDrawable arrowDrawable = toggle.arrowDrawable;
        final View currentStartDrawer = toggle.drawerLayout.findDrawerWithGravity(Gravity.START);
        // The accessibility text matches the current state: the close-drawer text while the drawer
        // is open, the open-drawer text otherwise.
        final int contentDescription = (currentStartDrawer != null && DrawerLayout.isDrawerOpen(currentStartDrawer))
                ? toggle.closeDrawerContentDescRes : toggle.openDrawerContentDescRes;
        if (!toggle.warnedForDisplayHomeAsUp && !toggle.toolbarDelegate.isNavigationVisible()) {
            toggle.warnedForDisplayHomeAsUp = true;
        }
        toggle.toolbarDelegate.setActionBarUpIndicator(arrowDrawable, contentDescription);
        final NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        final AppBarLayout appBarLayout = findViewById(R.id.appbar_main);
        activateGradientImage = findViewById(R.id.img_btn_activate_gradient);
        activateButtonText = findViewById(R.id.tv_btn_activate);
        internalSoundSwitch = findViewById(R.id.switch_internal_sound);
        ImageView frequencyDecreaser = findViewById(R.id.btn_frequency_back);
        ImageView frequencyIncreaser = findViewById(R.id.btn_frequency_forward);

        frequencyText = findViewById(R.id.tv_frequency);
        frequencyLayout = findViewById(R.id.ly_frequency);

        card250Hz = findViewById(R.id.pb_250hz);
        card500Hz = findViewById(R.id.pb_500hz);
        card2000Hz = findViewById(R.id.pb_2000hz);
        card5000Hz = findViewById(R.id.pb_5000hz);
        card20000Hz = findViewById(R.id.pb_20000hz);

        sensitivitySeekBar = findViewById(R.id.seekBar_sensitivity);
        baseFrequencyText = findViewById(R.id.tv_base_frequncy);
        lowMidFrequencyText = findViewById(R.id.tv_low_mid_frequncy);
        midFrequencyText = findViewById(R.id.tv_mid_frequncy);
        highMidFrequencyText = findViewById(R.id.tv_high_mid_frequncy);
        highFrequencyText = findViewById(R.id.tv_high_frequncy);

        // The version label is found inside the first child view of the navigation header, not in
        // the activity layout.
        final View headerView = navigationView.presenter.headerLayout.getChildAt(0);
        versionText = headerView.findViewById(R.id.tv_nav_version);
        upgradeLayout = findViewById(R.id.ly_upgrade_for_free);
        discountImage = findViewById(R.id.img_discount);
        upgradeText = findViewById(R.id.tv_main_upgrade);
        discountTimerText = findViewById(R.id.tv_discount_timer);

        startupChecker = new TrialManager(this);
        reviewRequester = new ReviewHelper(this);
        soundAnalyzer = new AudioAnalyzer(this);

        settingsPrefs = getSharedPreferences("SdDCW0qL5K", MODE_PRIVATE);
        statePrefs = getSharedPreferences("Kc2YF0S4Jl", MODE_PRIVATE);
        settingsEditor = settingsPrefs.edit();
        stateEditor = statePrefs.edit();
        trialManager = new ActivationManager(this);
        preferenceSyncer = new StopperScheduler(this);
        // The activation state is read here, before the receiver, trial and ad setup below,
        // because both the trial check and the free or full labels in onResume depend on it.
        isPremium = trialManager.isActivated();
        // Every user registers: an ad unlock's end and an activation's end both send this action.
        try {
            // Register the BroadcastReceiver
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("action_stop_internal_sound_in_activity");
            // From TIRAMISU on, runtime receivers can be registered with an export flag.
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out, and the stop action is
            // sent from within this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(stopSoundReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(stopSoundReceiver, intentFilter);
            }
        } catch (Exception ignored) { }
        // The trial is applied only to users without activation. The onStart and onActive
        // callbacks do nothing; only expiry is recorded.
        if (!isPremium) {
            startupChecker.applyTrialState(new TrialManager.TrialListener() {
                @Override public void onStart() {}
                @Override public void onActive() {}
                @Override public void onExpired() {
                    startupCompleted = true;
                }
            });
        }

        // Ads are set up only without an activation key. Otherwise bannerAd and interstitialAd
        // stay null: onDestroy checks bannerAd for null, and loadInterstitialAd repeats the
        // activation-key check before it touches interstitialAd.
        if (!trialManager.hasActivationKey()) {
             /* START::ADS */
            final FrameLayout bannerContainer = findViewById(R.id.ly_ad_main);
            bannerAd = new BannerHolder(
                    this, "YOUR_BANNER_AD_UNIT_ID", bannerContainer
            );
            // loadBanner runs from the container's global-layout callback, so it runs after the
            // container has been laid out and not during onCreate itself.
            bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                    () -> BannerHolder.loadBanner(bannerAd)
            );
            // The first interstitial is requested up front so that one can already be loaded when
            // loadInterstitialAd is next called.
            interstitialAd = new InterstitialHolder(this);
            com.google.android.gms.ads.interstitial.InterstitialAd.load(
                    this, "YOUR_INTERSTITIAL_AD_UNIT_ID",
                    interstitialAd.request, new InterstitialLoadCallback(interstitialAd)
            );
             /* END::ADS */
        }

        // The gradient behind the button turns one full 360° rotation every 2000 ms and restarts
        // from 0 each time, indefinitely.
        final ObjectAnimator rotation = ObjectAnimator.ofFloat(
                activateGradientImage, View.ROTATION, 360f
        );
        rotation.setRepeatCount(ObjectAnimator.INFINITE);
        rotation.setRepeatMode(ObjectAnimator.RESTART);
        rotation.setDuration(2000);
        rotation.start();

        // Starts the upgrade banner's pulse. The shrink animation hands off to a BackgroundAction
        // when it ends.
        animateUpgradeLayout();

        // Restores the saved band, defaulting to level 1. setFrequencyLevel also writes the level
        // back to settingsPrefs.
        setFrequencyLevel(settingsPrefs.getInt("yXje8zeylt", 1));

        // Shrinks the button and its label in ten steps as the app bar collapses. A fully
        // collapsed bar gives scale 0, a fully expanded bar gives scale 1, and anything in between
        // falls into one of nine bands that give scales from 0.9 down to 0.1.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            private int lastStep;
            @Override
            public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                final int MAX_STEP_COUNT = 9;
                final int offsetAbs = Math.abs(verticalOffset);
                final int totalScrollRange = layout.getTotalScrollRange();
                // Integer division splits the scroll range into nine bands. Example: with a range
                // of 900, step is 100; an offset of 50 gives scale 0.9, 150 gives 0.8, and 850
                // gives 0.1.
                final int step = (totalScrollRange / MAX_STEP_COUNT);
                if (offsetAbs == totalScrollRange) {
                    activateGradientImage.animate().scaleX(0f).scaleY(0f);
                    activateButtonText.animate().scaleX(0f).scaleY(0f);
                    // The two end states set lastStep to 0 and 10, which no band uses, so the next
                    // band entered always animates again.
                    lastStep = 0;
                } else if (offsetAbs == 0) {
                    activateGradientImage.animate().scaleX(1f).scaleY(1f);
                    activateButtonText.animate().scaleX(1f).scaleY(1f);
                    lastStep = 10;
                } else if (
                        offsetAbs > 0 &&
                                offsetAbs < totalScrollRange - (step * (MAX_STEP_COUNT - 1))
                ) {
                    // lastStep keeps the scale animation from being restarted on every offset
                    // event while the offset stays inside the same band. Each band below applies
                    // the same guard.
                    if (lastStep == 9) return;
                    activateGradientImage.animate().scaleX(0.9f).scaleY(0.9f).setDuration(50);
                    activateButtonText.animate().scaleX(0.9f).scaleY(0.9f).setDuration(50);
                    lastStep = 9;
                } else if (
                        offsetAbs > totalScrollRange - (step * (MAX_STEP_COUNT - 1)) && offsetAbs <
                                totalScrollRange - (step * (MAX_STEP_COUNT - 2))
                ) {
                    if (lastStep == 8) return;
                    activateGradientImage.animate().scaleX(0.8f).scaleY(0.8f).setDuration(50);
                    activateButtonText.animate().scaleX(0.8f).scaleY(0.8f).setDuration(50);
                    lastStep = 8;
                } else if (
                        offsetAbs > totalScrollRange - (step * (MAX_STEP_COUNT - 2)) &&
                                offsetAbs < totalScrollRange - (step * (MAX_STEP_COUNT - 3))
                ) {
                    if (lastStep == 7) return;
                    activateGradientImage.animate().scaleX(0.7f).scaleY(0.7f).setDuration(50);
                    activateButtonText.animate().scaleX(0.7f).scaleY(0.7f).setDuration(50);
                    lastStep = 7;
                } else if (
                        offsetAbs > totalScrollRange - (step * (MAX_STEP_COUNT - 3)) &&
                                offsetAbs < totalScrollRange - (step * (MAX_STEP_COUNT - 4))
                ) {
                    if (lastStep == 6) return;
                    activateGradientImage.animate().scaleX(0.6f).scaleY(0.6f).setDuration(50);
                    activateButtonText.animate().scaleX(0.6f).scaleY(0.6f).setDuration(50);
                    lastStep = 6;
                } else if (
                        offsetAbs > totalScrollRange - (step * (MAX_STEP_COUNT - 4)) &&
                                offsetAbs < totalScrollRange - (step * (MAX_STEP_COUNT - 5))
                ) {
                    if (lastStep == 5) return;
                    activateGradientImage.animate().scaleX(0.5f).scaleY(0.5f).setDuration(50);
                    activateButtonText.animate().scaleX(0.5f).scaleY(0.5f).setDuration(50);
                    lastStep = 5;
                } else if (
                        offsetAbs > totalScrollRange - (step * (MAX_STEP_COUNT - 5)) &&
                                offsetAbs < totalScrollRange - (step * (MAX_STEP_COUNT - 6))
                ) {
                    if (lastStep == 4) return;
                    activateGradientImage.animate().scaleX(0.4f).scaleY(0.4f).setDuration(50);
                    activateButtonText.animate().scaleX(0.4f).scaleY(0.4f).setDuration(50);
                    lastStep = 4;
                } else if (
                        offsetAbs > totalScrollRange - (step * (MAX_STEP_COUNT - 6)) &&
                                offsetAbs < totalScrollRange - (step * (MAX_STEP_COUNT - 7))
                ) {
                    if (lastStep == 3) return;
                    activateGradientImage.animate().scaleX(0.3f).scaleY(0.3f).setDuration(50);
                    activateButtonText.animate().scaleX(0.3f).scaleY(0.3f).setDuration(50);
                    lastStep = 3;
                } else if (
                        offsetAbs > totalScrollRange - (step * (MAX_STEP_COUNT - 7)) &&
                                offsetAbs < totalScrollRange - (step * (MAX_STEP_COUNT - 8))
                ) {
                    if (lastStep == 2) return;
                    activateGradientImage.animate().scaleX(0.2f).scaleY(0.2f).setDuration(50);
                    activateButtonText.animate().scaleX(0.2f).scaleY(0.2f).setDuration(50);
                    lastStep = 2;
                } else if (
                        offsetAbs > totalScrollRange - (step * (MAX_STEP_COUNT - 8)) &&
                                offsetAbs < totalScrollRange - (step * (MAX_STEP_COUNT - 9))
                ) {
                    if (lastStep == 1) return;
                    activateGradientImage.animate().scaleX(0.1f).scaleY(0.1f).setDuration(50);
                    activateButtonText.animate().scaleX(0.1f).scaleY(0.1f).setDuration(50);
                    lastStep = 1;
                }
            }
        });

        // Taps on the rotating gradient, which acts as the start/stop button, go to a
        // MainClickListener.
        activateGradientImage.setOnClickListener(new MainClickListener(this, 0));

        // The switch is set from the stored value before its listener is attached, so restoring
        // the state does not run PermissionToggleListener.
        internalSoundSwitch.setChecked(
                statePrefs.getBoolean("9fC1aBxc2t", false)
        );
        internalSoundSwitch.setOnCheckedChangeListener(new PermissionToggleListener(this));

        // Applies the same stored level a second time, now that the seek bar and the arrow
        // listeners are being set up.
        setFrequencyLevel(settingsPrefs.getInt("yXje8zeylt", 1));
        // The progress is restored before the change listener is attached, so restoring it does
        // not write the value straight back.
        sensitivitySeekBar.setProgress(settingsPrefs.getInt("g6CCtqV52u", 10));
        sensitivitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(final SeekBar seekBar, final int progress,
                    final boolean fromUser) {
                // Every progress change is stored at once, whether it comes from the user or from
                // code, because fromUser is not checked.
                settingsEditor.putInt("g6CCtqV52u", progress).apply();
            }
            @Override public void onStartTrackingTouch(final SeekBar seekBar) { }
            @Override public void onStopTrackingTouch(final SeekBar seekBar) { }
        });

        // The back arrow is handled by a MainActionListener and the forward arrow by a
        // PurchaseClickListener. The level changes themselves are made through decreaseFrequency
        // and increaseFrequency.
        frequencyDecreaser.setOnClickListener(new MainActionListener(this));
        frequencyIncreaser.setOnClickListener(new PurchaseClickListener(this, 0));

        // Taps on the upgrade banner go to a MainSettingsListener.
        upgradeLayout.setOnClickListener(new MainSettingsListener(this, 0));
    }

    @Override
    public final void onDestroy() {
        // The handler exists only if a discount countdown was started. Removing its callbacks
        // stops a CountdownTask that may still be posted and holds this activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        try {
            // Unregistering a receiver that was never registered throws, so the exception is
            // ignored to match the guarded registration in onCreate.
            unregisterReceiver(stopSoundReceiver);
        } catch (Exception ignored) { }
        if (bannerAd != null) {
            try {
                // The banner's AdView is destroyed only if ads were set up in onCreate. Any
                // failure here is ignored so that super.onDestroy still runs.
                bannerAd.adView.destroy();
            } catch (Exception ignored) { }
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Uses the isPremium value captured in onCreate. It is not read again here.
        if (isPremium) {
            versionText.setText(getString(R.string.full_version));
            upgradeLayout.setVisibility(View.GONE);
        } else {
            versionText.setText(getString(R.string.free_version));
            upgradeLayout.setVisibility(View.VISIBLE);
            // A new scheduler is built and scheduleNotification is called on every resume of a
            // free user.
            discountManager = new DiscountNotificationScheduler(this);
            discountManager.scheduleNotification();
            if (discountManager.isInNotificationWindow()) {
                // The countdown is started only the first time a resume finds the discount window
                // open. Later resumes keep the handler and the task already running instead of
                // posting a second one.
                if (handler == null) {
                    discountImage.setImageResource(R.drawable.discount);
                    upgradeText.setText(R.string.get_discount);
                    handler = new Handler();
                    handler.post(new CountdownTask(this));
                }
            } else {
                // Outside the discount window the banner shows the plain upgrade offer and hides
                // the timer text.
                discountImage.setImageResource(R.drawable.upgrade);
                upgradeText.setText(R.string.upgrade_for_free);
                discountTimerText.setVisibility(View.GONE);
            }
        }
        // Shows at most one onboarding tip per resume, in a fixed order: sensitivity, then
        // frequency, then internal sound. Each flag is set right after its tip is shown, so every
        // tip appears once.
        if (!statePrefs.getBoolean("eWp6WUR7a9", false)) {
            new ShowcaseView(
                    this, sensitivitySeekBar, getString(R.string.showcase_sensitivity)
            ).show();
            stateEditor.putBoolean("eWp6WUR7a9", true).apply();
        } else if (!statePrefs.getBoolean("BrhvtszdxZ", false)) {
            new ShowcaseView(this, frequencyLayout, getString(R.string.showcase_frequency)).show();
            stateEditor.putBoolean("BrhvtszdxZ", true).apply();
        } else if (!statePrefs.getBoolean("cSSKVRcEuj", false)) {
            new ShowcaseView(this, internalSoundSwitch, getString(R.string.showcase_internal)).show();
            stateEditor.putBoolean("cSSKVRcEuj", true).apply();
        }
        final boolean isServiceRunning = statePrefs.getBoolean(
                "IAX8nfqTBr", false
        );
        // The running flag survives in statePrefs. When it is set, the shared AppConfig flag is
        // restored and two delayed tasks are posted, at 100 ms and 350 ms.
        if (isServiceRunning) {
            AppConfig.isServiceRunning = true;
            new Handler().postDelayed(new tasks.MainThreadAction(this, 2), 100);
            new Handler().postDelayed(new MainDelayRunnable(this, 0), 350);
            // Passing true only redraws the button and widget as running. It neither rewrites the
            // flag nor shows an interstitial.
            setServiceRunning(true);
        } else {
            // Likewise only redraws the stopped state; the stored flag is left as it is.
            setServiceStopped(true);
        }

        // Drop features whose unlock period has run out
        final StopperScheduler syncer = preferenceSyncer;
        // This applies only without activation. An expired internal-sound unlock turns the feature
        // off. If analysis is marked as running, a broadcast goes out: a restart when
        // AppConfig.isSoundAnalyzerRunning is set, otherwise the stop action that StopSoundReceiver
        // handles. An expired frequency unlock falls back to level 1.
        if (!new ActivationManager(syncer.context).isActivated()) {
            if (syncer.internalSoundStamp != null && !syncer.isRecent(syncer.internalSoundStamp)) {
                if (syncer.stopperPrefs.getBoolean("9fC1aBxc2t", false)) {
                    syncer.stopperEditor.putBoolean("9fC1aBxc2t", false).apply();
                    if (syncer.stopperPrefs.getBoolean("IAX8nfqTBr", false)) {
                        final Intent intent = AppConfig.isSoundAnalyzerRunning
                                ? new Intent("action_restart_sound_analyzer_service")
                                : new Intent("action_stop_internal_sound_in_activity");
                        syncer.context.sendBroadcast(intent);
                    }
                }
            }
            // Level 1 is the default wherever the level is read, so an expired frequency unlock
            // lands on the same level a new install starts with.
            if (syncer.frequencyStamp != null && !syncer.isRecent(syncer.frequencyStamp)) {
                syncer.activationEditor.putInt("yXje8zeylt", 1).apply();
            }
        }

        // Reset the activation once it is more than five days old
        final ActivationManager activation = trialManager;
        boolean expired = false;
        final String activationDate = activation.activationDate;
        if (activationDate != null) {
            Date date = null;
            try {
                // If the stored date cannot be parsed with the manager's format, date stays null
                // and elapsed becomes 0, so the activation is not reset.
                date = activation.dateFormat.parse(activationDate);
            } catch (ParseException ignored) { }
            final Date now = new Date();
            final long elapsed = date != null ? now.getTime() - date.getTime() : 0L;
            // Integer division counts whole days, so the test passes only from six full days on.
            // Example: 5 days 23 hours gives 5 and no reset; 6 days gives 6 and a reset.
            if (elapsed / 86400000L > 5L) {
                // The stored date is overwritten with a fixed string and the coin activation is
                // switched off. The expired flag then makes the handleExpiry call below run.
                activation.prefsEditor.putString("i39pssV9A4", "0000-00-00").apply();
                activation.setCoinActivation(false);
                expired = true;
            }
        }
        if (expired) {
            trialManager.handleExpiry();
        }
        // Also runs when the trial listener reported expiry in onCreate, and keeps running on
        // every later resume because startupCompleted is never cleared.
        if (startupCompleted) {
            trialManager.handleExpiry();
        }
    }

    @Override
    public final void onBackPressed() {
        final DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        final View startDrawer = drawerLayout.findDrawerWithGravity(Gravity.START);
        // The back key closes an open drawer first. Only with the drawer closed does it go on to
        // the dialogs or to leaving the screen.
        if (startDrawer != null && DrawerLayout.isDrawerOpen(startDrawer)) {
            drawerLayout.closeDrawers();
        } else {
            boolean dialogShown = false;
            final ReviewHelper reviewHelper = reviewRequester;
            // reviewShown is set as soon as either dialog has been started, so at most one of them
            // is offered for this helper's lifetime.
            if (!reviewHelper.reviewShown) {
                // nextInt(6) gives a value from 0 to 5. A 4 leads to the review flow and a 2 to
                // the discount or donate dialog; the other four values show nothing.
                final int chance = new Random().nextInt(6);
                if (chance == 4) {
                    // The review flow is offered only while this stored count is below 5. The
                    // discount branch below checks its own count in the same way.
                    if (reviewHelper.preferences.getInt("Wt9sGpPLTn", 0) < 5) {
                        // Launch the in-app review flow
                        final Context context = reviewHelper.activity;
                        final Context applicationContext = context.getApplicationContext();
                        final ReviewManager reviewManager = new ReviewManager(
                                new ReviewService(applicationContext != null ? applicationContext : context)
                        );
                        final ReviewService reviewService = reviewManager.reviewService;
                        final PlayCoreLogger logger = ReviewService.LOGGER;
                        logger.info("requestInAppReview (%s)", reviewService.packageName);
                        Task task;
                        // Without a bound Play service, the task is completed at once with a
                        // ReviewErrorException and its listener queue is flushed. A second
                        // completion attempt throws IllegalStateException.
                        if (reviewService.binder == null) {
                            logger.error("Play Store app is either not installed or not the official version");
                            final app.review.ReviewErrorException reviewException = new app.review.ReviewErrorException();
                            task = new Task<>();
                            synchronized (task.lock) {
                                if (task.complete) {
                                    throw new IllegalStateException("Task is already complete");
                                }
                                task.complete = true;
                                task.exception = reviewException;
                            }
                            task.listenerQueue.flush(task);
                        } else {
                            final TaskCompletionSource taskSource = new TaskCompletionSource();
                            // With a binder, the request runs asynchronously and the completion
                            // source's task completes once RequestReviewTask finishes.
                            reviewService.binder.bindAndExecute(new RequestReviewTask(reviewService, taskSource, taskSource), taskSource);
                            task = taskSource.task;
                        }
                        final ReviewFlowListener reviewListener = new ReviewFlowListener(reviewHelper, reviewManager);
                        final MainThreadExecutor executor = TaskExecutors.MAIN_THREAD;
                        // The listener is added after the task may already be complete, as in the
                        // no-binder case. flushIfComplete then delivers it right away on the
                        // main-thread executor, so ReviewFlowListener runs either way.
                        task.listenerQueue.add(new OnCompleteListenerEntry(executor, reviewListener));
                        task.flushIfComplete();
                        reviewHelper.reviewShown = true;
                        dialogShown = true;
                    }
                } else if (chance == 2 && !new ActivationManager(reviewHelper.activity).isActivated()) {
                    if (reviewHelper.preferences.getInt("dnYPjvjadv", 0) < 5) {
                        final Context context = reviewHelper.activity;
                        new SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.US);
                        final SharedPreferences activationPrefs = context.getSharedPreferences("SdDCW0qL5K", 0);
                        activationPrefs.edit();
                        activationPrefs.getString("i39pssV9A4", null);
                        final SharedPreferences discountPrefs = context.getSharedPreferences("ZEHCMbHM6y", 0);
                        discountPrefs.edit();
                        final long discountStart = discountPrefs.getLong("YqOrpy3lKX", 0L);
                        // A discount is offered for twelve hours to users without activation
                        boolean discountActive = false;
                        // All three conditions must hold: a start time has been recorded, the
                        // stored activation values do not all match the listed constants, and the
                        // current time is still before start plus 43,200,000 ms. Example: a start
                        // at time T offers the discount until T + 43,200,000 ms.
                        if (discountStart != 0L
                                && !(activationPrefs.getInt("jf09KpCuMR", 0) == 13552005
                                && activationPrefs.getString("4As9RHm56T", "f").equals("t/kosnanat")
                                && activationPrefs.getBoolean("5RfAM1MR0q", false))
                                && new Date().getTime() < discountStart + 43200000L) {
                            discountActive = true;
                        }
                        (discountActive ? new DiscountDialog(reviewHelper.activity)
                                : new DonateDialog(reviewHelper.activity)).show();
                        reviewHelper.reviewShown = true;
                        dialogShown = true;
                    }
                }
            }
            // Without a dialog, back finishes the activity normally only when the Application is a
            // ContextManager whose app-open ad is neither available nor showing. In every other
            // case the task is moved to the background instead of closing.
            if (!dialogShown) {
                final Application application = getApplication();
                if (application instanceof ContextManager) {
                    final ContextManager myApplication = (ContextManager) application;
                    if (!myApplication.appOpenAds.isAdAvailable() && !myApplication.appOpenAds.isShowingAd) {
                        super.onBackPressed();
                        return;
                    }
                }
                moveTaskToBack(true);
            }
        }
    }

    @Override
    public final void onStop() {
        // If analysis is marked as running, the in-activity analyzer is stopped and
        // SoundAnalyzerService is started in the foreground, so analysis carries on in the service
        // after the screen stops.
        if (
                statePrefs.getBoolean("IAX8nfqTBr", false)
        ) {
            soundAnalyzer.stop();
            androidx.core.content.ContextCompat.startForegroundService(
                    this, new Intent(this, SoundAnalyzerService.class)
            );
        }
        super.onStop();
    }

    /**
     * Levels 1 to 5 mark one band label green and bold and set the matching name; level 6 marks
     * all five labels. Any other value changes no label but is still stored.
     */
    public final void setFrequencyLevel(final int level) {
        if (level == 1) {
            frequencyText.setText(getString(R.string.base));
            TextColorCancelCallback.setTextColor(this, R.color.Green, baseFrequencyText);
            TextColorCancelCallback.setTextColor(this, R.color.white, lowMidFrequencyText);
            TextColorCancelCallback.setTextColor(this, R.color.white, midFrequencyText);
            TextColorCancelCallback.setTextColor(this, R.color.white, highMidFrequencyText);
            TextColorCancelCallback.setTextColor(this, R.color.white, highFrequencyText);
            baseFrequencyText.setTypeface(null, Typeface.BOLD);
            lowMidFrequencyText.setTypeface(null, Typeface.NORMAL);
            midFrequencyText.setTypeface(null, Typeface.NORMAL);
            highMidFrequencyText.setTypeface(null, Typeface.NORMAL);
            highFrequencyText.setTypeface(null, Typeface.NORMAL);
        } else if (level == 2) {
            frequencyText.setText(getString(R.string.low_mid));
            TextColorCancelCallback.setTextColor(this, R.color.white, baseFrequencyText);
            TextColorCancelCallback.setTextColor(this, R.color.Green, lowMidFrequencyText);
            TextColorCancelCallback.setTextColor(this, R.color.white, midFrequencyText);
            TextColorCancelCallback.setTextColor(this, R.color.white, highMidFrequencyText);
            TextColorCancelCallback.setTextColor(this, R.color.white, highFrequencyText);
            baseFrequencyText.setTypeface(null, Typeface.NORMAL);
            lowMidFrequencyText.setTypeface(null, Typeface.BOLD);
            midFrequencyText.setTypeface(null, Typeface.NORMAL);
            highMidFrequencyText.setTypeface(null, Typeface.NORMAL);
            highFrequencyText.setTypeface(null, Typeface.NORMAL);
        } else if (level == 3) {
            frequencyText.setText(getString(R.string.mid));
            TextColorCancelCallback.setTextColor(this, R.color.white, baseFrequencyText);
            TextColorCancelCallback.setTextColor(this, R.color.white, lowMidFrequencyText);
            TextColorCancelCallback.setTextColor(this, R.color.Green, midFrequencyText);
            TextColorCancelCallback.setTextColor(this, R.color.white, highMidFrequencyText);
            TextColorCancelCallback.setTextColor(this, R.color.white, highFrequencyText);
            baseFrequencyText.setTypeface(null, Typeface.NORMAL);
            lowMidFrequencyText.setTypeface(null, Typeface.NORMAL);
            midFrequencyText.setTypeface(null, Typeface.BOLD);
            highMidFrequencyText.setTypeface(null, Typeface.NORMAL);
            highFrequencyText.setTypeface(null, Typeface.NORMAL);
        } else if (level == 4) {
            frequencyText.setText(getString(R.string.high_mid));
            TextColorCancelCallback.setTextColor(this, R.color.white, baseFrequencyText);
            TextColorCancelCallback.setTextColor(this, R.color.white, lowMidFrequencyText);
            TextColorCancelCallback.setTextColor(this, R.color.white, midFrequencyText);
            TextColorCancelCallback.setTextColor(this, R.color.Green, highMidFrequencyText);
            TextColorCancelCallback.setTextColor(this, R.color.white, highFrequencyText);
            baseFrequencyText.setTypeface(null, Typeface.NORMAL);
            lowMidFrequencyText.setTypeface(null, Typeface.NORMAL);
            midFrequencyText.setTypeface(null, Typeface.NORMAL);
            highMidFrequencyText.setTypeface(null, Typeface.BOLD);
            highFrequencyText.setTypeface(null, Typeface.NORMAL);
        } else if (level == 5) {
            frequencyText.setText(getString(R.string.high));
            TextColorCancelCallback.setTextColor(this, R.color.white, baseFrequencyText);
            TextColorCancelCallback.setTextColor(this, R.color.white, lowMidFrequencyText);
            TextColorCancelCallback.setTextColor(this, R.color.white, midFrequencyText);
            TextColorCancelCallback.setTextColor(this, R.color.white, highMidFrequencyText);
            TextColorCancelCallback.setTextColor(this, R.color.Green, highFrequencyText);
            baseFrequencyText.setTypeface(null, Typeface.NORMAL);
            lowMidFrequencyText.setTypeface(null, Typeface.NORMAL);
            midFrequencyText.setTypeface(null, Typeface.NORMAL);
            highMidFrequencyText.setTypeface(null, Typeface.NORMAL);
            highFrequencyText.setTypeface(null, Typeface.BOLD);
        } else if (level == 6) {
            frequencyText.setText(getString(R.string.all));
            TextColorCancelCallback.setTextColor(this, R.color.Green, baseFrequencyText);
            TextColorCancelCallback.setTextColor(this, R.color.Green, lowMidFrequencyText);
            TextColorCancelCallback.setTextColor(this, R.color.Green, midFrequencyText);
            TextColorCancelCallback.setTextColor(this, R.color.Green, highMidFrequencyText);
            TextColorCancelCallback.setTextColor(this, R.color.Green, highFrequencyText);
            baseFrequencyText.setTypeface(null, Typeface.BOLD);
            lowMidFrequencyText.setTypeface(null, Typeface.BOLD);
            midFrequencyText.setTypeface(null, Typeface.BOLD);
            highMidFrequencyText.setTypeface(null, Typeface.BOLD);
            highFrequencyText.setTypeface(null, Typeface.BOLD);
        }
        // The level is stored for every call, including values outside 1 to 6. increaseFrequency
        // and decreaseFrequency read it back from here.
        settingsEditor.putInt("yXje8zeylt", level).apply();
    }

    /**
     * Turning the feature on shows the warning dialog unless the warning flag is already set.
     * Turning it off shows nothing.
     */
    public final void setInternalSoundEnabled(final boolean isEnabled) {
        if (isEnabled && !statePrefs.getBoolean("SASg8YIq3H", false)) {
            new InternalSoundWarningDialog(this).show();
        }
        // The new value is stored before the analyzer is restarted below.
        stateEditor.putBoolean(
                "9fC1aBxc2t", isEnabled
        ).apply();
        // A running analyzer is stopped and started again after the value has been stored. A
        // stopped analyzer is left alone.
        if (statePrefs.getBoolean("IAX8nfqTBr", false)) {
            soundAnalyzer.stop();
            soundAnalyzer.start(this);
        }
    }

    /**
     * Zero sensitivity maps straight to 0. Otherwise the result is sensitivity / (bandPeak /
     * 100) / 100. With bandPeak 10000 and sensitivity 10 this gives 10 / 100 / 100 = 0.001.
     */
    public final float sensitivityToGain(float sensitivity) {
        if (sensitivity == 0) {
            return 0;
        } else {
            return sensitivity / (
                    float) (soundAnalyzer.bandPeak / 100.0) / 100.0f;
        }
    }

    /**
     * isManual true only redraws the button and widget, as in onResume. false also clears the
     * stored running flag and goes through loadInterstitialAd.
     */
    public final void setServiceStopped(final boolean isManual) {
        if (!isManual) {
            stateEditor.putBoolean("IAX8nfqTBr", false).apply();
            loadInterstitialAd();
        }
        activateGradientImage.setBackgroundResource(R.drawable.shape_btn_round_gradient_bk_off);
        activateButtonText.setText(R.string.start);
        activateWidget.showDisabledState(this);
        activateWidget.refreshWidget(this);
    }

    /**
     * The running-state mirror of setServiceStopped: false stores the flag as true and goes
     * through loadInterstitialAd, while true only updates the UI and the widget.
     */
    public final void setServiceRunning(final boolean isManual) {
        if (!isManual) {
            stateEditor.putBoolean("IAX8nfqTBr", true).apply();
            loadInterstitialAd();
        }
        activateGradientImage.setBackgroundResource(R.drawable.shape_btn_round_gradient_bk_on);
        activateButtonText.setText(R.string.stop);
        activateWidget.showEnabledState(this);
        activateWidget.refreshWidget(this);
    }

    /**
     * Without an activation key, an already loaded interstitial is shown with a dismiss callback,
     * and a new ad is then requested so that the next call has one ready. If none is loaded yet,
     * only the new request is made.
     */
    public final void loadInterstitialAd() {
        if (!trialManager.hasActivationKey()) {
            if (interstitialAd.ad != null) {
                interstitialAd.ad.setFullScreenContentCallback(new InterstitialDismissCallback(interstitialAd));
                interstitialAd.ad.show(interstitialAd.activity);
            }
            com.google.android.gms.ads.interstitial.InterstitialAd.load(
                    interstitialAd.activity, "YOUR_INTERSTITIAL_AD_UNIT_ID", interstitialAd.request,
                    new InterstitialLoadCallback(interstitialAd)
            );
        }
    }

    /**
     * The level cannot go above 6: at 6 the call does nothing. Example: a stored level of 3
     * becomes 4.
     */
    public final void increaseFrequency() {
        final int currentFrequencyLevel = settingsPrefs.getInt(
                "yXje8zeylt", 1
        );
        if (currentFrequencyLevel != 6) {
            setFrequencyLevel(currentFrequencyLevel + 1);
        }
    }

    /**
     * The level cannot go below 1: at 1 the call does nothing. Example: a stored level of 4
     * becomes 3.
     */
    public final void decreaseFrequency() {
        final int currentFrequencyLevel = settingsPrefs.getInt(
                "yXje8zeylt", 1
        );
        if (currentFrequencyLevel != 1) {
            setFrequencyLevel(currentFrequencyLevel - 1);
        }
    }

    /**
     * Shrinks the banner to 60% scale and 80% alpha over one second. When that ends, a
     * BackgroundAction built with this activity and the value 1 runs.
     */
    public final void animateUpgradeLayout() {
        upgradeLayout.animate().scaleX(0.6f).scaleY(0.6f).alpha(0.8f)
                .setDuration(1000).withEndAction(new BackgroundAction(this, 1));
    }

    @Override
    public final void onRequestPermissionsResult(
            final int requestCode, @NonNull final String[] permissions,
            @NonNull final int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 123 is handled. Analysis starts, and the running flag is stored, only
        // if the first result is a grant; a denial or an empty result changes nothing.
        if (requestCode == 123) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setServiceRunning(false);
                soundAnalyzer.start(this);
            }
        }
    }

    /**
     * The drawer's items: About opens AboutActivity and Language the LanguageDialog; the drawer
     * then closes.
     */
    @Override
    public final boolean onNavigationItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.nav_about) {
            startActivity(new Intent(this, AboutActivity.class));
        } else if (item.getItemId() == R.id.nav_language) {
            new LanguageDialog(this).show();
        }
        final DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawers();
        return true;
    }

    /**
     * Registered in onCreate for the stop action only. On that action it unchecks the switch and
     * then turns internal sound off through setInternalSoundEnabled, which also restarts a running
     * analyzer.
     */
    public final class StopSoundReceiver extends BroadcastReceiver {
        @Override public void onReceive(final Context context, final Intent intent) {
            if (
                    "action_stop_internal_sound_in_activity".equals(intent.getAction())
            ) {
                internalSoundSwitch.setChecked(false);
                setInternalSoundEnabled(false);
            }
        }
    }

}
