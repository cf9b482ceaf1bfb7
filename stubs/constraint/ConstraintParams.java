// Thin class under another name of androidx ConstraintLayout.LayoutParams (served constraintlayout).
package constraint;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ConstraintParams extends ConstraintLayout.LayoutParams {
    public ConstraintParams(int width, int height) {
        super(width, height);
    }
}
