/*
 * Lists the chain networks and sends the user's node choice to the view model. initView sets up
 * the recycler with an empty adapter and registers this activity as the adapter's change listener.
 * initData then gets NetworkNodeViewModel from NodeViewModelFactory and observes two streams: the
 * loading flag, which shows or dismisses the dialog, and the node list, which replaces the
 * adapter's items. onNodeChanged forwards a selection to switchNetwork and depends on
 * chainViewModel having been set in initData.
 */
package com.ralvovel.functionx.acitivity.setting;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.core.ethereum.model.NodeModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.ChainListAdapter;
import com.ralvovel.functionx.model.NodeNameModel;
import com.ralvovel.functionx.viewmodel.NetworkNodeViewModel;
import com.ralvovel.functionx.viewmodel.NodeViewModelFactory;

import app.helper.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ChainNetworksActivity extends BaseActivity implements ChainListAdapter.OnNodeChangeListener {

    /**
     * Holds the most recent list delivered by the view model.
     */
    private List<NodeNameModel> nodeNameList;
    @BindView(R.id.rv_chain_list)
    RecyclerView rvChainListView;
    private ChainListAdapter chainListAdapter;
    private NetworkNodeViewModel chainViewModel;

    private void setLoading(Boolean isLoading) {
        // A null value from the loading LiveData would throw here when it is unboxed.
        if (isLoading) {
            showDialog();
        } else {
            cancelDialog();
        }
    }

    private void onNodeListChanged(List<NodeNameModel> nodeNames) {
        nodeNameList = nodeNames;
        // Replaces the items the adapter displays with the newly delivered list.
        chainListAdapter.setNewInstance(nodeNames);
    }

    @Override
    public void onNodeChanged(NodeNameModel nodeNameModel, NodeModel nodeModel) {
        chainViewModel.switchNetwork(nodeNameModel, nodeModel);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_chain_networks;
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(getString(R.string.setting_newtrok_title));
        // The spacing of 8dp is converted to pixels for the item decoration.
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(1, DensityUtils.dp2px(mContext,8),775);
        chainListAdapter = new ChainListAdapter(this,new ArrayList<>());
        rvChainListView.setLayoutManager(new LinearLayoutManager(mContext));
        rvChainListView.addItemDecoration(itemDecoration);
        rvChainListView.setAdapter(chainListAdapter);
        chainListAdapter.setChangeListener(this);
    }
    @Override
    protected void initData() {
        // The view model is scoped to this activity, so it survives configuration changes and is
        // shared between the two observers.
        chainViewModel = ViewModelProviders.of(this,new NodeViewModelFactory()).get(NetworkNodeViewModel.class);
        // Observers tied to this lifecycle receive updates only while the activity is active and
        // are removed when it is destroyed.
        chainViewModel.getLoading().observe(this,this::setLoading);
        chainViewModel.loadNodes().observe(this,this::onNodeListChanged);
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }


}
