// Stand-in for Play Asset Delivery's installed-pack sync task (MultiTask case 23, SharedPoolHolder).
package com.google.android.play.core.assetpacks;

public class m1_2 {
    public static k8.a_2 e;
    public final o_2 a;
    public final k8.j_2 b;
    public final k8.j_2 d;

    public m1_2(o_2 a, k8.j_2 b, k8.j_2 d) {
        this.a = a;
        this.b = b;
        this.d = d;
    }
}
