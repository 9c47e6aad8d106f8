package ads;

import n4.w0_2;

import v2.j_2;

/**
 * Holds the manager, the consent information and the callback for a loaded form.
 */
public final class ConsentFormLoadCallback implements r6.c_2.b_2 {
    public final ConsentManager consent;
    public final r6.c_2 form;
    public final j_2 callback;
    public ConsentFormLoadCallback(ConsentManager consent, w0_2 form, j_2 callback) {
        this.consent = consent; this.form = form; this.callback = callback;
    }
}
