package p4;

import java.util.Collections;
import java.util.List;

/** Stand-in for the billing library's immutable list: {@code g} is the empty list. */
public final class b_2 {
    public static final List<Object> g = Collections.emptyList();
}
