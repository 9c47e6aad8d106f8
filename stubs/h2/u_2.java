package h2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Stand-in for the billing library's connection to the Play Store's billing service. Once the
 * service is bound the client is ready (and can acknowledge), and the setup listener hears OK.
 */
public final class u_2 implements ServiceConnection {
    public final b_2 a;
    public final c_2 b;

    public u_2(b_2 client, c_2 listener) {
        a = client;
        b = listener;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        a.c = 2;
        a.m = true;
        b.a(v_2.i);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        a.c = 0;
    }
}
