package n4;

import com.google.android.ump.ConsentInformation;

import consent.ConsentStore;
import consent.FormLoader;

/**
 * Stand-in for UMP's ConsentInformation: {@code b} sends update requests, {@code store} is the
 * stored consent state, {@code formLoader} holds the form an update made available.
 */
public final class w0_2 implements ConsentInformation {
    public final e1_2 b;
    public final ConsentStore store;
    public final FormLoader formLoader;

    public w0_2(e1_2 b, ConsentStore store, FormLoader formLoader) {
        this.b = b;
        this.store = store;
        this.formLoader = formLoader;
    }
}
