/*
 * When the dialog is cancelled, the consent form is still requested, a counter kept in preferences
 * goes up by one, and the manager's pending-splash flag is cleared. The splash activity is then
 * asked to navigate on.
 */
package ads;

import android.content.DialogInterface;

import quavotro.hapticfeedback.ui.activities.SplashActivity;

import v2.j_2;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final ConsentManager consent;
    public final j_2 callback;
    public CancelListener(ConsentManager consent, j_2 callback) {
        this.consent = consent;
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        consent.requestConsentForm(callback);
        consent.prefsEditor.putInt("DIPSVNuoie", consent.prefs.getInt("DIPSVNuoie", 0) + 1).apply();
        consent.pendingSplash = false;
        ((SplashActivity) callback.c).tryNavigate();
    }
}
