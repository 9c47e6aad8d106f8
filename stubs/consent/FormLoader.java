package consent;

import internal.FormComponentBuilder;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for UMP's form loader: {@code availableForm} is the form the last consent-info update
 * made available (null when none), {@code builderProvider} makes the builder of a form's parts.
 */
public final class FormLoader {
    public final AtomicReference<FormSpec> availableForm = new AtomicReference<>();
    public final Provider<FormComponentBuilder> builderProvider;

    public FormLoader(Provider<FormComponentBuilder> builderProvider) {
        this.builderProvider = builderProvider;
    }
}
