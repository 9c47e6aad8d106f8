/*
 * Runs on the thread that the BillingManager constructor passes to startConnection, whose listener
 * starts it once the connection result code is 0. It posts a MainThreadAction to the UI thread,
 * then queries owned purchases through a kind-0 BackgroundAction.
 */
package animations;

import android.app.Activity;

import tasks.MainThreadAction;

/** @see BillingManager#BillingManager */
public final class BillingConnector implements Runnable {

    public final BillingManager manager;
    public final Activity activity;
    public final BillingManager.Listener listener;

    public BillingConnector(BillingManager manager, Activity activity, BillingManager.Listener listener) {
        this.manager = manager;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void run() {
        BillingManager manager = this.manager;
        Activity activity = this.activity;
        BillingManager.Listener listener = this.listener;
        // Notify the listener on the UI thread, then query the owned purchases in the background.
        activity.runOnUiThread(new MainThreadAction(listener, 1));
        // Marks the manager busy so that disconnectOrDefer waits until QueryCallback.onQueryResult
        // calls finishAcknowledge.
        synchronized (manager.lock) {
            manager.acknowledging = true;
        }
        Thread thread = new Thread(new BackgroundAction(manager, 0));
        if (manager.connected) {
            thread.start();
        } else manager.startConnection(thread);
    }
}
