/*
 * Keeps a list of stickers drawn above the child views, each placed by its own matrix. A touch
 * passes through onInterceptTouchEvent, which claims the gesture only when it starts on a corner
 * icon or a sticker, and then onTouchEvent picks a mode at ACTION_DOWN. Each gesture takes a
 * snapshot of the sticker's matrix in downMatrix, along with pivot, oldDistance and oldRotation.
 * Every move rebuilds the matrix from that snapshot, so changes are measured from the start of the
 * gesture rather than added up step by step. zoomAndRotateCurrentSticker reads the same snapshot,
 * so it only gives a sensible result after a finger has gone down on an icon.
 */
package layouts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import j3.StickerListener;
import sticker.IconItem;
import sticker.StickerItem;

/**
 * The sticker layer: draws its child views, then the stickers, then the border and corner icons
 * of the selected one. One finger drags a sticker, two fingers scale and rotate it, a tap selects
 * it and a second tap edits it; touching an icon runs that icon's event. A locked layer ignores
 * touches and shows no selection. The editor view and the collage view are built on it.
 */
public class IconHost extends RelativeLayout {
    /**
     * Gesture modes, set at ACTION_DOWN or ACTION_POINTER_DOWN and cleared when a finger lifts;
     * ICON means the gesture began on a corner icon of the selected sticker.
     */
    private static final int NONE = 0, DRAG = 1, PINCH = 2, ICON = 3;
    /**
     * Longest gap, in milliseconds of event time, between two taps on the same sticker for them to
     * count as a double tap.
     */
    private static final long DOUBLE_TAP_TIMEOUT = 300;
    /**
     * Drawing order: later stickers draw on top, and findSticker searches from the end, so the
     * topmost sticker wins a hit.
     */
    public final List<StickerItem> stickers = new ArrayList<>();
    /**
     * null while nothing is selected.
     */
    public StickerItem currentSticker;
    /**
     * The last sticker that was selected; unlike currentSticker, it is kept when the selection is
     * cleared.
     */
    public StickerItem lastSticker;
    /** Keeps a dragged sticker's centre inside the layer. */
    public boolean stickersConstrained;
    /**
     * Optional; every callback is skipped while it is null.
     */
    public StickerListener onImageChangedListener;
    private List<IconItem> icons = new ArrayList<>();
    private boolean locked;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius used to draw the icons, 14 dp; hit tests use 1.5 times this.
     */
    private final float iconRadius;
    private final int touchSlop;
    /**
     * Snapshot of the sticker's matrix at the start of the gesture; each move starts again from
     * it.
     */
    private final Matrix downMatrix = new Matrix();
    /**
     * Centre of scaling and rotation: the sticker's mapped centre for an icon gesture, or the
     * midpoint of the first two fingers for a pinch.
     */
    private PointF pivot = new PointF();
    private IconItem currentIcon;
    private int mode = NONE;
    /**
     * oldDistance and oldRotation are the distance and the angle in degrees at the start of the
     * gesture; the new distance divided by oldDistance gives the scale, and the new angle minus
     * oldRotation gives the rotation.
     */
    private float downX, downY, oldDistance, oldRotation;
    /**
     * lastClicked and lastClickTime hold the previous tap, for double-tap detection.
     */
    private StickerItem lastClicked;
    private long lastClickTime;

    public IconHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        iconRadius = 14 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1.5f * density);
        borderPaint.setShadowLayer(2 * density, 0, 0, Color.BLACK);
        // A software layer lets the border's shadow layer draw, since hardware rendering skips
        // shadows on lines on older Android versions.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public List<StickerItem> getStickers() {
        return stickers;
    }

    public StickerItem getCurrentSticker() {
        return currentSticker;
    }

    public void setIcons(List<IconItem> icons) {
        // The list is kept, not copied; placeIcons writes each icon's x and y into these same
        // objects.
        this.icons = icons;
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    /**
     * Passing null clears the selection but leaves lastSticker unchanged; no listener callback is
     * made here.
     */
    public void setHandlingSticker(StickerItem sticker) {
        currentSticker = sticker;
        if (sticker != null) {
            lastSticker = sticker;
        }
        invalidate();
    }

    /**
     * Adds the sticker centred on the layer, shrunk to at most half its size, and selects it.
     */
    public void addSticker(StickerItem sticker) {
        // Before layout the size is zero and the scale would be wrong, so the call is retried on
        // the message queue until the view has a size.
        if (getWidth() == 0 || getHeight() == 0) {
            post(() -> addSticker(sticker));
            return;
        }
        // Example: a 1000×800 layer and a 1000×400 sticker give min(1, min(0.5, 1.0)) = 0.5, so
        // the sticker draws at 500×200 and is moved by (250, 300) to sit centred.
        float scale = Math.min(1f, Math.min(getWidth() / 2f / sticker.getWidth(), getHeight() / 2f / sticker.getHeight()));
        // reset drops any earlier transform, so a sticker that is added again starts fresh.
        sticker.matrix.reset();
        sticker.matrix.postScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2, (getHeight() - sticker.getHeight() * scale) / 2);
        stickers.add(sticker);
        setHandlingSticker(sticker);
        if (onImageChangedListener != null) {
            onImageChangedListener.onStickerAdded();
        }
    }

    public void removeCurrentSticker() {
        // With no sticker selected, nothing happens and no callback is sent.
        if (currentSticker != null) {
            stickers.remove(currentSticker);
            currentSticker = null;
            if (onImageChangedListener != null) {
                onImageChangedListener.onStickerDeleted();
            }
            invalidate();
        }
    }

    public void flipCurrentSticker() {
        if (currentSticker != null) {
            // preScale about the sticker's own centre mirrors it in its own coordinates before the
            // existing transform is applied, so it stays in place and keeps its size and rotation.
            currentSticker.matrix.preScale(-1, 1, currentSticker.getWidth() / 2f, currentSticker.getHeight() / 2f);
            currentSticker.flippedHorizontally = !currentSticker.flippedHorizontally;
            if (onImageChangedListener != null) {
                onImageChangedListener.onStickerFlipped();
            }
            invalidate();
        }
    }

    /**
     * Scales and rotates the selected sticker about its centre by how far the finger on a corner
     * icon has moved from where it went down.
     */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        // oldDistance is zero before any gesture has set it, or when the finger went down exactly
        // on the centre; the check avoids dividing by it.
        if (currentSticker != null && oldDistance > 0) {
            float scale = distance(pivot.x, pivot.y, event.getX(), event.getY()) / oldDistance;
            float rotation = angle(pivot.x, pivot.y, event.getX(), event.getY()) - oldRotation;
            // Starting from downMatrix each time makes the result depend only on where the finger
            // is now. Example: a finger that went down 100 px from the centre and is now 150 px
            // away gives a scale of 1.5.
            currentSticker.matrix.set(downMatrix);
            currentSticker.matrix.postScale(scale, scale, pivot.x, pivot.y);
            currentSticker.matrix.postRotate(rotation, pivot.x, pivot.y);
            invalidate();
        }
    }

    public void onZoomFinished() {
        if (currentSticker != null && onImageChangedListener != null) {
            onImageChangedListener.onStickerZoomFinished();
        }
    }

    public void editCurrentSticker() {
        if (currentSticker != null && onImageChangedListener != null) {
            onImageChangedListener.onStickerDoubleTapped(currentSticker);
        }
    }

    public void centerCurrentSticker() {
        if (currentSticker != null) {
            // Translates by the difference between the layer's centre and the sticker's mapped
            // centre, leaving its scale and rotation as they are.
            PointF center = currentSticker.getMappedCenter();
            currentSticker.matrix.postTranslate(getWidth() / 2f - center.x, getHeight() / 2f - center.y);
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Stickers draw after the child views, so they always cover them.
        for (StickerItem sticker : stickers) {
            if (sticker.visible) {
                sticker.draw(canvas);
            }
        }
        // The frame is hidden while the layer is locked, for a hidden sticker, and for a sticker
        // that is no longer in the list.
        if (!locked && currentSticker != null && currentSticker.visible && stickers.contains(currentSticker)) {
            float[] c = placeIcons();
            // Joins corner pairs 0–1, 1–3, 3–2 and 2–0 of the eight-number corner array.
            canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
            canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
            canvas.drawLine(c[6], c[7], c[4], c[5], borderPaint);
            canvas.drawLine(c[4], c[5], c[0], c[1], borderPaint);
            for (IconItem icon : icons) {
                icon.draw(canvas, iconRadius);
            }
        }
    }

    /** Puts each icon on its corner of the selected sticker, as it stands now; returns the corners. */
    private float[] placeIcons() {
        float[] c = currentSticker.getCorners();
        for (IconItem icon : icons) {
            // Gravity 1, 2 and 3 take corner pairs 1, 2 and 3; gravity 0 and any other value take
            // pair 0. Example: gravity 2 reads c[4] and c[5].
            int corner = icon.gravity == 1 ? 2 : icon.gravity == 2 ? 4 : icon.gravity == 3 ? 6 : 0;
            icon.x = c[corner];
            icon.y = c[corner + 1];
        }
        return c;
    }

    private IconItem findIcon(float x, float y) {
        if (currentSticker == null || !currentSticker.visible || !stickers.contains(currentSticker)) {
            return null;
        }
        // The icons are placed again first, so the hit test uses the sticker's current corners
        // even if it has moved since the last draw.
        placeIcons();
        for (IconItem icon : icons) {
            // A hit area 1.5 times the drawn radius makes the small icons easier to touch.
            if (icon.contains(x, y, iconRadius * 1.5f)) {
                return icon;
            }
        }
        return null;
    }

    private StickerItem findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            StickerItem sticker = stickers.get(i);
            if (sticker.visible && sticker.contains(x, y)) {
                return sticker;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Only the down event decides; returning true takes the whole gesture away from the child
        // views, while touches elsewhere still reach the children.
        if (locked || event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        return findIcon(event.getX(), event.getY()) != null || findSticker(event.getX(), event.getY()) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            // A locked layer falls back to the default handling and leaves the stickers alone.
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                currentIcon = findIcon(x, y);
                // Icons are checked before stickers, so an icon lying over another sticker wins
                // the touch.
                if (currentIcon != null) {
                    mode = ICON;
                    downMatrix.set(currentSticker.matrix);
                    pivot = currentSticker.getMappedCenter();
                    oldDistance = distance(pivot.x, pivot.y, x, y);
                    oldRotation = angle(pivot.x, pivot.y, x, y);
                    if (currentIcon.iconEvent != null) {
                        currentIcon.iconEvent.onTouchStart(this, event);
                    }
                    return true;
                }
                StickerItem touched = findSticker(x, y);
                if (touched == null) {
                    mode = NONE;
                    if (currentSticker != null) {
                        currentSticker = null;
                        if (onImageChangedListener != null) {
                            onImageChangedListener.onStickerDeselected();
                        }
                        invalidate();
                    }
                    // Returning false on an empty spot means the rest of this gesture is not
                    // delivered here.
                    return false;
                }
                setHandlingSticker(touched);
                if (onImageChangedListener != null) {
                    onImageChangedListener.onStickerTouchedDown(touched);
                }
                mode = DRAG;
                // The snapshot is taken after setHandlingSticker, so it holds the newly touched
                // sticker's matrix.
                downMatrix.set(currentSticker.matrix);
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Pivot, distance and angle come from pointers 0 and 1; with no sticker selected,
                // the extra finger is ignored.
                if (currentSticker != null && event.getPointerCount() >= 2) {
                    mode = PINCH;
                    downMatrix.set(currentSticker.matrix);
                    pivot = new PointF((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    oldDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    oldRotation = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG && currentSticker != null) {
                    currentSticker.matrix.set(downMatrix);
                    // Translates by the total offset from the down point, not by the offset since
                    // the last move.
                    currentSticker.matrix.postTranslate(x - downX, y - downY);
                    if (stickersConstrained) {
                        PointF center = currentSticker.getMappedCenter();
                        // Clamps the mapped centre to 0..width and 0..height. Example: with a
                        // width of 1000, a centre x of 1100 moves the sticker left by 100.
                        currentSticker.matrix.postTranslate(Math.max(0, Math.min(getWidth(), center.x)) - center.x,
                                Math.max(0, Math.min(getHeight(), center.y)) - center.y);
                    }
                } else if (mode == PINCH && currentSticker != null && event.getPointerCount() >= 2 && oldDistance > 0) {
                    // Example: fingers 200 px apart at pointer down and 300 px apart now give a
                    // scale of 1.5.
                    float scale = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1)) / oldDistance;
                    float rotation = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1)) - oldRotation;
                    currentSticker.matrix.set(downMatrix);
                    currentSticker.matrix.postScale(scale, scale, pivot.x, pivot.y);
                    currentSticker.matrix.postRotate(rotation, pivot.x, pivot.y);
                } else if (mode == ICON && currentIcon != null && currentIcon.iconEvent != null) {
                    currentIcon.iconEvent.onTouchMove(this, event);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == PINCH && onImageChangedListener != null && currentSticker != null) {
                    onImageChangedListener.onStickerZoomFinished();
                }
                // Lifting any finger ends the pinch; the remaining finger does not resume a drag,
                // because moves in mode NONE only redraw.
                mode = NONE;
                return true;
            case MotionEvent.ACTION_UP:
                if (mode == ICON && currentIcon != null && currentIcon.iconEvent != null) {
                    currentIcon.iconEvent.onTouchEnd(this, event);
                } else if (mode == DRAG && currentSticker != null && onImageChangedListener != null) {
                    // A lift within touchSlop of the down point on both axes counts as a tap;
                    // anything further is a finished drag.
                    if (Math.abs(x - downX) < touchSlop && Math.abs(y - downY) < touchSlop) {
                        onImageChangedListener.onStickerClicked(currentSticker);
                        long now = event.getEventTime();
                        // Timing uses event times; lastClicked is updated after every tap, so a
                        // third quick tap also counts as a double tap with the second.
                        if (lastClicked == currentSticker && now - lastClickTime < DOUBLE_TAP_TIMEOUT) {
                            onImageChangedListener.onStickerDoubleTapped(currentSticker);
                        }
                        lastClicked = currentSticker;
                        lastClickTime = now;
                    } else {
                        onImageChangedListener.onStickerDragFinished();
                    }
                }
                mode = NONE;
                currentIcon = null;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    private static float angle(float x1, float y1, float x2, float y2) {
        // Gives degrees from atan2, in the range -180 to 180; a difference that jumps by 360
        // produces the same rotation in postRotate.
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}
