package app.text;

/** The app's string-building helper: a StringBuilder that starts with the text. */
public final class StringBuilderHelper {
    public static StringBuilder startWith(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }
}
