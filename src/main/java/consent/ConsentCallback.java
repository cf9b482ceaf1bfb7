package consent;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Consent callbacks chosen by kind. 4: Home's consent update failed; it is only logged, and
 * nothing waits for consent.
 */
public final class ConsentCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int kind;
    public final Object target;

    public ConsentCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        Log.w("ContentValues", "consent update failed: " + formError.getMessage());
    }
}
