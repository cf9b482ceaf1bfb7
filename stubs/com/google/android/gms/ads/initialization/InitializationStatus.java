// Stand-in for the Google Mobile Ads SDK InitializationStatus (not served here).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
