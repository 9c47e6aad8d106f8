package q6;

import x3.p;

/** Stand-in for Play services' TaskExecutors: {@code a} is the main-thread executor. */
public final class e_2 {
    public static final p a = new p();
}
