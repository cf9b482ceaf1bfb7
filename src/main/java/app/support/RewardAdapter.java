/*
 * Another set of stateless callbacks, chiefly a Tink AES-GCM key parser and a wrapper that turns
 * such keys into rb1 objects. The rest are an identity mapping, two empty listeners, a Long read
 * from n7_2.s, a close and a constant -1 result. Every instance behaves the same, since the class
 * has no instance fields.
 */
package app.support;

import a7.m2_2;
import a7.o2_2;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.ads.e71;
import com.google.android.gms.internal.ads.h71;
import com.google.android.gms.internal.ads.jq;
import com.google.android.gms.internal.ads.m4_2;
import com.google.android.gms.internal.ads.m71;
import com.google.android.gms.internal.ads.md1;
import com.google.android.gms.internal.ads.mp0;
import com.google.android.gms.internal.ads.p71;
import com.google.android.gms.internal.ads.q91;
import com.google.android.gms.internal.ads.r51;
import com.google.android.gms.internal.ads.r61;
import com.google.android.gms.internal.ads.rb1;
import com.google.android.gms.internal.ads.rc1;
import com.google.android.gms.internal.ads.t51;
import com.google.android.gms.internal.ads.u71;
import com.google.android.gms.internal.ads.x40;
import com.google.android.gms.internal.ads.x60;
import com.google.android.gms.internal.measurement.l7_2;
import com.google.android.gms.internal.measurement.n7_2;
import com.google.android.play.core.assetpacks.n_2;

import e7.o_2;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.List;

import o3.k_2;

import okhttp3.k0_2;

public final class RewardAdapter implements m2_2, x60, OnUserEarnedRewardListener, r61, h71, n_2, e7.a_2, k_2, retrofit2.j_2 {

    public static RewardAdapter instance;

    public static final RewardAdapter FIRST = new RewardAdapter();

    public static final RewardAdapter SECOND = new RewardAdapter();

    public static final RewardAdapter THIRD = new RewardAdapter();

    public static final RewardAdapter FOURTH = new RewardAdapter();

    public static final RewardAdapter FIFTH = new RewardAdapter();

    public static final RewardAdapter SIXTH = new RewardAdapter();

    public static final RewardAdapter SEVENTH = new RewardAdapter();

    public static final RewardAdapter EIGHTH = new RewardAdapter();

    public static final RewardAdapter NINTH = new RewardAdapter();

    public static final RewardAdapter TENTH = new RewardAdapter();

    public static final RewardAdapter ELEVENTH = new RewardAdapter();

    @Override
    public int a(int i) {
        return i;
    }

    /**
     * getClass throws NullPointerException if l7_2.b.zza() returns null; the result is n7_2.s.b()
     * as a long.
     */
    @Override
    public Object zza_2() {
        List list = o2_2.a;
        ((n7_2) l7_2.b.zza()).getClass();
        return ((Long) n7_2.s.b()).longValue();
    }

    @Override
    public void b(byte[] bArr, Object obj, MessageDigest messageDigest) {}

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {}

    @Override
    public void zza(Object obj) {
        ((x40) obj).zzc();
    }

    /**
     * Closes the k0_2 argument and returns null, where CompositeAdapter.g returns ma.h_2.a after
     * the same close.
     */
    @Override
    public Object g(Object obj) {
        ((k0_2) obj).close();
        return null;
    }

    /**
     * Returns -1 for every task without reading it.
     */
    @Override
    public Object n(o_2 task) {
        Object marker = j9.c_2.c;
        return -1;
    }

    /**
     * Parses a full AES-GCM key, where CompositeAdapter.d parses only parameters. The same type
     * URL and version 0 checks apply, here to a q91 key proto from serialization.c. Parameters are
     * rebuilt with the same fixed c = 12 and d = 16, the value for P from keyProto.B().g() and the
     * prefix from serialization.e. m4_2 then combines them with the key bytes and serialization.f.
     */
    @Override
    public u4.a_2 e(p71 p) throws GeneralSecurityException {
        m71 serialization = (m71) p;
        e71 serializer = t51.a;
        String typeUrl = serialization.a;
        if (!typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters");
        }
        try {
            q91 keyProto = q91.A(serialization.c, rc1.c);
            if (keyProto.x() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            jq builder = new jq((Object) null);
            builder.P(keyProto.B().g());
            builder.c = 12;
            builder.d = 16;
            builder.e = t51.a(serialization.e);
            r51 parameters = builder.c0();
            m4_2 keyBuilder = new m4_2(19);
            keyBuilder.b = parameters;
            keyBuilder.c = mp0.d(keyProto.B().b());
            keyBuilder.d = serialization.f;
            return keyBuilder.u();
        } catch (md1 e) {
            throw new GeneralSecurityException("Parsing AesGcmKey failed");
        }
    }

    /**
     * Wraps the key in a new rb1; a key that is not a u71 throws ClassCastException.
     */
    @Override
    public Object i(u4.a_2 key) throws GeneralSecurityException {
        u71 primitiveKey = (u71) key;
        return new rb1(primitiveKey);
    }
}
