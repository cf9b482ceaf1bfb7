/*
 * Each callback switches on kind and casts target to match: PickerActivity for kind 0 and
 * ResultObserver otherwise.
 */
package app.listeners2;

import android.util.Log;

import com.AI.photoEditor.removeBg.activities.PickerActivity;
import com.AI.photoEditor.removeBg.model.ImageItem;
import com.AI.photoEditor.removeBg.model.ImageListContent;
import observer.ResultObserver;

/**
 * Kind 0 adds each loaded image to the picker list; kind 1 forwards every event to a delegate observer.
 */
public final class PickerImageObserver extends ResultObserver {

    public PickerImageObserver(PickerActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public PickerImageObserver(ResultObserver parent, ResultObserver delegate) {
        super(parent, true);
        this.kind = 1;
        this.target = delegate;
    }

    @Override
    public void onNext(Object item) {
        switch (kind) {
            case 0:
                // The item is appended before the adapter is notified, so size() - 1 is the new
                // row's index; with 4 images already present, the new one is inserted at position
                // 3.
                ImageListContent.addItem((ImageItem) item);
                ((PickerActivity) target).imageList.getAdapter().notifyItemInserted(ImageListContent.IMAGES.size() - 1);
                break;
            default:
                ((ResultObserver) target).onNext(item);
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        switch (kind) {
            case 0:
                // Kind 0 only logs errors and ignores completion, so the list keeps whatever items
                // already arrived.
                Log.d("ImageSelector", "onError: " + Log.getStackTraceString(e));
                break;
            default:
                ((ResultObserver) target).onError(e);
                break;
        }
    }

    @Override
    public void onComplete() {
        switch (kind) {
            case 0:
                break;
            default:
                ((ResultObserver) target).onComplete();
                break;
        }
    }

    public final Object target;

    /**
     * 0 feeds the picker list, and every other value forwards to the delegate.
     */
    public final int kind;
}
