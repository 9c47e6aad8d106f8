package androidx.fragment.app;

/** Stand-in for AndroidX's FragmentFactory: makes a Fragment from its class name. */
public class FragmentFactory {
    public final Fragment instantiate(String className) {
        try {
            return (Fragment) Class.forName(className).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to instantiate fragment " + className, e);
        }
    }
}
