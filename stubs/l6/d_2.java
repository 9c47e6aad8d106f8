package l6;

import android.os.Binder;

/** Stand-in for Play Review's review-service callback binder (ReviewInstallCallback extends it). */
public class d_2 extends Binder {
}
