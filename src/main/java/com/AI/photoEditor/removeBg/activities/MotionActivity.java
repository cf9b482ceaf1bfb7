/*
 * Adds a motion trail to a cut-out. The source bitmap is read from m0_2.o and shown in motionView,
 * and once that view is laid out it is fitted to the view's size. The erase menu item hands
 * scaledBitmap to EraseActivity through a static field. When EraseActivity returns RESULT_OK under
 * request code 1024, erasedBitmap becomes maskBitmap and hasResult turns true. From then on every
 * seek bar change or touch calls applyMotionBlur, which paints faded, offset copies of the mask
 * over a copy of scaledBitmap and shows the result in photoView. Saving puts resultBitmap into
 * m0_2.o and returns to EditorActivity.
 */
package com.AI.photoEditor.removeBg.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.AI.photoEditor.removeBg.Editor.MotionView;
import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.AI.photoEditor.removeBg.views.GraphicOverlay;
import com.google.android.gms.internal.consent_sdk.b0_2;
import com.google.android.gms.internal.measurement.p3_2;
import com.google.android.play.core.assetpacks.m0_2;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;

import java.io.IOException;

import imagezoom.DisplayType;

import app.ui.BaseActivity;

public class MotionActivity extends BaseActivity {

    public ImageView photoView;
    public MotionView motionView;

    public Matrix transformMatrix = null;
    public Matrix inverseMatrix = null;
    /**
     * Stays false until EraseActivity returns a mask. While it is false, applyMotionBlur draws
     * nothing, so the seek bars and touches only update their labels.
     */
    public boolean hasResult = false;

    public SeekBar rotateSeekBar, countSeekBar, opacitySeekBar;
    public TextView rotateText, countText, opacityText;

    public boolean fromHome;
    public GraphicOverlay overlay;
    public RelativeLayout saveLayout;

    /**
     * Static, so these bitmaps are shared by every instance and outlive the activity. erasedBitmap
     * is only read in onActivityResult, where it becomes maskBitmap.
     */
    public static Bitmap sourceBitmap, scaledBitmap, resultBitmap = null, maskBitmap = null,
            erasedBitmap;

    /**
     * applyMotionBlur overwrites this with rotationDegrees before reading it, so the drawn angle
     * always comes from the rotate bar, which starts at 0.
     */
    public double rotationRadians = Math.toRadians(30.0);
    /**
     * spokeCount 2 matches the count bar's starting progress, and opacity is a paint alpha from 0
     * to 255.
     */
    public int offset = 0, spokeCount = 2, opacity = 200;
    public MLImageSegmentationAnalyzer analyzer;
    /**
     * The rotate listener stores Math.toRadians(progress) here, so it holds radians: progress 90
     * gives about 1.5708.
     */
    public double rotationDegrees = 0;

    static {
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(p3_2.e(30),
                p3_2.e(30));
        int i = p3_2.e(5);
        params.setMargins(i, i, i, i);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        applyWindowStyle();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_motion);
        setupToolbar();

        // Throws if the launching intent carries no extras at all. A missing "iFrom" key reads as
        // false.
        fromHome = getIntent().getExtras().getBoolean("iFrom");
        // Only replaces sourceBitmap when m0_2.o is set; otherwise the static value left by an
        // earlier instance is kept.
        if (m0_2.o != null) {
            sourceBitmap = m0_2.o;
        }
        motionView = (MotionView) findViewById(R.id.imageViewTouch);
        photoView = (ImageView) findViewById(R.id.ivPhoto);

        overlay = findViewById(R.id.previewOverlay);
        overlay.clear();

        saveLayout = (RelativeLayout) findViewById(R.id.iSave);

        // Deferred until motionView is laid out, because setupSourceView sizes from its width and
        // height, and those are 0 before layout.
        motionView.post(new Runnable() {
            @Override
            public void run() {
                scaledBitmap = sourceBitmap;
                setupSourceView(MotionActivity.this);
            }
        });

        photoView.post(new Runnable() {
            @Override
            public void run() {
            }
        });
        // Shown at once; the posted setupSourceView call runs later, after layout.
        motionView.setImageBitmap(sourceBitmap);

        rotateSeekBar = findViewById(R.id.sbRotate);
        rotateText = findViewById(R.id.tRotate);
        // One step per degree, so the bar covers a full turn.
        rotateSeekBar.setMax(360);
        rotateSeekBar.setProgress(0);
        rotateText.setText("" + "0");
        rotateSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int real = progress;
                rotateText.setText(real + "");
                rotationDegrees = Math.toRadians(progress);
                // applyMotionBlur ignores its x and y, so 0, 0 is passed; before a mask exists
                // this call only refreshes the angle.
                applyMotionBlur(0, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        countSeekBar = findViewById(R.id.sbCount);
        countText = findViewById(R.id.tCount);
        countSeekBar.setMax(50);
        // Kept equal to the spokeCount default so the bar, label and field agree before the first
        // change.
        countSeekBar.setProgress(2);
        countText.setText("" + 2);
        countSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 0 is allowed; applyMotionBlur then skips the trail and draws only the mask.
                spokeCount = progress;
                countText.setText(spokeCount + "");
                applyMotionBlur(0, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        opacitySeekBar = findViewById(R.id.sbOpacity);
        opacityText = findViewById(R.id.tOpacity);
        opacitySeekBar.setMax(100);
        // Integer math: 200 * 100 / 255 = 20000 / 255, truncated to 78.
        int value = opacity * 100 / 255;
        opacityText.setText("" + value);
        opacitySeekBar.setProgress(value);
        opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // the bar shows percent, the paint alpha runs from 0 to 255
                opacity = seekBar.getProgress() * 255 / 100;
                // The two conversions both truncate, so returning to 78 gives alpha 78 * 255 / 100
                // = 198, not the starting 200.
                opacityText.setText("" + progress);
                applyMotionBlur(0, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * Needs motionView to be measured, since its width and height go to b0_2.g. The result becomes
     * scaledBitmap and fixes saveLayout to the same pixel size. Does nothing when sourceBitmap is
     * null.
     */
    public static void setupSourceView(MotionActivity myActivity) {

        if (sourceBitmap != null) {

            scaledBitmap = b0_2.g(sourceBitmap
                    , myActivity.motionView.getWidth(), myActivity.motionView.getHeight());

            myActivity.saveLayout.setLayoutParams(new LinearLayout.LayoutParams(scaledBitmap.getWidth(), scaledBitmap.getHeight()));


            myActivity.motionView.setDisplayType(DisplayType.FIT_TO_SCREEN);
            myActivity.motionView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                }
            });
        }
    }

    /**
     * Redraws from the current rotation, count and opacity. Once hasResult is true, scaledBitmap
     * and maskBitmap must both be non-null, or this throws.
     */
    public final void applyMotionBlur(float x, float y) {
        // Copied on every call, even while hasResult is false.
        rotationRadians = rotationDegrees;
        if (hasResult) {
            int count = spokeCount;

            Log.d("alpha=", "" + rotationRadians);
            // A Canvas can only draw into a mutable bitmap, so it gets a copy of the scaled
            // source, the size of the erased mask. The source stays untouched for later redraws.
            Bitmap result = scaledBitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(result);
            // Draw faded copies of the mask bitmap offset along the motion direction
            Bitmap mask = maskBitmap;
            // spoke holds the mask drawn once at the chosen alpha. Because the copies are later
            // drawn with a null paint, that fade is set here and each copy keeps it.
            Bitmap spoke = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas spokeCanvas = new Canvas(spoke);
            Paint paint = new Paint();
            paint.setAlpha(opacity);
            spokeCanvas.drawBitmap(mask, 0, 0, paint);
            double cos = Math.cos(rotationRadians);
            double sin = Math.sin(rotationRadians);
            Log.d("alphacos=", "" + cos);
            Log.d("alphasin=", "" + sin);

            // Guards the division below, since count 0 would divide 180 by zero.
            if (count > 0) {
                // Count 4 gives 180 / 4 = 45 and count 50 gives 3, so more copies sit closer
                // together; the value then passes through p3_2.e.
                int step = 180 / count;
                step = p3_2.e(step);
                // Drawn from the farthest copy (i = count) to the nearest, so nearer copies land
                // on top.
                for (int i = count; i > 0; i--) {
                    int xx = (0 + (i * step));
                    int t = (int) (xx * cos);
                    // Negated because canvas y grows downward. At angle 0 the copies move right;
                    // at π/2 with xx 45, t is 0 and r is -45, so they move up.
                    int r = (int) (0 - (xx * sin));
                    canvas.drawBitmap(spoke, t, r, null);
                }
            }
            // The unfaded mask goes last at the origin, so the sharp cut-out sits above every
            // trail copy.
            canvas.drawBitmap(mask, 0, 0, null);

            // Kept in the static field so the save item can hand it on through m0_2.o.
            resultBitmap = result;
            photoView.setImageBitmap(result);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_eraser, menu);
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        // Any touch on the activity redraws; the coordinates are passed but not used.
        applyMotionBlur(e.getX(), e.getY());
        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1024 is the request code the erase item uses to start EraseActivity.
        if (resultCode == RESULT_OK && requestCode == 1024) {
            if (erasedBitmap != null) {
                maskBitmap = erasedBitmap;
                // resultBitmap may still hold an earlier result here; applyMotionBlur replaces it
                // right after.
                photoView.setImageBitmap(resultBitmap);
                // Must be set before the call below, or applyMotionBlur would return without
                // drawing.
                hasResult = true;
                applyMotionBlur(0, 0);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem args) {

        int id = args.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (id == R.id.mSave) {
            // Without a drawn result, m0_2.o keeps whatever it already held.
            if (resultBitmap != null) {
                m0_2.o = resultBitmap;
            }

            Intent intent = new Intent(this, EditorActivity.class);
            intent.putExtra("done", "done");
            setResult(RESULT_OK, intent);
            // The result is set either way. Only when opened from Home is EditorActivity
            // also started.
            if (fromHome) {
                startActivity(intent);
                finish();
            } else {
                finish();
            }
            return true;
        }
        if (id == R.id.mErase) {
            // EraseActivity gets the bitmap through this static field rather than the intent, so
            // it must be set before the start call.
            EraseActivity.originalBitmap = scaledBitmap;
            Intent intent = new Intent(MotionActivity.this, EraseActivity.class);
            intent.putExtra(Constants.OPEN, Constants.OPEN_MOTION);
            startActivityForResult(intent, 1024);
            return true;
        }
        return super.onOptionsItemSelected(args);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (analyzer != null) {
            try {
                // stop() can throw IOException; the failure is only logged, so the overlay below
                // is still cleared.
                analyzer.stop();
            } catch (IOException e) {
                Log.e("ContentValues", "Stop analyzer failed: " + e.getMessage());
            }
        }
        if (overlay != null) {
            overlay.clear();
            overlay = null;
        }
    }
}
