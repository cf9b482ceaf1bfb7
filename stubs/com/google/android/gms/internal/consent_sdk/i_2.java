// Stand-in for the UMP consent SDK's form error callback.
package com.google.android.gms.internal.consent_sdk;

public interface i_2 {
    void k(Object formError);
}
