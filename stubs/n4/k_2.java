package n4;

import android.app.Application;
import android.app.Dialog;

import consent.FormHost;
import consent.FormSpec;
import consent.FormViewFactory;
import consent.FormWebView;
import consent.LoadCallbacks;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for UMP's ConsentForm: {@code a} the application, {@code b} the host, {@code f} the
 * dialog showing it, {@code g} its web view, {@code h} shown once, {@code j} the dismiss listener,
 * {@code k} the lifecycle watcher; {@code loadCallback} waits for the page, {@code spec} is the page.
 */
public final class k_2 {
    public final Application a;
    public final FormHost b;
    public Dialog f;
    public FormWebView g;
    public final AtomicBoolean h = new AtomicBoolean(false);
    public final AtomicReference<r6.b_2> j = new AtomicReference<>();
    public final AtomicReference<i_2> k = new AtomicReference<>();
    public final AtomicReference<LoadCallbacks> loadCallback = new AtomicReference<>();
    public final FormSpec spec;
    public final Object viewFactory;

    public k_2(Application a, FormHost b, FormSpec spec, FormViewFactory viewFactory) {
        this.a = a;
        this.b = b;
        this.spec = spec;
        this.viewFactory = viewFactory;
    }
}
