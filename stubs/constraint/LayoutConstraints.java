// Thin class under another name of androidx ConstraintSet (served constraintlayout): cloneFrom = clone.
package constraint;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public class LayoutConstraints extends ConstraintSet {
    public void cloneFrom(ConstraintLayout layout) {
        clone(layout);
    }
}
