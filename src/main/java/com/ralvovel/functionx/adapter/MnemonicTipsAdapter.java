/*
 * Shows each string of the list as one text row in the words-text layout, with no other state or
 * click handling.
 */
package com.ralvovel.functionx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.functionx.R;

import java.util.List;

public class MnemonicTipsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MnemonicTipsAdapter(List<String> list) {
        super(R.layout.item_words_text, list);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_words_text, item);
    }
}
