/*
 * Shows drawables, given by their resource ids, as square thumbnails: collage layouts in the
 * editor's strip and stickers in the sticker grids.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * CollageGridAdapter extends this and replaces getView with its own item layout, reusing context
 * and drawableIds, which is why they are protected.
 */
public class PhotoListAdapter extends BaseAdapter {
    protected final Context context;
    protected final List<Integer> drawableIds;

    public PhotoListAdapter(Context context, List<Integer> drawableIds) {
        this.context = context;
        this.drawableIds = drawableIds;
    }

    @Override
    public int getCount() {
        return drawableIds.size();
    }

    @Override
    public Object getItem(int position) {
        return drawableIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions, so they change whenever the list does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // 72 dp in pixels, e.g. 216 px at density 3.0; the size is set on every bind, so recycled
        // views get it too.
        int size = (int) (72 * context.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new AbsListView.LayoutParams(size, size));
        // FIT_CENTER shows the whole drawable inside the square, keeping its aspect ratio.
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageResource(drawableIds.get(position));
        return image;
    }
}
