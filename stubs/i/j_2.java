// Stand-in for appcompat's SupportMenuInflater (library internal, obfuscated name): hands on to the platform MenuInflater.
package i;

import android.content.Context;
import android.view.MenuInflater;

public class j_2 extends MenuInflater {
    public j_2(Context context) {
        super(context);
    }
}
