/*
 * Shows an offer dialog whose middle button runs an action after the user watches an interstitial
 * ad. onCreate starts loading the ad and keeps that button blank and disabled behind a progress
 * view. The ad manager then calls back into onLoaded, onShown, onFailed or onDismissed, which
 * re-enable the button, close the dialog or run actionCallback. The other buttons and cancelling
 * are handled by separate listeners that read this dialog's public fields.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import ads.InterstitialAdManager;
import clicks.ActionClickListener;
import quavotro.hapticfeedback.R;
import quavotro.hapticfeedback.ui.activities.MainActivity;

public final class BuyFullVersionDialog extends Dialog implements InterstitialAdManager.LoadCallback, InterstitialAdManager.ShowCallback {

    public final AdCallback adCallback;
    public final ActionCallback actionCallback;
    /**
     * Supplied by the caller and may be null. DialogCancelListener checks for null before calling
     * it.
     */
    public final CancelCallback cancelCallback;
    public final InterstitialAdManager adManager;
    public AppCompatButton showAdButton;
    public final String title;
    public LinearLayout progressLayout;

    public BuyFullVersionDialog(
            MainActivity mainActivity, String title, AdCallback callback, ActionCallback actionCallback, CancelCallback cancelCallback
    ) {
        super(mainActivity);
        this.actionCallback = actionCallback;
        this.adCallback = callback;
        this.cancelCallback = cancelCallback;
        this.title = title;

        // The manager is created with the activity here but loads nothing until onCreate calls
        // load.
        adManager = new InterstitialAdManager(
                mainActivity,
                "ca-app-pub-0000000000000000/0000000000"
        );
    }

    @Override
    public final void onDismissed() {
        // The action runs before the dialog closes, and only after the user has closed the ad.
        actionCallback.onAction();
        dismiss();
    }

    @Override
    public final void onShown() {
        dismiss();
    }

    @Override
    public final void onFailed() {
        // If the ad fails, the dialog closes one second later, posted on the main looper, rather
        // than at once.
        new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, 1000);
    }

    @Override
    public final void onLoaded() {
        // Undoes the loading state set in onCreate: enables the button, hides the spinner,
        // restores the title and switches to the enabled background.
        showAdButton.setEnabled(true);
        progressLayout.setVisibility(View.GONE);
        showAdButton.setText(title);
        showAdButton.setBackgroundResource(R.drawable.shape_btn_blue);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_buy_full_version);

        Window window = getWindow();

        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        showAdButton = findViewById(R.id.btn_dialog_show_ad);
        AppCompatButton okButton = findViewById(R.id.btn_dialog_buy_full_version_ok);
        AppCompatButton noButton = findViewById(R.id.btn_dialog_buy_full_version_no);
        progressLayout = findViewById(R.id.ly_progressbar_ads);

        // showAdButton and progressLayout are assigned above this call because onLoaded writes to
        // both.
        adManager.load(this);

        showAdButton.setText(title);
        progressLayout.setVisibility(View.VISIBLE);
        // Until onLoaded runs, the button shows a blank label and the disabled background while
        // the spinner is visible.
        showAdButton.setText(" ");
        showAdButton.setEnabled(false);
        showAdButton.setBackgroundResource(R.drawable.shape_btn_blue_disabled);

        showAdButton.setOnClickListener(new ActionClickListener(this, 1));

        okButton.setOnClickListener(new ConsentClickListener(this, 0));

        noButton.setOnClickListener(new CancelClickListener(this, 0));

        setOnCancelListener(new DialogCancelListener(this));

    }

    public interface ActionCallback {

        void onAction();

    }

    public interface CancelCallback {

        void onCancel();

    }

    public interface AdCallback {

        void onUpgrade();

        void onCancel();

    }

}
