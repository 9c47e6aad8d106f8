package n4;

import com.google.android.ump.FormError;

/** Stand-in for UMP's internal form exception: {@link #a()} turns it into the FormError listeners get. */
public final class v0_2 extends Exception {
    public final int code;

    public v0_2(int code, String message) {
        super(message);
        this.code = code;
    }

    public final FormError a() {
        return new FormError(code, getMessage());
    }
}
