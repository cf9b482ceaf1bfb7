// Stand-in for the Google Mobile Ads reward (ads SDK): no ad runs here, so none is earned.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
