/*
 * Draws a TextSpec as a sticker. newPaint and newLayout are rebuilt from the spec on every measure
 * and draw. getWidth and getHeight add padding to the layout's size, and drawContent paints the
 * optional rounded background over that whole box before drawing the text inset by the padding.
 */
package app.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import app.utils.FontHelper;
import sticker.StickerItem;

/**
 * A sticker that draws a TextSpec: its text in the chosen font, size, colour, alignment and
 * shadow, over an optional rounded background with padding.
 */
public class TextSticker extends StickerItem {
    public final TextSpec textSpec;
    /**
     * Used as the paint colour instead of textSpec.textColor, which is read only in the
     * constructor.
     */
    public int textColor;
    private final Context context;

    public TextSticker(Context context, TextSpec textSpec) {
        this.context = context;
        this.textSpec = textSpec;
        this.textColor = textSpec.textColor;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private TextPaint newPaint(int alpha) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSpec.textSize, context.getResources().getDisplayMetrics()));
        paint.setTypeface(FontHelper.getTypeface(context, textSpec.fontName));
        paint.setColor(textColor);
        // The spec's opacity is scaled by the draw alpha with integer division: 200 at alpha 128
        // gives 25600 / 255 = 100.
        paint.setAlpha(textSpec.textAlpha * alpha / 255);
        paint.setShader(textSpec.shader);
        if (textSpec.shadow != null) {
            paint.setShadowLayer(textSpec.shadow.radius, textSpec.shadow.dx, textSpec.shadow.dy, textSpec.shadow.color);
        }
        return paint;
    }

    private StaticLayout newLayout(int alpha) {
        TextPaint paint = newPaint(alpha);
        String text = textSpec.text == null ? "" : textSpec.text;
        // Width starts at 1 so empty text still gets a layout, then becomes the widest line
        // rounded up so no line wraps: lines of 120.3 and 80 px give 121.
        int width = 1;
        for (String line : text.split("\n", -1)) {
            width = Math.max(width, (int) Math.ceil(paint.measureText(line)));
        }
        // 2 maps to start, 3 to end and any other value to centre.
        Layout.Alignment alignment = textSpec.textAlignment == 2 ? Layout.Alignment.ALIGN_NORMAL
                : textSpec.textAlignment == 3 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER;
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, width).setAlignment(alignment).build();
    }

    // Horizontal padding is in dp and vertical padding in px, as the text screen's preview shows them
    @Override
    public int getWidth() {
        return newLayout(255).getWidth() + 2 * (int) dp(textSpec.paddingWidth);
    }

    @Override
    public int getHeight() {
        return newLayout(255).getHeight() + 2 * textSpec.paddingHeight;
    }

    @Override
    protected void drawContent(Canvas canvas, int alpha) {
        if (textSpec.hasBackground) {
            Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Only the background colour's RGB is kept; its alpha is replaced by backgroundAlpha
            // scaled by the draw alpha.
            background.setColor(Color.argb(textSpec.backgroundAlpha * alpha / 255, Color.red(textSpec.backgroundColor),
                    Color.green(textSpec.backgroundColor), Color.blue(textSpec.backgroundColor)));
            float radius = dp(textSpec.backgroundRadius);
            canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, background);
        }
        // The translation is undone by restore so it doesn't carry into later drawing on this
        // canvas.
        canvas.save();
        canvas.translate((int) dp(textSpec.paddingWidth), textSpec.paddingHeight);
        newLayout(alpha).draw(canvas);
        canvas.restore();
    }
}
