/*
 * Shows recently used addresses for the transfer screen and reports a tapped one to a listener.
 * initView picks the address source from the fragment arguments. It then builds the adapter with
 * an empty-state view and blank header and footer spacers. initData does nothing, so the list is
 * read once, during initView.
 */
package com.ralvovel.functionx.acitivity.transfer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.RecentAddress;
import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.RecentsAdapter;

import java.util.List;

public class RecentsFragment extends BaseFragment {
    @BindView(R.id.rv_recents)
    RecyclerView recyclerView;
    private RecentsAdapter adapter;
    private List<RecentAddress> recentAddresses;
    private CoinModel coinModel;
    private Coin coin;
    private OnRecentSelectListener recentSelectListener;

    /**
     * Inflated with no parent, so it takes no layout params from a container.
     */
    private View createEmptyView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_address_empty, null);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recents;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        coinModel = (CoinModel) getArguments().getSerializable("key_data");
        coin = (Coin) getArguments().getSerializable("key_data2");
        int chainType = getArguments().getInt("key_data3");
        // With no coin model, recent addresses come by the argument chain type. With a model but
        // no coin, they come from getUseRecentAddressForTime. With both, they come from the model
        // toward the chain type the node config gives the coin.
        if (coinModel == null) {
            recentAddresses = WalletDaoManager.getInstance().getUseRecentAddressForIndex(chainType);
        } else {
            if (coin == null) {
                recentAddresses = coinModel.getUseRecentAddressForTime();
            } else {
            	int coinChainType = FunctionxNodeConfig.getInstance().getNodeChainType(coin);
            	recentAddresses = coinModel.getUseRecentAddressToChainType(coinChainType);
            }
        }
        adapter = new RecentsAdapter(recentAddresses);
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(createEmptyView());
        // The click position indexes recentAddresses directly. setOnRecentSelectListener must have
        // been called before any tap, because the listener is used without a check.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                recentSelectListener.onRecentSelected(recentAddresses.get(position));
            }
        });

        // Spacer views pad the list with an 82dp header and a 30dp footer; they carry no data.
        TextView headerView = new AppCompatTextView(mContext);
        headerView.setHeight(DensityUtils.dip2px(mContext, 82));
        headerView.setWidth(DensityUtils.dip2px(mContext, 58));
        adapter.addHeaderView(headerView);
        TextView footerView = new AppCompatTextView(mContext);
        footerView.setHeight(DensityUtils.dip2px(mContext, 30));
        footerView.setWidth(DensityUtils.dip2px(mContext, 58));
        adapter.addFooterView(footerView);
    }

    @Override
    protected void initData() {
    }

    public interface OnRecentSelectListener {
        void onRecentSelected(RecentAddress address);
    }

    public void setOnRecentSelectListener(OnRecentSelectListener listener) {
        recentSelectListener = listener;
    }
}
