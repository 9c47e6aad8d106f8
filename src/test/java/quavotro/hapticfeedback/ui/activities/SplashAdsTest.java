/*
 * Robolectric tests that drive the splash and main screens through their birthday, consent, ad and
 * purchase paths, and check the shared preferences, the ad SDK settings and the next started
 * activity. Each test seeds preferences first, builds an activity, then advances the main looper
 * with idle for simulated time or with until for bounded real-time waits on the billing check's
 * threads. The helpers app and ads reach the application object and its app open ad holder, so one
 * splash's ad state is still there for a later splash in the same test. follow hands control from
 * a splash to the screen it started.
 */
package quavotro.hapticfeedback.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.backup.BackupManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.FrameLayout;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.firebase.messaging.FirebaseMessaging;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBackupManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import quavotro.hapticfeedback.PhoneRun;
import quavotro.hapticfeedback.R;
import quavotro.hapticfeedback.customads.AppOpenAds;
import quavotro.hapticfeedback.managers.ContextManager;

@RunWith(RobolectricTestRunner.class)
public class SplashAdsTest {
    /**
     * Each test fills in keys here before building an activity; Robolectric gives every test a
     * fresh application, so the file starts empty per test.
     */
    private SharedPreferences settings;

    /**
     * Runs before each test, after that test's application exists, so the handle points at that
     * test's preferences.
     */
    @Before
    public void settings() {
        settings = app().getSharedPreferences("SdDCW0qL5K", Context.MODE_PRIVATE);
    }

    /**
     * With a stored language the splash takes that locale, goes full screen and flags backup data
     * as changed, then asks the birthday; accepting the offered date stores False and gives adult
     * ad settings, and the intro opens within 2 s.
     */
    @Test
    public void firstRunAsksTheBirthdayThenConsentStartsTheAdsAndTheIntroOpens() throws Exception {
        settings.edit().putString("6ebiQWbYGV", "fr").commit();
        PhoneRun.installPlayStoreBilling(); // the billing check answers (unpaid)
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("fr", splash.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue((splash.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Shadow.extract yields Robolectric's ShadowBackupManager, whose isDataChanged records
        // that a dataChanged call happened during setup.
        assertTrue(((ShadowBackupManager) Shadow.extract(new BackupManager(app()))).isDataChanged());

        DatePickerDialog birthday = birthdayDialog();
        assertEquals(app().getString(R.string.enter_birthday), shadowOf(birthday).getTitle());
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle(0) still runs one 0 ms step, because the do-while body runs once, so work posted by
        // the click runs before the preference is read.
        idle(0);
        assertEquals("False", settings.getString("f8mtQCXyht", null));
        // until waits in real time, because the steps before the ad load wait on the billing
        // check's threads, which simulated looper time does not advance.
        until(() -> ads().appOpenAd != null);
        // In the Mobile Ads numbering 0 means false, 1 true and -1 unspecified: 0 here for a known
        // adult, -1 in the cancel test, 1 for an under-13.
        assertEquals(0, com.google.android.gms.ads.internal.client.MobileAdsCore.getInstance().requestConfiguration.tagForChildDirectedTreatment);
        assertEquals(0, com.google.android.gms.ads.internal.client.MobileAdsCore.getInstance().requestConfiguration.tagForUnderAgeOfConsent);
        assertFalse(AppLovinPrivacySettings.isAgeRestrictedUser);
        assertFalse(AppLovinPrivacySettings.hasUserConsent);

        idle(2000); // well before the splash's own 5 s limit
        assertEquals(IntroActivity.class.getName(), next(splash.get()));
        assertTrue(splash.get().isFinishing());
    }

    /**
     * A UMP consent status of 2 (required, in that SDK's numbering) holds the splash on a consent
     * form after the birthday; 6 s, past the splash's own 5 s limit, starts nothing, while 11 s in
     * all passes the form's 10 s timeout.
     */
    @Test
    public void aConsentFormHoldsTheSplashOnlyUntilItEnds() throws Exception {
        app().getSharedPreferences("ump_consent", Context.MODE_PRIVATE).edit().putInt("consent_status", 2).commit();
        PhoneRun.installPlayStoreBilling(); // the billing check answers (unpaid)
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        birthdayDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        // Waits for pendingSplash, so the 6 s below are counted from that point.
        until(() -> splash.get().birthdayDialog.pendingSplash);
        idle(6000);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        idle(5000); // the form never loads on this phone and times out after 10 s
        assertEquals(IntroActivity.class.getName(), next(splash.get()));
    }

    /**
     * With myWQ6Irafo set and an adult answer stored, no birthday dialog is handled here; the
     * loaded ad is held while the splash is in front, shown, then shown again when the main screen
     * returns from the background; a later ad whose show throws still leads on.
     */
    @Test
    public void aReturningUnpaidUserSeesTheAppOpenAdThenTheMainScreenAndAgainWhenBack() throws Exception {
        settings.edit().putBoolean("myWQ6Irafo", true).putString("f8mtQCXyht", "False").commit();
        PhoneRun.installPlayStoreBilling(); // the billing check answers (unpaid)
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        until(() -> ads().appOpenAd != null);
        com.google.android.gms.ads.appopen.AppOpenAd first = ads().appOpenAd;
        idle(300); // the app came to the front, but never an ad over the splash
        // The tests take a non-null callback as the mark that an ad was shown.
        assertNull(first.callback);

        // After 1.8 s in all, the ad has been shown and dismissed, a new one loaded, and the main
        // screen started.
        idle(1500);
        assertNotNull(first.callback);
        assertNotSame(first, ads().appOpenAd); // shown, closed and loaded again
        ActivityController<MainActivity> main = follow(splash, MainActivity.class);

        com.google.android.gms.ads.appopen.AppOpenAd second = ads().appOpenAd;
        // Stopping and restarting sends the app to the background and back, since the
        // FragmentActivity stub reports each start and stop to ProcessLifecycleOwner.
        main.pause().stop();
        main.restart().resume();
        idle(150);
        // Still the same ad at 150 ms yet shown by 250 ms, so the show comes between 150 and 250
        // ms after the return.
        assertSame(second, ads().appOpenAd);
        idle(100);
        assertNotNull(second.callback);
        assertNotSame(second, ads().appOpenAd);

        idle(100);
        shadowOf(app()).clearNextStartedActivities(); // (the main screen's showcase)
        // The next splash meets an ad whose show throws.
        ads().appOpenAd = new com.google.android.gms.ads.appopen.AppOpenAd() {
            @Override
            public void show(Activity activity) {
                throw new IllegalStateException("the ad cannot show");
            }
        };
        ActivityController<SplashActivity> again = Robolectric.buildActivity(SplashActivity.class).setup();
        idle(5000); // (the splash's 5 s limit shows the ad)
        follow(again, MainActivity.class); // an ad that fails to show still leads on
    }

    /**
     * With RECORD_AUDIO granted, one AdView fills the banner frame after layout, and each of two
     * clicks shows the loaded interstitial, clears it, and has a new one loaded within 100 ms.
     */
    @Test
    public void theMainScreenShowsABannerAndAnInterstitialOnEachStartAndStop() {
        ShadowChoreographer.setPaused(true); // frames only as time passes: the main screen animates without end
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(2000); // the banner loads once the screen is laid out
        FrameLayout banner = main.findViewById(R.id.ly_ad_main);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);

        for (int click = 0; click < 2; click++) {
            com.google.android.gms.ads.interstitial.InterstitialAd loaded = main.interstitialAd.ad;
            assertNotNull(loaded);
            main.findViewById(R.id.img_btn_activate_gradient).performClick();
            assertNotNull(loaded.callback); // shown and dismissed
            assertNull(main.interstitialAd.ad);
            idle(100);
            assertNotNull(main.interstitialAd.ad); // the next one is ready
        }
    }

    /**
     * With the stored keys and no Play Store answer, the splash reaches the main screen, and after
     * a return from the background neither the app open ad holder nor the main screen holds any
     * ad.
     */
    @Test
    public void withAPurchaseKeyTheSplashGoesStraightToTheMainScreenWithoutAds() throws Exception {
        settings.edit().putBoolean("myWQ6Irafo", true).putInt("jf09KpCuMR", 13552005)
                .putString("4As9RHm56T", "t/kosnanat").putBoolean("5RfAM1MR0q", true).commit();
        // no Play Store answers here, so the stored key stands
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Waits out the splash's 5 s limit.
        idle(5000);
        ActivityController<MainActivity> main = follow(splash, MainActivity.class);
        main.pause().stop();
        main.restart().resume();
        idle(1000);
        assertNull(ads().appOpenAd);
        // isLoading false shows no load was started, not merely that none finished.
        assertFalse(ads().isLoading);
        assertNull(main.get().bannerAd);
        assertNull(main.get().interstitialAd);
        assertEquals(0, ((FrameLayout) main.get().findViewById(R.id.ly_ad_main)).getChildCount());
    }

    /**
     * The first splash subscribes to all and googleplay and sets 3ZHPWLZtnZ; a second splash in
     * the same test subscribes to nothing.
     */
    @Test
    public void theFirstStartSubscribesToThePushTopicsOnce() {
        // Cleared first so only topics added by this splash are counted.
        FirebaseMessaging.getInstance().topics.clear();
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle(100);
        // Both sides are lists, so this holds only if topics yields all before googleplay.
        assertEquals(List.of("all", "googleplay"), List.copyOf(FirebaseMessaging.getInstance().topics));
        assertTrue(settings.getBoolean("3ZHPWLZtnZ", false));

        FirebaseMessaging.getInstance().topics.clear();
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle(100);
        assertTrue(FirebaseMessaging.getInstance().topics.isEmpty());
    }

    @Test
    public void anUnder13IsAgeRestrictedAndChildDirected() throws Exception {
        PhoneRun.installPlayStoreBilling(); // the billing check answers (unpaid)
        Robolectric.buildActivity(SplashActivity.class).setup();
        DatePickerDialog birthday = birthdayDialog();
        // Months count from 0, so this is 1 January twelve years back: the user is exactly 12 on
        // any date this runs.
        birthday.updateDate(java.time.LocalDate.now().getYear() - 12, 0, 1);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("True", settings.getString("f8mtQCXyht", null));
        until(() -> ads().appOpenAd != null);
        assertEquals(1, com.google.android.gms.ads.internal.client.MobileAdsCore.getInstance().requestConfiguration.tagForChildDirectedTreatment);
        assertEquals(1, com.google.android.gms.ads.internal.client.MobileAdsCore.getInstance().requestConfiguration.tagForUnderAgeOfConsent);
        assertTrue(AppLovinPrivacySettings.isAgeRestrictedUser);
    }

    /**
     * A cancel adds one to DIPSVNuoie and goes on with the age unknown, which still marks AppLovin
     * age restricted; with the count at 4 a new splash shows no dialog and reaches the intro.
     */
    @Test
    public void cancellingTheBirthdayCountsAndGoesOnUntilFourCancelsStopAsking() throws Exception {
        PhoneRun.installPlayStoreBilling(); // the billing check answers (unpaid)
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        birthdayDialog().cancel();
        idle(0);
        assertEquals(1, settings.getInt("DIPSVNuoie", 0));
        until(() -> ads().appOpenAd != null);
        assertEquals(0, com.google.android.gms.ads.internal.client.MobileAdsCore.getInstance().requestConfiguration.tagForChildDirectedTreatment);
        assertEquals(-1, com.google.android.gms.ads.internal.client.MobileAdsCore.getInstance().requestConfiguration.tagForUnderAgeOfConsent); // age unknown
        assertTrue(AppLovinPrivacySettings.isAgeRestrictedUser);
        idle(2000);
        assertEquals(IntroActivity.class.getName(), next(splash.get()));

        settings.edit().putInt("DIPSVNuoie", 4).commit(); // (the ad of the first splash is still there: only the 5 s limit moves this one on)
        // Dialogs shown so far, so the check below catches any new one from the second splash.
        int shown = ShadowDialog.getShownDialogs().size();
        ActivityController<SplashActivity> again = Robolectric.buildActivity(SplashActivity.class).setup();
        // The dialog count is compared only after the splash has set birthdayChecked.
        until(() -> again.get().birthdayChecked);
        idle(5000);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertEquals(IntroActivity.class.getName(), next(again.get()));
    }

    /**
     * The cast throws ClassCastException unless the test application is a ContextManager.
     */
    private static ContextManager app() {
        return (ContextManager) RuntimeEnvironment.getApplication();
    }

    private static AppOpenAds ads() {
        return app().appOpenAds;
    }

    /**
     * Polled with until, so a dialog opened after background work is still found; fails after
     * about 5 s if none appears.
     */
    private static DatePickerDialog birthdayDialog() throws Exception {
        until(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    /** Waits (real time, bounded) for the billing check's threads, running the main looper's due work. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of a 10 ms sleep, about 5 s of real time; each round also runs main
        // looper work already due, without advancing the simulated clock.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked again after the loop so a timeout fails the test instead of returning quietly.
        assertTrue(done.getAsBoolean());
    }

    /** Lets {@code millis} pass in steps of at most 50 ms, so a frame (and what waits for it) runs in each. */
    private static void idle(long millis) {
        // For idle(120) the steps are 50, 50 and 20 ms (millis goes 120, 70, 20, then -30);
        // idle(0) runs one 0 ms step.
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, millis)));
            millis -= 50;
        } while (millis > 0);
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Robolectric's getNextStartedActivity removes the intent it returns, so each call sees
        // the next one and null once none are left.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Opens the screen the splash started, in Android's order (the splash stops after it shows). */
    private static <T extends Activity> ActivityController<T> follow(ActivityController<SplashActivity> splash, Class<T> type) {
        Intent intent = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        splash.pause();
        ShadowChoreographer.setPaused(true); // frames only as time passes: the main screen animates without end
        // Passing the started intent gives the new screen the extras the splash sent.
        ActivityController<T> next = Robolectric.buildActivity(type, intent).setup();
        splash.stop().destroy();
        return next;
    }
}
