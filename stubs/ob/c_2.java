// Thin class under an obfuscated RxJava 1 name (Observable): hands on to the served RxJava.
package ob;

public class c_2 extends rx.Observable<Object> {
    // The execution hook.
    public static ub.a_2 b = new ub.a_2();
    // The subscribe function.
    public final Source a;

    /** OnSubscribe, called by the app as b(subscriber). */
    public interface Source extends rx.Observable.OnSubscribe<Object> {
        default void b(rx.Subscriber subscriber) {
            call(subscriber);
        }
    }

    public c_2(Source onSubscribe) {
        super(onSubscribe);
        this.a = onSubscribe;
    }

    /** Observable.create(onSubscribe) */
    public static c_2 a(rx.Observable.OnSubscribe onSubscribe) {
        return new c_2(onSubscribe instanceof Source ? (Source) onSubscribe : onSubscribe::call);
    }
}
