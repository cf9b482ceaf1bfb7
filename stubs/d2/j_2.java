// Stand-in for WorkManager's WorkSpec.
package d2;

public class j_2 {
    public final String id;

    public j_2(String id) {
        this.id = id;
    }
}
