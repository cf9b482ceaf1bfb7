// Stand-in for androidx.core's ContentInfoCompat builder on API 31 and up.
package k0;

import android.content.ClipData;
import android.view.ContentInfo;

public class c_2 {
    public final ContentInfo.Builder a;

    public c_2(ClipData clip, int source) {
        this.a = new ContentInfo.Builder(clip, source);
    }
}
