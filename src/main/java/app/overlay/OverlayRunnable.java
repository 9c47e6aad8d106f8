/*
 * A single Runnable type that chooses one of four actions by taskType and casts object1 and
 * object2 to what that action needs. Callers must pair each type with the matching objects, or run
 * throws ClassCastException. Instances are posted to the UI thread handler, as BlurBackgroundTask
 * does for type 0.
 */
package app.overlay;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import common.EventForwarder;
import common.PendingEvent;

import internal.CacheInfoReporter;
import internal.RemoteCallback;
import internal.ResultProvider;

import java.util.Map;

public final class OverlayRunnable implements Runnable {

    public final int taskType;

    public final Object object1, object2;

    public OverlayRunnable(int taskType, Object object1, Object object2) {
        this.taskType = taskType;
        this.object1 = object1;
        this.object2 = object2;
    }

    @Override
    public final void run() {
        switch (taskType) {
            // object1 is the blur task, used to reach the activity; object2 is the drawable built
            // for the window background.
            case 0:
                ((BlurBackgroundTask) this.object1).owner.activity.getWindow().setBackgroundDrawable((Drawable) object2);
                break;
            case 1:
                ((CacheInfoReporter) object1).dispatchEvent("onGcacheInfoEvent", (Map) object2);
                break;
            case 2:
                // The provider's result is delivered to the remote callback, and a RemoteException
                // from the remote side is swallowed so it does not propagate out of run.
                try {
                    ((RemoteCallback) object2).onResult(((ResultProvider) object1).getResult());
                } catch (RemoteException e) {
                    // ignored
                }
                break;
            // Any type other than 0, 1 or 2 is treated as a pending event and passes its source,
            // message and details to the forwarder's target.
            default:
                //noinspection unchecked
                ((EventForwarder) object1).target.handle(((PendingEvent) object2).source, ((PendingEvent) object2).message, ((PendingEvent) object2).details);
        }
    }
}
