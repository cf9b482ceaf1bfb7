// Stand-in for the ads SDK's copy of protobuf's ExtensionRegistryLite (library internal, obfuscated name): the empty registry.
package com.google.android.gms.internal.ads;

public final class rc1 {
    public static final rc1 c = new rc1();
}
