package clicks;

import android.app.Dialog;
import android.view.View;

import ads.InterstitialAdManager;
import ads.InterstitialShowListener;

import dialogs.BuyFullVersionDialog;
import dialogs.LanguageDialog;

import quavotro.hapticfeedback.R;

/**
 * Action 1 expects a BuyFullVersionDialog and shows the ad its manager loaded; any other value
 * expects a LanguageDialog and selects English.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public ActionClickListener(Dialog dialog, int i) {
        this.action = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 1: {
                BuyFullVersionDialog buyDialog = (BuyFullVersionDialog) this.dialog;
                InterstitialAdManager manager = buyDialog.adManager;
                // The dialog hears the shown and dismissed events through the listener; the
                // manager's ad is null when none has loaded.
                if (manager.ad != null) {
                    manager.ad.setFullScreenContentCallback(new InterstitialShowListener(manager, buyDialog));
                    manager.ad.show(manager.activity);
                }
                return;
            }
            default: {
                LanguageDialog languageDialog = (LanguageDialog) this.dialog;
                languageDialog.clearSelection();
                languageDialog.englishSelected = true;
                languageDialog.englishFlag.setImageResource(R.drawable.check);
                return;
            }
        }
    }
}
