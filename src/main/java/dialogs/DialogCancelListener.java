/*
 * When a BuyFullVersionDialog is cancelled, for example by back press or an outside touch,
 * forwards the event to its cancelCallback. Does nothing if that callback is null.
 */
package dialogs;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final BuyFullVersionDialog dialog;

    public DialogCancelListener(BuyFullVersionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (this.dialog.cancelCallback != null) {
            this.dialog.cancelCallback.onCancel();
        }
    }

}
