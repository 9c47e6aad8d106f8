package ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;

import n4.l0_2;
import n4.v0_2;

import v2.j_2;

/**
 * Shows a loaded consent form as a full-screen dialog. Every outcome ends in ad initialization.
 */
public final class ConsentFormLoadListener implements r6.f_2 {
    public final ConsentManager consent;
    public final j_2 callback;
    public ConsentFormLoadListener(ConsentManager consent, j_2 callback) {
        this.consent = consent; this.callback = callback;
    }

    @Override
    public final void b(n4.k_2 form) {
        Activity activity = consent.activity;
        ConsentDismissListener dismissListener = new ConsentDismissListener(consent, callback);
        Handler mainHandler = l0_2.a;
        // Throws off the main thread, because the dialog and the lifecycle registration need the
        // UI thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        v0_2 error;
        // A form can be shown only once; a second attempt takes the error path below.
        if (!form.h.compareAndSet(false, true)) {
            error = new v0_2(3, "ConsentForm#show can only be invoked once.");
        } else {
            n4.i_2 lifecycleCallbacks = new n4.i_2(form, activity);
            form.a.registerActivityLifecycleCallbacks(lifecycleCallbacks);
            form.k.set(lifecycleCallbacks);
            form.b.a = activity;
            // full-screen translucent dialog hosting the consent form
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(form.g);
            // Not cancelable, so it closes only through the form's own dismissal.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Stored before show() so a dismissal can reach the listener.
                form.j.set(dismissListener);
                dialog.show();
                form.f = dialog;
                form.g.a("UMP_messagePresented", "");
                return;
            }
            error = new v0_2(3, "Activity with null windows is passed in.");
        }
        // On either error, the dismiss listener still runs so ads get initialized without consent.
        error.a();
        dismissListener.a();
    }
}
