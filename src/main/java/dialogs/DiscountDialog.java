/*
 * Shows a discount offer with a pulsing hurry label and a live countdown read from
 * DiscountNotificationScheduler. The countdown runnable reposts itself on handler every second.
 * DiscountCancelListener and DiscountDismissListener clear that handler, so the loop stops when
 * the dialog goes away. The OK button goes to the purchase screen through ButtonClickListener kind
 * 0.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import animations.PulseEndListener;
import app.activation.DiscountNotificationScheduler;
import app.overlay.PrefKeys;
import app.purchase.DialogClickHandler;
import quavotro.hapticfeedback.R;

import java.util.Locale;

public final class DiscountDialog extends Dialog {

    public static final int DEFAULT_INDEX = 0;

    public final Activity activity;
    public TextView hurryText;
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor preferencesEditor;
    public final PrefKeys reviewHelperLock = new PrefKeys();
    /**
     * Bound to the looper of the thread that builds the dialog. The countdown runs on it, and both
     * listeners clear its messages with a null token.
     */
    public final Handler handler = new Handler(Looper.myLooper());
    public final DiscountNotificationScheduler scheduler;

    public DiscountDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        preferences = activity.getSharedPreferences("SdDCW0qL5K", Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        scheduler = new DiscountNotificationScheduler(activity);
    }

    /**
     * Shrinks the label to 60% over one second, then runs PulseEndListener with this dialog.
     * hurryText must already be found, so this is called only after onCreate looks up the view.
     */
    public final void startPulseAnimation() {
        hurryText.animate()
                .scaleX(0.6f)
                .scaleY(0.6f)
                .setDuration(1000)
                .withEndAction(new PulseEndListener(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_discount);

        Window window = getWindow();

        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        AppCompatButton okButton = findViewById(R.id.btn_donatedialog_ok);
        AppCompatButton noButton = findViewById(R.id.btn_donatedialog_no);
        TextView timerText = findViewById(R.id.tv_dialog_discount_timer);
        hurryText = findViewById(R.id.tv_dialog_discount_hurry);

        startPulseAnimation();

        final Runnable updateCountdown = new Runnable() {
            @Override
            public final void run() {
                long remainingMillis = scheduler.getRemainingMillis();
                // Splits the remaining time into clock fields. For example, 3,723,000 ms gives 1
                // h, 2 min and 3 s, shown as 01:02:03. Hours wrap at 24, so 25 h shows as 01.
                long hours = remainingMillis / (1000 * 60 * 60) % 24;
                long minutes = remainingMillis / (1000 * 60) % 60;
                long seconds = remainingMillis / 1000 % 60;
                timerText.setText(String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds));
                // Reschedules itself every second until a listener clears the handler.
                handler.postDelayed(this, 1000);
            }
        };
        handler.post(updateCountdown);

        okButton.setOnClickListener(new ButtonClickListener(this, 0));

        noButton.setOnClickListener(new DialogClickHandler(this, 1));

        setOnCancelListener(new DiscountCancelListener(this));

        setOnDismissListener(new DiscountDismissListener(this));

    }

}
