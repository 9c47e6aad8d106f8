/*
 * Click listener that either moves a ViewPager2 forward by one page (action 0) or confirms a
 * PermissionDialog through its callback and then dismisses it (any other code).
 */
package app.purchase;

import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import dialogs.PermissionDialog;

public final class IntroNextListener implements View.OnClickListener {
	public final int action;
	public final KeyEvent.Callback target;

	public IntroNextListener(KeyEvent.Callback target, int action) {
		this.action = action;
		this.target = target;
	}

	@Override
	public void onClick(View view) {
		switch (action) {
			case 0: {
				ViewPager2 target = (ViewPager2) this.target;
				target.setCurrentItem(target.getCurrentItem() + 1);
				break;
			}
			default: {
				PermissionDialog dialog = (PermissionDialog) target;
				// The callback runs before dismiss, while the dialog is still showing.
				dialog.callback.onConfirm();
				dialog.dismiss();
				break;
			}
		}
	}
}
