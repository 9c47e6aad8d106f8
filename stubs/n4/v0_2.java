package n4;

import o4.i9_2;

/** Stand-in for UMP's internal form exception: {@link #a()} turns it into the FormError listeners get. */
public final class v0_2 extends Exception {
    public final int code;

    public v0_2(int code, String message) {
        super(message);
        this.code = code;
    }

    public final i9_2 a() {
        return new i9_2(code, getMessage());
    }
}
