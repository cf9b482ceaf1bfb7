// Stand-in for WorkManager's NetworkType (obfuscated name; WorkManager is not served here).
package u1;

public enum q_2 {
    NOT_REQUIRED, CONNECTED
}
