// Stand-in for Toolbar.OnMenuItemClickListener as the merged classes type it.
package androidx.appcompat.widget;

public interface a4_2 {
}
