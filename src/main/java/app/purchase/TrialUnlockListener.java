/*
 * Handles MainActivity's trial events. onStart shows a TrialDialog with a TrialQueryCallback, and
 * onActive raises the frequency. onExpired raises it when the stamp is recent, or else shows a
 * BuyFullVersionDialog. That dialog sends its action to a TrialActivateCallback bound to this
 * listener and its cancel to a TextColorCancelCallback, while its upgrade path opens
 * PurchaseActivity.
 */
package app.purchase;

import android.content.Intent;

import callbacks.TrialActivateCallback;

import app.activation.TrialManager;

import dialogs.BuyFullVersionDialog;
import dialogs.TrialDialog;

import quavotro.hapticfeedback.R;
import quavotro.hapticfeedback.ui.activities.MainActivity;
import quavotro.hapticfeedback.ui.activities.PurchaseActivity;

import listeners.TrialQueryCallback;

/**
 * Checks the same frequencyStamp as PurchaseUnlockListener, but enables the feature through
 * increaseFrequency instead of decreaseFrequency.
 */
public final class TrialUnlockListener implements TrialManager.TrialListener
{
    /**
     * The activity whose frequency and dialogs every callback of this listener acts on.
     */
    public final MainActivity activity;

    public TrialUnlockListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onStart()
    {
        new TrialDialog(activity, new TrialQueryCallback(this)).show();
    }

    @Override
    public void onExpired()
    {
        // The null check comes first, so isRecent never sees a null stamp, and a null stamp falls
        // through to the purchase dialog.
        if (activity.preferenceSyncer.frequencyStamp != null ? activity.preferenceSyncer.isRecent(activity.preferenceSyncer.frequencyStamp) : false)
        {
            activity.increaseFrequency();
        }
        else
        {
            new BuyFullVersionDialog(activity, activity.getString(R.string.watch_ad_and_activate),
                    new BuyFullVersionDialog.AdCallback()
                    {
                        @Override
                        public void onCancel() {}

                        @Override
                        public void onUpgrade() {activity.startActivity(new Intent(activity, PurchaseActivity.class));}
                    },
                    new TrialActivateCallback(this),
                    new callbacks.TextColorCancelCallback()).show();
        }
    }

    @Override
    public void onActive() {activity.increaseFrequency();}
}
