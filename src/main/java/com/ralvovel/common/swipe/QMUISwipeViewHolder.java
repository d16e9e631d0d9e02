package com.ralvovel.common.swipe;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter row holder that carries the swipe actions QMUIRVItemSwipeAction shows behind it.
 */
public class QMUISwipeViewHolder extends BaseViewHolder {

    final List<QMUISwipeAction> swipeActions = new ArrayList<>();

    public QMUISwipeViewHolder(View view) {
        super(view);
    }

    public void addSwipeAction(QMUISwipeAction action) {
        swipeActions.add(action);
    }
}
