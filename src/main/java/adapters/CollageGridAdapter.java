/*
 * Fills a grid with drawables, given by their resource ids, each shown in the image view of one
 * inflated item layout.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

public class CollageGridAdapter extends BaseAdapter {
    private final Context context;
    private final int itemLayout;
    private final int imageId;
    private final List<Integer> drawableIds;

    public CollageGridAdapter(Context context, int itemLayout, int imageId, List<Integer> drawableIds) {
        this.context = context;
        this.itemLayout = itemLayout;
        this.imageId = imageId;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View item = convertView != null ? convertView : LayoutInflater.from(context).inflate(itemLayout, parent, false);
        ((ImageView) item.findViewById(imageId)).setImageResource(drawableIds.get(position));
        return item;
    }
}
