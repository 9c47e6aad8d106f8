package com.google.android.ump;

import consent.ConsentStore;
import consent.FormLoader;

/**
 * Stand-in for UMP's ConsentInformation implementation: {@code requester} sends update requests,
 * {@code store} is the stored consent state, {@code formLoader} holds the form an update made available.
 */
public final class ConsentInformationImpl implements ConsentInformation {
    public final ConsentInfoRequester requester;
    public final ConsentStore store;
    public final FormLoader formLoader;

    public ConsentInformationImpl(ConsentInfoRequester requester, ConsentStore store, FormLoader formLoader) {
        this.requester = requester;
        this.store = store;
        this.formLoader = formLoader;
    }
}
