package h2;

import animations.QueryCallback;

/**
 * Stand-in for the billing library's timeout of a purchases query ({@code b} 0): the callback
 * {@code a} hears SERVICE_TIMEOUT. See {@link b_2#u}.
 */
public final class m_2 implements Runnable {
    public final Object a;
    public final int b;

    public m_2(Object callback, int kind) {
        a = callback;
        b = kind;
    }

    @Override
    public final void run() {
        ((QueryCallback) a).onQueryResult(v_2.k, p4.b_2.g);
    }
}
