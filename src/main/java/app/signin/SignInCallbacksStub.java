/*
 * Receives sign-in callback transactions on a Binder registered under the ISignInCallbacks
 * descriptor and reads each call's parcelable arguments by transaction code. Code 8 posts a
 * CallbackRunnable that carries the response to the handler of the ClientSignInCallbacks subclass.
 * Codes 3, 4, 6, 7 and 9 read their arguments and then reply with success.
 */
package app.signin;

import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import app.api.CallbackRunnable;
import app.api.ClientSignInCallbacks;
import app.common.ConnectionResultParcel;

import app.signin.internal.AccountResultParcel;
import app.signin.internal.BaseSignInCallbacks;
import app.signin.internal.ConsentResultParcel;
import app.signin.internal.SignInResponseParcel;

public class SignInCallbacksStub extends Binder implements IInterface {
    public SignInCallbacksStub() {
        // Registering the descriptor lets queryLocalInterface return this object directly to
        // callers in the same process.
        this.attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above IBinder.LAST_CALL_TRANSACTION (0x00FFFFFF) are system transactions, which
        // the Binder base class handles.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Checks the descriptor token written by the caller and throws SecurityException on a
            // mismatch.
            data.enforceInterface(getInterfaceDescriptor());
        }

        // The cast requires the runtime object to extend BaseSignInCallbacks.
        BaseSignInCallbacks callbacks = (BaseSignInCallbacks) this;
        switch (code) {
            case 3:
                ConnectionResultParcel connectionResult = ParcelReader.readParcelable(data, ConnectionResultParcel.CREATOR);
                AccountResultParcel accountResult = ParcelReader.readParcelable(data, AccountResultParcel.CREATOR);
                break;
            case 4:
            case 6: {
                Status status = ParcelReader.readParcelable(data, Status.CREATOR);
                break;
            }
            case 7: {
                Status status = ParcelReader.readParcelable(data, Status.CREATOR);
                GoogleSignInAccount account = ParcelReader.readParcelable(data, GoogleSignInAccount.CREATOR);
                break;
            }
            case 8: {
                SignInResponseParcel response = ParcelReader.readParcelable(data, SignInResponseParcel.CREATOR);
                ClientSignInCallbacks callback = (ClientSignInCallbacks) callbacks;
                Handler handler = callback.handler;
                CallbackRunnable runnable = new CallbackRunnable(0, callback, response);
                // Posting moves the callback from the binder thread to the handler's thread.
                handler.post(runnable);
                break;
            }
            case 9: {
                ConsentResultParcel response = ParcelReader.readParcelable(data, ConsentResultParcel.CREATOR);
                break;
            }
            default:
                // Returning false reports an unknown code to the Binder framework.
                return false;
        }

        // Marks the reply as successful for the calling process.
        reply.writeNoException();
        return true;
    }
}
