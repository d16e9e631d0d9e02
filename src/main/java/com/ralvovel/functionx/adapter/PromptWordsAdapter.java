/*
 * Shows each word string in an item_word_style row that carries the mnemonic-check background.
 */
package com.ralvovel.functionx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.functionx.R;

import java.util.List;

public class PromptWordsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PromptWordsAdapter(List<String> data) {
        super(R.layout.item_word_style, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        int layoutPosition = baseViewHolder.getAdapterPosition();
        // The background is set again on every bind, so a recycled row always has the same style.
        baseViewHolder.itemView.setBackgroundResource(R.drawable.layout_check_mnemonic_style);
        baseViewHolder.setText(R.id.tv_word, s);
    }

}
