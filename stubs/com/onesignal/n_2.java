// Stand-in for OneSignal's in-app message height listener.
package com.onesignal;

public interface n_2 {
    void a(Object pageHeight);
}
