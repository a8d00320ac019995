/*
 * Spaces the cells of a grid evenly: spacing pixels between columns and rows, and around the
 * outside too when includeEdge is set.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The column assumes each item fills exactly one span.
        int column = position % spanCount;
        if (includeEdge) {
            // With edges, every gap, inner or outer, is spacing wide. For spanCount 3 and spacing
            // 30, the columns get left/right offsets of 30/10, 20/20 and 10/30, so neighbours add
            // up to 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            outRect.top = position < spanCount ? spacing : 0;
            outRect.bottom = spacing;
        } else {
            // Without edges, the outer sides get 0. The same numbers give left/right offsets of
            // 0/20, 10/10 and 20/0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Only rows after the first get a top offset, so the first row sits flush with the
            // top.
            outRect.top = position >= spanCount ? spacing : 0;
        }
    }
}
