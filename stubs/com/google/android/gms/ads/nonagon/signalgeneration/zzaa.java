// Stand-in for the ads SDK signal generator (ads SDK internal): the parts an error report names.
package com.google.android.gms.ads.nonagon.signalgeneration;

public class zzaa {
    public Object m;
    public Object e;
}
