package e3;

/** The app's billing keys: {@link #g()} is the Play Console's Base64 public key of the app. */
public final class g_2 {

    /**
     * A placeholder in the style of the other ids: no key is held here, so every purchase fails
     * verification and the app stays unpaid. It is plain Base64 text, so that decoding it fails
     * as an invalid key (IOException) and not as bad Base64.
     */
    public final String g() {
        return "YOURBASE64ENCODEDPUBLICKEY";
    }
}
