package callbacks;

import dialogs.BuyFullVersionDialog;

/** A BuyFullVersionDialog cancel callback that does nothing. */
public final class NoOpCancelCallback implements BuyFullVersionDialog.CancelCallback {

    @Override
    public final void onCancel() {
    }
}
