// Stand-in for OneSignal's focus-lost worker class (not served here).
package com.onesignal;

public final class OSFocusHandler$OnLostFocusWorker {
}
