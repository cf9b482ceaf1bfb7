// Stand-in for CoordinatorLayout.LayoutParams with its behavior field.
package coordinator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ChildParams extends CoordinatorLayout.LayoutParams {
    public CoordinatorLayout.Behavior behavior;

    public ChildParams(int width, int height) {
        super(width, height);
    }
}
