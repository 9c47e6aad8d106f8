package d3;

/** Stand-in for the Mobile Ads OnInitializationCompleteListener: {@code a()} once the SDK is ready. */
public interface b_2 {
    void a();
}
