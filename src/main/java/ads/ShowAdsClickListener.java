package ads;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import dialogs.DonateDialog;

import quavotro.hapticfeedback.R;
import quavotro.hapticfeedback.ui.activities.AboutActivity;
import quavotro.hapticfeedback.ui.activities.PurchaseActivity;

/**
 * Kind 1 writes to support by mail from the About screen; 2 shows the purchase screen's loaded
 * video ad, whose dismissal earns a coin; 3 is DonateDialog's "no", which cancels the dialog.
 */
public final class ShowAdsClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ShowAdsClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1 -> {
                AboutActivity activity = (AboutActivity) target;
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:example.support@gmail.com"));
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                // The phone's name and Android version help to answer the mail.
                intent.putExtra(Intent.EXTRA_TEXT, AboutActivity.capitalizeWords(Build.MANUFACTURER + " "
                        + Build.MODEL) + ", Android " + Build.VERSION.RELEASE + "\n\n");
                // Without a mail app, Gmail's web page writes the mail.
                try {
                    activity.startActivity(intent);
                } catch (Exception e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://mail.google.com/mail/?view=cm&to=example.support@gmail.com")));
                }
            }
            case 2 -> {
                PurchaseActivity activity = (PurchaseActivity) target;
                InterstitialAdManager manager = activity.interstitialAdManager;
                // The screen hears the shown and dismissed events; the ad is null until one loads.
                if (manager.ad != null) {
                    manager.ad.setFullScreenContentCallback(new InterstitialShowListener(manager, activity));
                    manager.ad.show(manager.activity);
                }
            }
            default -> ((DonateDialog) target).cancel();
        }
    }
}
