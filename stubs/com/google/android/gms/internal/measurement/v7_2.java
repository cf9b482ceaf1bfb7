// Stand-in for an obfuscated Analytics flag set.
package com.google.android.gms.internal.measurement;

public class v7_2 {
}
