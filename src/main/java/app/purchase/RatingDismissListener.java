/*
 * When the dialog is cancelled, sets the owner activity's internal sound switch back to off.
 */
package app.purchase;

import android.content.DialogInterface;

public final class RatingDismissListener implements DialogInterface.OnCancelListener {
	public final AdUnlockListener owner;

	public RatingDismissListener(AdUnlockListener owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel(DialogInterface dialogInterface) {
		owner.activity.internalSoundSwitch.setChecked(false);
	}
}
