/*
 * Routes the outcome of one image load to the screen named by the integer kind. Depending on kind,
 * target is that screen's activity, a CollageCallbacks2 holding it (kinds 0 and 1), or an hp0
 * whose c field holds it (kinds 2, 8 and 14). onLoadStarted shows the ivGone view, and showBitmap
 * or onLoadFailed hides it again for most kinds. onResourceReady passes the result to showBitmap,
 * which places the bitmap in that screen as a sticker, background, preview or filter source.
 */
package app.listeners2;

import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.CollageActivity;
import com.AI.photoEditor.removeBg.activities.EditorActivity;
import com.AI.photoEditor.removeBg.activities.ExposureActivity;
import com.AI.photoEditor.removeBg.activities.FilterActivity;
import com.AI.photoEditor.removeBg.activities.FrameActivity;
import com.AI.photoEditor.removeBg.activities.HomeActivity;
import com.AI.photoEditor.removeBg.activities.MosaicActivity;
import com.AI.photoEditor.removeBg.activities.OverlayActivity;
import com.AI.photoEditor.removeBg.activities.PatternActivity;
import com.AI.photoEditor.removeBg.activities.PixActivity;
import com.AI.photoEditor.removeBg.activities.ProfileActivity;
import com.AI.photoEditor.removeBg.activities.RatioActivity;
import com.AI.photoEditor.removeBg.activities.SkyActivity;
import com.AI.photoEditor.removeBg.constants.Config;
import com.google.android.gms.internal.ads.hp0;
import imageload.ImageTarget;
import j3.DrawableItem;

/**
 * Receives a loaded image and hands it to the screen selected by {@code kind}.
 */
public final class ActivityImageTarget extends ImageTarget {
    /**
     * Selects the branch in every callback. Kinds 0 to 14 have their own cases in showBitmap, and
     * any other value falls into its SkyActivity default.
     */
    public final int kind;
    /**
     * Must have the runtime type that kind expects, for example a CollageCallbacks2 for kind 0 or
     * an ExposureActivity for kind 4; a mismatch throws ClassCastException at the first cast.
     */
    public final Object target;

    public ActivityImageTarget(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // Every handled kind hides ivGone, which onLoadStarted showed, and shows the same
        // network_is_unavailable toast. Kind 2 only hides ivGone. Kinds 3, 7 and any value above 15
        // have no case, so their failures show nothing.
        switch (kind) {
            // Kinds 0 and 1 reach the activity through the CollageCallbacks2 that started the
            // request.
            case 0: {
                CollageActivity a = ((CollageCallbacks2) target).activity;
                a.findViewById(R.id.ivGone).setVisibility(View.GONE);
                Config.iToast(a, a.getResources().getString(R.string.network_is_unavailable));
                return;
            }
            case 1: {
                CollageActivity a = ((CollageCallbacks2) target).activity;
                a.findViewById(R.id.ivGone).setVisibility(View.GONE);
                Config.iToast(a, a.getResources().getString(R.string.network_is_unavailable));
                return;
            }
            // Kind 2 hides ivGone without any toast, so a failed editor sticker load ends with no
            // message.
            case 2:
                ((EditorActivity) ((hp0) target).c).findViewById(R.id.ivGone).setVisibility(View.GONE);
                return;
            case 4: {
                ExposureActivity a = (ExposureActivity) target;
                a.findViewById(R.id.ivGone).setVisibility(View.GONE);
                Config.iToast(a, a.getResources().getString(R.string.network_is_unavailable));
                return;
            }
            case 5: {
                FilterActivity a = (FilterActivity) target;
                a.findViewById(R.id.ivGone).setVisibility(View.GONE);
                Config.iToast(a, a.getResources().getString(R.string.network_is_unavailable));
                return;
            }
            case 6: {
                FrameActivity a = (FrameActivity) target;
                a.findViewById(R.id.ivGone).setVisibility(View.GONE);
                Config.iToast(a, a.getResources().getString(R.string.network_is_unavailable));
                return;
            }
            // Kind 8 shows the toast but leaves ivGone alone, as onLoadStarted has no kind 8 case
            // either.
            case 8: {
                MosaicActivity a = (MosaicActivity) ((hp0) target).c;
                Config.iToast(a, a.getResources().getString(R.string.network_is_unavailable));
                return;
            }
            case 9: {
                OverlayActivity a = (OverlayActivity) target;
                a.findViewById(R.id.ivGone).setVisibility(View.GONE);
                Config.iToast(a, a.getResources().getString(R.string.network_is_unavailable));
                return;
            }
            case 10: {
                PatternActivity a = (PatternActivity) target;
                a.findViewById(R.id.ivGone).setVisibility(View.GONE);
                Config.iToast(a, a.getResources().getString(R.string.network_is_unavailable));
                return;
            }
            case 11: {
                PixActivity a = (PixActivity) target;
                a.findViewById(R.id.ivGone).setVisibility(View.GONE);
                Config.iToast(a, a.getResources().getString(R.string.network_is_unavailable));
                return;
            }
            case 12: {
                ProfileActivity a = (ProfileActivity) target;
                a.findViewById(R.id.ivGone).setVisibility(View.GONE);
                Config.iToast(a, a.getResources().getString(R.string.network_is_unavailable));
                return;
            }
            case 13: {
                RatioActivity a = (RatioActivity) target;
                a.findViewById(R.id.ivGone).setVisibility(View.GONE);
                Config.iToast(a, a.getResources().getString(R.string.network_is_unavailable));
                return;
            }
            // Kind 14 reaches the same RatioActivity type as kind 13, but through the c field of
            // an hp0 wrapper.
            case 14: {
                RatioActivity a = (RatioActivity) ((hp0) target).c;
                a.findViewById(R.id.ivGone).setVisibility(View.GONE);
                Config.iToast(a, a.getResources().getString(R.string.network_is_unavailable));
                return;
            }
            case 15: {
                SkyActivity a = (SkyActivity) target;
                a.findViewById(R.id.ivGone).setVisibility(View.GONE);
                Config.iToast(a, a.getResources().getString(R.string.network_is_unavailable));
                return;
            }
            default:
                return;
        }
    }

    /**
     * Shows ivGone while the image loads. Kinds 3, 7, 8 and any value above 15 have no case, so
     * nothing appears for them.
     */
    @Override
    public void onLoadStarted(Drawable wrappedDrawable) {
        switch (kind) {
            case 0:
                ((CollageCallbacks2) target).activity.findViewById(R.id.ivGone).setVisibility(View.VISIBLE);
                return;
            case 1:
                ((CollageCallbacks2) target).activity.findViewById(R.id.ivGone).setVisibility(View.VISIBLE);
                return;
            case 2:
                ((EditorActivity) ((hp0) target).c).findViewById(R.id.ivGone).setVisibility(View.VISIBLE);
                return;
            case 4:
                ((ExposureActivity) target).findViewById(R.id.ivGone).setVisibility(View.VISIBLE);
                return;
            case 5:
                ((FilterActivity) target).findViewById(R.id.ivGone).setVisibility(View.VISIBLE);
                return;
            case 6:
                ((FrameActivity) target).findViewById(R.id.ivGone).setVisibility(View.VISIBLE);
                return;
            case 9:
                ((OverlayActivity) target).findViewById(R.id.ivGone).setVisibility(View.VISIBLE);
                return;
            case 10:
                ((PatternActivity) target).findViewById(R.id.ivGone).setVisibility(View.VISIBLE);
                return;
            case 11:
                ((PixActivity) target).findViewById(R.id.ivGone).setVisibility(View.VISIBLE);
                return;
            case 12:
                ((ProfileActivity) target).findViewById(R.id.ivGone).setVisibility(View.VISIBLE);
                return;
            case 13:
                ((RatioActivity) target).findViewById(R.id.ivGone).setVisibility(View.VISIBLE);
                return;
            case 14:
                ((RatioActivity) ((hp0) target).c).findViewById(R.id.ivGone).setVisibility(View.VISIBLE);
                return;
            case 15:
                ((SkyActivity) target).findViewById(R.id.ivGone).setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }

    /**
     * Does nothing, so bitmaps already handed to views by showBitmap stay in place when the
     * request is cleared.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {

    }

    /**
     * Every branch, the default included, makes the same call, so the result is always cast to
     * Bitmap; a non-Bitmap resource throws ClassCastException here whatever the kind.
     */
    @Override
    public void onResourceReady(Object obj) {
        switch (kind) {
            case 0:
                showBitmap((Bitmap) obj);
                break;
            case 1:
                showBitmap((Bitmap) obj);
                break;
            case 2:
                showBitmap((Bitmap) obj);
                break;
            case 3:
                showBitmap((Bitmap) obj);
                break;
            case 4:
                showBitmap((Bitmap) obj);
                break;
            case 5:
                showBitmap((Bitmap) obj);
                break;
            case 6:
                showBitmap((Bitmap) obj);
                break;
            case 7:
                showBitmap((Bitmap) obj);
                break;
            case 8:
                showBitmap((Bitmap) obj);
                break;
            case 9:
                showBitmap((Bitmap) obj);
                break;
            case 10:
                showBitmap((Bitmap) obj);
                break;
            case 11:
                showBitmap((Bitmap) obj);
                break;
            case 12:
                showBitmap((Bitmap) obj);
                break;
            case 13:
                showBitmap((Bitmap) obj);
                break;
            case 14:
                showBitmap((Bitmap) obj);
                break;
            default:
                showBitmap((Bitmap) obj);
                break;
        }
    }

    /**
     * Hides ivGone, except for kinds 3, 7 and 8, then puts the bitmap where that kind's screen
     * uses it. Kind 15 and any unlisted value, negatives included, reach the default branch and
     * cast target to SkyActivity.
     */
    public void showBitmap(Bitmap resource) {
        switch (kind) {
            case 0: {
                CollageCallbacks2 c = (CollageCallbacks2) target;
                c.activity.findViewById(R.id.ivGone).setVisibility(View.GONE);
                CollageActivity a = c.activity;
                // Wraps the bitmap as a sticker on the collage, then closes the sticker panel and
                // shows the add button again.
                a.collageView.addSticker(new DrawableItem(new BitmapDrawable(a.getResources(), resource)));
                a.stickersPanel.setVisibility(View.GONE);
                a.addStickerButton.setVisibility(View.VISIBLE);
                a.slideDown(a.stickersPanel);
                return;
            }
            case 1: {
                CollageCallbacks2 c = (CollageCallbacks2) target;
                c.activity.findViewById(R.id.ivGone).setVisibility(View.GONE);
                CollageActivity a = c.activity;
                BitmapDrawable bd = new BitmapDrawable(a.getResources(), resource);
                // REPEAT on both axes tiles the bitmap across the whole collage background instead
                // of stretching one copy.
                bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                a.collageView.setBackgroundDrawable(bd);
                a.collageView.setBackgroundResourceMode(1);
                return;
            }
            case 2: {
                // Kind 2 sets ivGone to INVISIBLE rather than GONE, so the view keeps its space in
                // the layout; the sticker is added before the panel slides down.
                hp0 h = (hp0) target;
                ((EditorActivity) h.c).findViewById(R.id.ivGone).setVisibility(View.INVISIBLE);
                ((EditorActivity) h.c).photoEditorView.addSticker(new DrawableItem(new BitmapDrawable(((EditorActivity) h.c).getResources(), resource)));
                ((EditorActivity) h.c).slideDown(((EditorActivity) h.c).stickersPanel);
                ((EditorActivity) h.c).addStickerButton.setVisibility(View.VISIBLE);
                return;
            }
            case 3:
                // Kind 3 leaves ivGone untouched and hands the bitmap to a new EditorBitmapTask,
                // built with 0, through execute.
                new EditorBitmapTask((EditorActivity) target, 0).execute(resource);
                return;
            case 4: {
                ExposureActivity a = (ExposureActivity) target;
                a.findViewById(R.id.ivGone).setVisibility(View.GONE);
                // pickedBitmap is assigned before applyFilter runs, so any use of it there
                // sees the new image.
                a.pickedBitmap = resource;
                a.imageProcessor.setImage(a.sourceBitmap);
                a.applyFilter();
                return;
            }
            case 5: {
                FilterActivity a = (FilterActivity) target;
                a.findViewById(R.id.ivGone).setVisibility(View.GONE);
                a.sourceBitmap = resource;
                FilterActivity.refreshPreview(a);
                return;
            }
            case 6: {
                FrameActivity a = (FrameActivity) target;
                a.findViewById(R.id.ivGone).setVisibility(View.GONE);
                a.profileImageView.setImageBitmap(resource);
                return;
            }
            // Kind 7 catches any exception thrown while opening the chosen tool with the bitmap,
            // prints it and returns, so the failure does not leave this callback.
            case 7:
                try {
                    ((HomeActivity) target).openSelectedTool(resource);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 8:
                ((MosaicActivity) ((hp0) target).c).mosaicView.applyBrush(4, resource);
                return;
            case 9: {
                OverlayActivity a = (OverlayActivity) target;
                a.findViewById(R.id.ivGone).setVisibility(View.GONE);
                int i = OverlayActivity.DEFAULT_MODE;
                // The new source is stored before applySelectedEffect is called.
                a.setSourceBitmap(resource);
                a.applySelectedEffect();
                return;
            }
            case 10: {
                PatternActivity a = (PatternActivity) target;
                a.findViewById(R.id.ivGone).setVisibility(View.GONE);
                // Mode 2 clears the preview's background to transparent (color 0) before showing
                // the bitmap, and mode 3 shows it in bgImage. Any other mode drops the bitmap,
                // though ivGone is still hidden.
                if (a.mode == 2) {
                    a.bgPreviewImage.setBackgroundColor(0);
                    a.bgPreviewImage.setImageBitmap(resource);
                    return;
                }
                if (a.mode == 3) {
                    a.bgImage.setImageBitmap(resource);
                    return;
                }
                return;
            }
            case 11: {
                PixActivity a = (PixActivity) target;
                a.findViewById(R.id.ivGone).setVisibility(View.GONE);
                a.previewImage.setImageBitmap(resource);
                return;
            }
            case 12: {
                ProfileActivity a = (ProfileActivity) target;
                a.findViewById(R.id.ivGone).setVisibility(View.GONE);
                a.backgroundView.setImageBitmap(resource);
                return;
            }
            case 13: {
                RatioActivity a = (RatioActivity) target;
                a.findViewById(R.id.ivGone).setVisibility(View.GONE);
                BitmapDrawable bd = new BitmapDrawable(a.getResources(), resource);
                // Unlike kind 14, the drawable is not tiled, so a single copy of the bitmap fills
                // saveLayout, and blurImage is hidden.
                a.saveLayout.setBackground(bd);
                a.blurImage.setVisibility(View.GONE);
                return;
            }
            case 14: {
                hp0 h = (hp0) target;
                ((RatioActivity) h.c).findViewById(R.id.ivGone).setVisibility(View.GONE);
                BitmapDrawable bd = new BitmapDrawable(((RatioActivity) h.c).getResources(), resource);
                // Kind 14 tiles the bitmap in both directions over saveLayout instead.
                bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                ((RatioActivity) h.c).saveLayout.setBackground(bd);
                ((RatioActivity) h.c).blurImage.setVisibility(View.GONE);
                return;
            }
            default: {
                SkyActivity a = (SkyActivity) target;
                a.findViewById(R.id.ivGone).setVisibility(View.GONE);
                a.backgroundView.setImageBitmap(resource);
                a.colorBar.setProgress(100);
                return;
            }
        }
    }
}
