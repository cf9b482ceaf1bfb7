// Thin class under another name of androidx ConstraintLayout.LayoutParams (served constraintlayout), as the ratio screen names it.
package layout;

import constraint.ConstraintParams;

public class SizeParams extends ConstraintParams {
    public SizeParams(int width, int height) {
        super(width, height);
    }
}
