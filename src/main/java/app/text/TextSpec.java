package app.text;

import android.graphics.Color;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

/**
 * The style of one text: what the text screen edits and a TextSticker draws.
 */
public class TextSpec {
    public String text;
    public int textSize;
    public String fontName;
    public int fontIndex;
    public int textColor;
    public int textAlpha;
    public int backgroundColor;
    public int backgroundAlpha;
    public int backgroundRadius;
    public int paddingWidth;
    public int paddingHeight;
    /** A View.TEXT_ALIGNMENT_* value: 2 start, 3 end, 4 centre. */
    public int textAlignment;
    public boolean hasBackground;
    public Shader shader;
    public Shadow shadow;

    /**
     * A text shadow: blur radius, offset and colour, as Paint.setShadowLayer takes them.
     */
    public static final class Shadow {
        public final float radius;
        public final float dx;
        public final float dy;
        public final int color;

        public Shadow(float radius, float dx, float dy, int color) {
            this.radius = radius;
            this.dx = dx;
            this.dy = dy;
            this.color = color;
        }
    }

    /** The shadows the text screen offers; the first one is no shadow. */
    public static List<Shadow> getShadowList() {
        List<Shadow> list = new ArrayList<>();
        list.add(new Shadow(0, 0, 0, Color.TRANSPARENT));
        list.add(new Shadow(8, 4, 4, Color.BLACK));
        list.add(new Shadow(8, -4, 4, Color.DKGRAY));
        list.add(new Shadow(12, 0, 0, Color.WHITE));
        list.add(new Shadow(10, 0, 0, Color.RED));
        list.add(new Shadow(10, 0, 0, Color.BLUE));
        list.add(new Shadow(4, 6, 6, Color.GRAY));
        return list;
    }
}
