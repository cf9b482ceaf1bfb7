// Stand-in for OneSignal's LOG_LEVEL (obfuscated name; not served here).
package com.onesignal;

public enum z3_2 {
    NONE, WARN, VERBOSE
}
