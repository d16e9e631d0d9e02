/*
 * getItemOffsets opens a gap of height above each heading item, and onDraw paints the band and the
 * tag into that gap. Both decide through heads, so the reserved space and the painting cover the
 * same items. Colours and the dp/sp sizes are resolved once in the constructor from the context's
 * resources and display metrics.
 */
package app.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovel.functionx.R;

import java.util.List;

import indexbar.SuspensionIndexable;

/**
 * Heads each group of a list with its index letter: a band above the first item of every run of
 * items with the same tag, for items that show one. The list is read as it is when drawn, so the
 * caller fills the same instance in place.
 */
public class SuspensionItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Held by reference, not copied, so changes to the caller's list show at the next layout and
     * draw.
     */
    private final List<? extends SuspensionIndexable> items;
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int height;
    private final int padding;

    public SuspensionItemDecoration(Context context, List<? extends SuspensionIndexable> items) {
        this.items = items;
        background.setColor(ContextCompat.getColor(context, R.color.color_F0F3F5));
        text.setColor(ContextCompat.getColor(context, R.color.color_080A32));
        text.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
    }

    /**
     * True only for an index inside the list whose item shows a suspension and that is either
     * first or has a tag different from the item before it; tags A, A, B give true, false, true.
     * The bounds check also turns away NO_POSITION (-1), which RecyclerView returns for views no
     * longer bound to an adapter position.
     */
    private boolean heads(int position) {
        if (position < 0 || position >= items.size() || !items.get(position).isShowSuspension()) {
            return false;
        }
        return position == 0 || !items.get(position).getSuspensionTag().equals(items.get(position - 1).getSuspensionTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the top inset is set, so non-heading items get no extra space.
        outRect.set(0, heads(parent.getChildAdapterPosition(view)) ? height : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (heads(position)) {
                // The band fills the gap the offset opened, from height above the child's top down
                // to that top, spanning the parent's width inside its padding.
                int bottom = child.getTop();
                c.drawRect(parent.getPaddingLeft(), bottom - height, parent.getWidth() - parent.getPaddingRight(), bottom, background);
                Paint.FontMetrics metrics = text.getFontMetrics();
                // Subtracting the mean of ascent (negative) and descent centres the glyphs in the
                // band: bottom 300, height 90, ascent -40, descent 10 gives 300 - 45 + 15 = 270.
                float baseline = bottom - height / 2f - (metrics.ascent + metrics.descent) / 2;
                c.drawText(items.get(position).getSuspensionTag(), parent.getPaddingLeft() + padding, baseline, text);
            }
        }
    }
}
