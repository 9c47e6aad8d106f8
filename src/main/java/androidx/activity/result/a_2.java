package androidx.activity.result;

/** A helper R8 outlined from the app's string building: a StringBuilder that starts with the text. */
public final class a_2 {
    public static StringBuilder a(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }
}
