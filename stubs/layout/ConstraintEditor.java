// Thin class under another name of androidx ConstraintSet (served constraintlayout), as the ratio screen names it.
package layout;

import constraint.LayoutConstraints;

public class ConstraintEditor extends LayoutConstraints {
}
