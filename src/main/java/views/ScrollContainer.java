package views;

import android.app.Activity;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import quavotro.hapticfeedback.R;

/**
 * The full-version mark of the purchase screen: once the user is activated, the screen puts
 * {@link #view} (a check mark) at the top of {@code container}, the list of plans.
 */
public final class ScrollContainer {
    public final LinearLayout container;
    public final ImageView view;

    public ScrollContainer(Activity activity, LinearLayout container) {
        this.container = container;
        view = new ImageView(activity);
        view.setImageResource(R.drawable.check);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        view.setLayoutParams(params);
    }
}
