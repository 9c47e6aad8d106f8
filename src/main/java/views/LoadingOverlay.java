package views;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import quavotro.hapticfeedback.R;

/**
 * The purchase screen's loading overlay: a spinner over a message, centred in {@code container}.
 * The screen adds {@link #view} to the container and sets {@link #shown}; it removes it and clears
 * the flag once the plans are there.
 */
public final class LoadingOverlay {
    public final ViewGroup container;
    public final LinearLayout view;
    public boolean shown;

    public LoadingOverlay(Activity activity, ViewGroup container, String message) {
        this.container = container;
        view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText(message);
        text.setTextColor(activity.getColor(R.color.white));
        text.setGravity(Gravity.CENTER);
        view.addView(text);
    }
}
