// Stand-in for the User Messaging Platform SDK's consent info request (obfuscated name): with no consent service here, the request fails.
package k0;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.r_2;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class g1_2 implements Runnable {
    public final Object loader;
    public final Activity activity;
    public final Object params;
    public final Object onSuccess;
    public final ConsentInformation.OnConsentInfoUpdateFailureListener onFailure;

    public g1_2(Object loader, Activity activity, Object params, Object onSuccess,
                ConsentInformation.OnConsentInfoUpdateFailureListener onFailure) {
        this.loader = loader;
        this.activity = activity;
        this.params = params;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void run() {
        // Unlike the real SDK, which requests consent status, this stub always reports failure
        // code 2 and never calls onSuccess.
        FormError error = new FormError(2, "No consent service is available.");
        new r_2().execute(() -> onFailure.onConsentInfoUpdateFailure(error));
    }
}
