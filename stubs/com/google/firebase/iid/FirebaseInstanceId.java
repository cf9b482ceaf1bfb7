// Stand-in for Firebase Instance ID (Firebase is not served; MultiTask case 25): no token is ever stored.
package com.google.firebase.iid;

import java.util.HashMap;
import java.util.Map;

public class FirebaseInstanceId {
    public final Object b;
    public boolean g;
    public final Map<String, j9.i_2> tokens = new HashMap<>();

    public FirebaseInstanceId(Object app) {
        this.b = app;
    }

    /** Checks the app is set up. */
    public static void b(Object app) {
        if (app == null) {
            throw new IllegalArgumentException("FirebaseApp is null");
        }
    }

    /** The stored token for sender and scope, or null. */
    public j9.i_2 f(String senderId, String scope) {
        return tokens.get(senderId + "|" + scope);
    }

    /** Whether the token must be fetched again. */
    public boolean h(j9.i_2 token) {
        return token == null;
    }

    /** Starts a token sync after delaySeconds. */
    public synchronized void g(long delaySeconds) {
        g = true;
    }
}
