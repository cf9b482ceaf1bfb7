// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl29.
package k0;

import androidx.core.view.WindowInsetsCompat;

/**
 * Adds nothing to r1_2, so it builds through the served Builder, which picks its own
 * implementation by API level, unlike androidx's API 29 builder.
 */
public class p1 extends r1_2 {
    public p1() {
    }

    public p1(WindowInsetsCompat insets) {
        super(insets);
    }
}
