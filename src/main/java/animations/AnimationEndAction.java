package animations;

import quavotro.hapticfeedback.ui.activities.PurchaseActivity;

/**
 * Kind 1 ends the shrink of the purchase screen's discount time: it grows back to full size and
 * opacity over one second, then the pulse starts again.
 */
public final class AnimationEndAction implements Runnable {
    public final PurchaseActivity activity;
    public final int kind;

    public AnimationEndAction(PurchaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PurchaseActivity activity = this.activity;
        activity.discountTimeLayout.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(1000L)
                .withEndAction(activity::animateDiscountLayout);
    }
}
