/*
 * Lists the shapes of the current group as icons; a tap makes that shape the one cut out of the
 * blur, with its outline, and marks it as chosen.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvodor.backgroundblur.shapeblur.activity.ShapeBlurActivity;
import com.ixvodor.backgroundblur.shapeblur.activity.TouchImageView;

/**
 * Reads the current group, the chosen shape and the shape tables from static fields of
 * ShapeBlurActivity, so ShapeBlurActivity.imageView must be set before this list is laid out or
 * tapped.
 */
public class ShapeAdapter extends RecyclerView.Adapter<ShapeAdapter.Holder> {
    private final Context context;
    private final RecyclerView list;

    public ShapeAdapter(Context context, RecyclerView list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // The count is the length of the current group's row in resourceGroupA, so after
        // groupIndex changes the list must be told with notifyDataSetChanged (select does this)
        // before this count is read again.
        return ShapeBlurActivity.resourceGroupA[ShapeBlurActivity.imageView.groupIndex].length;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 64 dp in pixels: at density 2.0 this is 128 px, and the padding below is 128 / 8 = 16 px
        // on each side.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        ImageView icon = new ImageView(context);
        icon.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        icon.setPadding(size / 8, size / 8, size / 8, size / 8);
        return new Holder(icon);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TouchImageView view = ShapeBlurActivity.imageView;
        ImageView icon = (ImageView) holder.itemView;
        icon.setImageResource(ShapeBlurActivity.resourceGroupA[view.groupIndex][position]);
        // Every item sets its background, the chosen one amber and the rest transparent, because a
        // recycled holder keeps the colour of its last bind.
        icon.setBackgroundColor(position == view.shapeIndex ? Color.rgb(255, 179, 0) : Color.TRANSPARENT);
        // The position is read when the tap happens, not captured at bind time, so it stays right
        // after the data changes.
        icon.setOnClickListener(v -> select(holder.getAdapterPosition()));
    }

    /** Makes shape position of the current group the chosen one. */
    public void select(int position) {
        TouchImageView view = ShapeBlurActivity.imageView;
        view.shapeIndex = position;
        // The outline comes from resourceGroupC while the icon comes from resourceGroupA, at the
        // same group and position, so both tables must list the shapes in the same order.
        view.drawableId = ShapeBlurActivity.resourceGroupC[view.groupIndex][position];
        if (ShapeBlurActivity.originalBitmap != null) {
            view.initBitmaps();
            view.invalidate();
        }
        // Rebinds every item so the old choice loses its highlight and the new one gains it.
        notifyDataSetChanged();
        list.scrollToPosition(position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
