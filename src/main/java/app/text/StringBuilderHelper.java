package app.text;

/** A helper R8 outlined from the app's string building: a StringBuilder that starts with the text. */
public final class StringBuilderHelper {
    public static StringBuilder startWith(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }
}
