/*
 * Pairs a binder with an interface descriptor so it can be passed where an IInterface is expected;
 * asBinder returns the wrapped binder.
 */
package app.signin;

import android.os.IBinder;
import android.os.IInterface;

public class BinderWrapper implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public BinderWrapper(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
