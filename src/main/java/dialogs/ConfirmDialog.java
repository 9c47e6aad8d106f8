/*
 * Title-less confirmation dialog that shows a given title and message with OK and No buttons. OK
 * goes to DialogActionClickListener action 0, which opens PurchaseActivity and finishes the host
 * activity. No goes to DialogCancelClickListener action 0, which cancels the dialog. Every cancel,
 * including one from the No button, runs ShowDialogCancelListener, which finishes the activity
 * held by host when host is not null.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import quavotro.hapticfeedback.R;

public final class ConfirmDialog extends Dialog {
    public final String message;
    public final String title;
    public final ConfirmCallback callback;
    /**
     * Not final, and ShowDialogCancelListener reads it only at cancel time.
     */
    public DismissCallback host;

    public interface ConfirmCallback {}

    public interface DismissCallback {}

    public ConfirmDialog(Context context, String title, String message, ShowDialogConfirmCallback callback, ShowDialogDismissCallback host) {
        super(context);
        this.title = title;
        this.message = message;
        this.callback = callback;
        this.host = host;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_alert);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the dialog_alert layout's own drawing
            // visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        TextView tvTitle = findViewById(R.id.tv_dialog_alert_title);
        TextView tvMessage = findViewById(R.id.tv_dialog_alert_message);
        AppCompatButton btnOk = findViewById(R.id.btn_dialog_alert_ok);
        AppCompatButton btnCancel = findViewById(R.id.btn_dialog_alert_no);
        tvTitle.setText(this.title);
        tvMessage.setText(this.message);
        btnOk.setOnClickListener(new DialogActionClickListener(this, 0));
        btnCancel.setOnClickListener(new DialogCancelClickListener(this, 0));
        setOnCancelListener(new ShowDialogCancelListener(this));
    }
}
