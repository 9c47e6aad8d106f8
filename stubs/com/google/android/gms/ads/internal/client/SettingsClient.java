package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

/**
 * Stand-in for the Mobile Ads settings client (a remote interface, hence RemoteException): takes
 * the request configuration ({@code setRequestConfiguration}), the init callback
 * ({@code setInitializationCallback}) and the adapter registry ({@code setAdapterRegistry}); the
 * stand-in keeps none of them.
 */
public class SettingsClient {
    public void setRequestConfiguration(RequestConfigurationParcel configuration) throws RemoteException {
    }

    public void setInitializationCallback(InitializationCallback callback) throws RemoteException {
    }

    public void setAdapterRegistry(com.google.android.gms.internal.ads.AdapterRegistry adapters) throws RemoteException {
    }
}
