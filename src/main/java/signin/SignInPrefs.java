/*
 * Holds one lazily created, process-wide wrapper around a private SharedPreferences file.
 */
package signin;

import android.content.Context;
import android.content.SharedPreferences;

import com.bumptech.glide.d_2;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPrefs {
    public static SignInPrefs instance;
    public final SharedPreferences prefs;
    public final ReentrantLock lock;
    public static final ReentrantLock instanceLock = new ReentrantLock();

    public SignInPrefs(Context context) {
        this.lock = new ReentrantLock();
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs =
                context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    /**
     * Holding instanceLock around the null check means concurrent first calls create only one
     * instance; the application context is stored so the singleton does not keep the caller's
     * activity.
     */
    public static SignInPrefs getInstance(Context context) {
        d_2.l(context);
        ReentrantLock globalLock = instanceLock;
        globalLock.lock();
        try {
            if (instance == null) {
                instance = new SignInPrefs(context.getApplicationContext());
            }

            SignInPrefs result = instance;
            return result;
        } finally {
            globalLock.unlock();
        }
    }
}
