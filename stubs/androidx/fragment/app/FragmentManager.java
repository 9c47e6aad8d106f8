package androidx.fragment.app;

/** Stand-in for AndroidX's FragmentManager: only hands out its FragmentFactory. */
public class FragmentManager {
    public final FragmentFactory factory = new FragmentFactory();

    public final FragmentFactory getFragmentFactory() {
        return factory;
    }
}
