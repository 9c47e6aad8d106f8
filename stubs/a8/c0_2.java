package a8;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Firebase's RemoteMessage: made from the delivered extras; {@code q()} is its data map (the string values). */
public final class c0_2 {
    public final Bundle bundle;

    public c0_2(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> q() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String) {
                data.put(key, (String) value);
            }
        }
        return data;
    }
}
