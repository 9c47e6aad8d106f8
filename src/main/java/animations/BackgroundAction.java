package animations;

import android.text.TextUtils;

import quavotro.hapticfeedback.ui.activities.MainActivity;
import quavotro.hapticfeedback.ui.activities.SplashActivity;

import h2.m_2;
import h2.p;
import h2.v_2;

/**
 * Runs the action chosen by {@code kind}: 0 queries the owned in-app purchases for a
 * {@link BillingManager}, 1 plays the {@link MainActivity} animation, any other value continues
 * from the {@link SplashActivity}.
 */
public final class BackgroundAction implements Runnable {

    public final int kind;
    public final Object target;

    public BackgroundAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                BillingManager manager = (BillingManager) target;
                h2.b_2 billingClient = manager.billingClient;
                QueryCallback callback = new QueryCallback(manager);
                h2.e_2 billingResult;
                // Each error path sets a result that is delivered below through the same callback.
                if (!billingClient.q()) billingResult = v_2.j;
                else if (TextUtils.isEmpty("inapp")) {
                    billingResult = v_2.e;
                } else {
                    // A non-null return means the query was submitted, and returning skips the
                    // immediate error delivery below.
                    if (billingClient.u(new p(billingClient, "inapp", callback), 30000L,
                            new m_2(callback, 0), billingClient.r()) != null) return;
                    billingResult = billingClient.s();
                }
                // Error results carry a fixed list. onQueryResult ignores it unless the code is 0,
                // and it still clears acknowledging.
                callback.onQueryResult(billingResult, p4.b_2.g);
            }
            case 1 -> {
                MainActivity that = (MainActivity) target;
                // Animates to full size and opacity over one second, then runs UpgradePulseEndAction with the
                // activity.
                that.upgradeLayout.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(1_000L)
                        .withEndAction(new UpgradePulseEndAction(that, 1));
            }
            default -> {
                ((SplashActivity) target).navigateNext();
            }
        }
    }
}
