/*
 * Cancel listener that picks its reaction by action code: 0 recreates a MainActivity, and any
 * other code finishes a ShowDialogActivity. The target must be of the class its code expects, or
 * the cast throws.
 */
package app.purchase;

import android.content.DialogInterface;

import quavotro.hapticfeedback.ui.activities.MainActivity;
import quavotro.hapticfeedback.ui.activities.ShowDialogActivity;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
	public final int action;
	public final androidx.appcompat.app.AppCompatActivity target;

	public DialogCancelListener(androidx.appcompat.app.AppCompatActivity target, int action) {
		this.action = action;
		this.target = target;
	}

	@Override
	public void onCancel(DialogInterface dialogInterface) {
		switch (action) {
			case 0: {
				((MainActivity) target).recreate();
				break;
			}
			default: {
				((ShowDialogActivity) target).finish();
				break;
			}
		}
	}
}
