// Stand-in for Firebase Messaging (Firebase is not served; MultiTask case 25).
package com.google.firebase.messaging;

import com.google.firebase.iid.FirebaseInstanceId;

public class FirebaseMessaging {
    public final FirebaseInstanceId b;

    public FirebaseMessaging(FirebaseInstanceId b) {
        this.b = b;
    }
}
