/*
 * Binds address strings to rows numbered from 1 using the holder's adapter position.
 */
package com.ralvovel.functionx.adapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.functionx.R;

public class SelectQrAddressAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder holder, String s) {
        AppCompatTextView tv_address = holder.getView(R.id.tv_address);
        AppCompatTextView tv_num = holder.getView(R.id.tv_num);
        tv_address.setText(s);
        tv_num.setText(holder.getAdapterPosition() + 1 + "");
    }

    protected SelectQrAddressAdapter() {
        super(0);
    }
}
