/*
 * Binds a sectioned list where header rows name a chain and item rows show an address with an
 * optional remark. Item rows are drawn as pieces of one rounded card per group. The model's
 * single, start and end flags decide which corners are rounded and where vertical padding goes, so
 * consecutive rows join into one continuous shape.
 */
package com.ralvovel.functionx.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.MineSectionModel;

import java.util.List;

public class MineAdapter extends BaseSectionQuickAdapter<MineSectionModel, BaseViewHolder> {

    public MineAdapter(List<MineSectionModel> list) {
        super(R.layout.item_mine_head, R.layout.item_mine, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineSectionModel item) {
        AppCompatTextView tvAddress = (AppCompatTextView) helper.getView(R.id.tv_address);
        AppCompatTextView tvRemark = (AppCompatTextView) helper.getView(R.id.tv_remark);
        ShadowLayout sLayout = (ShadowLayout) helper.getView(R.id.view_shadow);
        tvAddress.setText(item.getAddressModel().getAddress());
        // The remark is shown only when it exists and its text is non-empty; otherwise the view is
        // removed from layout with GONE.
        if (item.getRemark() != null && !TextUtils.isEmpty(item.getRemark().getRemark())) {
            tvRemark.setText(item.getRemark().getRemark());
            tvRemark.setVisibility(View.VISIBLE);
        } else {
            tvRemark.setVisibility(View.GONE);
        }
        int dp16 = DensityUtils.dip2px(getContext(), 16);
        int dp8 = DensityUtils.dip2px(getContext(), 8);

        // A single row rounds all four corners with 8dp padding above and below. A start row sets
        // the first two radii and top padding, and an end row sets the last two and bottom
        // padding. A middle row clears both so it joins its neighbours.
        if (item.isSingle()) {
            sLayout.setmCornerRadius(dp16, dp16, dp16, dp16);
            sLayout.setPadding(0, dp8, 0, dp8);
        } else if (item.isStart()) {
            sLayout.setmCornerRadius(dp16, dp16, 0, 0);
            sLayout.setPadding(0, dp8, 0, 0);
        } else if (item.isEnd()) {
            sLayout.setmCornerRadius(0, 0, dp16, dp16);
            sLayout.setPadding(0, 0, 0, dp8);
        } else {
            sLayout.setmCornerRadius(0, 0, 0, 0);
            sLayout.setPadding(0, 0, 0, 0);
        }

    }


    @Override
    protected void convertHeader(BaseViewHolder helper, MineSectionModel item) {
        AppCompatTextView tvChainName = (AppCompatTextView) helper.getView(R.id.tv_chain_name);
        AppCompatTextView tvNodeName = (AppCompatTextView) helper.getView(R.id.tv_node_name);
        ServiceChainType chainType = ServiceChainType.getChainType(item.getChainType());
        tvChainName.setText(chainType.getCoin().getDescribe());
        // Main chains hide the node name with INVISIBLE, which keeps its space so the header
        // height stays the same.
        if (chainType.isMain()) {
            tvNodeName.setVisibility(View.INVISIBLE);
        } else {
            tvNodeName.setVisibility(View.VISIBLE);
            tvNodeName.setText(chainType.getName());
        }

    }
}
