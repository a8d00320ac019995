/*
 * Lists saved images from a subfolder of the public Pictures directory in a grid, or shows an
 * empty-state image when none are found. All work happens in onResume through setupViews, which
 * checks the storage read permission, reloads the shared GalleryStorage.savedImagePaths list, sets
 * visibility from its size, sorts it in descending path order and gives it to a new adapter.
 */
package quameto.ClockCollage_Activity;

import app.filter.GalleryStorage;
import app.res.LayoutIds;
import app.res.ViewIds;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import adapters.PhotoGridAdapter;

import java.io.File;
import java.util.Collections;

public class SpotFace_CreationActivity extends Activity {
    private ImageView backButton;
    private ImageView emptyView;
    private GridView photoGrid;
    private PhotoGridAdapter imageAdapter;
    /** Set by the first request, so a screen resumed after a denial does not ask again. */
    private boolean permissionRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.creationLayout);
    }

    /**
     * Runs on every resume, so the paths are reloaded and a new adapter is set each time the
     * screen returns.
     */
    private void setupViews() {
        this.emptyView = (ImageView) findViewById(ViewIds.emptyImage);
        this.photoGrid = (GridView) findViewById(ViewIds.creationGrid);
        checkPermissionAndLoad();
        if (GalleryStorage.savedImagePaths.size() > 0) {
            this.emptyView.setVisibility(View.GONE);
            this.photoGrid.setVisibility(View.VISIBLE);
        } else {
            this.emptyView.setVisibility(View.VISIBLE);
            this.photoGrid.setVisibility(View.GONE);
        }
        this.backButton = (ImageView) findViewById(ViewIds.backButton);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Sorting and then reversing gives descending string order; for example, paths a.jpg,
        // c.jpg, b.jpg become c.jpg, b.jpg, a.jpg.
        Collections.sort(GalleryStorage.savedImagePaths);
        Collections.reverse(GalleryStorage.savedImagePaths);
        this.imageAdapter = new PhotoGridAdapter(this, GalleryStorage.savedImagePaths);
        this.photoGrid.setAdapter(this.imageAdapter);
    }

    private void loadImages() {
        // Clears the static shared list first so that it holds only what this load finds.
        GalleryStorage.savedImagePaths.clear();
        String folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + GalleryStorage.folderName + "/";
        File targetDirector = new File(folder);
        GalleryStorage.loadImagePaths(targetDirector);
    }

    private void checkPermissionAndLoad() {
        // Below API 23 permissions are granted at install time; a checkSelfPermission result of 0
        // is PERMISSION_GRANTED.
        if (Build.VERSION.SDK_INT < 23 || checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0) {
            loadImages();
        } else if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != 0 && !permissionRequested) {
            permissionRequested = true;
            requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 5);
        }
        // images are loaded again whatever the permission state
        loadImages();
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 5 matches the request made in checkPermissionAndLoad; on denial the
        // permission is requested again only while the system would still show its prompt.
        if (requestCode == 5) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                loadImages();
            } else if (shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")) {
                requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 5);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setupViews();
    }
}
