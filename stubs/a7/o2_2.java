// Stand-in for the Play services measurement flag list (library internal, obfuscated name): names of the flags that were read, and a flag that MultiTask asks about.
package a7;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class o2_2 {
    public static final List a = new CopyOnWriteArrayList();
    // Whether an app-background event is logged.
    public static final String u0 = "measurement.app_background_event";
}
