/*
 * Lists the wallet account's stored transaction history in a vertical RecyclerView and shows an
 * empty layout when there are no entries.
 */
package com.ralvovel.functionx.acitivity.aave;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvovel.account.User;
import com.ralvovel.account.database.TransactionHistoryModel;
import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.DepositsTransaHistoryAdapter;

import app.helper.SpacingItemDecoration;

import java.util.List;

public class TransactionHistoryActivity extends BaseActivity {

    @BindView(R.id.rv_transation_history)
    RecyclerView rvTransationHistory;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_transaction_history;
    }

    @Override
    protected void initData() {
        // The list is read once when the screen initialises and is not reloaded while the screen
        // stays open.
        List<TransactionHistoryModel> list = User.getWalletAccount().getTransactionHistoryModelList();
        BaseQuickAdapter adapter = new DepositsTransaHistoryAdapter(list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // The spacing decoration gets 24dp converted to pixels for this device's density; the
        // other arguments are passed as they are.
        rvTransationHistory.addItemDecoration(new SpacingItemDecoration(1, DensityUtils.dp2px(this, 24.0F), 785));
        rvTransationHistory.setLayoutManager(linearLayoutManager);
        rvTransationHistory.setAdapter(adapter);
        // The empty view appears only when the stored list has no entries at this point.
        if (adapter.getData().isEmpty()) {
            adapter.setEmptyView(R.layout.layout_recycle_empty);
        }
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(R.string.my_deposits_tx_history);
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    /**
     * The back button goes through the same handler as the toolbar's left button, not through the
     * default back behaviour.
     */
    @Override
    public void onBackPressed() {
        toolBarLeftListener();
    }
}
