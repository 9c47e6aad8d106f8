package ads;

import v2.j_2;

/**
 * Initializes ads after the consent form has been dismissed.
 */
public final class ConsentDismissListener implements r6.b_2 {
    public final ConsentManager consent;
    public final j_2 callback;
    public ConsentDismissListener(ConsentManager consent, j_2 callback) {
        this.consent = consent; this.callback = callback;
    }

    @Override
    public final void a() {
        consent.initializeAds(consent.initListener, callback);
    }
}
