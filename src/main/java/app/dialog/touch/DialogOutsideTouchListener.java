/*
 * Forwards touches that fall outside a dialog's content area to the dialog itself, so the dialog
 * can react to them as outside touches. The content area is the android.R.id.content view's frame
 * shifted by the insets' left and top. Touches inside that area are left alone. Outside touches
 * are copied, given a new action where needed, and passed to Dialog.onTouchEvent.
 */
package app.dialog.touch;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogOutsideTouchListener implements View.OnTouchListener {
	public final int left;
	public final int top;
	public final int touchSlop;
	public final Dialog dialog;

	public DialogOutsideTouchListener(final Dialog dialog, final Rect insets) {
		this.dialog = dialog;
		left = insets.left;
		top = insets.top;
		// Window touch slop in pixels; it is read only on the pre-Android 9 path below.
		touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
	}

	@Override
	public boolean onTouch(final View dialogView, final MotionEvent event) {
		final View contentView = dialogView.findViewById(android.R.id.content);
		// The content view's bounds are relative to its parent, so the inset offset moves them
		// into the event's coordinate space; with left 16, content left 0 and width 300, the
		// horizontal span is 16 to 316.
		final RectF rect = new RectF(left + contentView.getLeft(), top + contentView.getTop(), left + contentView.getLeft() + contentView.getWidth(), top + contentView.getTop() + contentView.getHeight());

		if (rect.contains(event.getX(), event.getY())) {
			// Returning false lets the touch reach the dialog's content normally.
			return false;
		}

		// Works on a copy so the event still being dispatched is not changed.
		final MotionEvent newEvent = MotionEvent.obtain(event);

		if (event.getAction() == MotionEvent.ACTION_UP) {
			newEvent.setAction(MotionEvent.ACTION_OUTSIDE);
		}

		// Below Android 9, deliver it as ACTION_DOWN placed just outside the touch slop.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
			newEvent.setAction(MotionEvent.ACTION_DOWN);
			// With a slop of 8 the copy lands at (-9, -9), above and to the left of the window.
			newEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
		}

		// Runs for every outside touch, whatever its action, before the copy is forwarded.
		dialogView.performClick();

		// Pass the event to the dialog.
		return dialog.onTouchEvent(newEvent);
	}

}
