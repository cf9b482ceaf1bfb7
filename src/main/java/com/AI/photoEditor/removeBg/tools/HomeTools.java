/*
 * Fixed set of fourteen choices, with NONE declared first at ordinal zero.
 */
package com.AI.photoEditor.removeBg.tools;

public enum HomeTools {
    NONE, COLLAGE, EDITOR, CUTOUT, FILTER, ADJUST, BACKDROP, GLITCH, SPLASH, SKY, BLUR, EXPOSURE, BLEND, SILHOUETTE
}
