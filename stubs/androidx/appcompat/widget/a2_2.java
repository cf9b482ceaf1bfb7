// Stand-in for an appcompat callback type that Dispatcher declares.
package androidx.appcompat.widget;

public interface a2_2 {
}
