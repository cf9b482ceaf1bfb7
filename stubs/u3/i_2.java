// Stand-in for a Play Core success callback under a Glide-package name (case 17: the installed packs reach the pack storage).
package u3;

public class i_2 implements n8.b_2 {
    public final int a;
    public final Object b;

    public i_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onSuccess(Object installedPacks) {
        ((com.google.android.play.core.assetpacks.o_2) b).j(installedPacks);
    }
}
