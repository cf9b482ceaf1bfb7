// Stand-in for the UMP consent form source.
package com.google.android.gms.internal.consent_sdk;

public class n_2 {
}
