/*
 * Handles the trial events for MainActivity's frequency feature. onStart shows a TrialDialog with
 * a FrequencyBackTrialCallback, and onActive lowers the frequency. onExpired also lowers it when
 * the preference syncer's frequency stamp is recent. Otherwise it offers a BuyFullVersionDialog
 * whose action is a FrequencyActivator bound to this listener.
 */
package app.purchase;

import android.content.Intent;

import app.activation.TrialManager;

import dialogs.BuyFullVersionDialog;
import dialogs.TrialDialog;

import quavotro.hapticfeedback.R;
import quavotro.hapticfeedback.ui.activities.MainActivity;
import quavotro.hapticfeedback.ui.activities.PurchaseActivity;

public final class PurchaseUnlockListener implements TrialManager.TrialListener
{
    public final MainActivity activity;

    public PurchaseUnlockListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onStart()
    {
        new TrialDialog(activity, new listeners.FrequencyBackTrialCallback(this)).show();
    }

    @Override
    public void onExpired()
    {
        // A null frequency stamp is treated as not recent and leads to the purchase dialog.
        if (activity.preferenceSyncer.frequencyStamp != null ? activity.preferenceSyncer.isRecent(activity.preferenceSyncer.frequencyStamp) : false)
        {
            activity.decreaseFrequency();
        }
        else
        {
            new BuyFullVersionDialog(activity, activity.getString(R.string.watch_ad_and_activate),
                    new BuyFullVersionDialog.AdCallback()
                    {
                        // Cancelling leaves the activity untouched here, unlike AdUnlockListener,
                        // which unchecks its switch.
                        @Override
                        public void onCancel() {}

                        @Override
                        public void onUpgrade() {activity.startActivity(new Intent(activity, PurchaseActivity.class));}
                    },
                    new FrequencyActivator(this),
                    new callbacks.NoOpCancelCallback()).show();
        }
    }

    @Override
    public void onActive() {activity.decreaseFrequency();}
}
