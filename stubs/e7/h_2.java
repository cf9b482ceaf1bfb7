// Stand-in for the Play services SuccessContinuation (library internal, obfuscated name).
package e7;

public interface h_2 {
    o_2 then(Object result);
}
