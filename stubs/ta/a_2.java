// Stand-in for a library task body run on a worker thread (obfuscated name; not served here).
package ta;

public interface a_2 {
    void a();
}
