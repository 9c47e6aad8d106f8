/*
 * Drives the purchase, trial, coin and discount flows end to end under Robolectric, with real
 * activities, dialogs, stored preferences and scheduled alarms. Store answers are fed in through
 * the billing callback classes (QueryCallback, PurchaseUpdateHandler), and time is moved by hand
 * with idle or until, since frames are paused before each test. purchaseScreen must come first in
 * a purchase test: it installs store billing and waits until the screen is connected and its
 * loading overlay has lifted, and only then can products be fed. Results are read back from
 * toasts, view text, the preference files the app writes and the alarms it schedules.
 */
package quavotro.hapticfeedback.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import animations.PurchaseUpdateHandler;
import animations.QueryCallback;
import app.activation.ActivationManager;
import app.activation.PrefsCounterReader;
import app.overlay.PrefKeys;
import com.android.billingclient.api.Purchase;
import config.AppConfig;
import dialogs.BuyFullVersionDialog;
import dialogs.TrialDialog;
import h2.f_2;
import h2.v_2;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import quavotro.hapticfeedback.PhoneRun;
import quavotro.hapticfeedback.R;
import quavotro.hapticfeedback.receivers.NotificationCreatorReceiver;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTrialTest {
    /**
     * Milliseconds in an hour; alarm checks compare against multiples of it with a one-minute
     * tolerance, which absorbs the time the test itself takes.
     */
    private static final long HOUR = 3_600_000L;
    /**
     * Supplies productIds and discountProductIds; the tests use indexes 0, 2 and 4 of productIds
     * and index 0 of discountProductIds.
     */
    private final AppConfig config = new AppConfig();

    @Before
    public void phone() {
        // With frames paused, posted work runs only when idle or until moves the looper clock, so
        // each test decides when animations and delayed posts happen.
        ShadowChoreographer.setPaused(true); // pulse loops never end otherwise
    }

    @Test
    public void purchaseScreenShowsStorePricesAndPayEndsUnpaid() throws Exception {
        PurchaseActivity a = purchaseScreen().get();
        // Products at indexes 0 and 4 land in the first and fifth price rows, so the price views
        // follow the list index plus one.
        products(a, config.productIds[0], "€9.99", config.productIds[4], "€49.99");
        assertEquals("€9.99", a.discountPrice1.getText().toString());
        assertEquals("€49.99", a.discountPrice5.getText().toString());

        // Option numbers start at 1, so clicking the first price row selects option 1.
        a.findViewById(R.id.ly_purchase_price1).performClick();
        assertEquals(1, a.selectedOption);
        a.findViewById(R.id.btn_pay).performClick();
        // Billing answers on its own threads, so the failure toast is polled for rather than read
        // at once.
        until(() -> app().getString(R.string.purchase_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new ActivationManager(app()).isActivated());
    }

    @Test
    public void ownedPurchaseFailingVerificationIsNotKept() throws Exception {
        PurchaseActivity a = purchaseScreen().get();
        // The store answers the owned-purchases query with a signed purchase of a listed product.
        Purchase owned = new Purchase("{\"productId\":\"" + config.productIds[2]
                + "\",\"purchaseState\":0,\"acknowledged\":false,\"purchaseToken\":\"t\"}", "c2lnbmF0dXJl");
        // Delivers the owned purchase as the store's reply to the owned-purchases query.
        new QueryCallback(a.billingManager).onQueryResult(v_2.i, List.of(owned));
        idle();
        // The purchase is dropped rather than kept, because it does not pass verification.
        assertTrue(a.billingManager.purchases.isEmpty());
        assertFalse(a.billingManager.acknowledging); // nothing acknowledged
        assertTrue(prefs("SdDCW0qL5K").contains("5RfAM1MR0q")); // onPurchasesFound ran and cleared it
        assertFalse(new ActivationManager(app()).isActivated());
    }

    @Test
    public void videoAdsEarnCoinsAndTwentyFiveBuyTheFullVersion() throws Exception {
        // The controller is kept so the screen can be paused and resumed, which makes it re-read
        // the stored coin count.
        ActivityController<PurchaseActivity> screen = purchaseScreen();
        PurchaseActivity a = screen.get();
        watchAd(a);
        assertEquals(1, coins());
        // One coin shows as 100 of 2500, so the text scales coins by 100, while the progress bar
        // holds the raw count of 1.
        screen.pause().resume();
        assertEquals("100 / 2500 coins", a.scoreText.getText().toString());
        assertEquals(1, a.coinProgressBar.getProgress());

        // With 1 coin, fewer than 25, paying by video only shows the not-enough-coins toast.
        a.findViewById(R.id.button_videopay).performClick();
        assertEquals(app().getString(R.string.enoughcoin), ShadowToast.getTextOfLatestToast());
        assertFalse(new ActivationManager(app()).isActivated());

        // 24 more ads bring the count to 25, the price of the full version.
        for (int i = 1; i < 25; i++) {
            watchAd(a);
        }
        assertEquals(25, coins());
        a.findViewById(R.id.button_videopay).performClick();
        assertTrue(new ActivationManager(app()).isActivated());
        // Spending resets the coins to 0, and the screen switches to the full-version label.
        assertEquals(0, coins());
        assertEquals(app().getString(R.string.full_version), a.fullVersionText.getText().toString());
        // Five days and fifteen minutes: 5 × 24 × 3,600,000 + 15 × 60,000 = 432,900,000 ms ahead,
        // within one minute.
        assertEquals(5 * 24 * HOUR + 15 * 60_000L, alarmIn("action_stop_coin"), 60_000L);
    }

    @Test
    public void trialDialogStartsTheTrialOrOpensThePurchaseScreen() throws Exception {
        MainActivity m = mainScreen();
        // Turning the locked feature on opens the trial dialog; declining turns the switch back
        // off.
        m.internalSoundSwitch.setChecked(true);
        click(latestDialog(TrialDialog.class), R.id.btn_dialog_trial_no);
        assertFalse(m.internalSoundSwitch.isChecked());

        // The frequency button is locked in the same way; the dialog's OK opens the purchase
        // screen.
        m.findViewById(R.id.btn_frequency_forward).performClick();
        click(latestDialog(TrialDialog.class), R.id.btn_dialog_trial_ok);
        assertEquals(PurchaseActivity.class.getName(), nextStarted());

        m.findViewById(R.id.btn_frequency_forward).performClick();
        // Starting the five-day trial shows the active-trial toast, schedules the trial's end and
        // lets the pending frequency step go through to low_mid.
        click(latestDialog(TrialDialog.class), R.id.btn_dialog_trial_five_day_free);
        assertEquals(app().getString(R.string.trialactive_message), ShadowToast.getTextOfLatestToast());
        assertEquals(5 * 24 * HOUR + 15 * 60_000L, alarmIn("action_stop_trial"), 60_000L);
        assertEquals(app().getString(R.string.low_mid), m.frequencyText.getText().toString());
        m.internalSoundSwitch.setChecked(true); // in the trial the feature opens at once
        // The switch's state is stored under this key, so true means the feature really turned on.
        assertTrue(prefs("Kc2YF0S4Jl").getBoolean("9fC1aBxc2t", false));
    }

    @Test
    public void afterTheTrialAWatchedAdUnlocksTheFeatureForSixHours() throws Exception {
        // The trial start is stored as a yyyy-MM-dd date; one years in the past means the trial is
        // over, so the full-version offer shows instead of the trial dialog.
        prefs("ZEHCMbHM6y").edit().putString("EKQsaqr3Yb", "2020-01-01").commit(); // long over
        MainActivity m = mainScreen();
        m.internalSoundSwitch.setChecked(true);
        click(latestDialog(BuyFullVersionDialog.class), R.id.btn_dialog_buy_full_version_no);
        assertFalse(m.internalSoundSwitch.isChecked());
        assertFalse(prefs("Kc2YF0S4Jl").getBoolean("9fC1aBxc2t", false));

        m.internalSoundSwitch.setChecked(true);
        BuyFullVersionDialog offer = latestDialog(BuyFullVersionDialog.class);
        // The ad button starts disabled and is enabled once an ad is ready, which here takes one
        // idle of 50 ms.
        assertFalse(offer.showAdButton.isEnabled());
        idle();
        assertTrue(offer.showAdButton.isEnabled());
        // Watching the ad closes the offer, turns the feature on and schedules it to stop six
        // hours later.
        offer.showAdButton.performClick();
        idle();
        assertFalse(offer.isShowing());
        assertTrue(prefs("Kc2YF0S4Jl").getBoolean("9fC1aBxc2t", false));
        assertEquals(6 * HOUR, alarmIn("action_stop_internal_sound"), 60_000L);

        m.findViewById(R.id.btn_frequency_forward).performClick();
        click(latestDialog(BuyFullVersionDialog.class), R.id.btn_dialog_buy_full_version_ok);
        assertEquals(PurchaseActivity.class.getName(), nextStarted());
        // The stored int, read with a default of 1, stays at 1 once the trial is over, as
        // theTrialLastsFiveWholeDays also shows.
        assertEquals(1, prefs("SdDCW0qL5K").getInt("yXje8zeylt", 1));
    }

    @Test
    public void discountNotificationOpensThePurchaseScreenWithDiscountPrices() throws Exception {
        MainActivity m = mainScreen();
        // The start time is stored as epoch milliseconds; 0 if the key is missing.
        long start = prefs("ZEHCMbHM6y").getLong("YqOrpy3lKX", 0);
        ShadowAlarmManager.ScheduledAlarm discount = alarm("action_create_discount_notification");
        // The discount notification is scheduled 11 hours 45 minutes after the stored start.
        assertEquals(start + 11 * HOUR + 45 * 60_000L, discount.getTriggerAtMs());
        assertEquals(app().getString(R.string.get_discount), m.upgradeText.getText().toString());
        // Just after start the countdown shows 10 or 11 hours as hh:mm:ss, which the pattern 1[01]
        // allows.
        assertTrue(m.discountTimerText.getText().toString().matches("1[01]:\\d\\d:\\d\\d"));

        // The alarm comes: the system hands its intent to the manifest's receiver.
        new NotificationCreatorReceiver().onReceive(app(), shadowOf(discount.operation).getSavedIntent());
        // The receiver posts the notification under id 11, and tapping it opens the purchase
        // screen.
        Notification n = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(11);
        assertNotNull(n);
        assertEquals(PurchaseActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        PurchaseActivity a = purchaseScreen().get();
        assertEquals(View.VISIBLE, a.discountTimeLayout.getVisibility());
        // Inside the discount window the discount product's price goes into discountPrice1 while
        // the full price moves to priceText1.
        products(a, config.productIds[0], "€9.99", config.discountProductIds[0], "€4.99");
        assertEquals("€9.99", a.priceText1.getText().toString());
        assertEquals("€4.99", a.discountPrice1.getText().toString());
    }

    @Test
    public void withoutTheStoreTheOverlayLiftsOnlyAfterFiveSeconds() {
        // No store billing is installed here, so no answer comes and only the screen's own timeout
        // lifts the overlay: still shown at 4.9 s, gone by 5.1 s.
        PurchaseActivity a = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertTrue(a.loadingOverlay.shown);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(a.loadingOverlay.shown);
        assertEquals(View.VISIBLE, a.coordinatorLayout.getVisibility());
    }

    @Test
    public void tamperFlagBlocksPay() throws Exception {
        PurchaseActivity a = purchaseScreen().get();
        // Product index 2 is plan 3, the plan selected when the screen opens.
        products(a, config.productIds[2], "€19.99");
        a.foundInstalledPackage = true;
        a.findViewById(R.id.btn_pay).performClick(); // plan 3 is selected from the start
        assertFalse(a.billingManager.acknowledging); // no billing flow began
        // 50 rounds of 50 ms on the looper plus 10 ms of real sleep give billing threads time to
        // post anything; no toast ever appears.
        for (int i = 0; i < 50; i++) {
            idle();
            Thread.sleep(10);
        }
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterTheDiscountWindowTheScreensOfferTheUpgrade() throws Exception {
        // Twelve hours and five minutes ago: just past the window.
        prefs("ZEHCMbHM6y").edit().putLong("YqOrpy3lKX", new Date().getTime() - 12 * HOUR - 5 * 60_000L).commit();
        MainActivity m = mainScreen();
        // Past the twelve-hour window the main screen offers the upgrade and hides the countdown.
        assertEquals(app().getString(R.string.upgrade_for_free), m.upgradeText.getText().toString());
        assertEquals(View.GONE, m.discountTimerText.getVisibility());

        PurchaseActivity a = purchaseScreen().get();
        assertEquals(View.GONE, a.discountTimeLayout.getVisibility());
        products(a, config.productIds[0], "€9.99", config.discountProductIds[0], "€4.99");
        assertEquals("€9.99", a.discountPrice1.getText().toString()); // the full price, no discount
    }

    @Test
    public void theTrialLastsFiveWholeDays() throws Exception {
        // Locale.US keeps the date digits in the form the app parses.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // 120 hours back is five days to the hour, so the stored date is five calendar days back;
        // the trial still counts as active and the stored int becomes 2.
        prefs("ZEHCMbHM6y").edit().putString("EKQsaqr3Yb", day.format(new Date(new Date().getTime() - 120 * HOUR))).commit();
        MainActivity m = mainScreen();
        m.findViewById(R.id.btn_frequency_forward).performClick();
        assertEquals(2, prefs("SdDCW0qL5K").getInt("yXje8zeylt", 1));

        // 150 hours back puts the date six or seven calendar days back, past the trial, so the
        // offer dialog shows and the int stays 1.
        prefs("ZEHCMbHM6y").edit().putString("EKQsaqr3Yb", day.format(new Date(new Date().getTime() - 150 * HOUR))).commit();
        m = mainScreen();
        m.findViewById(R.id.btn_frequency_forward).performClick();
        assertNotNull(latestDialog(BuyFullVersionDialog.class));
        assertEquals(1, prefs("SdDCW0qL5K").getInt("yXje8zeylt", 1));
    }

    // --- helpers ---

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences prefs(String name) {
        // Opens the same named preference files the app writes, in private mode.
        return app().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Lets 50 ms pass on the main looper (frames too: posts wait behind a frame's barrier). */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Billing answers on its own threads: lets the main looper run until the condition holds. */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 rounds of 10 ms looper time plus 10 ms of real sleep, about ten seconds;
        // the final assert fails the test if the condition never held.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The purchase screen with the Play Store installed, once connected and its products came. */
    private static ActivityController<PurchaseActivity> purchaseScreen() throws InterruptedException {
        // Billing must be installed before the activity is built, so that the activity can connect
        // in onCreate.
        PhoneRun.installPlayStoreBilling();
        ActivityController<PurchaseActivity> screen = Robolectric.buildActivity(PurchaseActivity.class).setup();
        PurchaseActivity a = screen.get();
        long start = SystemClock.uptimeMillis();
        // Ready means connected, overlay lifted and no acknowledgement running, so that tests
        // start from a quiet screen.
        until(() -> a.billingManager.connected && !a.loadingOverlay.shown && !a.billingManager.acknowledging);
        // Less than 5000 ms of looper time proves the store's answer lifted the overlay, not the
        // five-second timeout that withoutTheStoreTheOverlayLiftsOnlyAfterFiveSeconds relies on.
        assertTrue(SystemClock.uptimeMillis() - start < 5000); // lifted by the store's answer
        return screen;
    }

    /** The store's answer with these (id, price) products, as its product query hands it on. */
    private static void products(PurchaseActivity a, String... idsAndPrices) {
        ArrayList<f_2> list = new ArrayList<>();
        // Arguments are read in (id, price) pairs; an odd count throws on the missing price.
        for (int i = 0; i < idsAndPrices.length; i += 2) {
            list.add(new f_2(idsAndPrices[i], idsAndPrices[i + 1]));
        }
        new PurchaseUpdateHandler(a.billingManager).onPurchasesUpdated(v_2.i, list);
        // Lets the UI updates that the handler posted run before the test reads the views.
        idle();
    }

    private static void watchAd(PurchaseActivity a) throws InterruptedException {
        // The button is enabled only when an ad is ready; each click earns one coin.
        until(() -> a.showAdsButton.isEnabled());
        a.showAdsButton.performClick();
    }

    private static int coins() {
        // Coins are read back the way the app stores them, through PrefsCounterReader and
        // PrefKeys.
        return PrefsCounterReader.readStoredCount(prefs("SdDCW0qL5K"), new PrefKeys());
    }

    private static MainActivity mainScreen() {
        // setup runs create, start and resume; the idle after it lets the first posted work run,
        // including the showcase launch.
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        shadowOf(app()).clearNextStartedActivities(); // the showcase
        return m;
    }

    private static String nextStarted() {
        // Removes the intent from the queue it reads; with none queued the call chain throws.
        return shadowOf(app()).getNextStartedActivity().getComponent().getClassName();
    }

    private static <T extends Dialog> T latestDialog(Class<T> type) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails unless the newest dialog is of the wanted type and still showing.
        assertTrue(type.isInstance(dialog) && dialog.isShowing());
        return type.cast(dialog);
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Lets the work posted by the click run before the test checks its effects.
        idle();
    }

    private static ShadowAlarmManager.ScheduledAlarm alarm(String action) {
        AlarmManager manager = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(manager).getScheduledAlarms()) {
            // Alarms without a PendingIntent are skipped; the first alarm whose saved intent has
            // the action is returned.
            if (alarm.operation != null && action.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                return alarm;
            }
        }
        throw new AssertionError("no alarm " + action);
    }

    /** How far ahead of now the alarm for the action is set. */
    private static long alarmIn(String action) {
        // Measured from the wall clock, which the app also uses when setting these alarms.
        return alarm(action).getTriggerAtMs() - new Date().getTime();
    }
}
