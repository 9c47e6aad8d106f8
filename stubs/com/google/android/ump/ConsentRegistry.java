/*
 * Keeps a single registry, made lazily under a class lock and made again when a different
 * application asks for it; its consent information and its form loader are built around one shared
 * ConsentStore.
 */
package com.google.android.ump;

import android.app.Application;
import android.content.Context;

import common.InstanceProvider;

import consent.ConsentComponent;
import consent.ConsentStore;
import consent.FormLoader;

import internal.FormComponentBuilder;

/**
 * Stand-in for UMP's per-application registry ({@link #get(Context)}): its ConsentInformation
 * ({@link #consentInformation()}) and its form loader ({@link #formLoader()}) share one stored state.
 */
public final class ConsentRegistry {
    private static ConsentRegistry instance;

    public final Application application;
    public final ConsentInformationImpl information;
    public final FormLoader loader;

    public ConsentRegistry(Application application) {
        this.application = application;
        ConsentStore store = new ConsentStore(application);
        ConsentComponent component = new ConsentComponent(new InstanceProvider(application),
                new InstanceProvider(store), this::consentInformation, () -> consentInformation().requester,
                new InstanceProvider(store));
        loader = new FormLoader(() -> new FormComponentBuilder(component));
        information = new ConsentInformationImpl(new ConsentInfoRequester(store, loader), store, loader);
    }

    public static ConsentRegistry get(Context context) {
        Application application = (Application) context.getApplicationContext();
        synchronized (ConsentRegistry.class) {
            if (instance == null || instance.application != application) {
                instance = new ConsentRegistry(application);
            }
            return instance;
        }
    }

    public final ConsentInformationImpl consentInformation() {
        return information;
    }

    public final FormLoader formLoader() {
        return loader;
    }
}
