/*
 * Runs a multi-image picker made of a folder list in a sliding panel and a four-column image grid,
 * both backed by the static FolderListContent and ImageListContent collections. onCreate copies
 * the count and size limits from the intent into SelectorSettings, empties the shared lists and
 * the selection, and wires the buttons. It then builds an RxJava pipeline: a callable built with
 * 20 and this activity is subscribed on Schedulers.io(), observed on the scheduler held by the
 * shared qb.a_2 instance, and fed into PickerImageObserver. Back first closes the folder panel and
 * then cancels the screen.
 */
package com.AI.photoEditor.removeBg.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.l_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.SelectorSettings;
import com.AI.photoEditor.removeBg.model.FolderListContent;
import com.AI.photoEditor.removeBg.model.ImageListContent;
import com.google.android.gms.internal.measurement.v_2;

import app.listener.OnFolderSelectedListener;
import app.listener.OnImageSelectedListener;

import java.util.concurrent.atomic.AtomicReference;

import ui.backdrop.FolderItemDecoration;

import ob.c_2;

import q8.b_2;

import qb.d_2;

import rx.internal.util.e_2;
import rx.schedulers.Schedulers;

import app.listeners2.AppUtils;
import app.ui.BaseActivity;
import app.listeners2.PickerDoneListener;
import app.listeners2.PickerImageObserver;
import app.listeners2.PickerPanelClickListener;

import app.adapter.MediaAdapter;

/**
 * Receives image and folder selections from the two MediaAdapter instances, which are given `this`
 * as their listener.
 */
public class PickerActivity extends BaseActivity
        implements OnImageSelectedListener, OnFolderSelectedListener {

    public RecyclerView folderList;
    public RecyclerView imageList;
    public TextView folderButton;
    /**
     * Set to the empty string at start, while the folder button reads "all".
     */
    public String currentFolder;
    public TextView doneButton;
    public RelativeLayout folderPanel;
    /**
     * MediaStore image columns: file path, display name, date added, MIME type, size and row id.
     */
    public final String[] queryColumns
            = new String[]{MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media._ID};
    /**
     * slideUpAnimation is loaded for the panel's opening; slideDownAnimation plays when back
     * closes it.
     */
    public Animation slideUpAnimation, slideDownAnimation;


    /**
     * The label is a format string filled with the current selection count and
     * SelectorSettings.mMaxImageNumber, for example 2 of 5.
     */
    public final void updateDoneButton() {
        if (ImageListContent.SELECTED_IMAGES.size() == 0 && ImageListContent.SELECTED_IMAGES.size() == 1) {
            doneButton.setVisibility(View.VISIBLE);
        } else {
            doneButton.setVisibility(View.VISIBLE);
        }
        doneButton.setText(getResources().getString(R.string.selector_action_done,
                ImageListContent.SELECTED_IMAGES.size(), SelectorSettings.mMaxImageNumber));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        // While the folder panel is open, back only hides it with the slide-down animation and
        // keeps the screen.
        if (folderPanel.getVisibility() == View.VISIBLE) {
            folderPanel.setVisibility(View.GONE);
            this.folderPanel.startAnimation(slideDownAnimation);
        } else  {
            super.onBackPressed();
            // Leaving by back reports RESULT_CANCELED.
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        onActivityCreateSetTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker);
        setStatusBar();
        Intent intent = getIntent();
        // Each limit defaults to its current static value, so a missing extra keeps whatever an
        // earlier launch set.
        SelectorSettings.mMaxImageNumber = intent.getIntExtra(
                "selector_max_image_number", SelectorSettings.mMaxImageNumber);
        SelectorSettings.mMinImageSize = intent.getIntExtra(
                "selector_min_image_size", SelectorSettings.mMinImageSize);

        slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_down);
        slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_up);

        // Selection is static, so it is cleared on every start to drop picks from an earlier
        // launch.
        ImageListContent.SELECTED_IMAGES.clear();
        // Installs a VM policy built with no detections enabled, replacing any existing policy.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        folderPanel = findViewById(R.id.rlFolder);


        doneButton = findViewById(R.id.tvDone);

        doneButton.setOnClickListener(new PickerDoneListener(this));


        folderList = this.findViewById(R.id.rvFolder);
        AppUtils.applyLinearLayout(RecyclerView.VERTICAL, folderList);
        folderList.addItemDecoration(new FolderItemDecoration(this));
        // One adapter class serves both lists: type 1 for folders and type 2 for images.
        MediaAdapter ItemAdapter
                = new MediaAdapter(this, FolderListContent.FOLDERS, this, 1);
        folderList.setAdapter(ItemAdapter);

        imageList = this.findViewById(R.id.image_recycerview);
        int numColumns = 4;
        GridLayoutManager layoutManager = new GridLayoutManager(this, numColumns);
        imageList.setLayoutManager(layoutManager);
        MediaAdapter imageAdapter
                = new MediaAdapter(this, ImageListContent.IMAGES, this, 2);
        imageList.setAdapter(imageAdapter);

        folderButton = this.findViewById(R.id.selector_image_folder_button);
        folderButton.setText(R.string.selector_folder_all);
        folderButton.setOnClickListener(new PickerPanelClickListener(this));

        currentFolder = "";
        // The shared lists are emptied before loading starts, so both adapters begin empty and the
        // done label shows zero selected.
        FolderListContent.clear();
        ImageListContent.clear();
        updateDoneButton();

        ImageListContent.clear();
        FolderListContent.clear();

        ub.a_2 hook = c_2.b;
        rx.internal.util.i_2 rxPlugins = new rx.internal.util.i_2();
        l_2 callable = new l_2(20, this);
        // The callable is wrapped into the observable source with tag 24.
        c_2 source = c_2.a(new v_2(rxPlugins, callable, 24));

        rx.Scheduler scheduler = Schedulers.io();
        // An rx.internal.util.i_2 source takes the io scheduler through its own c method; any
        // other source is wrapped in a v_2 with tag 21.
        if (source instanceof rx.internal.util.i_2)
            source = ((rx.internal.util.i_2) source).c(scheduler);
        else {
            source = c_2.a(new v_2(source, scheduler, 21));
        }

        // Create the shared main-thread scheduler holder once, even under concurrent access
        qb.a_2 mainSchedulers;
        int created;
        // Only the first compareAndSet from null succeeds. A thread that loses the race sees a
        // non-null value, sets created to 0, loops, rereads the winner's instance and breaks, so
        // every caller uses the same instance.
        do {
            AtomicReference instanceRef = qb.a_2.b;
            mainSchedulers = (qb.a_2) instanceRef.get();
            if (mainSchedulers != null) {
                break;
            }
            mainSchedulers = new qb.a_2();
            while (true) {
                if (instanceRef.compareAndSet(null, mainSchedulers)) {
                    created = 1;
                    break;
                }
                if (instanceRef.get() != null) {
                    created = 0;
                    break;
                }
            }
        } while (created == 0);
        d_2 scheduler1 = mainSchedulers.a;
        // The buffer size from e_2.d is passed to the observe operator along with the scheduler.
        int bufferSize = e_2.d;
        if (source instanceof rx.internal.util.i_2) {
            source = ((rx.internal.util.i_2) source).c(scheduler1);
        } else {
            androidx.appcompat.widget.a_2 observeOperator = new androidx.appcompat.widget.a_2(scheduler1, bufferSize);
            source = new c_2(new rx.internal.operators.d_2(source.a, observeOperator));
        }

        PickerImageObserver subscriber = new PickerImageObserver(this);
        ob.g_2 safeSubscriber = subscriber;
        // A source without a subscribe function fails immediately instead of at subscription time.
        if (source.a == null) {
            throw new IllegalStateException("onSubscribe function can not be null.");
        }
        // The observer is wrapped in tb.a_2 unless it already is one, so the error handling below
        // can read its state.
        if (!(safeSubscriber instanceof tb.a_2)) {
            safeSubscriber = new tb.a_2(subscriber);
        }
        // Subscribe; failures go to the subscriber's error path unless it is already unsubscribed
        try {
            source.a.b(safeSubscriber);
        } catch (Throwable e) {
            b_2.t(e);
            if (safeSubscriber.a.b) {
                r6.g_2.d();
            } else {
                try {
                    safeSubscriber.e(e);
                } catch (Throwable e1) {
                    // If delivering the first error also fails, an rb.f_2 is thrown that carries
                    // both messages, with the second error as its cause.
                    b_2.t(e1);
                    rb.f_2 error = new rb.f_2("Error occurred attempting to subscribe [" + e.getMessage()
                            + "] and then again while trying to pass to onError.", e1);
                    throw error;
                }
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button acts like back, so an open folder panel closes first.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
