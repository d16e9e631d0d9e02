/*
 * Binds the nodes of one chain: node name, URL, and a check mark shown only for the selected node.
 * The unavailable label is always hidden. ChainListAdapter creates one of these per chain row and
 * handles its item clicks.
 */
package com.ralvovel.functionx.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.model.NodeModel;
import com.ralvovel.functionx.R;

import java.util.ArrayList;
import java.util.List;

public class ChainChildAdapter extends BaseQuickAdapter<NodeModel, BaseViewHolder> {


    public ChainChildAdapter(List<NodeModel> data) {
        super(R.layout.item_chain_child, data);
        if (data == null) {
            new ArrayList<NodeModel>();
        }
    }

    public void setCoin(Coin coin) {

    }

    @Override
    protected void convert(BaseViewHolder helper, NodeModel item) {
        AppCompatTextView tvChainName = helper.getView(R.id.tv_chain_name);
        AppCompatTextView tvChainLink = helper.getView(R.id.tv_chain_link);
        AppCompatImageView imgSelect = helper.getView(R.id.img_select);
        AppCompatTextView tvChainUnavailable = helper.getView(R.id.tv_chain_unavailable);
        tvChainName.setText(item.getName());
        tvChainLink.setText(item.getUrl());
        // The unavailable label is hidden on every bind, whatever the node's state.
        tvChainUnavailable.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the check mark's space, so unselected rows keep the
        // same layout as the selected one.
        imgSelect.setVisibility(item.isSelect() ? View.VISIBLE : View.INVISIBLE);
    }

}
