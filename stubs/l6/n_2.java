package l6;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import h3.c0_2;

import h4.oa0;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Play Core's service connection manager: {@code b} binds the service that the intent
 * names and runs the task once connected ({@code n} then holds the service's interface). When no
 * such service resolves on the phone, the task source fails at once.
 */
public final class n_2 {
    public final Context context;
    public final oa0 logger;
    public final Intent intent;
    public final c0_2 creator;
    public Object n;

    public n_2(Context context, oa0 logger, String serviceName, Intent intent, c0_2 creator) {
        this.context = context;
        this.logger = logger;
        this.intent = intent;
        this.creator = creator;
    }

    public void b(final e_2 task, final TaskCompletionSource source) {
        if (n != null) {
            task.a();
            return;
        }
        if (context.getPackageManager().resolveService(intent, 0) == null
                || !context.bindService(intent, new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName name, IBinder service) {
                        n = creator.a(service);
                        task.a();
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {
                        n = null;
                    }
                }, Context.BIND_AUTO_CREATE)) {
            logger.b("Failed to bind to the service.");
            source.setException(new RemoteException("Failed to bind to the service."));
        }
    }
}
