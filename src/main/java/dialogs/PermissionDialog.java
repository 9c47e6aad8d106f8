/*
 * Shows a title-less permission dialog with a transparent background. Its OK and No buttons are
 * wired to the intro next and skip listeners, and each listener is given this dialog and the value
 * 1. The callback passed in is kept in a public field for code outside this class.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;

import quavotro.hapticfeedback.R;
import app.purchase.IntroNextListener;
import app.purchase.IntroSkipListener;

public final class PermissionDialog extends Dialog {

    public final Callback callback;
    public static final int defaultFlag = 0;

    public PermissionDialog(Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_permission);
        final Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        final AppCompatButton okButton = findViewById(R.id.btn_dialog_permission_ok);
        final AppCompatButton noButton = findViewById(R.id.btn_dialog_permission_no);

        okButton.setOnClickListener(new IntroNextListener(this, 1));
        noButton.setOnClickListener(new IntroSkipListener(this, 1));
    }

    /**
     * Single-method callback for a confirm action, supplied through the constructor.
     */
    public interface Callback {
        void onConfirm();
    }
}
