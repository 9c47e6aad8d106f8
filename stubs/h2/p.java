package h2;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import animations.QueryCallback;

/**
 * Stand-in for the billing library's query of the owned purchases of one product type. The
 * stand-in store holds none, so the answer is OK with an empty list.
 */
public final class p implements Callable<Object> {
    public final b_2 a;
    public final String b;
    public final QueryCallback c;

    public p(b_2 client, String productType, QueryCallback callback) {
        a = client;
        b = productType;
        c = callback;
    }

    @Override
    public final Object call() {
        c.onQueryResult(v_2.i, new ArrayList<Purchase>());
        return null;
    }
}
