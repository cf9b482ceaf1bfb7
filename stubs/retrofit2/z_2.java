// Stand-in for Retrofit's Call (library internal, obfuscated name): B sends it and answers the callback.
package retrofit2;

public interface z_2 {
    void B(app.bridge.CallbackAdapter callback);
}
