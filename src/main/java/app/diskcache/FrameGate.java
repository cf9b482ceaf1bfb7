/*
 * Limits how often frame notifications from a SurfaceTexture are passed on. Type 1 reads a
 * millisecond value from zzba.zzc() for key ef.x, converts it to nanoseconds, and lets the first
 * frame through. Other types set every field to false or -1. onFrameAvailable posts a runnable
 * wrapping the callback to zzs.zza unless the frame falls within the interval of the last one
 * passed.
 */
package app.diskcache;

import android.graphics.SurfaceTexture;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.internal.ads.ef;
import com.google.android.gms.internal.ads.o8_2;
import com.google.android.gms.internal.ads.qv;
import com.google.android.gms.internal.ads.ye;

import java.util.concurrent.TimeUnit;

public final class FrameGate {

    public boolean firstFrame;
    public long minIntervalNanos;
    public long lastFrameTimestamp;

    public FrameGate(int type) {
        if (type == 1) {
            ye videoIntervalConfig =
                    ef.x;
            minIntervalNanos = TimeUnit.MILLISECONDS
                    .toNanos((Long) zzba.zzc().a(videoIntervalConfig));
            firstFrame = true;
        } else {
            firstFrame = false;
            minIntervalNanos = -1;
            lastFrameTimestamp = -1;
        }
    }

    public final void onFrameAvailable(SurfaceTexture surfaceTexture, qv callback) {
        if (callback == null) return;
        long timestamp = surfaceTexture.getTimestamp();
        // With a 100 ms interval (100,000,000 ns), a frame arriving 40 ms after the last passed
        // one is dropped. With type 0 the interval is -1, so no frame is dropped.
        if (!firstFrame && Math.abs(timestamp - lastFrameTimestamp) < minIntervalNanos) return;
        firstFrame = false;
        lastFrameTimestamp = timestamp;
        zzs.zza.post(new o8_2(11, callback));
    }

}
