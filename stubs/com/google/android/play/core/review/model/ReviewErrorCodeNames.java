package com.google.android.play.core.review.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Play Review's error-code names: {@code a} maps a code to its constant name,
 * {@code b} to the anchor of its documentation. Only -1, the code the app raises when the Play
 * Store is missing, is listed.
 */
public final class ReviewErrorCodeNames {
    public static final Map<Integer, String> a = new HashMap<>();
    public static final Map<Integer, String> b = new HashMap<>();

    static {
        a.put(-1, "PLAY_STORE_NOT_FOUND");
        b.put(-1, "PLAY_STORE_NOT_FOUND");
    }
}
