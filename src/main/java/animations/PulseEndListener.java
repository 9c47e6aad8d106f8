package animations;

import dialogs.DiscountDialog;

/**
 * Kind 1 ends the shrink of the DiscountDialog's hurry text: it grows back to full size over one
 * second, then the pulse starts again.
 */
public final class PulseEndListener implements Runnable {
    public final DiscountDialog dialog;
    public final int kind;

    public PulseEndListener(DiscountDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void run() {
        DiscountDialog dialog = this.dialog;
        dialog.hurryText.animate().scaleX(1f).scaleY(1f).setDuration(1000)
                .withEndAction(dialog::startPulseAnimation);
    }
}
