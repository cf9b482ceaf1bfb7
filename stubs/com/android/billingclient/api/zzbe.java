// Stand-in for the Play Billing library's pending-purchases parameters (obfuscated name).
package com.android.billingclient.api;

public final class zzbe {
}
