package n4;

import android.app.Application;
import android.content.Context;

import common.InstanceProvider;

import consent.ConsentComponent;
import consent.ConsentStore;
import consent.FormLoader;

import internal.FormComponentBuilder;

/**
 * Stand-in for UMP's per-application registry ({@link #a(Context)}): its ConsentInformation
 * ({@link #b()}) and its form loader ({@link #formLoader()}) share one stored state.
 */
public final class r0_2 {
    private static r0_2 instance;

    public final Application application;
    public final w0_2 information;
    public final FormLoader loader;

    public r0_2(Application application) {
        this.application = application;
        ConsentStore store = new ConsentStore(application);
        ConsentComponent component = new ConsentComponent(new InstanceProvider(application),
                new InstanceProvider(store), this::b, () -> b().b,
                new InstanceProvider(store));
        loader = new FormLoader(() -> new FormComponentBuilder(component));
        information = new w0_2(new e1_2(store, loader), store, loader);
    }

    public static r0_2 a(Context context) {
        Application application = (Application) context.getApplicationContext();
        synchronized (r0_2.class) {
            if (instance == null || instance.application != application) {
                instance = new r0_2(application);
            }
            return instance;
        }
    }

    public final w0_2 b() {
        return information;
    }

    public final FormLoader formLoader() {
        return loader;
    }
}
