// Stand-in for WorkManager's Constraints.Builder (obfuscated name; not served here).
package u1;

public final class c_2 {
    public q_2 a = q_2.NOT_REQUIRED;
}
