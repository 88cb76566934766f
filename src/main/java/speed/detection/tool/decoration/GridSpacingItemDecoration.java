/*
 * Sets grid item offsets: the horizontal spacing is split evenly across spanCount columns, and
 * every item below the first row gets a top gap of topSpacing.
 */
package speed.detection.tool.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {


    private int spanCount;
    private int topSpacing;
    private int spacing;


    public GridSpacingItemDecoration(int spanCount,int topSpacing, int spacing) {
           this.spanCount = spanCount;
           this.topSpacing = topSpacing;
           this.spacing = spacing;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view); // item position
        // The column is position modulo spanCount, which holds only when each item takes exactly
        // one span.
        int column = position % spanCount; // item column

        // Example with spanCount 3 and spacing 30. Column 0 gets left 0 and right 20, column 1
        // gets 10 and 10, column 2 gets 20 and 0. Each pair of neighbours adds up to 30 and the
        // outer edges get nothing.
        outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
        outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)

        // Items in the first row, positions 0 to spanCount minus 1, get no top offset.
        if (position >= spanCount) {
            outRect.top = topSpacing; // item top
        }
    }

}
