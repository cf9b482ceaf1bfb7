// Stand-in for a Material component that PendingTask case 2 updates with an int.
package i6;

public abstract class e0_2 {
    public abstract void f(int value);
}
