// Stand-in for Play Core's TaskCompletionSource (obfuscated name; not served here).
package n8;

import androidx.emoji2.text.t_2;

public final class g_2 {
    public final t_2 a = new t_2(5);
}
