/*
 * Checks the screens around the purchase flow under Robolectric: the intro pager, the showcase
 * tips, the navigation drawer, the About rows, the language dialog, the notification message
 * screen and the dialog host activity. Each test builds activities, clicks views, lets paused
 * frames run in 16 ms steps through idle, and then reads the queue of started activities, stored
 * preferences, shown dialogs and the resource configuration. started() removes each intent it
 * returns, so tests that read it more than once depend on the order in which the activities were
 * launched.
 */
package quavotro.hapticfeedback.ui.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;
import dialogs.ConfirmDialog;
import dialogs.InternalSoundWarningDialog;
import dialogs.LanguageDialog;
import dialogs.PermissionDialog;
import java.time.Duration;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import quavotro.hapticfeedback.PhoneRun;
import quavotro.hapticfeedback.R;
import quavotro.hapticfeedback.fcm.NotificationMessagesActivity;
import quavotro.hapticfeedback.ui.views.ShowCaseView;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The one Robolectric application, shared by the helpers for preferences, strings and resource
     * ids.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void framesOnlyAsTimePasses() {
        // Animations and posted work then advance only when idle moves the clock, so each test
        // controls timing.
        ShadowChoreographer.setPaused(true);
    }

    /** Lets time pass in display frames of 16 ms (paused frames run only as the clock moves). */
    private static void idle(long millis) {
        // The time is rounded up to whole frames: 100 ms runs 7 steps, 112 ms in all.
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private Intent started() {
        // Removes the next started intent from the queue and returns null when it is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static String text(Window window, int id) {
        // The id must name a TextView in that window, or the cast fails.
        return ((TextView) window.findViewById(id)).getText().toString();
    }

    @Test
    public void introNextSkipAndStartOpenTheMainScreenForGood() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ViewPager2 pager = intro.findViewById(R.id.intro_viewpager);
        // Next moves one page forward, from page 0 to 1; skip jumps straight to page 3.
        intro.findViewById(R.id.button_intro_next).performClick();
        assertEquals(1, pager.getCurrentItem());
        intro.findViewById(R.id.button_intro_skip).performClick();
        assertEquals(3, pager.getCurrentItem());
        // After 400 ms on page 3 the button bar is hidden and the tab strip has no animation
        // attached.
        idle(400);
        assertEquals(View.GONE, intro.findViewById(R.id.ly_intro_buttonbar).getVisibility());
        assertNull(intro.findViewById(R.id.tablayout_intro).getAnimation());

        // Start stores the seen-intro flag, opens the main screen and finishes the intro.
        intro.findViewById(R.id.btn_intro_start).performClick();
        assertTrue(prefs("SdDCW0qL5K").getBoolean("myWQ6Irafo", false));
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(intro.isFinishing());

        // With the flag stored, a fresh launch goes from SplashActivity to MainActivity without
        // the intro.
        PhoneRun phone = new PhoneRun();
        phone.launch(7);
        assertEquals(SplashActivity.class, phone.screens.get(0).getClass());
        assertEquals(MainActivity.class, phone.screens.get(1).getClass());
    }

    @Test
    public void inARightToLeftLanguageTheTabStripTurns() {
        // The default locale is global to the JVM, so it is saved here and restored in finally,
        // leaving other tests untouched.
        Locale before = Locale.getDefault();
        // Arabic is written right to left, and in it the tab strip is turned with a
        // RotateAnimation.
        Locale.setDefault(new Locale("ar"));
        try {
            IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
            idle(100);
            assertTrue(intro.findViewById(R.id.tablayout_intro).getAnimation() instanceof RotateAnimation);
        } finally {
            Locale.setDefault(before);
        }
    }

    private Intent nextShowCase() {
        // Drains the started queue, discarding everything until a ShowCaseActivity intent; null
        // once the queue is empty.
        for (Intent next = started(); next != null; next = started()) {
            if (ShowCaseActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void theShowcasesPointAtSensitivityFrequencyAndInternalSoundOnceEach() {
        // The controller is kept so that pause and resume can trigger the next showcase.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle(200);
        Intent first = nextShowCase();
        View bar = main.get().findViewById(R.id.seekBar_sensitivity);
        assertEquals(app.getString(R.string.showcase_sensitivity), first.getStringExtra("extra_message"));
        // The tip is sized to the bar's measured width, which is positive, so layout ran before
        // the showcase was launched.
        assertEquals(bar.getWidth(), first.getIntExtra("extra_width", -1));
        assertTrue(bar.getWidth() > 0);
        assertTrue(prefs("Kc2YF0S4Jl").getBoolean("eWp6WUR7a9", false));
        // Each resume shows the next showcase in turn, frequency and then internal sound; after
        // all three, none is launched.
        for (int message : new int[] {R.string.showcase_frequency, R.string.showcase_internal}) {
            main.pause().resume();
            idle(200);
            assertEquals(app.getString(message), nextShowCase().getStringExtra("extra_message"));
        }
        main.pause().resume();
        idle(200);
        assertNull(nextShowCase());

        // Reopens the first showcase from its own intent, to check the screen it shows.
        ShowCaseActivity showCase = Robolectric.buildActivity(ShowCaseActivity.class, first).setup().get();
        idle(100);
        assertEquals(app.getString(R.string.showcase_sensitivity),
                text(showCase.getWindow(), R.id.tv_showCase_message));
        // the dim layer fades in, a step per drawn frame
        ShowCaseView dim = showCase.findViewById(R.id.show_case_view);
        // The dim layer moves one step per draw, so each frame is drawn by hand; 30 frames are
        // enough to reach its target.
        for (int frame = 0; frame < 30; frame++) {
            showCase.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Config.ARGB_8888)));
            idle(16);
        }
        assertEquals(dim.targetValue, dim.animatedValue);
        showCase.findViewById(R.id.btn_showCase_ok).performClick();
        assertTrue(showCase.isFinishing());
    }

    @Test
    public void theTipMovesOffATargetThatItWouldCover() {
        // Two targets 20 px high at y 150 and y 350; in each case the tip's vertical span must not
        // contain the target's y.
        for (float y : new float[] {150f, 350f}) {
            Intent intent = new Intent(app, ShowCaseActivity.class).putExtra("extra_y", y)
                    .putExtra("extra_height", 20).putExtra("extra_message", "m");
            ShowCaseActivity showCase = Robolectric.buildActivity(ShowCaseActivity.class, intent).setup().get();
            idle(100);
            View tip = showCase.findViewById(R.id.ly_showCase_description);
            assertTrue(y < tip.getTop() || y > tip.getBottom());
        }
    }

    private static View navigationButton(ViewGroup toolbar) {
        // Takes the toolbar's first ImageButton child as the drawer toggle.
        int i = 0;
        while (!(toolbar.getChildAt(i) instanceof ImageButton)) i++;
        return toolbar.getChildAt(i);
    }

    @Test
    public void theDrawerOpensClosesAndOpensAboutAndTheLanguageDialog() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        View drawer = main.findViewById(R.id.nav_view);
        View toggle = navigationButton(main.findViewById(R.id.toolbar_main));
        // The header shows the free-version label while nothing is bought.
        assertEquals(app.getString(R.string.free_version), text(main.getWindow(), R.id.tv_nav_version));
        toggle.performClick();
        assertTrue(DrawerLayout.isDrawerOpen(drawer));
        toggle.performClick();
        assertFalse(DrawerLayout.isDrawerOpen(drawer));
        toggle.performClick();
        // Back with the drawer open only closes it: the screen does not finish and no new dialog
        // appears.
        Dialog before = ShadowDialog.getLatestDialog();
        main.onBackPressed();
        idle(100);
        assertFalse(DrawerLayout.isDrawerOpen(drawer));
        assertFalse(main.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog() == before);

        // Drops the queued showcase launch so that the next started() returns what the drawer
        // opens.
        nextShowCase();
        toggle.performClick();
        // Each drawer entry closes the drawer after acting: About starts its screen and Language
        // shows its dialog.
        drawer.findViewById(R.id.nav_about).performClick();
        assertEquals(AboutActivity.class.getName(), started().getComponent().getClassName());
        assertFalse(DrawerLayout.isDrawerOpen(drawer));
        toggle.performClick();
        drawer.findViewById(R.id.nav_language).performClick();
        Dialog language = ShadowDialog.getLatestDialog();
        assertTrue(language instanceof LanguageDialog && language.isShowing());
        assertFalse(DrawerLayout.isDrawerOpen(drawer));
    }

    private void resolves(String uri) {
        // Registers a resolving activity for ACTION_VIEW on the URI, so that once activity checks
        // are on, that intent counts as resolvable.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "web";
        info.activityInfo.name = "web.Main";
        shadowOf(app.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    @Test
    public void aboutRowsOpenMailFacebookAndTelegramOrTheirWebPagesAndUpGoesBack() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        int[] rows = {R.id.ly_gmail, R.id.ly_facebook, R.id.ly_telegram};
        String[] apps = {"mailto:example.support@gmail.com", "fb://page/000000000000000",
                "http://telegram.me/example_support"};
        String[] webs = {"https://mail.google.com/mail/?view=cm&to=example.support@gmail.com",
                "https://www.facebook.com/examplepage", "https://web.telegram.org/#/im?p=@example_support"};
        // By default Robolectric starts intents whether or not anything resolves them, so each row
        // starts its app URI.
        for (int i = 0; i < rows.length; i++) {
            about.findViewById(rows[i]).performClick();
            assertEquals(apps[i], started().getDataString());
        }
        // with no app to take them, each row falls back on the web page
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (int i = 0; i < rows.length; i++) {
            resolves(webs[i]);
            about.findViewById(rows[i]).performClick();
            assertEquals(webs[i], started().getDataString());
        }
        // The toolbar's home item finishes the screen.
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }

    /**
     * Each row name builds the ids ly_language_<row> and img_language_<row>; ROWS and CODES are
     * parallel, 18 entries each, so a row's stored code sits at the same index.
     */
    private static final String[] ROWS = {"default", "indonesian", "german", "english", "spanish", "italian",
        "portuguese", "swedish", "turkish", "french", "russian", "arabic", "persian", "hindi",
        "chinese_traditional", "japanese", "chinese_simplified", "korean"};
    private static final String[] CODES = {"language_default", "in", "de", "en", "es", "it", "pt", "sv", "tr",
        "fr", "ru", "ar", "fa", "hi", "zh-TW", "ja", "zh", "ko"};

    private int id(String name) {
        // Looks an id up by name; getIdentifier returns 0 when no such id exists.
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /**
     * Concatenates the names of rows whose mark came from R.drawable.check, so a single row name
     * proves exactly one mark and "" proves none.
     */
    private String checkedRows(Dialog dialog) {
        StringBuilder checked = new StringBuilder();
        for (String row : ROWS) {
            Drawable mark = ((ImageView) dialog.findViewById(id("img_language_" + row))).getDrawable();
            if (mark != null && shadowOf(mark).getCreatedFromResId() == R.drawable.check) {
                checked.append(row);
            }
        }
        return checked.toString();
    }

    @Test
    public void eachLanguageRowChoosesItsOwnLanguageAndOkStoresAndAppliesIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharedPreferences settings = prefs("SdDCW0qL5K");
        // Each round first expects the previous round's choice to be checked, and the default row
        // in round 0, then picks row i and expects its code stored.
        for (int i = 0; i < ROWS.length; i++) {
            LanguageDialog dialog = new LanguageDialog(main);
            dialog.show();
            // the stored language shows checked
            assertEquals(ROWS[Math.max(i - 1, 0)], checkedRows(dialog));
            dialog.findViewById(id("ly_language_" + ROWS[i])).performClick();
            assertEquals(ROWS[i], checkedRows(dialog));
            dialog.findViewById(R.id.btn_dialoglanguage_ok).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(CODES[i], settings.getString("6ebiQWbYGV", null));
        }
        // After the last round the applied locale is Korean.
        assertEquals("ko", main.getResources().getConfiguration().locale.getLanguage());

        // a stored language that no row shows: nothing is chosen and OK only closes
        settings.edit().putString("6ebiQWbYGV", "xx").commit();
        LanguageDialog dialog = new LanguageDialog(main);
        dialog.show();
        assertEquals("", checkedRows(dialog));
        dialog.findViewById(R.id.btn_dialoglanguage_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("xx", settings.getString("6ebiQWbYGV", null));

        // the next start applies the stored language
        settings.edit().putString("6ebiQWbYGV", "de").commit();
        // Store billing is installed before the splash screen is created, as it is for the
        // purchase screen.
        PhoneRun.installPlayStoreBilling();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertEquals("de", splash.getResources().getConfiguration().locale.getLanguage());
        // The zh-TW code applies as Locale.TRADITIONAL_CHINESE, language zh with country TW.
        settings.edit().putString("6ebiQWbYGV", "zh-TW").commit(); // as the dialog applies it
        splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertEquals(Locale.TRADITIONAL_CHINESE, splash.getResources().getConfiguration().locale);
    }

    @Test
    public void notificationMessagesShowTitleAndMessageAndBackOpensTheMainScreen() {
        // The screen reads its title and message from these two extras.
        Intent intent = new Intent(app, NotificationMessagesActivity.class)
                .putExtra("title", "Hello").putExtra("message", "World");
        NotificationMessagesActivity screen =
                Robolectric.buildActivity(NotificationMessagesActivity.class, intent).setup().get();
        assertEquals("Hello", text(screen.getWindow(), R.id.tv_notificationmessage_title));
        assertEquals("World", text(screen.getWindow(), R.id.tv_notificationmessage_message));
        // Back opens the main screen and finishes this one.
        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    private ShowDialogActivity host(String dialog) {
        // The extra names which dialog the host shows.
        Intent intent = new Intent(app, ShowDialogActivity.class).putExtra("extra_dialog", dialog);
        return Robolectric.buildActivity(ShowDialogActivity.class, intent).setup().get();
    }

    @Test
    public void theDialogHostShowsEachDialogAndEndsWithIt() {
        ShowDialogActivity host = host("extra_dialog_buy_full_version");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmDialog);
        assertEquals(app.getString(R.string.buyfullversion), text(dialog.getWindow(), R.id.tv_dialog_alert_title));
        // OK on the buy dialog opens the purchase screen and ends the host.
        dialog.findViewById(R.id.btn_dialog_alert_ok).performClick();
        assertEquals(PurchaseActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(host.isFinishing());
        host = host("extra_dialog_buy_full_version");
        // No only ends the host, after the posted close runs, and starts nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_alert_no).performClick();
        idle(100);
        assertTrue(host.isFinishing());
        assertNull(started());

        host = host("extra_dialog_mic_permission");
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionDialog);
        // OK asks for the microphone permission with request code 123, and the host finishes.
        dialog.findViewById(R.id.btn_dialog_permission_ok).performClick();
        PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        assertArrayEquals(new String[] {"android.permission.RECORD_AUDIO"}, request.requestedPermissions);
        assertTrue(host.isFinishing());

        host = host("extra_dialog_internal_sound_warning");
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof InternalSoundWarningDialog);
        dialog.findViewById(R.id.btn_dialog_internal_sound_ok).performClick();
        idle(100);
        assertTrue(host.isFinishing());

        // Without the extra there is no dialog to show, and the host finishes at once.
        assertTrue(Robolectric.buildActivity(ShowDialogActivity.class).setup().get().isFinishing());
    }
}
