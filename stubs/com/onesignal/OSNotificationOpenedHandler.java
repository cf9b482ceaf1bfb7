// Stand-in for OneSignal's notification-opened handler interface (the type of the handler the app sets in a4_2.m).
package com.onesignal;

public interface OSNotificationOpenedHandler {
    void notificationOpened(Object result);
}
