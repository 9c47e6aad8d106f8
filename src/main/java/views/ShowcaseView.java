package views;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import quavotro.hapticfeedback.ui.activities.ShowCaseActivity;

/**
 * Points the user at one view: ShowCaseActivity opens over the screen with a hole cut around the
 * view and the text beside it. Only a message is given, so the title stays the layout's own.
 */
public final class ShowcaseView implements Runnable {
    public final Activity activity;
    public final View view;
    public final String message;

    public ShowcaseView(Activity activity, View view, String message) {
        this.activity = activity;
        this.view = view;
        this.message = message;
    }

    /**
     * Waits for the view's next layout pass, since on a first resume it has no size or place yet.
     */
    public final void show() {
        view.post(this);
    }

    @Override
    public final void run() {
        // The screen position, as ShowCaseActivity's full-screen window draws from the top left
        // corner of the screen.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Intent intent = new Intent(activity, ShowCaseActivity.class);
        intent.putExtra("extra_width", view.getWidth());
        intent.putExtra("extra_height", view.getHeight());
        intent.putExtra("extra_x", (float) location[0]);
        intent.putExtra("extra_y", (float) location[1]);
        intent.putExtra("extra_message", message);
        activity.startActivity(intent);
    }
}
