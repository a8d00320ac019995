/*
 * Fills a grid with drawables, given by their resource ids, each shown in the image view of one
 * inflated item layout.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import app.adapter.PhotoListAdapter;

public class CollageGridAdapter extends PhotoListAdapter {
    private final int itemLayout;
    private final int imageId;

    public CollageGridAdapter(Context context, int itemLayout, int imageId, List<Integer> drawableIds) {
        super(context, drawableIds);
        this.itemLayout = itemLayout;
        this.imageId = imageId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View item = convertView != null ? convertView : LayoutInflater.from(context).inflate(itemLayout, parent, false);
        ((ImageView) item.findViewById(imageId)).setImageResource(drawableIds.get(position));
        return item;
    }
}
