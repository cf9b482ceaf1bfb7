/*
 * Bundles unrelated stateless callbacks: an APK signer check, a UTF-8 well-formedness scan,
 * AES-GCM template serialization, XChaCha20-Poly1305 key parsing, a Bundle filter, a Long read
 * from n7_2.n and a reflective FLAC extractor lookup. Each interface method casts its argument to
 * the type it expects, so a wrongly typed argument throws ClassCastException. No method touches
 * instance state, so the calls need no particular order.
 */
package app.support;

import a7.m2_2;
import a7.o2_2;

import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.internal.ads.bb1;
import com.google.android.gms.internal.ads.e61;
import com.google.android.gms.internal.ads.e71;
import com.google.android.gms.internal.ads.eb1;
import com.google.android.gms.internal.ads.f71;
import com.google.android.gms.internal.ads.h50;
import com.google.android.gms.internal.ads.h61;
import com.google.android.gms.internal.ads.j5_2;
import com.google.android.gms.internal.ads.ja1;
import com.google.android.gms.internal.ads.ka1;
import com.google.android.gms.internal.ads.m71;
import com.google.android.gms.internal.ads.m_2;
import com.google.android.gms.internal.ads.md1;
import com.google.android.gms.internal.ads.mp0;
import com.google.android.gms.internal.ads.n71;
import com.google.android.gms.internal.ads.p71;
import com.google.android.gms.internal.ads.q51;
import com.google.android.gms.internal.ads.q_2;
import com.google.android.gms.internal.ads.r51;
import com.google.android.gms.internal.ads.r61;
import com.google.android.gms.internal.ads.rc1;
import com.google.android.gms.internal.ads.s91;
import com.google.android.gms.internal.ads.t51;
import com.google.android.gms.internal.ads.x60;
import com.google.android.gms.internal.ads.yc1;
import com.google.android.gms.internal.consent_sdk.b0_2;
import com.google.android.gms.internal.consent_sdk.c0_2;
import com.google.android.gms.internal.measurement.l7_2;
import com.google.android.gms.internal.measurement.n7_2;
import com.google.android.gms.internal.measurement.p3_2;
import com.google.android.gms.internal.play_billing.t1_2;

import e7.o_2;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

import okhttp3.k0_2;

public final class AppSecurityHelper implements m2_2, m_2, x60, f71, r61, e7.h_2, kotlin.coroutines.j_2, retrofit2.j_2 {

    public static AppSecurityHelper instance;

    /**
     * With no instance fields, all these shared instances behave identically and differ only in
     * identity.
     */
    public static final AppSecurityHelper FIRST = new AppSecurityHelper();

    public static final AppSecurityHelper SECOND = new AppSecurityHelper();

    public static final AppSecurityHelper THIRD = new AppSecurityHelper();

    /** SHA-256 digest of the release signing certificate. */
    public static final byte[] RELEASE_CERT_SHA256 = {
            (byte) 0x3d, (byte) 0x7a, (byte) 0x12, (byte) 0x23, (byte) 0x01, (byte) 0x9a, (byte) 0xa3, (byte) 0x9d, (byte) 0x9e, (byte) 0xa0, (byte) 0xe3, (byte) 0x43, 
            (byte) 0x6a, (byte) 0xb7, (byte) 0xc0, (byte) 0x89, (byte) 0x6b, (byte) 0xfb, (byte) 0x4f, (byte) 0xb6, (byte) 0x79, (byte) 0xf4, (byte) 0xde, (byte) 0x5f, 
            (byte) 0xe7, (byte) 0xc2, (byte) 0x3f, (byte) 0x32, (byte) 0x6c, (byte) 0x8f, (byte) 0x99, (byte) 0x4a };

    /** SHA-256 digest of the signing certificate also accepted on non-user builds. */
    public static final byte[] DEBUG_CERT_SHA256 = {
            (byte) 0x92, (byte) 0xf3, (byte) 0xde, (byte) 0x46, (byte) 0xad, (byte) 0x2b, (byte) 0x61, (byte) 0x15, (byte) 0xd4, (byte) 0x10, (byte) 0xca, (byte) 0x83, 
            (byte) 0xe4, (byte) 0xc7, (byte) 0x83, (byte) 0x81, (byte) 0xf9, (byte) 0x11, (byte) 0x66, (byte) 0xbb, (byte) 0x74, (byte) 0x87, (byte) 0xb1, (byte) 0x2b, 
            (byte) 0xf3, (byte) 0x78, (byte) 0x3a, (byte) 0x37, (byte) 0xe3, (byte) 0x94, (byte) 0x5f, (byte) 0x53 };

    public static final AppSecurityHelper FOURTH = new AppSecurityHelper();

    public static final AppSecurityHelper FIFTH = new AppSecurityHelper();

    public static final AppSecurityHelper SIXTH = new AppSecurityHelper();

    public static final AppSecurityHelper SEVENTH = new AppSecurityHelper();

    /**
     * Returns true only for exactly one signer whose first certificate hashes (SHA-256) to
     * RELEASE_CERT_SHA256, or to DEBUG_CERT_SHA256 on builds other than "user". Parse failures
     * become GeneralSecurityException with the cause kept.
     */
    public static boolean a(File file) throws GeneralSecurityException {
        String absolutePath = file.getAbsolutePath();
        X509Certificate[][] certificates;
        try {
            certificates = b0_2.z(absolutePath);
        } catch (j5_2 e) {
            throw new GeneralSecurityException("Package is not signed", e);
        } catch (IOException | RuntimeException ex) {
            throw new GeneralSecurityException("Failed to verify signatures", ex);
        }
        // Any signer count other than one throws before certificates[0] is indexed.
        if (certificates.length != 1) {
            throw new GeneralSecurityException("APK has more than one signature.");
        }
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(certificates[0][0].getEncoded());
        if (Arrays.equals(RELEASE_CERT_SHA256, digest)) {
            return true;
        }
        // On "user" builds a debug-signed APK returns false; on other build types either digest is
        // accepted.
        if ("user".equals(Build.TYPE)) {
            return false;
        }
        return Arrays.equals(DEBUG_CERT_SHA256, digest);
    }

    /** Returns whether bytes[index, limit) is well-formed UTF-8. */
    public static boolean b(byte[] bytes, int index, int limit) {
        // Skip the leading ASCII run.
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        // Signed lead ranges: 0..127 is ASCII, -128..-33 starts a two-byte sequence, -32..-17 a
        // three-byte one and -16..-1 a four-byte one. index moves past the whole sequence before
        // its continuation bytes are checked; continue runs only when every check passes,
        // otherwise the method returns false.
        while (index < limit) {
            int next = index + 1;
            byte lead = bytes[index];
            if (lead >= 0) {
                index = next;
            } else if (lead < -32) {
                if (next >= limit) {
                    return false;
                }
                // Leads below -62 (0x80..0xC1) are continuation bytes or overlong starts and are
                // rejected; a value <= -65 is a continuation byte 0x80..0xBF.
                if (lead >= -62) {
                    index = next + 1;
                    if (bytes[next] <= -65) {
                        continue;
                    }
                }
                return false;
            } else if (lead < -16) {
                // A truncated three-byte tail is decided by t1_2.a and accepted only when it
                // returns 0.
                if (next >= limit - 1) {
                    return t1_2.a(bytes, next, limit) == 0;
                }
                int third = next + 1;
                byte second = bytes[next];
                // After lead 0xE0 the second byte must be at least 0xA0, which rules out overlong
                // forms; after 0xED it must stay below 0xA0, which rules out the surrogates
                // U+D800..U+DFFF.
                if (second <= -65 && ((lead != -32 || second >= -96) && (lead != -19 || second < -96))) {
                    index = third + 1;
                    if (bytes[third] <= -65) {
                        continue;
                    }
                }
                return false;
            } else if (next >= limit - 2) {
                return t1_2.a(bytes, next, limit) == 0;
            } else {
                int third = next + 1;
                byte second = bytes[next];
                // lead << 28 keeps the lead's low nibble in the top bits, and second + 112 is 0 at
                // byte 0x90, so the shifted sum is 0 only in range. Lead 0xF0 with second 0x80
                // gives -16 >> 30 = -1 (overlong). Lead 0xF4 with 0x90 gives 2^30 >> 30 = 1 (above
                // U+10FFFF). Lead 0xF4 with 0x8F gives 0, and leads 0xF5 and up always give a
                // nonzero result.
                if (second <= -65 && (((lead << 28) + (second + 112)) >> 30) == 0) {
                    int fourth = third + 1;
                    if (bytes[third] <= -65) {
                        index = fourth + 1;
                        if (bytes[fourth] <= -65) {
                            continue;
                        }
                    }
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Turns r51 parameters into an n71 AES-GCM template whose key size comes from parameters.k;
     * CompositeAdapter.d reads such a template back into parameters.
     */
    @Override
    public n71 c(com.facebook.imagepipeline.nativecode.b_2 params) throws GeneralSecurityException {
        r51 parameters = (r51) params;
        e71 serializer = t51.a;
        ja1 templateBuilder = ka1.x();
        templateBuilder.l("type.googleapis.com/google.crypto.tink.AesGcmKey");
        yc1 formatBuilder = s91.z();
        int keySize = parameters.k;
        formatBuilder.j();
        s91.C((s91) formatBuilder.b, keySize);
        templateBuilder.m(((s91) formatBuilder.g()).c());
        q51 tink = q51.b;
        q51 variant = parameters.l;
        // Only q51.b, q51.c and q51.d map to TINK, CRUNCHY and RAW; any other variant, null
        // included, reaches the exception below.
        bb1 outputPrefixType = tink.equals(variant) ? bb1.TINK : q51.c.equals(variant) ? bb1.CRUNCHY : q51.d.equals(variant) ? bb1.RAW : null;
        if (outputPrefixType != null) {
            templateBuilder.k(outputPrefixType);
            return n71.a((ka1) templateBuilder.g());
        }
        throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(variant)));
    }

    /**
     * Parses an XChaCha20-Poly1305 key: a different type URL throws IllegalArgumentException, and
     * a proto in serialization.c that fails to parse or is not version 0 throws
     * GeneralSecurityException.
     */
    @Override
    public u4.a_2 e(p71 p) throws GeneralSecurityException {
        m71 serialization = (m71) p;
        e71 serializer = h61.a;
        String typeUrl = serialization.a;
        if (!typeUrl.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
            throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
        }
        try {
            eb1 keyProto = eb1.A(serialization.c, rc1.c);
            if (keyProto.x() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            return e61.q(h61.a(serialization.e), mp0.d(keyProto.B().b()), serialization.f);
        } catch (md1 e) {
            throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
        }
    }

    @Override
    public Object g(Object obj) {
        return ((k0_2) obj).i();
    }

    /**
     * A Bundle holding the "google.messenger" key is swapped for null, so p3_2.f receives either
     * null or a Bundle lacking that key.
     */
    @Override
    public o_2 then(Object obj) {
        Bundle bundle = (Bundle) obj;
        if (bundle != null && bundle.containsKey("google.messenger")) {
            bundle = null;
        }
        return p3_2.f(bundle);
    }

    @Override
    public void zza(Object obj) {
        ((h50) obj).a(c0_2.S(11, null, null));
    }

    /**
     * getClass throws NullPointerException if l7_2.b.zza() returns null; the result is n7_2.n.b()
     * as a long.
     */
    @Override
    public Object zza_2() {
        List list = o2_2.a;
        ((n7_2) l7_2.b.zza()).getClass();
        return ((Long) n7_2.n.b()).longValue();
    }

    /**
     * Only a Boolean.TRUE from FlacLibrary.isAvailable() yields FlacExtractor's int constructor;
     * anything else returns null. If the FLAC classes are absent, Class.forName throws instead of
     * returning null.
     */
    @Override
    public Constructor zza() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke(null))) {
            return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(q_2.class).getConstructor(Integer.TYPE);
        }
        return null;
    }
}
