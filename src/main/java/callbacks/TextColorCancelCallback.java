package callbacks;

import android.content.Context;
import android.widget.TextView;

import dialogs.BuyFullVersionDialog;

/**
 * {@link #setTextColor} colours a text from a colour resource. An instance is a BuyFullVersionDialog cancel
 * callback that does nothing.
 */
public final class TextColorCancelCallback implements BuyFullVersionDialog.CancelCallback {

    public static void setTextColor(Context context, int colorRes, TextView textView) {
        textView.setTextColor(context.getColor(colorRes));
    }

    @Override
    public final void onCancel() {
    }
}
