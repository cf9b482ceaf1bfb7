/*
 * Keeps two parallel lists, images and pieces, where piece i shows image i in area i of the
 * current layout; setupLayout rebuilds the pieces whenever the layout or view size changes.
 * onTouchEvent first offers each gesture to the sticker layer in IconHost, then runs a state
 * machine over pendingState that moves a piece's matrix from a snapshot taken at the gesture's
 * start. createBitmap sets rendering so onDraw leaves out the selection outline and swap preview.
 */
package com.AI.photoEditor.removeBg.Editor.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.activity.e_2;

import java.util.ArrayList;
import java.util.List;

import app.listeners.CollageBackListener;
import app.listeners.CollageSelectListener;
import collage.CollageItem;
import collage.CollageSource;
import grid.CollagePiece;
import layout.CollageLayout;
import layouts.IconHost;
import sticker.StickerItem;
import sticker.StickerListener;
import util.AspectRatio;

/**
 * The collage: pictures placed in the cells of a layout, with padding, rounded corners and
 * optional lines, over a colour or picture background, and the sticker layer on top. A tap
 * selects a piece, one finger moves its picture, two fingers zoom it, and a long press followed by
 * a drag onto another cell swaps the two pictures. Piece touches can be switched off while a panel
 * is open; stickers stay movable.
 */
public class CollageGridView extends IconHost {
    private static final int NONE = 0, DRAG = 1, ZOOM = 2, SWAP = 5;
    public CollageLayout currentLayout;
    public CollagePiece selectedPiece;
    public CollagePiece prevHandlingPiece;
    public StickerListener stickerListener;
    public StickerItem currentItem;
    public boolean showIcons = true;
    /**
     * True while a long press on the touched piece may still turn into a swap (e_2 case 15 checks
     * it); pendingState is the current touch mode, 5 once swapping.
     */
    public boolean isLaidOut;
    public int pendingState = NONE;
    public int backgroundResourceMode;
    private final List<Drawable> images = new ArrayList<>();
    private final List<CollagePiece> pieces = new ArrayList<>();
    private AspectRatio aspectRatio = new AspectRatio(1, 1);
    private float collagePadding;
    private float collageRadian;
    private int lineSize = 4;
    private int lineColor;
    private int selectedLineColor;
    private int handleBarColor;
    private int animateDuration;
    private boolean needDrawLine;
    private boolean needDrawOuterLine;
    private boolean touchEnable = true;
    private boolean controlsEnabled = true;
    private boolean rendering;
    private CollageSelectListener selectListener;
    private CollageBackListener unselectListener;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    /**
     * The system distance in px a finger may move and still count as a tap.
     */
    private final int touchSlop;
    private boolean stickerGesture;
    private CollagePiece touchedPiece;
    /**
     * downX/downY are where the gesture started; midX/midY are the zoom pivot during a pinch and
     * the finger position during a swap.
     */
    private float downX, downY, downDistance, midX, midY;
    private e_2 swapRunnable;

    public CollageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        linePaint.setStyle(Paint.Style.STROKE);
        // Forwards each IconHost sticker event to stickerListener when one is set, under that
        // listener's own method names; a double tap also records the sticker in currentItem.
        onImageChangedListener = new j3.StickerListener() {
            @Override
            public void onStickerAdded() {
                if (stickerListener != null) {
                    stickerListener.onDownloadUpdate(getCurrentSticker());
                }
            }

            @Override
            public void onStickerClicked(StickerItem sticker) {
                if (stickerListener != null) {
                    stickerListener.onDownloadProgress(sticker);
                }
            }

            @Override
            public void onStickerDeleted() {
                if (stickerListener != null) {
                    stickerListener.onDownloadCancelled();
                }
            }

            @Override
            public void onStickerDragFinished() {
                if (stickerListener != null) {
                    stickerListener.onDownloadFinished();
                }
            }

            @Override
            public void onStickerDeselected() {
                if (stickerListener != null) {
                    stickerListener.onDownloadFailed();
                }
            }

            @Override
            public void onStickerZoomFinished() {
                if (stickerListener != null) {
                    stickerListener.onStickerReady();
                }
            }

            @Override
            public void onStickerDoubleTapped(StickerItem sticker) {
                currentItem = sticker;
                if (stickerListener != null) {
                    stickerListener.onStickerSelected(sticker);
                }
            }

            @Override
            public void onStickerFlipped() {
                if (stickerListener != null) {
                    stickerListener.onStickerRemoved();
                }
            }

            @Override
            public void onStickerTouchedDown(StickerItem sticker) {
                if (stickerListener != null) {
                    stickerListener.onDownloadStarted();
                }
            }
        };
    }

    // ---- layout ----

    public void setQueShotLayout(CollageItem item) {
        // The cast relies on every CollageItem being a CollageLayout; any other kind throws
        // ClassCastException.
        currentLayout = (CollageLayout) item;
        setupLayout();
    }

    public CollageItem getQueShotLayout() {
        return currentLayout;
    }

    public void updateLayout(CollageItem item) {
        setQueShotLayout(item);
    }

    public void applyLayout(CollageLayout layout) {
        setQueShotLayout(layout);
    }

    // Cuts the layout for the view's size and puts the pictures into its cells again.
    private void setupLayout() {
        // Old pieces belong to the previous cut, so they and the selection are dropped first.
        // Before the view has a size only this clearing happens, and onSizeChanged runs it again
        // later.
        pieces.clear();
        selectedPiece = null;
        prevHandlingPiece = null;
        if (currentLayout == null || getWidth() == 0 || getHeight() == 0) {
            invalidate();
            return;
        }
        // The stored padding and radius are copied in before cutting, so a new layout keeps the
        // current look.
        currentLayout.padding = collagePadding;
        currentLayout.radian = collageRadian;
        currentLayout.setOuterBounds(new RectF(0, 0, getWidth(), getHeight()));
        // As many pieces as both lists allow: five images on a four-cell layout give four pieces,
        // and the fifth image stays in images unshown.
        for (int i = 0; i < images.size() && i < currentLayout.areas.size(); i++) {
            pieces.add(new CollagePiece(images.get(i), currentLayout.getArea(i)));
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setupLayout();
    }

    public void addImage(Bitmap bitmap) {
        images.add(new BitmapDrawable(getResources(), bitmap));
        // A piece is added only while the layout has a free cell; it takes images at index
        // pieces.size(), which is the new picture when every earlier image already has a piece.
        if (currentLayout != null && pieces.size() < currentLayout.areas.size()) {
            pieces.add(new CollagePiece(images.get(pieces.size()), currentLayout.getArea(pieces.size())));
        }
        invalidate();
    }

    public void clearPieces() {
        pieces.clear();
        // Both lists are emptied together so their indexes stay paired.
        images.clear();
        selectedPiece = null;
        prevHandlingPiece = null;
        invalidate();
    }

    public CollagePiece getQueShotGrid() {
        return selectedPiece;
    }

    public void setQueShotGrid(CollagePiece piece) {
        selectedPiece = piece;
    }

    public void setPrevHandlingQueShotGrid(CollagePiece piece) {
        prevHandlingPiece = piece;
    }

    /**
     * The selected piece shows this picture instead, fitted to its cell.
     */
    public void replacePieceBitmap(Bitmap bitmap) {
        CollagePiece piece = selectedPiece;
        if (piece == null || bitmap == null) {
            return;
        }
        // The piece's index in pieces is also its picture's index in images, so the replacement
        // survives a later setupLayout.
        int index = pieces.indexOf(piece);
        piece.setDrawable(new BitmapDrawable(getResources(), bitmap));
        if (index >= 0 && index < images.size()) {
            images.set(index, piece.drawable);
        }
        invalidate();
    }

    /**
     * The same as replacePieceBitmap, as the gallery pick calls it.
     */
    public void setBitmap(Bitmap bitmap) {
        replacePieceBitmap(bitmap);
    }

    // ---- look ----

    public void setAspectRatio(AspectRatio ratio) {
        aspectRatio = ratio;
    }

    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    public void setCollagePadding(float padding) {
        collagePadding = padding;
        if (currentLayout != null) {
            // After the layout's areas shrink or grow, each piece is refitted to its area.
            currentLayout.setPadding(padding);
            for (CollagePiece piece : pieces) {
                piece.fillArea();
            }
        }
        invalidate();
    }

    public float getCollagePadding() {
        return collagePadding;
    }

    public void setCollageRadian(float radian) {
        collageRadian = radian;
        if (currentLayout != null) {
            currentLayout.setRadian(radian);
        }
        invalidate();
    }

    public float getCollageRadian() {
        return collageRadian;
    }

    public void setLineSize(int size) {
        lineSize = size;
        invalidate();
    }

    public void setLineColor(int color) {
        lineColor = color;
        invalidate();
    }

    public void setSelectedLineColor(int color) {
        selectedLineColor = color;
        invalidate();
    }

    public void setHandleBarColor(int color) {
        handleBarColor = color;
        invalidate();
    }

    public void setAnimateDuration(int duration) {
        animateDuration = duration;
    }

    public void setNeedDrawLine(boolean need) {
        needDrawLine = need;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean need) {
        needDrawOuterLine = need;
        invalidate();
    }

    public void setTouchEnable(boolean enable) {
        // Only gates piece gestures in onTouchEvent; setControlsEnabled gates them as well and
        // also hides the selection outline.
        touchEnable = enable;
    }

    public void setControlsEnabled(boolean enabled) {
        controlsEnabled = enabled;
        invalidate();
    }

    /**
     * 0 for a colour background, 1 for a picture.
     */
    public void setBackgroundResourceMode(int mode) {
        backgroundResourceMode = mode;
    }

    public void setOnQueShotSelectedListener(CollageSelectListener listener) {
        selectListener = listener;
    }

    public void setOnQueShotUnSelectedListener(CollageBackListener listener) {
        unselectListener = listener;
    }

    public StickerItem getLastHandlingSticker() {
        return lastSticker;
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // While swapping, the picked piece is left out here and drawn again further down at the
        // finger's offset.
        for (CollagePiece piece : pieces) {
            if (!(pendingState == SWAP && piece == touchedPiece)) {
                piece.draw(canvas);
            }
        }
        // One paint serves lines, outer frame and selection outline, so width and colour are set
        // before each use.
        linePaint.setStrokeWidth(lineSize);
        if (needDrawLine && currentLayout != null) {
            linePaint.setColor(lineColor);
            for (CollageSource line : currentLayout.sources) {
                canvas.drawLine(line.start.x, line.start.y, line.end.x, line.end.y, linePaint);
            }
        }
        if (needDrawOuterLine && currentLayout != null) {
            linePaint.setColor(lineColor);
            canvas.drawRect(currentLayout.bounds, linePaint);
        }
        // createBitmap sets rendering, so the swap preview and the selection outline stay out of
        // the saved picture.
        if (rendering) {
            return;
        }
        if (pendingState == SWAP && touchedPiece != null) {
            // the picked picture follows the finger, half transparent
            canvas.save();
            // midX/midY track the finger during a swap, so this offset is how far it has moved
            // since the down event.
            canvas.translate(midX - downX, midY - downY);
            touchedPiece.drawable.setAlpha(128);
            touchedPiece.draw(canvas);
            touchedPiece.drawable.setAlpha(255);
            canvas.restore();
        }
        if (selectedPiece != null && controlsEnabled) {
            linePaint.setColor(selectedLineColor);
            canvas.drawPath(selectedPiece.area.getAreaPath(), linePaint);
        }
    }

    /**
     * The collage at the view's size, without selection marks or sticker handles.
     */
    public Bitmap createBitmap() {
        // At least 1×1, since Bitmap.createBitmap throws for a zero width or height before the
        // view is laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        rendering = true;
        setLocked(true);
        draw(new Canvas(bitmap));
        setLocked(false);
        rendering = false;
        return bitmap;
    }

    /**
     * The same as createBitmap, as the save sizes call it.
     */
    public Bitmap getBitmap() {
        return createBitmap();
    }

    // ---- touch ----

    private CollagePiece findPiece(float x, float y) {
        // Pieces are checked in list order and the first whose area contains the point wins.
        for (CollagePiece piece : pieces) {
            if (piece.area.contains(x, y)) {
                return piece;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Each gesture is offered to the sticker layer on its down event. If the layer claims it,
        // every later event of that gesture goes there too, even while piece touches are off.
        if (action == MotionEvent.ACTION_DOWN) {
            stickerGesture = super.onTouchEvent(event);
        }
        if (stickerGesture) {
            // The down event was already passed to super above, so it is not passed a second time.
            boolean handled = action == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                stickerGesture = false;
            }
            return handled;
        }
        // Returning false on the down event means the rest of this gesture is not delivered here.
        if (!touchEnable || !controlsEnabled) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchedPiece = findPiece(x, y);
                // midX/midY start at the down point so a swap preview starts with no offset.
                downX = midX = x;
                downY = midY = y;
                if (touchedPiece == null) {
                    pendingState = NONE;
                    return true;
                }
                pendingState = DRAG;
                // Moves are applied to this snapshot by the total offset from the down point,
                // which lets a tap or a dropped swap restore it exactly.
                downMatrix.set(touchedPiece.matrix);
                // After 500 ms e_2 case 15 runs with this view. Moving past the touch slop, a
                // second finger or lifting clears isLaidOut before that.
                isLaidOut = true;
                swapRunnable = new e_2(15, this);
                postDelayed(swapRunnable, 500);
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger switches a touched piece to zoom, unless a swap is already under
                // way, and stops the long press from becoming a swap.
                if (touchedPiece != null && event.getPointerCount() >= 2 && pendingState != SWAP) {
                    isLaidOut = false;
                    pendingState = ZOOM;
                    downMatrix.set(touchedPiece.matrix);
                    downDistance = distance(event);
                    // The midpoint of the first two fingers at this moment stays the zoom pivot
                    // for the rest of the pinch.
                    midX = (event.getX(0) + event.getX(1)) / 2;
                    midY = (event.getY(0) + event.getY(1)) / 2;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pendingState == SWAP) {
                    midX = x;
                    midY = y;
                } else if (pendingState == DRAG) {
                    if (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop) {
                        isLaidOut = false;
                    }
                    // Example: down at (100, 100) and now at (130, 90) moves the start matrix by
                    // (30, −10).
                    touchedPiece.matrix.set(downMatrix);
                    touchedPiece.translate(x - downX, y - downY);
                } else if (pendingState == ZOOM && event.getPointerCount() >= 2 && downDistance > 0) {
                    // Fingers that started 100 px apart and are now 150 px apart give 1.5 times
                    // the start matrix, about the pivot.
                    float scale = distance(event) / downDistance;
                    touchedPiece.matrix.set(downMatrix);
                    touchedPiece.matrix.postScale(scale, scale, midX, midY);
                    touchedPiece.applyMatrix();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // The piece is refitted to its cell and the gesture ends; the finger still down
                // moves nothing until a new down event.
                if (pendingState == ZOOM) {
                    touchedPiece.fillArea();
                    pendingState = NONE;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A long press that hasn't fired yet is cancelled, so lifting before 500 ms never
                // starts a swap.
                removeCallbacks(swapRunnable);
                isLaidOut = false;
                if (pendingState == SWAP) {
                    // A cancelled gesture has no drop target, so the picture goes back to where it
                    // started.
                    CollagePiece target = action == MotionEvent.ACTION_UP ? findPiece(x, y) : null;
                    if (target != null && target != touchedPiece) {
                        swapPieces(touchedPiece, target);
                    } else {
                        touchedPiece.matrix.set(downMatrix);
                        touchedPiece.applyMatrix();
                    }
                } else if (pendingState == DRAG) {
                    // Within the touch slop the gesture counts as a tap: any small shift is undone
                    // and the piece is selected. A longer drag is refitted to its cell instead.
                    if (Math.abs(x - downX) <= touchSlop && Math.abs(y - downY) <= touchSlop) {
                        touchedPiece.matrix.set(downMatrix);
                        touchedPiece.applyMatrix();
                        select(touchedPiece);
                    } else {
                        touchedPiece.fillArea();
                    }
                } else if (touchedPiece == null && action == MotionEvent.ACTION_UP) {
                    select(null);
                }
                pendingState = NONE;
                touchedPiece = null;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void select(CollagePiece piece) {
        // The old selection is kept in prevHandlingPiece; tapping the selected piece again calls
        // onPieceSelected again.
        prevHandlingPiece = selectedPiece;
        selectedPiece = piece;
        if (piece != null && selectListener != null) {
            selectListener.onPieceSelected(piece, pieces.indexOf(piece));
        } else if (piece == null && prevHandlingPiece != null && unselectListener != null) {
            unselectListener.onPieceUnselected();
        }
    }

    private void swapPieces(CollagePiece from, CollagePiece to) {
        Drawable moved = from.drawable;
        from.setDrawable(to.drawable);
        to.setDrawable(moved);
        int a = pieces.indexOf(from);
        int b = pieces.indexOf(to);
        // images is swapped too, so the new order survives the next setupLayout.
        if (a < images.size() && b < images.size()) {
            images.set(a, from.drawable);
            images.set(b, to.drawable);
        }
    }

    private static float distance(MotionEvent event) {
        // Only pointers 0 and 1 count; a third finger doesn't change the zoom.
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }
}
