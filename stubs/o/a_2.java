// Stand-in for the CardViewDelegate of androidx CardView (library internal, obfuscated name).
package o;

public interface a_2 {
    boolean getUseCompatPadding();

    boolean getPreventCornerOverlap();
}
