/*
 * Lookup table that turns each iType constant into a fixed case number from 1 to 33, so that a
 * switch can branch on these numbers rather than on ordinals, which change if the enum is
 * reordered. The static initializer fills it once, when the class is first used. Callers index it
 * with type.ordinal() and switch on the number stored there.
 */
package app.listeners2;

import com.AI.photoEditor.removeBg.tools.iType;

// Maps iType constants to switch case indices.
public abstract class ToolTypeMap {
    /**
     * Sized to the number of iType constants at run time and indexed by ordinal. Any constant not
     * assigned below keeps the default 0, which matches none of the cases 1 to 33.
     */
    public static final int[] $SwitchMap$com$AI$photoEditor$removeBg$tools$iType = new int[iType.values().length];

    static {
        // Each assignment has its own try, so a constant missing from the iType loaded at run time
        // throws NoSuchFieldError for that entry alone and the remaining entries are still filled.
        try {
            // Worked example: if DRAW has ordinal 0, slot 0 holds 1, and a switch on the value at
            // DRAW.ordinal() takes case 1.
            $SwitchMap$com$AI$photoEditor$removeBg$tools$iType[iType.DRAW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$AI$photoEditor$removeBg$tools$iType[iType.TEXT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$AI$photoEditor$removeBg$tools$iType[iType.STICKER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$AI$photoEditor$removeBg$tools$iType[iType.E_TOOLS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$AI$photoEditor$removeBg$tools$iType[iType.CROP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$AI$photoEditor$removeBg$tools$iType[iType.FILTER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$AI$photoEditor$removeBg$tools$iType[iType.ADJUST.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$AI$photoEditor$removeBg$tools$iType[iType.DESSY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$AI$photoEditor$removeBg$tools$iType[iType.HSL.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$AI$photoEditor$removeBg$tools$iType[iType.EXPOSURE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$AI$photoEditor$removeBg$tools$iType[iType.BLUR.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$AI$photoEditor$removeBg$tools$iType[iType.RATIO.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$AI$photoEditor$removeBg$tools$iType[iType.BODY.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$AI$photoEditor$removeBg$tools$iType[iType.MIRROR.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$AI$photoEditor$removeBg$tools$iType[iType.SQUARE.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$AI$photoEditor$removeBg$tools$iType[iType.DRIP.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$AI$photoEditor$removeBg$tools$iType[iType.EFFECT.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$AI$photoEditor$removeBg$tools$iType[iType.NEON.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$AI$photoEditor$removeBg$tools$iType[iType.SKETCH.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$AI$photoEditor$removeBg$tools$iType[iType.GLITCH.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$AI$photoEditor$removeBg$tools$iType[iType.MOTION.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            // Case numbers follow the order of these assignments, not the enum's declaration
            // order, so BG_CHANGE is case 22 whatever its ordinal.
            $SwitchMap$com$AI$photoEditor$removeBg$tools$iType[iType.BG_CHANGE.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$AI$photoEditor$removeBg$tools$iType[iType.SPLASH.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$AI$photoEditor$removeBg$tools$iType[iType.SILHOUETTE.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$AI$photoEditor$removeBg$tools$iType[iType.FRAME.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$AI$photoEditor$removeBg$tools$iType[iType.PROFILE.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$AI$photoEditor$removeBg$tools$iType[iType.PIXLAB.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$AI$photoEditor$removeBg$tools$iType[iType.MOSAIC.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$AI$photoEditor$removeBg$tools$iType[iType.CUTOUT.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$AI$photoEditor$removeBg$tools$iType[iType.PATTERN.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$AI$photoEditor$removeBg$tools$iType[iType.ART.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$AI$photoEditor$removeBg$tools$iType[iType.SKY.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            // NONE gets the last number, 33, which keeps it distinct from the 0 left in unassigned
            // slots.
            $SwitchMap$com$AI$photoEditor$removeBg$tools$iType[iType.NONE.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
    }
}
