/*
 * Robolectric tests for the Motion screen, which draws fading copies of an erased cut-out across
 * the picture. open() builds an EditorActivity, loads portrait.png, opens tool 16 and takes the
 * next started activity as the MotionActivity. cutOut answers the erase request itself: it puts a
 * blue square bitmap in the static erasedBitmap field and then delivers the result code. Tests
 * check the trail by reading pixels of the bitmap that photoView shows. The static fields
 * scaledBitmap and erasedBitmap are shared between the activity and these helpers, so each test
 * runs open, then cutOut, then sliders, save or back.
 */
package com.AI.photoEditor.removeBg.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.google.android.play.core.assetpacks.m0_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class MotionActivityTest {

    /** The editor's Motion tool (openToolActivity 16) on a portrait picture. */
    static MotionActivity open() throws Exception {
        // Clearing m0_2.o first means the later assertSame checks against it can only pass on a
        // value set during this test.
        m0_2.o = null;
        // saveHandsTheTrailBackToTheEditor expects this "done" extra to come back in the result
        // intent.
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, new Intent().putExtra("done", "done")).setup().get();
        editor.photoEditorView.setImageSource(Host.picture("portrait.png"));
        editor.openToolActivity(16);
        // The cast fails with ClassCastException if tool 16 starts anything other than
        // MotionActivity.
        MotionActivity motion = (MotionActivity) Host.next();
        Host.idle(50);
        return motion;
    }

    /** Erase menu, then the erase screen's answer: a cut-out that is a blue square at (10, 200)-(30, 220). */
    static Bitmap cutOut(MotionActivity motion, int resultCode) {
        shadowOf(motion).clickMenuItem(R.id.mErase);
        // This takes the for-result record off the activity's queue; its intent is needed later to
        // route the result back to the right request.
        ShadowActivity.IntentForResult erase = shadowOf(motion).getNextStartedActivityForResult();
        // The application keeps its own queue of started intents. Draining it here means later
        // checks, such as the null check after save, see only launches made after the erase step.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The bitmap has the same size as scaledBitmap and is transparent apart from the square,
        // so every pixel outside the square and its copies shows the picture underneath.
        Bitmap cut = Bitmap.createBitmap(MotionActivity.scaledBitmap.getWidth(), MotionActivity.scaledBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        new Canvas(cut).drawRect(10, 200, 30, 220, blue);
        // The result carries no intent data, so the erased bitmap has to be in the static field
        // before receiveResult runs.
        MotionActivity.erasedBitmap = cut;
        shadowOf(motion).receiveResult(erase.intent, resultCode, null);
        return cut;
    }

    static Bitmap shown(MotionActivity motion) {
        BitmapDrawable drawable = (BitmapDrawable) motion.photoView.getDrawable();
        // A null return means nothing has been drawn yet; the tests before any erase and after a
        // cancelled erase depend on this.
        return drawable == null ? null : drawable.getBitmap();
    }

    /**
     * A copy drawn at alpha 200 passes this whatever lies below. Its blue channel is at least
     * 200·255/255 = 200, which is above 190, and its red channel is at most 255·55/255 = 55, which
     * is below 70.
     */
    static boolean bluish(int pixel) {
        return Color.blue(pixel) > 190 && Color.red(pixel) < 70;
    }

    @Test
    public void opensWithThePictureFittedToTheView() throws Exception {
        MotionActivity motion = open();
        Bitmap picture = ((BitmapDrawable) motion.motionView.getDrawable()).getBitmap();
        // motionView holds the very bitmap object in m0_2.o, not a copy of its pixels.
        assertSame(m0_2.o, picture);
        Bitmap scaled = MotionActivity.scaledBitmap;
        // The scaled bitmap fits the view on at least one side.
        assertTrue(scaled.getWidth() == motion.motionView.getWidth() || scaled.getHeight() == motion.motionView.getHeight());
        // This checks that the 240:320 shape is kept. At 480×640, for example, both sides come to
        // 153600. A tolerance of height·2 allows about one pixel of rounding on either side.
        assertEquals(scaled.getWidth() * 320, scaled.getHeight() * 240, scaled.getHeight() * 2);
        ViewGroup.LayoutParams size = motion.saveLayout.getLayoutParams();
        assertEquals(scaled.getWidth(), size.width);
        assertEquals(scaled.getHeight(), size.height);
        // Nothing is shown until an erase comes back.
        assertNull(shown(motion));
    }

    @Test
    public void theEraseRoundTripDrawsATrailBehindTheCutOut() throws Exception {
        MotionActivity motion = open();
        shadowOf(motion).clickMenuItem(R.id.mErase);
        // The intent is peeked rather than taken, so it stays on the queue for the request-code
        // check two lines down.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(EraseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Constants.OPEN_MOTION, started.getStringExtra(Constants.OPEN));
        assertEquals(1024, shadowOf(motion).getNextStartedActivityForResult().requestCode);
        // The erase screen receives the same scaledBitmap object through its static field.
        assertSame(MotionActivity.scaledBitmap, EraseActivity.originalBitmap);

        cutOut(motion, Activity.RESULT_OK);
        Bitmap result = shown(motion);
        // The square itself is drawn fully opaque on top, so its centre is exact blue.
        assertEquals(Color.BLUE, result.getPixel(20, 210));
        // two copies at alpha 200, 90 and 180 px to the right (angle 0)
        assertTrue(bluish(result.getPixel(110, 210)));
        assertTrue(bluish(result.getPixel(200, 210)));
        // A point away from the square and its copies shows the scaled picture unchanged.
        assertEquals(MotionActivity.scaledBitmap.getPixel(20, 100), result.getPixel(20, 100));
    }

    @Test
    public void theSlidersSetTheTrailsAngleCountAndOpacity() throws Exception {
        MotionActivity motion = open();
        cutOut(motion, Activity.RESULT_OK);
        Bitmap scaled = MotionActivity.scaledBitmap;

        // At 90 degrees the copies move upward, so x 110 shows the picture again and the first
        // copy sits 90 px above, at y 120.
        motion.rotateSeekBar.setProgress(90);
        assertEquals("90", motion.rotateText.getText().toString());
        assertEquals(scaled.getPixel(110, 210), shown(motion).getPixel(110, 210));
        assertTrue(bluish(shown(motion).getPixel(20, 120)));

        // With one copy, that copy sits 180 px away, at y 30, rather than at 90 px, so y 120 shows
        // the picture again.
        motion.countSeekBar.setProgress(1);
        assertEquals("1", motion.countText.getText().toString());
        assertEquals(scaled.getPixel(20, 120), shown(motion).getPixel(20, 120));
        assertTrue(bluish(shown(motion).getPixel(20, 30)));
        // At the default opacity the copy is only partly opaque, so it is bluish but not pure
        // blue.
        assertTrue(shown(motion).getPixel(20, 30) != Color.BLUE);

        motion.opacitySeekBar.setProgress(100);
        assertEquals("100", motion.opacityText.getText().toString());
        // At opacity 100 the copy is pure blue.
        assertEquals(Color.BLUE, shown(motion).getPixel(20, 30));
    }

    @Test
    public void saveHandsTheTrailBackToTheEditor() throws Exception {
        MotionActivity motion = open();
        cutOut(motion, Activity.RESULT_OK);
        shadowOf(motion).clickMenuItem(R.id.mSave);
        // On save, the shown bitmap object itself becomes m0_2.o.
        assertSame(shown(motion), m0_2.o);
        assertEquals(Activity.RESULT_OK, shadowOf(motion).getResultCode());
        assertEquals("done", shadowOf(motion).getResultIntent().getStringExtra("done"));
        assertTrue(motion.isFinishing());
        // opened by the editor (iFrom false): the result alone goes back
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aCancelledEraseDrawsNothingAndNoCopiesLeaveTheCutOutAlone() throws Exception {
        MotionActivity motion = open();
        cutOut(motion, Activity.RESULT_CANCELED);
        // A cancelled erase leaves hasResult false and draws nothing.
        assertFalse(motion.hasResult);
        assertNull(shown(motion));

        // cutOut clicks Erase again, so a second round trip is possible after a cancel.
        cutOut(motion, Activity.RESULT_OK);
        motion.countSeekBar.setProgress(0);
        // With the count at 0 only the cut-out is drawn. The square stays blue and the spot 90 px
        // to its right shows the picture.
        assertEquals(Color.BLUE, shown(motion).getPixel(20, 210));
        assertEquals(MotionActivity.scaledBitmap.getPixel(110, 210), shown(motion).getPixel(110, 210));

        // back leaves without a result
        motion.onBackPressed();
        assertTrue(motion.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(motion).getResultCode());
    }

    @Test
    public void aDoubleTapZoomsThePictureAndADragThenPansIt() throws Exception {
        MotionActivity motion = open();
        long t = SystemClock.uptimeMillis();
        // The two taps come 150 ms apart at the same point; the gesture detector reads this as a
        // double tap.
        touch(motion, t, t, MotionEvent.ACTION_DOWN, 100, 100);
        touch(motion, t, t + 50, MotionEvent.ACTION_UP, 100, 100);
        touch(motion, t + 150, t + 150, MotionEvent.ACTION_DOWN, 100, 100);
        touch(motion, t + 150, t + 200, MotionEvent.ACTION_UP, 100, 100);
        Host.idle(500);
        // After the double tap the scale goes from 1 up by exactly one zoomStep.
        assertEquals(1 + motion.motionView.zoomStep, motion.motionView.getScale(), 0.01f);

        float[] before = new float[9];
        // Index 2 of the matrix values is the x translation (Matrix.MTRANS_X).
        motion.motionView.getImageMatrix().getValues(before);
        t = SystemClock.uptimeMillis();
        // The 80 px drag to the left must move the image by more than 40 px; a drag that was
        // ignored would leave the translation unchanged.
        touch(motion, t, t, MotionEvent.ACTION_DOWN, 100, 100);
        touch(motion, t, t + 20, MotionEvent.ACTION_MOVE, 60, 100);
        touch(motion, t, t + 40, MotionEvent.ACTION_MOVE, 20, 100);
        touch(motion, t, t + 60, MotionEvent.ACTION_UP, 20, 100);
        float[] after = new float[9];
        motion.motionView.getImageMatrix().getValues(after);
        assertTrue(after[2] < before[2] - 40);
    }

    static void touch(MotionActivity motion, long down, long time, int action, float x, float y) {
        // The event is built with meta state 0 and recycled once dispatched, because obtain()
        // takes it from a shared pool.
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        motion.motionView.dispatchTouchEvent(event);
        event.recycle();
    }
}
