package androidx.fragment.app;

/** Stand-in for AndroidX's Fragment: a plain framework Fragment, hosted by the activity's framework FragmentManager. */
public class Fragment extends android.app.Fragment {
}
