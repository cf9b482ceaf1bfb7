// Stand-in for an appcompat callback type that TaggedCallback declares.
package androidx.appcompat.widget;

public interface q1_2 {
}
