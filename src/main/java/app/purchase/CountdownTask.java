/*
 * Refreshes the discount countdown text every second by reposting itself on the activity's handler
 * while time is left, then shows the upgrade image and text and hides the timer.
 */
package app.purchase;

import android.view.View;

import quavotro.hapticfeedback.R;
import quavotro.hapticfeedback.ui.activities.MainActivity;

import java.util.Locale;

public final class CountdownTask implements Runnable
{
    public final MainActivity activity;

    public CountdownTask(MainActivity activity) {this.activity = activity;}

    @Override
    public void run()
    {
        long left = activity.discountManager.getRemainingMillis();
        // Hours wrap at 24, so 3,723,000 ms shows 01:02:03 and 90,000,000 ms (25 h) shows
        // 01:00:00.
        String formatted = String.format(Locale.US, "%02d:%02d:%02d",
                (left / 3600000) % 24,
                (left / 60000) % 60,
                (left / 1000) % 60);
        activity.discountTimerText.setText(formatted);
        // At exactly zero the task stops rescheduling itself and switches to the upgrade view.
        if (left > 0)
            activity.handler.postDelayed(this, 1000);
        else
        {
            activity.discountImage.setImageResource(R.drawable.upgrade);
            activity.upgradeText.setText(R.string.upgrade_for_free);
            activity.discountTimerText.setVisibility(View.GONE);
        }
    }
}
