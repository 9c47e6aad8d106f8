package com.google.android.play.core.review.internal;

import android.content.Context;
import android.content.pm.PackageManager;

/** Stand-in for Play Core's Play Store check: true when the Play Store app (com.android.vending) is installed. */
public final class PlayStoreCheck {
    public static boolean isPlayStoreInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
