/*
 * Broadcast receiver whose work is chosen once, by the mode set in its constructor. Mode 0 clears
 * the uu.c and uu.d flags while holding the uu.b lock, logs the stale-state message and then calls
 * zzd.zza outside the lock. Any other mode maps HDMI audio plug broadcasts onto x_2.f.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.internal.util.zzd;
import com.google.android.gms.internal.ads.uu;
import com.google.android.gms.internal.ads.wu;
import com.google.android.gms.internal.consent_sdk.x_2;

public final class HdmiAudioReceiver extends BroadcastReceiver {

    // 0 = ad debug logging refresh, 1 = HDMI audio plug state
    public final int mode;

    public HdmiAudioReceiver() {

        mode = 1;
    }

    public HdmiAudioReceiver(int i) {

        // Any int argument selects mode 0.
        this.mode = 0;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        switch (this.mode) {

            case 0:

                synchronized (uu.b) {

                    uu.c = false;
                    uu.d = false;
                    wu.zzj("Ad debug logging enablement is out of date.");
                }
                zzd.zza(context);
                return;
            // Any mode other than 0 lands here; the constructors only ever assign 0 or 1.
            default:

                if ("android.media.action.HDMI_AUDIO_PLUG".equals(intent.getAction())) {

                    // Plug state 0 sets x_2.f to 1 and state 1 sets it to 2. A missing extra
                    // (default -1) or any other value leaves x_2.f unchanged, as does any other
                    // action.
                    int intExtra = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1);
                    if (intExtra == 0) {
                        x_2.f = 1;
                    } else if (intExtra == 1) {
                        x_2.f = 2;
                    }
                }
                return;
        }
    }
}
