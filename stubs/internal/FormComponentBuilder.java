package internal;

import consent.FormSpec;

/** Stand-in for UMP's builder of a form's parts: {@code parent} is the consent component. */
public final class FormComponentBuilder {
    public FormSpec form;
    public final Object parent;

    public FormComponentBuilder(Object parent) {
        this.parent = parent;
    }
}
