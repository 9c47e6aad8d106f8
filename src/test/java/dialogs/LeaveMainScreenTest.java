/*
 * Drives the main screen's back press under Robolectric and checks the leave dialog it may show
 * and what each answer does: the rate dialog's no, back and OK buttons, the donate dialog's OK, no
 * and back, the discount dialog's timer, and the cases where no dialog shows. The screen picks its
 * dialog at random, so backUntil builds fresh main screens and presses back until the wanted type
 * appears, leaving that screen in main for the checks that follow. Answers are read from the
 * started-activity queue, the screen's finishing state and integer counters in a private
 * preferences file; those counters persist across the screens that one test builds.
 */
package dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import quavotro.hapticfeedback.R;
import quavotro.hapticfeedback.customads.AppOpenAds;
import quavotro.hapticfeedback.managers.ContextManager;
import quavotro.hapticfeedback.ui.activities.MainActivity;
import quavotro.hapticfeedback.ui.activities.PurchaseActivity;

@RunWith(RobolectricTestRunner.class)
public class LeaveMainScreenTest {
    /**
     * Shared application context; the preference files and the package manager's resolve entries
     * set up through it are seen by every screen the test builds.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The screen whose dialog backUntil last returned; the tests check finishing and started
     * activities on it.
     */
    private MainActivity main;

    @Before
    public void framesOnlyAsTimePasses() {
        // the main screen's upgrade banner pulses without end; unpaused frames would never let idle() return
        ShadowChoreographer.setPaused(true);
    }

    /** Back on fresh main screens until one shows a dialog of {@code type} (the app picks at random). */
    private Dialog backUntil(Class<? extends Dialog> type) {
        // At most 150 fresh screens; if none shows the wanted type, the test fails instead of
        // looping forever.
        for (int i = 0; i < 150; i++) {
            // Kept to tell a newly shown dialog from the one left over by an earlier screen, by
            // reference.
            Dialog before = ShadowDialog.getLatestDialog();
            ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
            main = screen.get();
            main.onBackPressed();
            // 100 ms of looper time lets the dialog's show work run behind the paused frames.
            idle(100);
            Dialog shown = ShadowDialog.getLatestDialog();
            if (shown != before && type.isInstance(shown)) {
                assertTrue(shown.isShowing());
                // Empties the application's started-activity queue, so a later
                // getNextStartedActivity returns only what the dialog's buttons start.
                while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
                    // forget the screens started so far
                }
                return shown;
            }
            // A dialog of another type is dismissed so it cannot stay showing under the next
            // screen's dialog.
            if (shown != before) {
                shown.dismiss();
            }
            // Takes the unwanted screen through its lifecycle to destroyed before the next try
            // builds a new one.
            screen.pause().stop().destroy();
        }
        fail("no " + type.getSimpleName() + " in 150 back presses");
        return null;
    }

    /** Lets time pass; queued work waits behind the next drawn frame. */
    private static void idle(long millis) {
        // Runs every main-looper task that falls due within the given time, with the clock moving
        // forward by that amount.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private SharedPreferences counts() {
        // Holds the per-dialog counters that the tests read under the keys Wt9sGpPLTn and
        // dnYPjvjadv.
        return app.getSharedPreferences("SdDCW0qL5K", Context.MODE_PRIVATE);
    }

    /** Puts the discount window's start 13 hours back, so the window is over. */
    private void discountOver() {
        // 13 × 3,600,000 ms = 46,800,000 ms, an hour beyond the 12-hour window that the discount
        // test relies on.
        app.getSharedPreferences("ZEHCMbHM6y", Context.MODE_PRIVATE).edit()
                .putLong("YqOrpy3lKX", System.currentTimeMillis() - 13 * 3600_000L).commit();
    }

    private static int starRes(Dialog dialog) {
        ImageView star = dialog.findViewById(R.id.img_ratedialog_star3);
        // Returns the drawable resource the star image was inflated from, which tells the empty
        // and the full star apart.
        return shadowOf(star.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void withoutAPlayStoreTheReviewFlowFailsAndTheRateDialogCountsNoAndBack() {
        Dialog rate = backUntil(RateDialog.class);
        // After 400 ms the third star still shows the empty drawable; after 800 ms in total it has
        // turned full.
        idle(400);
        assertEquals(R.drawable.star, starRes(rate));
        idle(400);
        assertEquals(R.drawable.star_full, starRes(rate));

        rate.findViewById(R.id.btn_ratedialog_no).performClick();
        idle(100);
        assertFalse(rate.isShowing());
        // No closes the dialog, sets this counter to 1 and finishes the screen.
        assertEquals(1, counts().getInt("Wt9sGpPLTn", 0));
        assertTrue(main.isFinishing());

        // Back on the dialog itself counts like no, so the same counter reaches 2.
        backUntil(RateDialog.class).onBackPressed();
        idle(100);
        assertEquals(2, counts().getInt("Wt9sGpPLTn", 0));
        assertTrue(main.isFinishing());
    }

    /**
     * Registers an activity in the given package, named package + ".Main", as the handler of a
     * VIEW intent for this exact URI.
     */
    private void resolves(String uri, String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        shadowOf(app.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    @Test
    public void rateOkOpensTheStoreAppOrElseTheWebAndStoresTen() {
        // With activity checking on, starting an intent that nothing resolves throws instead of
        // being recorded, so only a resolvable target is queued.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Only the web URL resolves here, so the started intent carries the web address.
        resolves("http://play.google.com/store/apps/details?id=quavotro.hapticfeedback", "com.browser");
        backUntil(RateDialog.class).findViewById(R.id.btn_ratedialog_ok).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals("http://play.google.com/store/apps/details?id=quavotro.hapticfeedback",
                web.getDataString());
        // OK stores 10 in the rate counter, against 1 or 2 from no and back.
        assertEquals(10, counts().getInt("Wt9sGpPLTn", 0));
        // one dialog per screen: back now leaves
        main.onBackPressed();
        assertTrue(main.isFinishing());

        // Resets the counter to 0 so the rate dialog can be found again; the last test shows that
        // at 5 it never appears.
        counts().edit().putInt("Wt9sGpPLTn", 0).commit();
        // Now the market URI resolves as well, and the started intent carries it instead of the
        // web address.
        resolves("market://details?id=quavotro.hapticfeedback", "com.android.vending");
        backUntil(RateDialog.class).findViewById(R.id.btn_ratedialog_ok).performClick();
        assertEquals("market://details?id=quavotro.hapticfeedback",
                shadowOf(main).getNextStartedActivity().getDataString());
        assertEquals(10, counts().getInt("Wt9sGpPLTn", 0));
    }

    @Test
    public void outsideTheDiscountWindowTheDonateDialogOpensThePurchaseScreenOrCountsAndLeaves() {
        discountOver();
        backUntil(DonateDialog.class).findViewById(R.id.btn_donatedialog_ok).performClick();
        assertEquals(PurchaseActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Opening the purchase screen leaves the main screen running.
        assertFalse(main.isFinishing());

        backUntil(DonateDialog.class).findViewById(R.id.btn_donatedialog_no).performClick();
        idle(100);
        assertEquals(1, counts().getInt("dnYPjvjadv", 0));
        assertTrue(main.isFinishing());
        backUntil(DonateDialog.class).onBackPressed();
        idle(100);
        assertEquals(2, counts().getInt("dnYPjvjadv", 0));
        assertTrue(main.isFinishing());
    }

    @Test
    public void insideTheDiscountWindowTheDiscountDialogCountsDown() {
        // the first resume of the main screen opens the 12-hour window
        Dialog discount = backUntil(DiscountDialog.class);
        TextView timer = discount.findViewById(R.id.tv_dialog_discount_timer);
        // The window opened at the first resume has 12 hours to run; backUntil uses at most 150 ×
        // 100 ms = 15 s of looper time, so the timer reads 11:59:xx, well inside the pattern.
        assertTrue(timer.getText().toString(), timer.getText().toString().matches("11:5\\d:\\d\\d"));
        TextView hurry = discount.findViewById(R.id.tv_dialog_discount_hurry);
        assertEquals(app.getString(R.string.dialog_discount_hurry), hurry.getText().toString());
    }

    @Test
    public void otherwiseBackLeavesOrBackgroundsAndUsedUpCountsShowNoDialog() {
        // Both counters at 5: no rate or donate dialog may appear.
        counts().edit().putInt("Wt9sGpPLTn", 5).putInt("dnYPjvjadv", 5).commit();
        // 25 fresh screens give the random pick many chances; every one must show no new dialog
        // and finish.
        for (int i = 0; i < 25; i++) {
            Dialog before = ShadowDialog.getLatestDialog();
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.onBackPressed();
            idle(100);
            assertTrue(ShadowDialog.getLatestDialog() == before);
            assertTrue(main.isFinishing());
        }
        // with an app-open ad loaded the app goes to the background instead of finishing
        AppOpenAds ads = ((ContextManager) main.getApplication()).appOpenAds;
        // Loads an app-open ad with no callback; the 100 ms idle lets the load complete before the
        // check.
        ads.loadAd(main, null);
        idle(100);
        assertTrue(ads.isAdAvailable());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        // With the ad available, back leaves this screen running instead of finishing it.
        assertFalse(main.isFinishing());
    }
}
