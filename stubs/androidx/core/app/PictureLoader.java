package androidx.core.app;

/** Stand-in for an AndroidX core helper (no public name known) that the push service only constructs (its field pictureLoader); nothing calls it. */
public final class PictureLoader {
}
