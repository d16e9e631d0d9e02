/*
 * Shows one card per delegating address with its total delegated amount and a nested vertical list
 * of its validators, built by MyDelegatesListAdapter. A click in a nested list is passed to the
 * DelegateListener as the outer row's position plus the inner row's position.
 */
package com.ralvovel.functionx.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.AccountValidatorModel;

import app.helper.NumberFormatter;

import java.util.List;

public class MyDelegatesAdapter extends BaseQuickAdapter<AccountValidatorModel, BaseViewHolder> {
    private Coin coin;
    private DelegateListener listener;

    public MyDelegatesAdapter(Coin coin, List<AccountValidatorModel> data) {
        super(R.layout.item_my_delegates_list, data);
        this.coin = coin;
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountValidatorModel item) {
        AppCompatTextView tvHeadTitle = (AppCompatTextView) helper.getView(R.id.tv_header_title);
        AppCompatTextView tvHeadAddress = (AppCompatTextView) helper.getView(R.id.tv_header_address);
        RecyclerView rvList = (RecyclerView) helper.getView(R.id.rv_delegator_list);
        tvHeadTitle.setText(getContext().getString(R.string.total) + " " + NumberFormatter.formatCompactAmount(item.getCoinModel().getDecimals(), item.getTotalDigital()));
        tvHeadAddress.setText(item.getAddressModel().getAddress());
        // A new inner adapter and layout manager are created on every bind, so a reused holder
        // always shows the validators of the item being bound.
        MyDelegatesListAdapter adapter = new MyDelegatesListAdapter(coin, item.getData());
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            handleItemClick(helper, adapter1, view, position);
        });
    }

    private void handleItemClick(BaseViewHolder holder, BaseQuickAdapter adapter1, View view, int position) {
        // The outer position is read from the holder at click time rather than captured at bind
        // time, so it reflects the row's current place. setListener must be called before any
        // inner row is clicked.
        listener.onDelegateItemClick(holder.getAdapterPosition(), position);
    }

    public void setListener(DelegateListener listener) {
        this.listener = listener;
    }

    public interface DelegateListener {
        public void onDelegateItemClick(int parentPosition, int position);
    }
}
