// Stand-in for the Play services measurement flag list (library internal).
package app.measurement;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FlagRegistry {
    public static final List<String> flags = new CopyOnWriteArrayList<>();
}
