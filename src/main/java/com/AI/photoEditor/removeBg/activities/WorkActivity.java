/*
 * Shows the saved works in a four-column grid. loadWorks lists the image files of the workspace
 * folder, sorts them and broadcasts a media scan request for the folder. updateEmptyState swaps
 * the grid for the noData view when the list is empty. After a RESULT_OK for request code 1 the
 * list and adapter are rebuilt, and on resume the list is refilled in place.
 */
package com.AI.photoEditor.removeBg.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.l_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import sort.FileComparator;

import app.ui.BaseActivity;

import app.adapter.MediaAdapter;

public class WorkActivity extends BaseActivity {

    /**
     * The same list object that worksAdapter was given, so in-place changes are followed by
     * worksAdapter.d().
     */
    public ArrayList workFiles;
    public RecyclerView worksList;
    public MediaAdapter worksAdapter = null;

    /**
     * Returns the png, jpg and jpeg files of the works folder, where the saves write them. A missing or unreadable folder
     * gives an empty list because listFiles returns null. The extension match is case-sensitive.
     */
    public final ArrayList loadWorks() {
        ArrayList<File> myFiles = new ArrayList<>();
        String parentPath = com.AI.photoEditor.removeBg.constants.Constants.getWorkspaceDirPathWithSeparator(this);
        File appDirectory = new File(parentPath);
        File[] files = appDirectory.listFiles();
        if (files != null) {
            for (File file1 : files) {
                if (Uri.fromFile(file1).toString().endsWith(".png") || Uri.fromFile(file1).toString().endsWith(".jpg") || Uri.fromFile(file1).toString().endsWith(".jpeg")) {
                    myFiles.add(file1);
                }
            }
        }

        // Ordered by a FileComparator tagged 1 with this activity.
        Collections.sort(myFiles, new FileComparator(1, this));
        // Sends a scan request for the folder's file URI each time the list loads, including every
        // resume.
        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(appDirectory)));

        return myFiles;
    }

    public final void updateEmptyState() {
        // Shows the grid and hides noData when at least one file exists, and does the reverse
        // otherwise.
        if (workFiles.size() > 0) {
            worksList.setVisibility(View.VISIBLE);
            findViewById(R.id.noData).setVisibility(View.GONE);
        } else {
            worksList.setVisibility(View.GONE);
            findViewById(R.id.noData).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new adapter over a new list replaces the old one, so workFiles is again the adapter's
        // own list for later onResume refills.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            workFiles = loadWorks();
            worksAdapter = new MediaAdapter((Context) WorkActivity.this, (Object) workFiles, (Object) new l_2(24, WorkActivity.this), 0);
            worksList.setAdapter(worksAdapter);

            updateEmptyState();
        }
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_works);
        loadActionBar();
        // Stays hidden until updateEmptyState decides.
        findViewById(R.id.noData).setVisibility(View.GONE);

        worksList = (RecyclerView) findViewById(R.id.rvWorks);
        // Four columns per row.
        worksList.setLayoutManager(new GridLayoutManager(this, 4));

        workFiles = loadWorks();
        worksAdapter = new MediaAdapter((Context) WorkActivity.this, (Object) workFiles, (Object) new l_2(24, WorkActivity.this), 0);
        worksList.setAdapter(worksAdapter);

        updateEmptyState();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        // Reloads from disk on every resume. Only a change in file count refills workFiles (the
        // adapter's list) and calls d(), so a change that keeps the count leaves the shown list as it
        // was.
        ArrayList updatedFiles = loadWorks();
        // onCreate has already set workFiles, so it is non-null here. Example: with 5 files shown,
        // deleting one gives 4 and the list refills. Replacing one file with another keeps the
        // count at 5, so nothing changes.
        if (workFiles.size() != updatedFiles.size()) {
            workFiles.clear(); workFiles.addAll(updatedFiles);
            worksAdapter.d();

            updateEmptyState();
        }

        super.onResume();
    }
}
