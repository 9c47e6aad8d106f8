package l6;

import android.os.Bundle;
import android.os.RemoteException;

/** Stand-in for Play Review's in-app review service interface: {@code p3} requests a review for a package, answering through the callback. */
public interface c_2 {
    void p3(String packageName, Bundle extras, d_2 callback) throws RemoteException;
}
