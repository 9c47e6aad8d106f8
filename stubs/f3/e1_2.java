package f3;

import android.os.RemoteException;

/**
 * Stand-in for the Mobile Ads settings client (a remote interface, hence RemoteException): takes
 * the request configuration ({@code I1}), the init callback ({@code m3}) and the adapter registry
 * ({@code z3}); the stand-in keeps none of them.
 */
public class e1_2 {
    public void I1(l3_2 configuration) throws RemoteException {
    }

    public void m3(r2_2 callback) throws RemoteException {
    }

    public void z3(h4.v10 adapters) throws RemoteException {
    }
}
