/*
 * A one-row strip that shows an adapter's items side by side and scrolls sideways; a tap on an
 * item reaches the item-click listener with its position.
 */
package quameto.ClockCollage_Views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class HorizontalListView extends HorizontalScrollView {
    /**
     * A HorizontalScrollView takes only one child, so all item views live in this one
     * LinearLayout.
     */
    private final LinearLayout row;
    private ListAdapter adapter;
    private AdapterView.OnItemClickListener listener;
    /**
     * Any change that the adapter reports rebuilds the whole row.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row);
    }

    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unregistered first so that its later changes no longer refill this
        // view.
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        fill();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each fill drops every item view and asks the adapter for new ones with a null convertView,
     * so no view is reused. The work grows with the item count on every change.
     */
    private void fill() {
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View item = adapter.getView(i, null, row);
            item.setOnClickListener(v -> {
                // The AdapterView argument is null because this strip is not an AdapterView. The
                // item id is asked of the adapter at tap time.
                if (listener != null) listener.onItemClick(null, item, position, adapter.getItemId(position));
            });
            row.addView(item);
        }
    }
}
