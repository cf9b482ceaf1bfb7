// Stand-in for WorkManager's Data (string look-up only).
package androidx.work;

import java.util.HashMap;
import java.util.Map;

public class Data {
    public final Map<String, Object> values = new HashMap<>();

    /** The string stored under key, or null. */
    public String b(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }
}
