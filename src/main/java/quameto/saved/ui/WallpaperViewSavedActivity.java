/*
 * Shows saved images full screen in a pager and lets the user set the current one as wallpaper,
 * delete it, or leave. The image list is the shared ImageStore.images. currentPosition is seeded
 * from the "Position" extra and updated while scrolling, and it is the index that both the
 * wallpaper and delete actions read. Deleting removes the file, the list entry and the matching
 * MediaStore row, then closes the activity.
 */
package quameto.saved.ui;

import app.res.AnimIds;
import app.res.LayoutIds;
import app.res.ViewIds;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.io.File;
import java.io.IOException;

import gallery.ImagePagerAdapter;
import gallery.ImageStore;
import config.ConfigLoader;

public class WallpaperViewSavedActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    int currentPosition;

    ViewPager viewPager;


    FloatingActionMenu actionMenu;
    FloatingActionButton wallpaperButton;
FloatingActionButton deleteButton;
LinearLayout backLayout;


    @Override
    protected void onCreate(Bundle savedInstancem) {
        super.onCreate(savedInstancem);

        setContentView(LayoutIds.activityWallpaperViewSaved);

        actionMenu = findViewById(ViewIds.actionMenu);
        wallpaperButton = findViewById(ViewIds.wallpaper);
        deleteButton = findViewById(ViewIds.delete);
        backLayout = findViewById(ViewIds.backLayout);
        wallpaperButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);

        Intent intent = getIntent();

        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Without extras the pager gets no adapter and currentPosition stays 0, so the buttons
            // then act on the first stored image.
            currentPosition = extras.getInt("Position");
            Log.d("Position get in Images", currentPosition + "");
            viewPager = findViewById(ViewIds.imagePager);
            ImagePagerAdapter ipa = new ImagePagerAdapter(this);
            viewPager.setAdapter(ipa);
            viewPager.setCurrentItem(currentPosition);
            viewPager.addOnPageChangeListener(this);

        }


        actionMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionMenu.isOpened()) {
                    actionMenu.close(true);
                }
            }
        });


    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Records the page being scrolled so the buttons act on the image currently on screen.
        currentPosition = position;


    }

    @Override
    public void onPageSelected(int value) {

    }

    @Override
    public void onPageScrollStateChanged(int value) {

    }

    @SuppressLint("LongLogTag")
    private void setAsWallpaper() {
        try {

            new ConfigLoader();
            // The file at the stored path is decoded into a full-size bitmap and handed to
            // WallpaperManager; an IOException from setBitmap shows the error toast instead of the
            // success one.
            String path = ImageStore.images.get(currentPosition).getPath();

            final WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
            myWallpaperManager.setBitmap(BitmapFactory.decodeFile(path));
            Toast toast = Toast.makeText(this, "设置壁纸!", Toast.LENGTH_SHORT);
            toast.show();



        } catch (IOException e) {
            Toast toast = Toast.makeText(this, "错误!", Toast.LENGTH_SHORT);
            toast.show();
        }

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The transition is overridden after super so that closing uses the two given animation
        // resources.
        overridePendingTransition(AnimIds.slideInLeft, AnimIds.slideOutRight);
        finish();

    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id: the wallpaper and delete buttons first close the menu
        // and then run their action, while the back layout only finishes the activity.
        int id = view.getId();
        if (id == ViewIds.wallpaper) {
            actionMenu.close(true);
            setAsWallpaper();
        } else if (id == ViewIds.delete) {
            actionMenu.close(true);
            deleteCurrentImage();
        } else if (id == ViewIds.backLayout) {
            finish();
        }
    }

    private void deleteCurrentImage() {

        new ConfigLoader();
        String singleImagePathString = ImageStore.images.get(currentPosition).getPath();

        // The stored string is parsed as a Uri and only its path component is kept, so both a
        // plain absolute path and a file: URI lead to the same File.
        Uri singleImageUri = Uri.parse(singleImagePathString);
        File file = new File(singleImageUri.getPath());
        boolean deleted = false;
        // The list entry at the same index is removed only when the file existed and was actually
        // deleted, keeping ImageStore.images in step with the files on disk; a failed delete just
        // prints the path.
        if (file.exists()) {
            deleted = file.delete();
            if (deleted) {

                ImageStore.images.remove(currentPosition);

                finish();
                Toast.makeText(this, "图片删除成功....", Toast.LENGTH_SHORT).show();
                // Runs after the file is gone so that the MediaStore no longer keeps a row
                // pointing at it.
                removeFromMediaStore(file);
            } else {
                System.out.println("file not Deleted :" + singleImageUri.getPath());
            }
        }

    }

    /**
     * Looks up the image's row id by matching the DATA column against the file's absolute path,
     * then deletes that row through its content Uri. Only the first matching row is removed, and
     * nothing is deleted when no row matches.
     */
    private void removeFromMediaStore(File file) {

        String[] projection = new String[] { MediaStore.Images.ImageColumns._ID };
        String selection = MediaStore.Images.ImageColumns.DATA + " = ?";
        String[] selectionArgs = new String[] { file.getAbsolutePath() };
        Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = getContentResolver();
        Cursor c = contentResolver.query(queryUri, projection, selection, selectionArgs, null);
        if (c.moveToFirst()) {
            long id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID));
            Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            contentResolver.delete(deleteUri, null, null);
        }
        // The cursor is closed on both the match and no-match paths, releasing the query.
        c.close();
    }
}
