package n4;

import consent.ConsentStore;
import consent.FormLoader;

import java.util.concurrent.Executor;

/**
 * Stand-in for UMP's consent-info requester: {@code c} is the executor requests run on (the main
 * looper, later than the caller); a request reads {@code store} and fills {@code formLoader}.
 */
public final class e1_2 {
    public final Executor c = l0_2.a::post;
    public final ConsentStore store;
    public final FormLoader formLoader;

    public e1_2(ConsentStore store, FormLoader formLoader) {
        this.store = store;
        this.formLoader = formLoader;
    }
}
