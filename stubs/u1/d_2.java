// Stand-in for WorkManager's Constraints (obfuscated name; not served here).
package u1;

public final class d_2 {
    public final q_2 networkType;

    public d_2(c_2 builder) {
        this.networkType = builder.a;
    }
}
