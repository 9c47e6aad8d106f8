package a0;

/** Stand-in for an AndroidX core helper that the push service only constructs (its field pictureLoader); nothing calls it. */
public final class o0_2 {
}
