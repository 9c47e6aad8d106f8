/*
 * Shows a loaded consent form in a full-screen translucent dialog on the manager's activity. It
 * marks the form as shown, registers a lifecycle watcher, wires the dismiss listener and tells the
 * page the message was presented. If the form was already shown or the dialog has no window, it
 * builds the error and calls the dismiss listener directly, so ads are still initialized.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormException;
import com.google.android.ump.FormLifecycleWatcher;
import com.google.android.ump.MainHandler;
import com.google.android.ump.UserMessagingPlatform;

import v2.j_2;

public final class ConsentFormLoadListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final ConsentManager consent;
    public final j_2 callback;
    public ConsentFormLoadListener(ConsentManager consent, j_2 callback) {
        this.consent = consent; this.callback = callback;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm form) {
        Activity activity = consent.activity;
        ConsentDismissListener dismissListener = new ConsentDismissListener(consent, callback);
        Handler mainHandler = MainHandler.handler;
        // Must be called on the main thread; elsewhere it throws before touching the form.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        FormException error;
        // compareAndSet makes showing one-shot: a second call finds the flag already true and
        // takes the error path.
        if (!form.shown.compareAndSet(false, true)) {
            error = new FormException(3, "ConsentForm#show can only be invoked once.");
        } else {
            FormLifecycleWatcher lifecycleCallbacks = new FormLifecycleWatcher(form, activity);
            // The watcher is registered on the application and also kept on the form.
            form.application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
            form.lifecycleWatcher.set(lifecycleCallbacks);
            form.host.activity = activity;
            // full-screen translucent dialog hosting the consent form
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(form.webView);
            // Not cancelable, so the back key cannot close the dialog.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The dismiss listener is set before show(), so it is in place for any dismissal
                // of the shown dialog.
                form.dismissListener.set(dismissListener);
                dialog.show();
                form.dialog = dialog;
                form.webView.sendEvent("UMP_messagePresented", "");
                return;
            }
            error = new FormException(3, "Activity with null windows is passed in.");
        }
        error.toFormError();
        // Both error cases fall back to the dismiss path, which initializes ads just as if the
        // form had been closed.
        dismissListener.onConsentFormDismissed();
    }
}
