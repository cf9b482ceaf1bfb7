// Stand-in for Play services' IObjectWrapper binder interface (not served here).
package wrapper;

import android.os.IInterface;

public interface BinderObject extends IInterface {
}
