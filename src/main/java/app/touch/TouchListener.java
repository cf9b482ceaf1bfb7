/*
 * Callback contract for a touch gesture's start, move and end on an IconHost, each receiving the
 * raw MotionEvent.
 */
package app.touch;

import android.view.MotionEvent;

import layouts.IconHost;

public interface TouchListener {
    void onTouchStart(IconHost iconHost, MotionEvent motionEvent);

    void onTouchMove(IconHost iconHost, MotionEvent motionEvent);

    void onTouchEnd(IconHost iconHost, MotionEvent motionEvent);
}
