package com.google.android.play.core.review.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Play Core's service connection manager: {@code bindAndExecute} binds the service that the intent
 * names and runs the task once connected ({@code serviceInterface} then holds the service's interface). When no
 * such service resolves on the phone, the task source fails at once.
 */
public final class ServiceConnectionManager {
    public final Context context;
    public final PlayCoreLogger logger;
    public final Intent intent;
    public final InAppReviewServiceCreator creator;
    public Object serviceInterface;

    public ServiceConnectionManager(Context context, PlayCoreLogger logger, String serviceName, Intent intent, InAppReviewServiceCreator creator) {
        this.context = context;
        this.logger = logger;
        this.intent = intent;
        this.creator = creator;
    }

    public void bindAndExecute(final RemoteTask task, final TaskCompletionSource source) {
        if (serviceInterface != null) {
            task.execute();
            return;
        }
        if (context.getPackageManager().resolveService(intent, 0) == null
                || !context.bindService(intent, new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName name, IBinder service) {
                        serviceInterface = creator.asInterface(service);
                        task.execute();
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {
                        serviceInterface = null;
                    }
                }, Context.BIND_AUTO_CREATE)) {
            logger.error("Failed to bind to the service.");
            source.setException(new RemoteException("Failed to bind to the service."));
        }
    }
}
