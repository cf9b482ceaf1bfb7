// Stand-in for a Play services measurement flag supplier (library internal): answers its long flag.
package app.measurement;

public interface MethodDelegate {
    Object getLongFlag();
}
