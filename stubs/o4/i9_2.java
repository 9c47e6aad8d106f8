package o4;

/** Stand-in for UMP's FormError: a code and a message. */
public final class i9_2 {
    public final int a;
    public final String b;

    public i9_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
