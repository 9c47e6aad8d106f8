package z2;

/** Stand-in for the Mobile Ads AdListener: {@link #h()} is called when a banner has loaded. */
public abstract class c_2 {
    public void h() {
    }
}
