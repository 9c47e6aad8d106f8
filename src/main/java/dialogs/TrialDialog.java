/*
 * Shows a trial offer with three buttons. Each button is wired to a separate handler class built
 * with this dialog and kind 1. The dialog keeps the MainActivity context and a
 * TrialAcceptedCallback as public fields.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;

import app.purchase.CancelClickHandler;
import app.purchase.DismissClickHandler;
import app.purchase.PurchaseClickHandler;
import quavotro.hapticfeedback.R;
import quavotro.hapticfeedback.ui.activities.MainActivity;
import callbacks.TrialAcceptedCallback;

public final class TrialDialog extends Dialog {

    public static final int DEFAULT_INDEX = 0;

    public final Context context;
    /**
     * Supplied by the caller and reachable by the button handlers, since each receives this
     * dialog.
     */
    public final TrialAcceptedCallback trialCallback;

    public TrialDialog(MainActivity mainActivity, TrialAcceptedCallback trialCallback) {
        super(mainActivity);
        this.context = mainActivity;
        this.trialCallback = trialCallback;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature is requested before setContentView, as the platform requires. A
        // transparent background is then set so only the layout's drawing shows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_trial);

        Window window = getWindow();

        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        AppCompatButton okButton = findViewById(R.id.btn_dialog_trial_ok);
        AppCompatButton noButton = findViewById(R.id.btn_dialog_trial_no);
        AppCompatButton fiveDayFreeButton = findViewById(R.id.btn_dialog_trial_five_day_free);

        okButton.setOnClickListener(new PurchaseClickHandler(this, 1));

        fiveDayFreeButton.setOnClickListener(new DismissClickHandler(this, 1));

        noButton.setOnClickListener(new CancelClickHandler(this, 1));

    }

}
