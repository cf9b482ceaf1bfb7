// Stand-in for the Google Mobile Ads ad listener binder (ads SDK): told that an ad failed to load.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface zzbh {
    void zze(int errorCode) throws RemoteException;
}
