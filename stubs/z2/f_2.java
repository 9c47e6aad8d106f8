package z2;

/**
 * Stand-in for the Mobile Ads AdSize (a width and height in dp); {@link #d} marks an adaptive
 * size. {@link #i} is the standard 320x50 banner, {@link #l} the invalid size.
 */
public final class f_2 {
    public static final f_2 i = new f_2(320, 50);
    public static final f_2 l = new f_2(0, 0);

    public boolean d;

    public f_2(int width, int height) {
    }
}
