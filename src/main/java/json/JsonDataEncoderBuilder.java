/*
 * Collects per-class encoders for JSON output. Value encoders are for types written as a single
 * value, and object encoders are for types written as JSON objects. The constructor registers
 * String, Boolean and Date as value types, and a registers an object encoder and returns the
 * builder for chaining.
 */
package json;

import java.util.TimeZone;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import app.encoding.g_2;

public final class JsonDataEncoderBuilder implements o7.a_2<JsonDataEncoderBuilder> {
    public static final UnknownTypeEncoder DEFAULT_ENCODER = new UnknownTypeEncoder();
    public static final StringEncoder stringEncoder = new StringEncoder();
    public static final BooleanEncoder booleanEncoder = new BooleanEncoder();
    public static final DateEncoder dateEncoder = new DateEncoder();
    /**
     * Each registration removes the class from the other map, so the latest registration decides
     * how a class is written.
     */
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public UnknownTypeEncoder fallbackEncoder = DEFAULT_ENCODER;
    public boolean ignoreNullValues = false;

    public static final class DateEncoder implements n7.f_2 {
        /**
         * Formats dates in UTC with millisecond precision and a literal Z suffix, in a fixed US
         * locale.
         */
        public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

        static {
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public final void a(Object obj, Object obj2) throws IOException {
            g_2 valueContext = (g_2) obj2;
            valueContext.c(dateFormat.format((Date) obj));
        }
    }

    public JsonDataEncoderBuilder() {
        this.valueEncoders.put(String.class, stringEncoder);
        this.objectEncoders.remove(String.class);
        this.valueEncoders.put(Boolean.class, booleanEncoder);
        this.objectEncoders.remove(Boolean.class);
        this.valueEncoders.put(Date.class, dateEncoder);
        this.objectEncoders.remove(Date.class);
    }

    public final o7.a_2 a(Class cls, n7.d_2 encoder) {
        this.objectEncoders.put(cls, encoder);
        this.valueEncoders.remove(cls);
        return this;
    }
}
