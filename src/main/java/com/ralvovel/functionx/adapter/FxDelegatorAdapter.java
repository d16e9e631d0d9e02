/*
 * Shows each string as a row under the coin given at construction. Each row has the coin's symbol
 * as its name, the string as its secondary text, a fixed rounded background, the FX icon and a
 * hidden delegate button.
 */
package com.ralvovel.functionx.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;

import java.util.List;

public class FxDelegatorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Coin coin;

    public FxDelegatorAdapter(Coin coin, List<String> list) {
        super(R.layout.item_fx_delegator_info, list);
        // Registers the delegate button with the base adapter's child-click handling.
        addChildClickViewIds(R.id.btn_delegate);
        this.coin = coin;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setBackgroundResource(R.id.cl_layout_bg, R.drawable.shape_f0f3f5_fillet_24);
        helper.setText(R.id.tv_name, coin.getSymbol());
        helper.setText(R.id.tv_increase, item);
        // setGone with true hides the delegate button on every row.
        helper.setGone(R.id.btn_delegate, true);


        GlideUtils.dispCirclelayImageView(getContext(), R.drawable.icon_coin_fx, (ImageView) helper.getView(R.id.iv_coin));
    }
}
