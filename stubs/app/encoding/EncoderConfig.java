// Stand-in for the Firebase JSON data-encoder config (library internal): encoders by class and the null rule.
package app.encoding;

import java.util.HashMap;
import java.util.Map;

public class EncoderConfig {
    public final Map objectEncoders = new HashMap();
    public final Map valueEncoders = new HashMap();
    public Object defaultEncoder;
    public boolean ignoreNulls;
}
