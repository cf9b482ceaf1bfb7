// Stand-in for Play Core's OnSuccessListener (obfuscated name; not served here).
package n8;

public interface b_2 {
    void onSuccess(Object result);
}
