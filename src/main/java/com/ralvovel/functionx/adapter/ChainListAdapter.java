/*
 * Lists chains, each row holding a nested list of that chain's nodes rendered by a fresh
 * ChainChildAdapter. Tapping a node that is not already selected opens a confirmation dialog
 * hosted by the activity passed in. Confirming moves the selection to that node, refreshes the
 * nested list and reports the chain and node to the OnNodeChangeListener. The listener must be set
 * before any confirmation, since onNodeConfirmed calls it without a check.
 */
package com.ralvovel.functionx.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.dialog.PublicTipsDialogFragment;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.model.NodeModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.NodeNameModel;

import java.util.List;

public class ChainListAdapter extends BaseQuickAdapter<NodeNameModel, BaseViewHolder> {
    /**
     * Supplies the fragment manager the confirmation dialog is shown with.
     */
    private BaseActivity activity;

    public void setChangeListener(OnNodeChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    private OnNodeChangeListener changeListener;

    public ChainListAdapter(BaseActivity activity, List<NodeNameModel> data) {
        super(R.layout.item_chain_list, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, NodeNameModel item) {
        TextView tvChainName = helper.getView(R.id.tv_chain_name);
        RecyclerView rvChildChain = helper.getView(R.id.rv_child_chain);
        // The display name comes from the Coin looked up by the model's chain name.
        tvChainName.setText(Coin.getCoin(item.getChainName()).getDescribe());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        Coin coin = Coin.getCoin(item.getChainName());
        // A new child adapter and layout manager are built on every bind, so a recycled row's
        // nested list always reflects the current item.
        ChainChildAdapter adapter = new ChainChildAdapter(item.getNodeModels());
        adapter.setCoin(coin);
        rvChildChain.setLayoutManager(layoutManager);
        rvChildChain.setAdapter(adapter);
        // The lambda captures this row's item, so the position it receives indexes into that
        // chain's own node list.
        adapter.setOnItemClickListener((adapter1, view, position) -> onNodeClicked(item, adapter1, view, position));
    }

    private void onNodeClicked(NodeNameModel item, BaseQuickAdapter adapter1, View view1, int position) {
        NodeModel nodeModel = item.getNodeModels().get(position);
        // Re-tapping the current node returns early, so no dialog appears.
        if (nodeModel.isSelect()) {
            return;
        }
        String title = String.format(getContext().getString(R.string.change_node_alert_notice), nodeModel.getName());
        // The dialog ignores back; cancel runs an empty callback, and confirm runs onNodeConfirmed
        // with the captured adapter, item, position and node.
        PublicTipsDialogFragment.Builder()
                .isBack(false)
                .setIcon(R.drawable.icon_crosschain)
                .setTitle(title, -1, 20)
                .setMsg(getContext().getString(R.string.change_node_alert_notice2))
                .setNeutralButton(getContext().getString(R.string.cancel), 16, false, () -> {doNothing();})
                .setPositiveButton(getContext().getString(R.string.confirm), 18, true, () -> {onNodeConfirmed(adapter1, item, position, nodeModel);})
                .setStyle(PublicTipsDialogFragment.STYLE.BLACK, PublicTipsDialogFragment.STYLE.RED)
                .setOrientation(LinearLayout.HORIZONTAL)
                .show(activity.getSupportFragmentManager(), "tips");
    }

    private static void doNothing() {

    }

    private void onNodeConfirmed(BaseQuickAdapter adapter1, NodeNameModel item, int position, NodeModel nodeModel) {
        // The selection is updated before the listener runs, so the listener sees the new node
        // already flagged as selected.
        selectNode(adapter1, item.getNodeModels(), position);
        changeListener.onNodeChanged(item, nodeModel);
    }

    private void selectNode(BaseQuickAdapter adapter1, List<NodeModel> data, int position) {
        if (data == null) {
            return;
        }
        // Clearing every flag before setting one leaves exactly one selected node in the chain.
        // Example: nodes A (selected), B and C with position 2 leave only C selected.
        for (NodeModel nodeModel : data) {
            nodeModel.setSelect(false);
        }
        data.get(position).setSelect(true);
        adapter1.notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the item id.
        return position;
    }

    public interface OnNodeChangeListener {
        void onNodeChanged(NodeNameModel nodeNameModel, NodeModel nodeModel);
    }
}
