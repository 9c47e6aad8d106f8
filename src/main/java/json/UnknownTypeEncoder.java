/*
 * Fallback object encoder that always throws n7.b_2, naming the canonical class of the value it
 * cannot encode.
 */
package json;

public final class UnknownTypeEncoder implements n7.d_2 {
    @Override
    public final void a(Object obj, Object context) {
        throw new n7.b_2("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
