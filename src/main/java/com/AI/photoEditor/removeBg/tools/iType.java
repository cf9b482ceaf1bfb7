/*
 * Fixed list of fifty tool kinds with NONE first; ordinals follow declaration order, so inserting
 * or reordering constants shifts every later ordinal.
 */
package com.AI.photoEditor.removeBg.tools;

public enum iType {
    NONE, DRAW, BLUR, MIRROR, HSL,
    SPLASH, BODY, PATTERN, ART, TEXT,
    FILTER, CROP, MOTION,
    SILHOUETTE, BG_CHANGE, MOSAIC,
    STICKER, ADJUST, EFFECT, EXPOSURE,
    RATIO, PIXLAB, PROFILE, DESSY, DRIP, E_TOOLS, NEON, SKETCH, GLITCH, SKY, SQUARE,
    SCRAPBOOK, CUTOUT, FRAME, BRUSH_DRAWING, HORIZONTAL, REFINE,
    ENHANCE, HEIGHT, WAIST, HIPS, EDIT, V_FLIP, H_FLIP, ROTATE, LAYER, PADDING, REPLACE, COLLAGE, GRADIENT
}
