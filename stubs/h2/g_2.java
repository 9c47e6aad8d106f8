package h2;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** Stand-in for Play Billing's PurchasesUpdatedListener: {@code d} hears the end of a purchase flow. */
public interface g_2 {
    void d(e_2 billingResult, List<Purchase> purchases);
}
