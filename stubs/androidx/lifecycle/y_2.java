// Stand-in for LiveData's postValue internals (e_2 case 7).
package androidx.lifecycle;

public class y_2 extends MutableLiveData<Object> {
    public static final Object k_3 = new Object();
    public final Object a = new Object();
    public volatile Object f = k_3;

    /** Sets the value on the main thread. */
    public void e(Object value) {
        setValue(value);
    }
}
