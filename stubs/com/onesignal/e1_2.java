// Stand-in for OneSignal's focus handler (obfuscated name; not served here).
package com.onesignal;

public final class e1_2 {
}
