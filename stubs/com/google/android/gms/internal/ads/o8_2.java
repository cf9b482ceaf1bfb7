// Stand-in for a merged Google Mobile Ads runnable (ads SDK internal): case 11 tells a video view of a new frame; no ad video plays here.
package com.google.android.gms.internal.ads;

public final class o8_2 implements Runnable {
    public final int a;
    public final Object b;

    public o8_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
    }
}
