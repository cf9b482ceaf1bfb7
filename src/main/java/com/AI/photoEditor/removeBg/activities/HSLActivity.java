/*
 * Lets the user choose a colour channel and move hue, saturation and lightness bars over the
 * bitmap taken from m0_2.o, shown in a PhotoView. A seven-column channel grid built by
 * MultiItemAdapter reports taps to onChannelSelected, which turns a swatch position into a channel
 * code in selectedChannel. Each bar and the compare button get a listener built with this
 * activity. Save writes the shown bitmap back to m0_2.o and returns a result, and also starts
 * EditorActivity when the screen came from Home.
 */
package com.AI.photoEditor.removeBg.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.widget.l2_2;
import androidx.fragment.app.l_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.views.TwoLineSeekBar;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.internal.ads.ll0;
import com.google.android.play.core.assetpacks.m0_2;

import app.listeners.TaggedCallback;

import app.ui.BaseActivity;

import app.adapter.HslSource;
import app.adapter.MultiItemAdapter;

public class HSLActivity extends BaseActivity implements HslSource {

    public RecyclerView channelList;
    public Bitmap bitmap, tempBitmap;
    public TwoLineSeekBar hueSeekBar;
    public boolean fromHome;
    public TwoLineSeekBar saturationSeekBar;
    public TwoLineSeekBar lightSeekBar;
    public PhotoView photoView;
    public Bitmap backupBitmap;

    /**
     * Channel code from 1 to 7. It starts at 1, which is red.
     */
    public int selectedChannel = 1;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hsl);
        setupToolbar();

        // getExtras() returns null when the launching intent has no extras, and the call then
        // throws NullPointerException.
        fromHome = getIntent().getExtras().getBoolean("iFrom");
        // If m0_2.o is null, bitmap stays null and the PhotoView gets no image. Nothing closes the
        // screen in that case.
        if (m0_2.o != null)
            bitmap = m0_2.o;

        hueSeekBar = findViewById(R.id.sbHue);
        saturationSeekBar = findViewById(R.id.sbSatu);
        lightSeekBar = findViewById(R.id.sbLight);

        channelList = findViewById(R.id.rvChannel);

        selectedChannel = 1;

        photoView = findViewById(R.id.ivRatio);
        photoView.setImageBitmap(bitmap);

        // All three bars span -100 to 100 and start centred at 0.
        hueSeekBar.setRange(-100, 100);
        saturationSeekBar.setRange(-100, 100);
        lightSeekBar.setRange(-100, 100);

        hueSeekBar.setValue(0);
        saturationSeekBar.setValue(0);
        lightSeekBar.setValue(0);

        // Seven columns match the seven channel codes that onChannelSelected maps to.
        channelList.setLayoutManager(new GridLayoutManager(this, 7));
        MultiItemAdapter channelAdapter = new MultiItemAdapter(this, this);
        channelList.setAdapter(channelAdapter);

        findViewById(R.id.ivCompare).setOnTouchListener(new l2_2(12,this));

        hueSeekBar.setOnSeekChangeListener(new TaggedCallback(21,this));
        saturationSeekBar.setOnSeekChangeListener(new ll0(20,this));
        lightSeekBar.setOnSeekChangeListener(new l_2(16,this));
    }

    /**
     * A position outside 0 to 6 throws ArrayIndexOutOfBoundsException. For example, position 3
     * picks index 3 of the table, giving code 7, white.
     */
    @Override
    public void onChannelSelected(int position) {
        // Swatch rows run red, magenta, yellow, white, green, cyan, blue; the channel codes are
        // 1 red, 2 green, 3 blue, 4 magenta, 5 yellow, 6 cyan, 7 white.
        selectedChannel = new int[]{1, 4, 5, 7, 2, 6, 3}[position];
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_saved, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.mSave) {
            // The cast assumes the PhotoView holds a BitmapDrawable. The shared bitmap is only
            // replaced when that drawable has a non-null bitmap.
            if (((BitmapDrawable) photoView.getDrawable()).getBitmap() != null)
                m0_2.o = ((BitmapDrawable) photoView.getDrawable()).getBitmap();
            // RESULT_OK with a "done" extra goes back to the caller. When opened from Home,
            // the same intent also starts EditorActivity before this screen finishes.
            Intent intent = new Intent(this, EditorActivity.class);
            intent.putExtra("done", "done");
            setResult(Activity.RESULT_OK, intent);
            if (fromHome) {
                startActivity(intent);
                finish();
            } else
                finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
