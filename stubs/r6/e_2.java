package r6;

import com.google.android.ump.FormError;

/**
 * Stand-in for UMP's failure listeners (consent-info update and form load share it): {@code a}
 * gets the error.
 */
public interface e_2 {
    void a(FormError error);
}
