// Stand-in for the Firebase JSON encoder context (library internal): writes maps, lists, arrays and plain values as JSON.
package app.encoding;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public final class JsonEncoderContext {
    public final Writer writer;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final Object defaultEncoder;
    public final boolean ignoreNulls;
    private final JsonWriter json;

    public JsonEncoderContext(Writer writer, Map objectEncoders, Map valueEncoders, Object defaultEncoder, boolean ignoreNulls) {
        this.writer = writer;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.defaultEncoder = defaultEncoder;
        this.ignoreNulls = ignoreNulls;
        this.json = new JsonWriter(writer);
    }

    public JsonEncoderContext add(Object o) throws IOException {
        if (o == null) {
            json.nullValue();
        } else if (o instanceof Boolean) {
            json.value((Boolean) o);
        } else if (o instanceof Number) {
            json.value((Number) o);
        } else if (o instanceof Map) {
            json.beginObject();
            for (Object e : ((Map) o).entrySet()) {
                Object value = ((Map.Entry) e).getValue();
                if (value == null && ignoreNulls) {
                    continue;
                }
                json.name(String.valueOf(((Map.Entry) e).getKey()));
                add(value);
            }
            json.endObject();
        } else if (o instanceof Collection) {
            json.beginArray();
            for (Object item : (Collection) o) {
                add(item);
            }
            json.endArray();
        } else if (o.getClass().isArray()) {
            json.beginArray();
            for (int i = 0; i < Array.getLength(o); i++) {
                add(Array.get(o, i));
            }
            json.endArray();
        } else {
            // Any other value becomes its string form; the Firebase encoder looks up the stored
            // object and value encoders, which this stub never reads.
            json.value(String.valueOf(o));
        }
        return this;
    }

    /** Ends the document; the caller flushes the writer. */
    public void close() throws IOException {
        json.flush();
    }
}
