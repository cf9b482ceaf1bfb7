// Stand-in for the UMP consent form-load listener (MultiTask case 16): it keeps the outcome.
package l3;

public class j_2 {
    public final Object owner;
    public final Object params;
    public Object error;

    public j_2(Object owner, Object params) {
        this.owner = owner;
        this.params = params;
    }

    /** Told the load outcome; null means nothing to show. */
    public void a(Object formError) {
        error = formError;
    }
}
