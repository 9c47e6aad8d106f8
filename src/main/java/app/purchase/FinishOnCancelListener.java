/*
 * Finishes the given ShowDialogActivity when its dialog is cancelled, which matches
 * DialogCancelListener with a non-zero action.
 */
package app.purchase;

import android.content.DialogInterface;

import quavotro.hapticfeedback.ui.activities.ShowDialogActivity;

public final class FinishOnCancelListener implements DialogInterface.OnCancelListener {
	public final ShowDialogActivity activity;

	public FinishOnCancelListener(ShowDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialogInterface) {
		activity.finish();
	}
}
