/*
 * Runs on the UI thread to report a failed load. Each code, 0 for an undecodable file and 1 for a
 * missing one, passes a null bitmap with the loader's width and height to the loader's callback.
 */
package app.bitmap;

public final class CallbackRunner implements Runnable {

    public final int functionType;

    public final BitmapLoader loader;

    public CallbackRunner(BitmapLoader outerClass, int type) {
        functionType = type;
        loader = outerClass;
    }

    @Override
    public final void run() {
        switch (functionType) {
            case 0 -> loader.callback.onBitmapReady(null,
                    loader.w,
                    loader.h);
            default -> loader.callback.onBitmapReady(null,
                    loader.w,
                    loader.h);
        }
    }

}
