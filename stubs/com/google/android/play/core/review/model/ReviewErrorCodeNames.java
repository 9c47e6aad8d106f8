package com.google.android.play.core.review.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Play Review's error-code names: {@code constantNames} maps a code to its constant name,
 * {@code documentationAnchors} to the anchor of its documentation. Only -1, the code the app raises when the Play
 * Store is missing, is listed.
 */
public final class ReviewErrorCodeNames {
    public static final Map<Integer, String> constantNames = new HashMap<>();
    public static final Map<Integer, String> documentationAnchors = new HashMap<>();

    static {
        constantNames.put(-1, "PLAY_STORE_NOT_FOUND");
        documentationAnchors.put(-1, "PLAY_STORE_NOT_FOUND");
    }
}
