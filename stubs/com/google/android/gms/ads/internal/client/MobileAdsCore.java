package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

/**
 * Stand-in for the Mobile Ads SDK's core singleton ({@link #getInstance()}): {@link #initLock}
 * guards the init state ({@link #initializing} running, {@link #initialized} done,
 * {@link #initListeners} the listeners waiting); {@link #settingsLock} guards the settings client
 * {@link #settingsClient} and the request configuration {@link #requestConfiguration}.
 * Initialization has no work to do here: {@link #initialize(Context)} finishes it at once and tells
 * the waiting listeners.
 */
public final class MobileAdsCore {
    private static MobileAdsCore instance;

    public final Object initLock = new Object();
    public final ArrayList<OnInitializationCompleteListener> initListeners = new ArrayList<>();
    public boolean initializing;
    public boolean initialized;
    public final Object settingsLock = new Object();
    public SettingsClient settingsClient;
    public RequestConfiguration requestConfiguration = new RequestConfiguration(-1, -1, null, new ArrayList());

    public static MobileAdsCore getInstance() {
        synchronized (MobileAdsCore.class) {
            if (instance == null) {
                instance = new MobileAdsCore();
            }
            return instance;
        }
    }

    /** getInitializationStatus: whether initialization has finished. */
    public final boolean isInitialized() {
        return initialized;
    }

    /** Makes the settings client. */
    public final void createSettingsClient(Context context) {
        if (settingsClient == null) {
            settingsClient = new SettingsClient();
        }
    }

    /** Initializes: done at once, then each waiting listener hears onInitializationComplete(). */
    public final void initialize(Context context) {
        ArrayList<OnInitializationCompleteListener> listeners;
        synchronized (initLock) {
            initializing = false;
            initialized = true;
            listeners = new ArrayList<>(initListeners);
            initListeners.clear();
        }
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete();
        }
    }
}
