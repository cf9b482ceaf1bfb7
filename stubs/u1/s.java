// Stand-in for WorkManager's OneTimeWorkRequest (obfuscated name; not served here).
package u1;

import java.util.Set;

public final class s {
    public final z_2.Spec spec;
    public final Set<String> tags;

    public s(z_2.Spec spec, Set<String> tags) {
        this.spec = spec;
        this.tags = tags;
    }
}
