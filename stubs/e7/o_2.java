// Stand-in for the Play services Task (library internal, obfuscated name): a finished task and its result.
package e7;

public class o_2 {
    public final Object result;

    public o_2(Object result) {
        this.result = result;
    }

    public Object i() {
        return result;
    }
}
