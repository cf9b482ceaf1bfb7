// Stand-in for ExoPlayer's extension loader (library internal, obfuscated name): finds an optional extractor's constructor.
package com.google.android.gms.internal.ads;

import java.lang.reflect.Constructor;

public interface m_2 {
    Constructor zza() throws ReflectiveOperationException;
}
