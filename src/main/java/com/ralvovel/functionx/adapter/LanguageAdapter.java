/*
 * Lists language names and shows a cursor icon only on the row whose adapter position equals the
 * stored selection. The selection starts at -1, so no row is marked at first.
 */
package com.ralvovel.functionx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.functionx.R;

import java.util.List;

public class LanguageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int selectedPosition = -1;

    public LanguageAdapter(List<String> list) {
        super(R.layout.item_language_style, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_language_name, item);
        int adapterPosition = holder.getAdapterPosition();
        Logs.e("adapterPosition" + adapterPosition);
        boolean selected = selectedPosition == adapterPosition ? true : false;
        holder.setVisible(R.id.iv_cursor, selected);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the index; rows show the change once they are bound again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
