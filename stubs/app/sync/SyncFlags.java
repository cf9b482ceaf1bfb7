// Stand-in for a Firebase sync constant (library internal).
package app.sync;

public final class SyncFlags {
    public static int code;
}
