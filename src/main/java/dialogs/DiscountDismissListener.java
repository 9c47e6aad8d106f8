/*
 * On any dismissal of a DiscountDialog, removes every pending callback from its handler, which
 * stops the self-reposting countdown.
 */
package dialogs;

import android.content.DialogInterface;

public final class DiscountDismissListener implements DialogInterface.OnDismissListener {

    public final DiscountDialog dialog;

    public DiscountDismissListener(DiscountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.dialog.handler.removeCallbacksAndMessages(null);
    }

}
