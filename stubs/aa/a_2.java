// Stand-in for OneSignal's session influence (obfuscated name; not served here).
package aa;

public abstract class a_2 {
    // The influence type, compared with z9.a_2.a.
    public abstract Object d();

    public abstract Object c();
}
