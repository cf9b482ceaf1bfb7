// Stand-in for Play Core's InstallException (obfuscated name; not served here).
package i8;

public final class a_2 extends Exception {
    public final int errorCode;

    public a_2(int errorCode) {
        super("Install Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }
}
