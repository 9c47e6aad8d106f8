package app.overlay;

/** Holder of the preference keys; the screens and managers only construct it. */
public final class PrefKeys {
}
