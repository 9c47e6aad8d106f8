package com.google.android.ump;

/** Stand-in for UMP's internal form exception: {@link #toFormError()} turns it into the FormError listeners get. */
public final class FormException extends Exception {
    public final int code;

    public FormException(int code, String message) {
        super(message);
        this.code = code;
    }

    public final FormError toFormError() {
        return new FormError(code, getMessage());
    }
}
