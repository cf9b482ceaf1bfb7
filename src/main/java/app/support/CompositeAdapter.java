/*
 * Holds more stateless callbacks: AES-GCM parameter parsing from a template, card-background
 * padding updates, first-strong-direction detection, a reflective MIDI extractor lookup and
 * several one-line delegations. With no instance fields every instance behaves the same, and each
 * method casts its argument to the type it needs.
 */
package app.support;

import a7.m2_2;
import a7.o2_2;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import com.google.android.gms.internal.ads.c81;
import com.google.android.gms.internal.ads.d71;
import com.google.android.gms.internal.ads.e71;
import com.google.android.gms.internal.ads.h71;
import com.google.android.gms.internal.ads.j50;
import com.google.android.gms.internal.ads.jq;
import com.google.android.gms.internal.ads.ka1;
import com.google.android.gms.internal.ads.m_2;
import com.google.android.gms.internal.ads.md1;
import com.google.android.gms.internal.ads.n71;
import com.google.android.gms.internal.ads.q_2;
import com.google.android.gms.internal.ads.rc1;
import com.google.android.gms.internal.ads.s91;
import com.google.android.gms.internal.ads.t51;
import com.google.android.gms.internal.ads.u71;
import com.google.android.gms.internal.ads.x60;
import com.google.android.gms.internal.measurement.l7_2;
import com.google.android.gms.internal.measurement.n7_2;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.play.core.assetpacks.n_2;

import e7.o_2;

import java.lang.reflect.Constructor;
import java.security.GeneralSecurityException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.WeakHashMap;

import okhttp3.k0_2;

public final class CompositeAdapter implements CacheContract, m2_2, m_2, x60, e7.a_2, d71, h71, n_2, i0.f_2, kotlin.coroutines.j_2, retrofit2.j_2 {

    public static final CompositeAdapter FIRST = new CompositeAdapter();

    public static final CompositeAdapter SECOND = new CompositeAdapter();

    public static final CompositeAdapter THIRD = new CompositeAdapter();

    public static final CompositeAdapter FOURTH = new CompositeAdapter();

    public static final CompositeAdapter FIFTH = new CompositeAdapter();

    public static final CompositeAdapter SIXTH = new CompositeAdapter();

    public static final CompositeAdapter SEVENTH = new CompositeAdapter();

    public static final CompositeAdapter EIGHTH = new CompositeAdapter();

    public static final CompositeAdapter NINTH = new CompositeAdapter();

    public static final CompositeAdapter TENTH = new CompositeAdapter();

    @Override
    public Object zza_2() {
        List list = o2_2.a;
        ((n7_2) l7_2.b.zza()).getClass();
        return ((Long) n7_2.m.b()).longValue();
    }

    public CompositeAdapter() {
    }

    /**
     * paramsSupplier must return a MemoryCache: null throws NullPointerException and any other
     * type throws ClassCastException. MemoryCacheSupplier is one such supplier.
     */
    public CompositeAdapter(o4.b_2 paramsSupplier) {
        new WeakHashMap<>();
        new LinkedHashMap<>();
        new LinkedHashMap<>();
        MemoryCache memoryCache = (MemoryCache) paramsSupplier.get();
        if (memoryCache == null) {
            throw new NullPointerException("mMemoryCacheParamsSupplier returned null");
        }
        SystemClock.uptimeMillis();
    }

    @Override
    public final Object g(Object obj)
    {
        ((k0_2)obj).close();
        return ma.h_2.a;
    }

    @Override
    public Object n(o_2 task) { return task.i(); }

    /**
     * Reads an n71 template back into parameters, the reverse of AppSecurityHelper.c. A type URL
     * other than the AES-GCM one throws IllegalArgumentException. An s91 format from template.C()
     * that fails to parse, or is not version 0, throws GeneralSecurityException.
     */
    @Override
    public com.facebook.imagepipeline.nativecode.b_2 d(n71 serialization) throws GeneralSecurityException {
        e71 serializer = t51.a;
        ka1 template = serialization.b;
        String typeUrl = template.D();
        if (!typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters: ".concat(String.valueOf(template.D())));
        }
        try {
            s91 format = s91.B(template.C(), rc1.c);
            if (format.y() != 0) {
                throw new GeneralSecurityException("Only version 0 parameters are accepted");
            }
            jq builder = new jq((Object)null);
            builder.P(format.x());
            // c and d are fixed at 12 and 16 rather than read from the template, so only the key
            // size and the prefix type come from serialized data.
            builder.c = 12;
            builder.d = 16;
            builder.e = t51.a(template.B());
            return builder.c0();
        } catch (md1 e) {
            throw new GeneralSecurityException("Parsing AesGcmParameters failed: ", e);
        }
    }

    /**
     * Unlike the FLAC lookup in AppSecurityHelper, no availability check is made; a missing class
     * throws ClassNotFoundException.
     */
    @Override
    public Constructor zza() throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(q_2.class).getConstructor();
    }

    /**
     * Every u71 key yields the same new c81(0); the key is only cast, so a non-u71 key throws
     * ClassCastException.
     */
    @Override
    public Object i(u4.a_2 key) throws GeneralSecurityException {
        u71 primitiveKey = (u71) key;
        return new c81(0);
    }

    @Override
    public void zza(Object obj) {
        ((j50) obj).zzq();
    }

    /**
     * Syncs the o.b_2 background with maxElevation and with the view's compat-padding and
     * corner-overlap flags, then sets padding on delegate. The background is recomputed and
     * invalidated only when one of the three values changed.
     */
    public void c(o3_2 delegate, float maxElevation) {
        o.b_2 background = (o.b_2) ((Drawable) delegate.b);
        boolean useCompatPadding = ((o.a_2) delegate.c).getUseCompatPadding();
        boolean preventCornerOverlap = ((o.a_2) delegate.c).getPreventCornerOverlap();
        if (maxElevation != background.e || background.f != useCompatPadding || background.g != preventCornerOverlap) {
            background.e = maxElevation;
            background.f = useCompatPadding;
            background.g = preventCornerOverlap;
            background.c(null);
            background.invalidateSelf();
        }
        // Without compat padding all four padding values are zero. Otherwise currentBackground.e
        // equals maxElevation after the block above, so horizontal padding is maxElevation, plus
        // (1 - o.c_2.a) times the radius when corners must not overlap; the vertical value comes
        // from o.c_2.a(...). Both are rounded up, so maxElevation 2.3 without overlap prevention
        // gives horizontal padding 3, passed as z's first and third arguments.
        if (!((o.a_2) delegate.c).getUseCompatPadding()) {
            delegate.z(0, 0, 0, 0);
            return;
        }
        o.b_2 currentBackground = (o.b_2) ((Drawable) delegate.b);
        float padding = currentBackground.e;
        float radius = currentBackground.a;
        float horizontalPadding = padding;
        if (((o.a_2) delegate.c).getPreventCornerOverlap()) {
            horizontalPadding = (float) ((1.0d - o.c_2.a) * radius + padding);
        }
        int ceil = (int) Math.ceil(horizontalPadding);
        int ceil2 = (int) Math.ceil(o.c_2.a(padding, radius, ((o.a_2) delegate.c).getPreventCornerOverlap()));
        delegate.z(ceil, ceil2, ceil, ceil2);
    }

    @Override
    public final int a(int i) {
        return i;
    }

    /** Returns 0 for a right-to-left, 1 for a left-to-right and 2 for an undetermined first strong character. */
    @Override
    public int b(CharSequence charSequence, int count) {
        int length = count + 0;
        int result = 2;
        // The scan stops at the first strong character. DIRECTIONALITY_LEFT_TO_RIGHT (0) and
        // LRE/LRO (14, 15) give 1, while RIGHT_TO_LEFT and RIGHT_TO_LEFT_ARABIC (1, 2) and RLE/RLO
        // (16, 17) give 0. For "12 ab" the digits and space keep 2, and 'a' yields 1. count must
        // not exceed the sequence length, or charAt throws.
        for (int index = 0; index < length && result == 2; index++) {
            byte directionality = Character.getDirectionality(charSequence.charAt(index));
            i0.h_2 heuristics = i0.i_2.a;
            if (directionality == 0) {
                result = 1;
            } else if (directionality == 1 || directionality == 2) {
                result = 0;
            } else {
                switch (directionality) {
                    case 14:
                    case 15:
                        result = 1;
                        break;
                    case 16:
                    case 17:
                        result = 0;
                        break;
                    default:
                        result = 2;
                        break;
                }
            }
        }
        return result;
    }

}
