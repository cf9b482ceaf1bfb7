// Stand-in for Play services' IObjectWrapper.Stub (not served here).
package wrapper;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderObjectStub {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    // The local object when the binder lives in this process, else a wrapper around the binder.
    public static BinderObject asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof BinderObject ? (BinderObject) local : () -> binder;
    }
}
