// Stand-in for Room's InvalidationTracker.ObserverWrapper.
package i1;

public abstract class h_2 {
}
