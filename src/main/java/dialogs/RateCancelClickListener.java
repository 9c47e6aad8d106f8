/*
 * Cancels the rate dialog when its No button is tapped, so the dialog's RateCancelListener runs.
 */
package dialogs;

import android.view.View;

public final class RateCancelClickListener implements View.OnClickListener {

    public final RateDialog dialog;

    public RateCancelClickListener(RateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
