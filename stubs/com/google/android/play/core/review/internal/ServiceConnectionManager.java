package com.google.android.play.core.review.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Play Core's service connection manager: {@code b} binds the service that the intent
 * names and runs the task once connected ({@code n} then holds the service's interface). When no
 * such service resolves on the phone, the task source fails at once.
 */
public final class ServiceConnectionManager {
    public final Context context;
    public final PlayCoreLogger logger;
    public final Intent intent;
    public final InAppReviewServiceCreator creator;
    public Object n;

    public ServiceConnectionManager(Context context, PlayCoreLogger logger, String serviceName, Intent intent, InAppReviewServiceCreator creator) {
        this.context = context;
        this.logger = logger;
        this.intent = intent;
        this.creator = creator;
    }

    public void b(final RemoteTask task, final TaskCompletionSource source) {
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
