/*
 * Click listener that either jumps a ViewPager2 straight to page index 3 (action 0) or cancels a
 * PermissionDialog (any other code). Unlike dismiss, cancel also fires the dialog's cancel
 * listener.
 */
package app.purchase;

import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import dialogs.PermissionDialog;

public final class IntroSkipListener implements View.OnClickListener {
	public final int action;
	public final KeyEvent.Callback target;

	public IntroSkipListener(KeyEvent.Callback target, int action) {
		this.action = action;
		this.target = target;
	}

	@Override
	public void onClick(View view) {
		switch (action) {
			case 0:
				((ViewPager2) target).setCurrentItem(3);
				break;
			default:
				((PermissionDialog) target).cancel();
				break;
		}
	}
}
