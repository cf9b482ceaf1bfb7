// Stand-in for Tink's Key (library internal): parameters, key bytes and the id a ciphertext prefix names.
package app.crypto;

import com.google.android.gms.internal.ads.mp0;

public class CryptoKey extends u4.a_2 {
    public final Object parameters;
    public final mp0[] keyBytes;
    public final Integer idRequirement;

    public CryptoKey(Object parameters, Integer idRequirement, mp0... keyBytes) {
        this.parameters = parameters;
        this.idRequirement = idRequirement;
        this.keyBytes = keyBytes;
    }
}
