package com.google.android.ump;

import consent.ConsentStore;
import consent.FormLoader;

import java.util.concurrent.Executor;

/**
 * Stand-in for UMP's consent-info requester: {@code executor} is the executor requests run on (the main
 * looper, later than the caller); a request reads {@code store} and fills {@code formLoader}.
 */
public final class ConsentInfoRequester {
    public final Executor executor = MainHandler.handler::post;
    public final ConsentStore store;
    public final FormLoader formLoader;

    public ConsentInfoRequester(ConsentStore store, FormLoader formLoader) {
        this.store = store;
        this.formLoader = formLoader;
    }
}
