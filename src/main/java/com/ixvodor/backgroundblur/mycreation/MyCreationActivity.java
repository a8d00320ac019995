/*
 * Lists the images that the blur tools saved, newest first, in the same grid screen as the collage
 * creations, with an empty-state image when there are none.
 */
package com.ixvodor.backgroundblur.mycreation;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import adapters.PhotoGridAdapter;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;

public class MyCreationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.creationLayout);
        findViewById(ViewIds.backButton).setOnClickListener(v -> finish());
    }

    /**
     * The list is rebuilt on every resume, not once in onCreate, so images saved or deleted while
     * another screen was on top are shown on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ArrayList<String> paths = new ArrayList<>();
        // The saveFolder string is appended straight onto the storage root, so it must begin with
        // a separator. listFiles gives null when the folder is missing or cannot be read, and the
        // list then stays empty.
        File[] files = new File(Environment.getExternalStorageDirectory().getPath()
                + getString(StringIds.saveFolder)).listFiles();
        if (files != null) {
            for (File file : files) {
                // Subfolders are skipped, so only plain files reach the grid.
                if (file.isFile()) {
                    paths.add(file.getPath());
                }
            }
        }
        // Paths are compared character by character in descending order, so a name ending 9.jpg
        // comes before one ending 10.jpg.
        Collections.sort(paths, Collections.reverseOrder());
        GridView grid = (GridView) findViewById(ViewIds.creationGrid);
        grid.setAdapter(new PhotoGridAdapter(this, paths));
        // The two visibility lines always show exactly one of the grid and the empty image.
        grid.setVisibility(paths.isEmpty() ? View.GONE : View.VISIBLE);
        findViewById(ViewIds.emptyImage).setVisibility(paths.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
