// Stand-in for the GMS app set id store (MultiTask case 13).
package t6;

import android.content.Context;

public class f_2 {
    public final Context a;

    public f_2(Context a) {
        this.a = a;
    }
}
