package com.google.android.ump;

/** Stand-in for UMP's FormError: a code and a message. */
public final class FormError {
    public final int errorCode;
    public final String message;

    public FormError(int code, String message) {
        this.errorCode = code;
        this.message = message;
    }
}
