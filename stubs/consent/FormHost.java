package consent;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;

/** Stand-in for UMP's form host: the context the form's web view lives in; {@code activity} is the showing activity. */
public final class FormHost extends ContextWrapper {
    public Activity activity;

    public FormHost(Application application) {
        super(application);
    }
}
