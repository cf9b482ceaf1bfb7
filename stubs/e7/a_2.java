// Stand-in for the Play services Continuation (library internal, obfuscated name).
package e7;

public interface a_2 {
    Object n(o_2 task);
}
