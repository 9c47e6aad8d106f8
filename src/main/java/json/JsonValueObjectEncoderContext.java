/*
 * Writes Java values as JSON on an android.util.JsonWriter wrapped around the given Writer.
 * encodeValue picks a path by runtime type: null, numbers, arrays, collections and maps are
 * written directly. After those come a registered object encoder inside braces, then a value
 * encoder, then an enum name, and last the fallback encoder. Encoders receive this context and
 * call back its field methods a, b, e and f and its value methods c and d, which recurse through
 * encodeNamedValue and encodeValue on the same writer.
 */
package json;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.encoding.g_2;

public final class JsonValueObjectEncoderContext implements n7.e_2, g_2 {
    /**
     * Looked up by the value's exact runtime class, so subclasses of a registered class do not
     * match.
     */
    public final Map<Class<?>, n7.d_2<?>> objectEncoders;
    public final Map<Class<?>, n7.f_2<?>> valueEncoders;
    public final n7.d_2<Object> fallbackEncoder;
    public final boolean ignoreNullValues;
    /**
     * checkOpen throws IllegalStateException whenever this is false.
     */
    public boolean open = true;
    public final JsonWriter writer;

    /**
     * Writes a bare string value; DateEncoder uses it to emit formatted dates.
     */
    @Override
    public final g_2 c(String str) throws IOException {
        checkOpen();
        writer.value(str);
        return this;
    }

    /**
     * The descriptor's a field becomes the JSON name, and null handling follows ignoreNullValues
     * in encodeNamedValue.
     */
    @Override
    public final n7.e_2 a(n7.c_2 fieldDescriptor, Object obj) throws IOException {
        return encodeNamedValue(obj, fieldDescriptor.a);
    }

    /**
     * A primitive boolean cannot be null, so this field is always written, even when
     * ignoreNullValues is set.
     */
    @Override
    public final n7.e_2 b(n7.c_2 fieldDescriptor, boolean value) throws IOException {
        String str = fieldDescriptor.a;
        checkOpen();
        writer.name(str);
        checkOpen();
        writer.value(value);
        return this;
    }

    @Override
    public final g_2 d(boolean value) throws IOException {
        checkOpen();
        writer.value(value);
        return this;
    }

    @Override
    public final n7.e_2 e(n7.c_2 fieldDescriptor, int value) throws IOException {
        String str = fieldDescriptor.a;
        checkOpen();
        writer.name(str);
        checkOpen();
        // Widened to long, since JsonWriter has no int overload.
        writer.value((long) value);
        return this;
    }

    @Override
    public final n7.e_2 f(n7.c_2 fieldDescriptor, long value) throws IOException {
        String str = fieldDescriptor.a;
        checkOpen();
        writer.name(str);
        checkOpen();
        writer.value(value);
        return this;
    }

    public final JsonValueObjectEncoderContext encodeValue(Object obj) throws IOException {
        // Numbers, arrays, collections and maps are matched before any registered encoder, so
        // encoders registered for those types are never consulted.
        if (obj == null) {
            this.writer.nullValue();
        } else if (obj instanceof Number) {
            this.writer.value((Number) obj);
        } else if (obj.getClass().isArray()) {
            if (obj instanceof byte[]) {
                byte[] bytes = (byte[]) obj;
                checkOpen();
                // Flag 2 is Base64.NO_WRAP, so the bytes become one unbroken string; for example
                // {1, 2, 3} becomes "AQID".
                this.writer.value(Base64.encodeToString(bytes, 2));
            } else {
                this.writer.beginArray();
                if (obj instanceof int[]) {
                    for (int i : (int[]) obj) {
                        this.writer.value((long) i);
                    }
                } else if (obj instanceof long[]) {
                    for (long l : (long[]) obj) {
                        checkOpen();
                        this.writer.value(l);
                    }
                } else if (obj instanceof double[]) {
                    for (double d : (double[]) obj) {
                        this.writer.value(d);
                    }
                } else if (obj instanceof boolean[]) {
                    for (boolean value : (boolean[]) obj) {
                        this.writer.value(value);
                    }
                } else if (obj instanceof Number[]) {
                    // Each element goes through encodeValue, so a null entry becomes JSON null.
                    for (Number number : (Number[]) obj) {
                        encodeValue(number);
                    }
                } else {
                    // Recursion lets nested arrays, collections and maps be written too.
                    for (Object element : (Object[]) obj) {
                        encodeValue(element);
                    }
                }
                this.writer.endArray();
            }
        } else if (obj instanceof Collection) {
            this.writer.beginArray();
            for (Object item : (Collection) obj) {
                encodeValue(item);
            }
            this.writer.endArray();
        } else if (obj instanceof Map) {
            this.writer.beginObject();
            // Entries go through encodeNamedValue in the map's iteration order, so
            // ignoreNullValues also drops null map values.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                Object key = entry.getKey();
                try {
                    encodeNamedValue(entry.getValue(), (String) key);
                } catch (ClassCastException e) {
                    // A key that is not a String fails the cast and is reported with its value and
                    // class.
                    throw new n7.b_2(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", new Object[]{key, key.getClass()}), e);
                }
            }
            this.writer.endObject();
        } else {
            // Object encoders take precedence over value encoders for the same class and write
            // their fields between the braces opened here.
            n7.d_2 objectEncoder = this.objectEncoders.get(obj.getClass());
            if (objectEncoder != null) {
                this.writer.beginObject();
                objectEncoder.a(obj, this);
                this.writer.endObject();
                return this;
            }
            n7.f_2 valueEncoder = this.valueEncoders.get(obj.getClass());
            // Value encoders write one value themselves, without surrounding braces.
            if (valueEncoder != null) {
                valueEncoder.a(obj, this);
                return this;
            } else if (obj instanceof Enum) {
                // An enum with no registered encoder is written as its constant name.
                String name = ((Enum) obj).name();
                checkOpen();
                this.writer.value(name);
                return this;
            } else {
                // The constructor only accepts an UnknownTypeEncoder here, which throws for every
                // value, so an unregistered type fails after the opening brace is written.
                n7.d_2 fallback = this.fallbackEncoder;
                this.writer.beginObject();
                fallback.a(obj, this);
                this.writer.endObject();
            }
        }
        return this;
    }

    /**
     * Writes a name and then its value, so the writer must already be inside a JSON object.
     */
    public final JsonValueObjectEncoderContext encodeNamedValue(Object obj, String str) throws IOException {
        if (this.ignoreNullValues) {
            // Null values are skipped entirely, including their name
            if (obj == null) {
                return this;
            }
            checkOpen();
            this.writer.name(str);
            JsonValueObjectEncoderContext encodeValue = encodeValue(obj);
            return encodeValue;
        }
        // Without ignoreNullValues, a null value is kept as name: null.
        checkOpen();
        this.writer.name(str);
        if (obj == null) {
            this.writer.nullValue();
            return this;
        }
        return encodeValue(obj);
    }

    public final void checkOpen() throws IOException {
        if (!this.open) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    public JsonValueObjectEncoderContext(Writer writer, HashMap objectEncoders, HashMap valueEncoders, UnknownTypeEncoder fallbackEncoder, boolean ignoreNullValues) {
        // The maps are stored by reference, so later changes to them change which encoders are
        // found.
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }
}
