/*
 * Shows the shape groups, the chosen one highlighted; a tap lists that group's shapes and
 * chooses its first.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvodor.backgroundblur.shapeblur.activity.ShapeBlurActivity;

/**
 * The chosen group is not kept here but in ShapeBlurActivity.imageView.groupIndex, which
 * ShapeAdapter also reads to list that group's shapes.
 */
public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.Holder> {
    private final Context context;
    private final RecyclerView list;

    public ThumbnailAdapter(Context context, RecyclerView list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // One thumbnail per entry of colorPair; colorPairAlt must be at least as long, since the
        // chosen group's image is read from it.
        return ShapeBlurActivity.colorPair.length;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 56 dp in pixels, e.g. 112 px at density 2.0.
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        ImageView thumb = new ImageView(context);
        thumb.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new Holder(thumb);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The chosen group shows its colorPairAlt image and the others their colorPair image.
        boolean chosen = position == ShapeBlurActivity.imageView.groupIndex;
        ((ImageView) holder.itemView).setImageResource(
                chosen ? ShapeBlurActivity.colorPairAlt[position] : ShapeBlurActivity.colorPair[position]);
        holder.itemView.setOnClickListener(v -> {
            // groupIndex must be set before select(0), because select reads the new group's tables
            // and ShapeAdapter's count depends on it; select(0) chooses the group's first shape
            // and refreshes the shape list.
            ShapeBlurActivity.imageView.groupIndex = holder.getAdapterPosition();
            ShapeBlurActivity.shapeAdapter.select(0);
            // Rebinds every thumbnail so the highlight moves to the new group.
            notifyDataSetChanged();
            list.scrollToPosition(holder.getAdapterPosition());
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
