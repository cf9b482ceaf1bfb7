// Stand-in for a Play Core value translator (library internal, obfuscated name).
package com.google.android.play.core.assetpacks;

public interface n_2 {
    int a(int value);
}
