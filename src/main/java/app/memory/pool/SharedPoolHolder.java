/*
 * One class acts as a stats listener and as the callback for many unrelated interfaces. Each
 * method does a small self-contained job: building a key template, unwrapping a result, forwarding
 * a close, logging a failure or reading a flag. getInstance lazily creates the single holder that
 * the pool factories share. The twelve eager static instances are separate objects that it never
 * returns. No method reads or writes instance state.
 */
package app.memory.pool;

import a7.m2_2;
import a7.o2_2;

import android.content.res.Configuration;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.ads.b3_2;
import com.google.android.gms.internal.ads.bb1;
import com.google.android.gms.internal.ads.dn0;
import com.google.android.gms.internal.ads.e71;
import com.google.android.gms.internal.ads.f71;
import com.google.android.gms.internal.ads.ja1;
import com.google.android.gms.internal.ads.ka1;
import com.google.android.gms.internal.ads.n71;
import com.google.android.gms.internal.ads.v51;
import com.google.android.gms.internal.ads.w51;
import com.google.android.gms.internal.ads.w91;
import com.google.android.gms.internal.ads.x40;
import com.google.android.gms.internal.ads.x51;
import com.google.android.gms.internal.ads.x60;
import com.google.android.gms.internal.ads.xk1;
import com.google.android.gms.internal.ads.yc1;
import com.google.android.gms.internal.consent_sdk.c0_2;
import com.google.android.gms.internal.measurement.l7_2;
import com.google.android.gms.internal.measurement.n7_2;
import com.google.android.play.core.assetpacks.m1_2;

import java.security.GeneralSecurityException;
import java.util.List;

import okhttp3.k0_2;

public final class SharedPoolHolder implements PoolStatsListener, m2_2, x60, OnUserEarnedRewardListener, f71,
        dn0, n8.a_2, e7.a_2, retrofit2.j_2 {
    public static final SharedPoolHolder instanceB = new SharedPoolHolder();
    public static final SharedPoolHolder instanceC = new SharedPoolHolder();
    public static final SharedPoolHolder instanceD = new SharedPoolHolder();
    public static final SharedPoolHolder instanceE = new SharedPoolHolder();
    public static final SharedPoolHolder instanceF = new SharedPoolHolder();
    public static final SharedPoolHolder instanceG = new SharedPoolHolder();
    public static final SharedPoolHolder instanceH = new SharedPoolHolder();
    public static final SharedPoolHolder instanceI = new SharedPoolHolder();
    public static final SharedPoolHolder instanceJ = new SharedPoolHolder();
    public static final SharedPoolHolder instanceK = new SharedPoolHolder();
    public static final SharedPoolHolder instanceL = new SharedPoolHolder();
    public static final SharedPoolHolder instanceM = new SharedPoolHolder();
    public static final rx.internal.operators.b_2 batchedEventsQueue = new rx.internal.operators.b_2();
    public static SharedPoolHolder instance;

    public SharedPoolHolder() {
    }

    /**
     * Whatever z is, configuration goes to c0_2.h with the label "newConfig"; b is not read.
     */
    public SharedPoolHolder(boolean b, Configuration configuration, int z) {
        if (z!=1) {
            c0_2.h(configuration, "newConfig");
        }
        else c0_2.h(configuration, "newConfig");
    }

    /**
     * Synchronized on the class, so concurrent first calls still create only one holder, and later
     * calls return that same object.
     */
    public static synchronized SharedPoolHolder getInstance() {
        if (instance == null) {
            instance = new SharedPoolHolder();
        }
        return instance;
    }

    /**
     * Builds a key template for the AES-GCM-SIV key type named below. The parameters must be a
     * w51: its k passes through a w91 builder into the template value, and its l picks the output
     * prefix. The three known prefix variants map to TINK, CRUNCHY and RAW. Any other variant
     * throws GeneralSecurityException, naming the variant.
     */
    @Override
    public final n71 c(com.facebook.imagepipeline.nativecode.b_2 parameters) throws GeneralSecurityException {
        w51 keyFormat = (w51) parameters;
        e71 format = x51.a;
        ja1 keyTemplate = ka1.x();
        keyTemplate.l("type.googleapis.com/google.crypto.tink.AesGcmSivKey");
        yc1 formatBuilder = w91.z();
        int keySize = keyFormat.k;
        formatBuilder.j();
        w91.C((w91) formatBuilder.b, keySize);
        keyTemplate.m(((w91) formatBuilder.g()).c());
        v51 outputPrefixType = keyFormat.l;
        bb1 prefixType;
        if (v51.b.equals(outputPrefixType)) {
            prefixType = bb1.TINK;
        } else if (v51.c.equals(outputPrefixType)) {
            prefixType = bb1.CRUNCHY;
        } else {
            if (!v51.d.equals(outputPrefixType)) {
                throw new GeneralSecurityException("Unable to serialize variant: " + outputPrefixType);
            }
            prefixType = bb1.RAW;
        }
        keyTemplate.k(prefixType);

        return n71.a((ka1) keyTemplate.g());
    }

    @Override
    public final void f(Object obj, b3_2 event) {
        // Only casts the value, so a non-xk1 object throws ClassCastException; the event is
        // ignored.
        xk1 value = (xk1) obj;
    }

    @Override
    public final Object g(Object obj) {
        // Boxes the result of k0_2.i() to fit the generic Object return.
        return Boolean.valueOf(((k0_2) obj).i());
    }

    @Override
    public final void zza(Object closeable) {
        ((x40) closeable).zze();
    }

    @Override
    public final Object n(e7.o_2 task) {
        // Returns the Integer 403 for every task; reading j9.c_2.c does not affect the result.
        Object value = j9.c_2.c;
        return 403;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {

    }

    @Override
    public final void onFailure(Exception exc) {
        // The exception's toString is folded into the message up front, so the logger receives no
        // format arguments.
        k8.a_2 logger = m1_2.e;
        String str = String.format("Could not sync active asset packs. %s", exc);
        Object[] array = new Object[0];
        m1_2.e.e(str, array);
    }

    @Override
    public final Object zza_2() {
        List flags = o2_2.a;
        ((n7_2) l7_2.b.zza()).getClass();
        // Unboxing throws NullPointerException if b() yields null, and the long is reboxed for the
        // Object return.
        Long value = (Long) n7_2.q.b();
        return value.longValue();
    }
}
