/*
 * Shows saved images, given by their paths, as square thumbnails in a grid; a tap opens them in the
 * full-screen viewer at that image.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.List;

import gallery.ImageStore;
import quameto.saved.ui.WallpaperViewSavedActivity;

public class PhotoGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> paths;

    public PhotoGridAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = (ImageView) convertView;
        if (image == null) {
            image = new ImageView(context);
            // The grid asks for its first cell while measuring, before it has a width of its own,
            // but its three columns are already sized then.
            int size = ((GridView) parent).getColumnWidth();
            image.setLayoutParams(new AbsListView.LayoutParams(size, size));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        image.setImageBitmap(BitmapFactory.decodeFile(paths.get(position), options));
        image.setOnClickListener(v -> {
            ImageStore.images.clear();
            for (String path : paths) {
                ImageStore.images.add(new File(path));
            }
            context.startActivity(new Intent(context, WallpaperViewSavedActivity.class).putExtra("Position", position));
        });
        return image;
    }
}
