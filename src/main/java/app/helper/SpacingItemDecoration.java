/*
 * Sets item offsets in a RecyclerView according to a numeric layout type chosen at construction.
 * Each case reads the item's adapter position, and some also read the state's item count, so that
 * first, first-row or last items get different margins from the rest. spacing is used as raw
 * pixels, while the fixed extras are converted from dp.
 */
package app.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.utils.DensityUtils;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int spacingType;

    public SpacingItemDecoration(int spanCount, int spacing, int spacingType) {
        this.spacing = spacing;
        this.spacingType = spacingType;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // spacingType selects the layout variant; unknown types get no offsets
        switch (spacingType) {
            case 775:
                if (parent.getChildAdapterPosition(view) == 0) {
                    // The first item gets 4dp plus spacing on top, so the list starts below that
                    // inset.
                    outRect.top = DensityUtils.dip2px(BaseApplication.getContext(),4)+spacing;
                    outRect.bottom = spacing;
                } else {
                    outRect.bottom = spacing;
                }
                break;
            case 776:
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = spacing;
                    outRect.bottom = spacing;
                } else {
                    outRect.bottom = spacing;
                }
                break;
            case 785:
                if (parent.getChildAdapterPosition(view) == 0) {
                    // Only the first item gets a top inset, here a fixed 8dp; every item gets
                    // spacing on its bottom, left and right.
                    outRect.top = DensityUtils.dip2px(BaseApplication.getContext(), 8);
                }
                outRect.bottom = spacing;
                outRect.left = spacing;
                outRect.right = spacing;
                break;
            case 784:
                int itemCount = state.getItemCount();
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition == 0) {
                    outRect.top = spacing;
                }
                // The last item keeps full spacing below while the others get half: with spacing
                // 20 that is 10px between items and 20px after the last. The itemCount check keeps
                // position -1 from matching in an empty list.
                if (itemCount > 0 && itemPosition == itemCount-1) {
                    outRect.bottom = spacing;
                } else {
                    outRect.bottom = spacing / 2;
                }
                outRect.left = spacing;
                outRect.right = spacing;
                break;
            case 786:
                int count = state.getItemCount();
                int position = parent.getChildAdapterPosition(view);
                // Positions 0 and 1 (a first row of two) and the last item get no top offset;
                // every other item is pushed down by spacing.
                if (position == 0 || position == 1 || (count > 0 && position == count-1)) {
                    outRect.top = 0;
                } else {
                    outRect.top = spacing;
                }
                break;
            case 777:
                outRect.bottom = spacing;
                // Half spacing on each side means two neighbouring items add up to one full
                // spacing gap between them.
                outRect.left = spacing / 2;
                outRect.right = spacing / 2;
                break;
            case 1801:
                outRect.top = DensityUtils.dip2px(BaseApplication.getContext(), 4);
                // Positions 0, 2, 4 take the else branch as the left column, with spacing outside
                // and 2dp inside. Odd positions mirror this, so the gap between the two columns is
                // 4dp.
                if ((parent.getChildAdapterPosition(view) + 1) % 2 == 0) {
                    outRect.left = DensityUtils.dip2px(BaseApplication.getContext(), 2);
                    outRect.right = spacing;
                } else {
                    outRect.right = DensityUtils.dip2px(BaseApplication.getContext(), 2);
                    outRect.left = spacing;
                }
                break;
            case 1800:
                int tempPosition = parent.getChildAdapterPosition(view);
                // Items 0 and 1 form the top row of a two-column layout and get no top offset.
                if (tempPosition == 0 || tempPosition == 1) {
                    outRect.top = 0;
                } else {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
                outRect.left = spacing;
                outRect.right = spacing;
                break;
        }
    }
}
