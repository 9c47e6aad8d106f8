package callbacks;

import app.purchase.AdUnlockListener;

import dialogs.BuyFullVersionDialog;

/** Cancelling the internal-sound unlock dialog leaves the feature off: the switch is unchecked. */
public final class DismissCallback implements BuyFullVersionDialog.CancelCallback {
    public final AdUnlockListener owner;

    public DismissCallback(AdUnlockListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel() {
        owner.activity.internalSoundSwitch.setChecked(false);
    }
}
