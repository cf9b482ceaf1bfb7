// Stand-in for OneSignal's influence type (obfuscated name; not served here).
package z9;

public enum a_2 {
    a, DIRECT, INDIRECT
}
