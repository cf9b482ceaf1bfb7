// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl20.
package k0;

import androidx.core.view.WindowInsetsCompat;

/**
 * Adds nothing to r1_2, so it builds through the served Builder, which picks its own
 * implementation by API level, unlike androidx's API 20 builder.
 */
public class o1_2 extends r1_2 {
    public o1_2() {
    }

    public o1_2(WindowInsetsCompat insets) {
        super(insets);
    }
}
