// Stand-in for Play Core's task executors (obfuscated name; not served here).
package n8;

import com.google.android.gms.internal.consent_sdk.r_2;

public final class d_2 {
    public static final r_2 a = new r_2();
}
