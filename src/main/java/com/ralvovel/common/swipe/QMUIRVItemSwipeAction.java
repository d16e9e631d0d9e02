/*
 * Wraps an ItemTouchHelper whose inner TouchCallback asks the Callback, row by row, which way that
 * row may swipe. While a row moves, the row's first QMUISwipeAction is drawn beneath it. A
 * finished swipe goes to Callback.onClickAction or Callback.onSwiped, and the row is then rebound
 * if it is still in the adapter. Nothing runs until attachToRecyclerView is called, and dragging
 * is disabled.
 */
package com.ralvovel.common.swipe;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal swipe on RecyclerView rows. The row's first QMUISwipeAction is drawn in the space the
 * row uncovers. A row swiped past half its width runs the action: onSwiped when
 * swipeDeleteIfOnlyOneAction is set and the row holds a single action, onClickAction otherwise.
 */
public class QMUIRVItemSwipeAction {

    /**
     * Callback.getSwipeDirection returns one of these; getMovementFlags maps them to
     * ItemTouchHelper flags, and any other value means no swipe.
     */
    public static final int SWIPE_NONE = 0;
    public static final int SWIPE_LEFT = 1;
    public static final int SWIPE_RIGHT = 2;

    private final boolean swipeDeleteIfOnlyOneAction;
    private final Callback callback;
    /**
     * Reused for every frame; only its color changes.
     */
    private final Paint backgroundPaint = new Paint();
    private final ItemTouchHelper touchHelper;

    public QMUIRVItemSwipeAction(boolean swipeDeleteIfOnlyOneAction, Callback callback) {
        this.swipeDeleteIfOnlyOneAction = swipeDeleteIfOnlyOneAction;
        this.callback = callback;
        this.touchHelper = new ItemTouchHelper(new TouchCallback());
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        touchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Null when the holder is not a QMUISwipeViewHolder or has no actions, which both skips
     * drawing and sends a finished swipe to onSwiped.
     */
    private static QMUISwipeAction firstAction(RecyclerView.ViewHolder holder) {
        if (holder instanceof QMUISwipeViewHolder && !((QMUISwipeViewHolder) holder).swipeActions.isEmpty()) {
            return ((QMUISwipeViewHolder) holder).swipeActions.get(0);
        }
        return null;
    }

    private class TouchCallback extends ItemTouchHelper.Callback {

        /**
         * Kept from the latest getMovementFlags call, because onSwiped receives no RecyclerView
         * but needs its adapter.
         */
        private RecyclerView recyclerView;

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            this.recyclerView = recyclerView;
            int direction = callback.getSwipeDirection(recyclerView, viewHolder);
            int flags = direction == SWIPE_LEFT ? ItemTouchHelper.LEFT : direction == SWIPE_RIGHT ? ItemTouchHelper.RIGHT : 0;
            // Drag flags are 0, so rows can't be reordered; onMove returning false matches that.
            return makeMovementFlags(0, flags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            QMUISwipeAction action = firstAction(viewHolder);
            boolean onlyOne = viewHolder instanceof QMUISwipeViewHolder && ((QMUISwipeViewHolder) viewHolder).swipeActions.size() == 1;
            // Example: with swipeDeleteIfOnlyOneAction true and a single action, the swipe goes to
            // onSwiped; the same row with two actions, or with the flag false, goes to
            // onClickAction with the first action.
            if (action != null && !(swipeDeleteIfOnlyOneAction && onlyOne)) {
                callback.onClickAction(QMUIRVItemSwipeAction.this, viewHolder, action);
            } else {
                callback.onSwiped(viewHolder, direction == ItemTouchHelper.LEFT ? SWIPE_LEFT : SWIPE_RIGHT);
            }
            // A row that stays in the adapter is drawn back in place.
            if (recyclerView != null && recyclerView.getAdapter() != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                recyclerView.getAdapter().notifyItemChanged(viewHolder.getAdapterPosition());
            }
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            QMUISwipeAction action = firstAction(viewHolder);
            View item = viewHolder.itemView;
            if (action != null && dX != 0) {
                // The rect spans the uncovered strip: with getRight()=1000 and dX=-300 it covers
                // 700 to 1000; a swipe right by 300 from left 0 covers 0 to 300.
                int left = dX < 0 ? (int) (item.getRight() + dX) : item.getLeft();
                int right = dX < 0 ? item.getRight() : (int) (item.getLeft() + dX);
                backgroundPaint.setColor(action.backgroundColor);
                c.drawRect(left, item.getTop(), right, item.getBottom(), backgroundPaint);
                Drawable icon = action.icon;
                if (icon != null) {
                    int w = icon.getIntrinsicWidth();
                    int h = icon.getIntrinsicHeight();
                    int top = item.getTop() + (item.getHeight() - h) / 2;
                    // The icon sits paddingStartEnd in from the edge the row moves off, so it
                    // stays still while the strip grows.
                    int iconLeft = dX < 0 ? item.getRight() - action.paddingStartEnd - w : item.getLeft() + action.paddingStartEnd;
                    icon.setBounds(iconLeft, top, iconLeft + w, top + h);
                    c.save();
                    // Clipping to the strip hides the part of the icon the row hasn't uncovered
                    // yet.
                    c.clipRect(left, item.getTop(), right, item.getBottom());
                    icon.draw(c);
                    c.restore();
                }
            }
            // The default drawing then moves the row itself by dX.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    /**
     * Decides which rows may be swiped and hears what the swipe did.
     */
    public static class Callback {

        /**
         * SWIPE_NONE, SWIPE_LEFT or SWIPE_RIGHT for this row.
         */
        public int getSwipeDirection(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // The default allows no swipe, so a Callback must override this for any row to move.
            return SWIPE_NONE;
        }

        public void onClickAction(QMUIRVItemSwipeAction action, RecyclerView.ViewHolder viewHolder, QMUISwipeAction swipeAction) {
        }

        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }
    }
}
