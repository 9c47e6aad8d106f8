package r6;

import o4.i9_2;

/**
 * Stand-in for UMP's failure listeners (consent-info update and form load share it): {@code a}
 * gets the error.
 */
public interface e_2 {
    void a(i9_2 error);
}
