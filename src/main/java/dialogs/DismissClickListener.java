/*
 * Closes the internal sound warning dialog by cancelling it when the button this listener is
 * attached to is tapped.
 */
package dialogs;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final InternalSoundWarningDialog dialog;

    public DismissClickListener(InternalSoundWarningDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
