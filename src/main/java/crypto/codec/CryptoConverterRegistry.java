/*
 * Groups many unrelated single-method callbacks on one class with no instance fields, so every
 * instance behaves the same and the interface a caller uses picks the behaviour. The two parsing
 * methods, for Tink ChaCha20Poly1305 parameters and AesCtrHmacAead keys, check the type URL first
 * and then parse the value bytes. A wrong URL throws IllegalArgumentException; bytes that fail to
 * parse or carry a non-zero version throw GeneralSecurityException.
 */
package crypto.codec;

import a7.m2_2;
import a7.o2_2;

import android.net.Uri;

import c5.k_2;

import com.google.android.gms.internal.ads.a3_2;
import com.google.android.gms.internal.ads.a61;
import com.google.android.gms.internal.ads.a91;
import com.google.android.gms.internal.ads.c61;
import com.google.android.gms.internal.ads.cl1;
import com.google.android.gms.internal.ads.d71;
import com.google.android.gms.internal.ads.e2_2;
import com.google.android.gms.internal.ads.e3_2;
import com.google.android.gms.internal.ads.e71;
import com.google.android.gms.internal.ads.e81;
import com.google.android.gms.internal.ads.h51;
import com.google.android.gms.internal.ads.h71;
import com.google.android.gms.internal.ads.hp0;
import com.google.android.gms.internal.ads.i51;
import com.google.android.gms.internal.ads.iq;
import com.google.android.gms.internal.ads.jq;
import com.google.android.gms.internal.ads.jr;
import com.google.android.gms.internal.ads.ka1;
import com.google.android.gms.internal.ads.kx;
import com.google.android.gms.internal.ads.m71;
import com.google.android.gms.internal.ads.md1;
import com.google.android.gms.internal.ads.mm;
import com.google.android.gms.internal.ads.mm0;
import com.google.android.gms.internal.ads.mp0;
import com.google.android.gms.internal.ads.n71;
import com.google.android.gms.internal.ads.p71;
import com.google.android.gms.internal.ads.q_2;
import com.google.android.gms.internal.ads.r50;
import com.google.android.gms.internal.ads.r61;
import com.google.android.gms.internal.ads.rb1;
import com.google.android.gms.internal.ads.rc1;
import com.google.android.gms.internal.ads.t_2;
import com.google.android.gms.internal.ads.u_2;
import com.google.android.gms.internal.ads.x60;
import com.google.android.gms.internal.ads.z51;
import com.google.android.gms.internal.ads.z91;
import com.google.android.gms.internal.consent_sdk.c0_2;
import com.google.android.gms.internal.measurement.l7_2;
import com.google.android.gms.internal.measurement.n7_2;

import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import k5.d_2;

import okhttp3.k0_2;

import org.json.JSONObject;

import retrofit2.j_2;

public final class CryptoConverterRegistry implements ProgressLabels, m2_2, u_2, x60, mm, r61, d71, h71, j_2, d_2 {

    public CryptoConverterRegistry() {
    }

    /**
     * The pooledByteStreams argument and its name are passed to c0_2.h; neither argument is kept,
     * so the result behaves like the no-argument instance.
     */
    public CryptoConverterRegistry(k_2 options, hp0 pooledByteStreams) {
        c0_2.h(pooledByteStreams, "pooledByteStreams");

    }


    /**
     * Each shared instance below is a separate but identical field-less object; only the interface
     * a caller uses on it decides what it does.
     */
    public static final CryptoConverterRegistry stringBytesConverter = new CryptoConverterRegistry();

    public static final CryptoConverterRegistry jsonConverter = new CryptoConverterRegistry();

    public static final CryptoConverterRegistry aesCtrKeyConverter = new CryptoConverterRegistry();

    public static final CryptoConverterRegistry chaChaParamsConverter = new CryptoConverterRegistry();

    public static final CryptoConverterRegistry jsonObjectConverter = new CryptoConverterRegistry();

    public static final CryptoConverterRegistry floatConverter = new CryptoConverterRegistry();

    public static final CryptoConverterRegistry streamExtractorConverter = new CryptoConverterRegistry();

    /**
     * Unlike its neighbours, this is a cl1 built with the argument 11, not an instance of this
     * class.
     */
    public static final cl1 primitiveConverter = new cl1(11);

    public static final CryptoConverterRegistry longFlagConverter = new CryptoConverterRegistry();

    public static final CryptoConverterRegistry releaseConverter = new CryptoConverterRegistry();


    /**
     * This class never assigns it, so it holds null unless outside code sets it.
     */
    public static CryptoConverterRegistry instance;


    // Interface Implementations
    @Override
    public Object apply(Object obj) {
        // A non-String argument fails the cast with ClassCastException. getBytes() uses the
        // platform default charset, which is UTF-8 on Android, so "abc" yields the bytes 97, 98,
        // 99.
        String str = (String) obj;
        return str.getBytes();
    }

    @Override
    public com.facebook.imagepipeline.nativecode.b_2 d(n71 serialization) throws GeneralSecurityException {
        e71 ignored = c61.a;
        ka1 template = serialization.b;
        // The type URL must match exactly. A mismatch is reported as IllegalArgumentException with
        // the rejected URL appended, not as GeneralSecurityException.
        if (!template.D().equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            throw new IllegalArgumentException(
                    "Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters: ".concat(String.valueOf(template.D()))
            );
        }
        // The value bytes are parsed only to prove they are well formed; the parsed object is
        // discarded, and a parse failure is rethrown with its cause attached.
        try {
            if (false) {
                throw (md1) null;
            }
            z91.z(template.C(), rc1.c);
        } catch (md1 e) {
            throw new GeneralSecurityException("Parsing ChaCha20Poly1305Parameters failed: ", e);
        }
        // The returned parameters carry only the value that c61.a derives from template.B().
        z51 variant = c61.a(template.B());
        return new a61(variant);
    }

    @Override
    public u4.a_2 e(p71 keySerialization) throws GeneralSecurityException {
        // Any other p71 subtype fails this cast with ClassCastException before the URL is checked.
        m71 protoKey = (m71) keySerialization;
        e71 ignored = i51.a;
        if (protoKey.a.equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
            try {
                if (false) {
                    throw (md1) null;
                }
                a91 key = a91.A(protoKey.c, rc1.c);
                // Versions are checked in order: the outer key, then the inner AES CTR part from
                // key.B(), then the inner HMAC part from key.C(). The first non-zero version stops
                // parsing.
                if (key.x() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                if (key.B().x() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys inner AES CTR keys are accepted");
                }
                if (key.C().x() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys inner HMAC keys are accepted");
                }
                // Parameters are assembled from both inner parts plus protoKey.e. The key builder
                // then attaches them, the byte material of each part wrapped by mp0.d, and
                // protoKey.f before a0() builds the key.
                mm0 builder = new mm0(0);
                builder.e(key.B().D().g());
                builder.h(key.C().D().g());
                builder.i(key.B().C().x());
                builder.k(key.C().C().x());
                builder.e = i51.b(key.C().C().C());
                builder.f = i51.a(protoKey.e);
                h51 parameters = builder.o();
                jq keyBuilder = new jq((iq) null);
                keyBuilder.b = parameters;
                keyBuilder.c = mp0.d(key.B().D().b());
                keyBuilder.d = mp0.d(key.C().D().b());
                keyBuilder.e = protoKey.f;
                return keyBuilder.a0();
            } catch (md1 e) {
                throw new GeneralSecurityException("Parsing AesCtrHmacAeadKey failed");
            }
        }
        throw new IllegalArgumentException("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseKey");
    }

    @Override
    public Object f(JSONObject object) {
        return new jr(object);
    }

    @Override
    public Object g(Object obj) {
        k0_2 body = (k0_2) obj;
        // The float returned by body.i() is boxed into a Float.
        return Float.valueOf(body.i());
    }

    @Override
    public q_2[] h(Uri uri, Map map) {
        int i = t_2.a;
        AtomicInteger atomicInteger = kx.u;
        // Each call builds a new three-element array of fresh instances in the fixed order e3_2,
        // e2_2, a3_2; uri and map do not affect it.
        return new q_2[]{new e3_2(), new e2_2(), new a3_2()};
    }

    @Override
    public Object i(u4.a_2 input) throws GeneralSecurityException {
        e81 proto = (e81) input;
        // A new rb1 is created on every call; inputs that are not e81 fail the cast.
        return new rb1(proto);
    }

    @Override
    public Object zza_2() {
        List list = o2_2.a;
        ((n7_2) l7_2.b.zza()).getClass();
        // The value from n7_2.x.b() is cast to Long and unboxed, so a null there throws
        // NullPointerException; the long is then boxed again for the return.
        return ((Long) n7_2.x.b()).longValue();
    }

    @Override
    public void zza(Object obj) {
        r50 target = (r50) obj;
        target.zzr();
    }


}
