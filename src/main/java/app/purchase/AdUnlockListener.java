/*
 * Handles the trial events for MainActivity's internal sound feature. onStart offers a TrialDialog
 * and onActive turns internal sound on directly. onExpired turns it on only when the preference
 * syncer reports a recent internal sound stamp. Otherwise it shows a BuyFullVersionDialog, and
 * both the cancel and upgrade paths of that dialog switch the internal sound toggle back off.
 */
package app.purchase;

import android.app.Dialog;
import android.content.Intent;

import callbacks.DismissCallback;

import animations.QueryCallback;

import app.activation.TrialManager;

import dialogs.BuyFullVersionDialog;
import dialogs.TrialDialog;

import quavotro.hapticfeedback.R;
import quavotro.hapticfeedback.ui.activities.MainActivity;
import quavotro.hapticfeedback.ui.activities.PurchaseActivity;

import listeners.ActivateCallback;

public final class AdUnlockListener implements TrialManager.TrialListener
{
    public final MainActivity activity;

    public AdUnlockListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onStart()
    {
        Dialog dialog = new TrialDialog(activity, new QueryCallback(this));
        // Cancelling the trial dialog goes to a RatingDismissListener bound to this listener,
        // which is separate from the QueryCallback handed to the dialog itself.
        dialog.setOnCancelListener(new RatingDismissListener(this));
        dialog.show();
    }

    @Override
    public void onExpired()
    {
        // A null stamp counts as not recent, so isRecent is only ever called with a non-null
        // stamp.
        if (activity.preferenceSyncer.internalSoundStamp != null ? activity.preferenceSyncer.isRecent(activity.preferenceSyncer.internalSoundStamp) : false)
        {
            activity.setInternalSoundEnabled(true);
        }
        else
        {
            new BuyFullVersionDialog(activity, activity.getString(R.string.watch_ad_and_activate),
                    new BuyFullVersionDialog.AdCallback()
                    {
                        @Override
                        public void onCancel() {activity.internalSoundSwitch.setChecked(false);}

                        @Override
                        public void onUpgrade()
                        {
                            activity.internalSoundSwitch.setChecked(false);
                            activity.startActivity(new Intent(activity, PurchaseActivity.class));
                        }
                    },
                    new ActivateCallback(this),
                    new DismissCallback(this)).show();
        }
    }

    @Override
    public void onActive() {activity.setInternalSoundEnabled(true);}
}
