// Stand-in for ActionMenuView.OnMenuItemClickListener as the merged classes type it.
package androidx.appcompat.widget;

public interface q_2 {
}
