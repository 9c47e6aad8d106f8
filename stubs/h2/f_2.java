package h2;

/**
 * Stand-in for Play Billing's ProductDetails: the product id and the one-time offer with its
 * formatted price. The stand-in store holds none; only a test makes one.
 */
public final class f_2 {
    public final String productId;
    public final OfferDetails offerDetails;

    public f_2(String productId, String formattedPrice) {
        this.productId = productId;
        offerDetails = new OfferDetails(formattedPrice);
    }

    public final OfferDetails getOfferDetails() {
        return offerDetails;
    }

    /** Stand-in for ProductDetails.OneTimePurchaseOfferDetails. */
    public static final class OfferDetails {
        public final String formattedPrice;

        public OfferDetails(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }
    }
}
