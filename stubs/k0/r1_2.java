// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl: hands on to the served builder.
package k0;

import androidx.core.view.WindowInsetsCompat;

public class r1_2 {
    public final WindowInsetsCompat.Builder a;

    public r1_2() {
        this.a = new WindowInsetsCompat.Builder();
    }

    public r1_2(WindowInsetsCompat insets) {
        this.a = new WindowInsetsCompat.Builder(insets);
    }

    /** Builds the insets. */
    public WindowInsetsCompat b() {
        return a.build();
    }
}
