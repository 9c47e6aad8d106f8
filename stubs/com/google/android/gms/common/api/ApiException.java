package com.google.android.gms.common.api;

/** Stand-in for Play services' ApiException: the base of the review error, a checked exception with a message. */
public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
