package callbacks;

import android.app.Activity;
import android.content.Intent;

import dialogs.PermissionDialog;

import quavotro.hapticfeedback.customads.AppOpenAds;
import quavotro.hapticfeedback.ui.activities.MainActivity;
import quavotro.hapticfeedback.ui.activities.SplashActivity;

/**
 * One callback for two owners. For the splash it ends the app-open ad step: the main screen opens
 * and the splash finishes. For the main screen it is the permission dialog's OK, which asks for the
 * microphone with request code 123 (the code MainActivity's result handler checks).
 */
public final class SplashOrPermissionCallback implements AppOpenAds.AdCallback, PermissionDialog.Callback {
    public final Object activity;

    public SplashOrPermissionCallback(Object activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinished() {
        SplashActivity that = (SplashActivity) activity;
        that.startActivity(new Intent(that, MainActivity.class));
        that.finish();
    }

    @Override
    public final void onConfirm() {
        ((Activity) activity).requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, 123);
    }
}
