package quavotro.hapticfeedback;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * Does the host's part of a phone: starts the launcher activity of the app that the manifest
 * names, lets the main looper's time pass and starts each activity that the current one asks for.
 */
public final class PhoneRun {
    public final List<Activity> screens = new ArrayList<>();
    /** What the phone showed, in order: each screen and each dialog with their texts. */
    public final List<String> shown = new ArrayList<>();
    private ActivityController<? extends Activity> current;

    /**
     * Installs the Play Store's billing service on the phone (a host service: BillingManager's
     * own startConnection binds to it; the billing stand-in behind it answers unpaid).
     */
    public static void installPlayStoreBilling() {
        ComponentName store = new ComponentName("com.android.vending",
                "com.android.vending.billing.InAppBillingService");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addServiceIfNotPresent(store);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForService(
                store, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
    }

    /** Starts the launcher activity and follows the started activities for up to {@code seconds}. */
    public Activity launch(int seconds) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Frames run only as time passes, as on a phone (the main screen animates without end).
        ShadowChoreographer.setPaused(true);
        installPlayStoreBilling();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(app, info.activityInfo.name);
        show(main);
        for (int step = 0; step < seconds * 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                // The user answers a dialog (the first run's birthday) with its positive button.
                shown.add("DIALOG " + texts(dialog.getWindow().getDecorView()));
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(app.getPackageName())) {
                if (current != null && current.get().isFinishing()) {
                    current.pause().stop().destroy();
                } else if (current != null) {
                    current.pause().stop();
                }
                show(next);
            }
        }
        return current.get();
    }

    private void show(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        current = Robolectric.buildActivity(type, intent).setup();
        screens.add(current.get());
        shown.add("SCREEN " + type.getName() + " " + texts(current.get().getWindow().getDecorView()));
    }

    /** The texts that a window shows. */
    public static List<String> texts(View window) {
        List<String> out = new ArrayList<>();
        collect(window, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into a PNG file (needs native graphics). */
    public static void writePng(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
