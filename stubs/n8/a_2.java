// Stand-in for Play Core's OnFailureListener (obfuscated name; not served here).
package n8;

public interface a_2 {
    void onFailure(Exception e);
}
