package ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Ads SDK start-up callback; the screens go on without waiting for it.
 */
public final class InitListener implements OnInitializationCompleteListener {
    public final int kind;

    public InitListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
