/*
 * Shows a list of wallet names. Each row gets an icon picked by its row position. One selected row
 * is highlighted with a light background and dark text, while the other rows get a translucent
 * background and white text. The selection starts at the first row and is changed through
 * setSelectedPosition, which redraws every row.
 */
package com.ralvovel.functionx.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.functionx.R;

import java.util.ArrayList;
import java.util.List;

public class ImportPathWalletAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    int selectedPosition = 0;
    /**
     * Icons in row order, so row 0 gets the first drawable and row 3 the fourth; the constructor
     * fills six entries.
     */
    ArrayList<Integer> iconResIds;

    public ImportPathWalletAdapter(List<String> list) {
        super(R.layout.item_import_path_wallet, list);
        iconResIds = new ArrayList<>();
        iconResIds.add(R.drawable.icon_default);
        iconResIds.add(R.drawable.fxwallet);
        iconResIds.add(R.drawable.trezor);
        iconResIds.add(R.drawable.ledger);
        iconResIds.add(R.drawable.coinbase);
        iconResIds.add(R.drawable.imtoken);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {

        holder.setText(R.id.tv_wallet_name, s);
        // The icon is looked up by the holder's layout position, not by the item text, so
        // reordering names does not move icons.
        holder.setBackgroundResource(R.id.iv_icon, iconResIds.get(holder.getLayoutPosition()));

        if (selectedPosition == holder.getLayoutPosition()) {
            holder.setBackgroundResource(R.id.cl_layout_bg, R.drawable.shape_rectangle_radius16_ffffff_2);
            holder.setTextColor(R.id.tv_wallet_name, ContextCompat.getColor(getContext(), R.color.color_080A32));
        } else {
            holder.setBackgroundResource(R.id.cl_layout_bg, R.drawable.shape_rectangle_radius16_08ffffff);
            holder.setTextColor(R.id.tv_wallet_name, ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Redraws all rows so both the previously selected row and the new one pick up their
        // styles.
        notifyDataSetChanged();
    }
}
