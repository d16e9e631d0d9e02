/*
 * Shows the user's deposit rows in a list, with a total balance above it, and leads to the
 * withdraw, deposit and transaction history screens. EarnViewModel supplies deposit lists through
 * LiveData, and each emitted list replaces allDeposits, goes to the adapter and triggers a new
 * total. Rows flagged as headers are skipped by every loop and by clicks, so only real deposit
 * rows feed the total, the coin-symbol list and the withdraw and deposit intents. The deposit
 * button opens a coin-and-address picker, and its choice comes back through selectUseAddress.
 */
package com.ralvovel.functionx.acitivity.aave;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.pub.PublicSelectCoinAndAddressDialogFragment;
import com.ralvovel.functionx.adapter.MyDepositAdapter;
import com.ralvovel.functionx.model.AllAddressDepositModel;
import com.ralvovel.functionx.model.EarnDefiAddressModel;
import com.ralvovel.functionx.model.EarnDefiModel;
import com.ralvovel.functionx.model.TransactionModel;
import com.ralvovel.functionx.viewmodel.EarnViewModel;
import com.ralvovel.functionx.viewmodel.EarnViewModelFactory;

import app.helper.NumberFormatter;
import app.helper.RateSymbolStore;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the picker's SelectCallback, so the coin and address chosen in the dialog arrive in
 * selectUseAddress.
 */
public class MyDepositsActivity extends BaseActivity implements PublicSelectCoinAndAddressDialogFragment.SelectCallback {
    @BindView(R.id.v_centre_lien)
    View vCentreLien;
    @BindView(R.id.tv_transaction_history)
    TextView tvTransactionHistory;
    @BindView(R.id.layout_all_balance_info)
    ConstraintLayout layoutAllBalanceInfo;
    @BindView(R.id.rv_all_deposits)
    RecyclerView rvAllDeposits;
    @BindView(R.id.tv_aggregated_balance)
    AppCompatTextView tvAggregatedBalance;
    /**
     * Holds the view with id tv_aggregated_balance_title, which initView fills with the rate
     * symbol and zero, while tvAggregatedBalance holds the computed total.
     */
    @BindView(R.id.tv_aggregated_balance_title)
    AppCompatTextView tv_aggregated_balance;

    /**
     * Current rows, header rows included, in display order; each ViewModel emission replaces the
     * whole list, and after updateDeposits the adapter shows this same list.
     */
    private List<AllAddressDepositModel> allDeposits;
    private MyDepositAdapter adapter;
    private EarnViewModel viewModel;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_deposits;
    }

    @Override
    protected void initData() {
        // The adapter starts on this empty list, so the empty-state check below finds no data and
        // installs the empty layout until the first emission.
        allDeposits = new ArrayList<>();
        adapter = new MyDepositAdapter(allDeposits);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvAllDeposits.setLayoutManager(linearLayoutManager);
        rvAllDeposits.setAdapter(adapter);
        adapter.setOnItemChildClickListener(((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        }));
        // The loading flag shows or hides the progress dialog, and each emitted deposit list goes
        // through updateDeposits.
        viewModel = ViewModelProviders.of(this, new EarnViewModelFactory()).get(EarnViewModel.class);
        viewModel.getLoading().observe(this, loading -> setLoading(loading));
        viewModel.observeDepositList().observe(this, list -> updateDeposits(list));
        if (adapter.getData().isEmpty()) {
            adapter.setEmptyView(R.layout.layout_recycle_empty);
        }
    }

    /**
     * Collects the distinct coin symbols of non-header rows in first-seen order, for example rows
     * X@A, Y@A and X@B give [X, Y]; the deposit picker receives this array.
     */
    private String[] getCoinSymbols() {
        String[] array;
        List<String> coins = new ArrayList<>();
        for (AllAddressDepositModel a : allDeposits) {
            if (a.isHeader()) {
                continue;
            }
            if (coins.contains(a.getCoinModel().getSymbol())) {
                continue;
            }
            coins.add(a.getCoinModel().getSymbol());
        }
        array = coins.toArray(new String[coins.size()]);
        return array;
    }

    private void setLoading(Boolean loading) {
        if (loading) {
            showDialog();
        } else {
            cancelDialog();
        }
    }

    /**
     * Header rows are ignored, and any other row opens withdraw for that row; position indexes the
     * adapter's own data.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AllAddressDepositModel model = (AllAddressDepositModel) adapter.getData().get(position);
        if (model.isHeader()) {
            return;
        }
        openWithdraw(model);
    }

    private void updateDeposits(List<AllAddressDepositModel> list) {
        // allDeposits must be replaced before refreshAggregatedBalance runs, because that method
        // reads this field.
        allDeposits = list;
        adapter.setNewInstance(allDeposits);
        refreshAggregatedBalance();
    }

    private void refreshAggregatedBalance() {
        // Sums every deposit's token balance, scaled by its decimals and converted with its rate
        BigDecimal totalBalance = BigDecimal.ZERO;
        for (int i = 0; i < allDeposits.size(); i++) {
            BigDecimal itemBalance = BigDecimal.ZERO;
            AllAddressDepositModel item = allDeposits.get(i);
            if (item.isHeader()) {
                continue;
            } else {
                // An empty balance leaves the row at zero, and a non-numeric string makes the
                // BigDecimal constructor throw NumberFormatException.
                if (!TextUtils.isEmpty(item.getaTokenBalance())) {
                    itemBalance = itemBalance.add(new BigDecimal(item.getaTokenBalance()));
                }
                // A row with an empty rate adds nothing to the total, whatever its balance.
                if (!TextUtils.isEmpty(item.getRate())) {
                    // The raw balance is scaled with the coin's decimals through
                    // toPlainTokenAmount before it is multiplied by the rate.
                    BigDecimal tempTotalBal = new BigDecimal(NumberFormatter.toPlainTokenAmount(item.getCoinModel().getDecimals(), itemBalance.toPlainString()));
                    totalBalance = totalBalance.add(tempTotalBal.multiply(new BigDecimal(item.getRate())));
                }
            }
        }
        // The total is formatted in short form and prefixed with the current rate symbol.
        tvAggregatedBalance.setText(RateSymbolStore.getInstance().getRateSymbol() + NumberFormatter.formatShortAmount(totalBalance.toPlainString()));
    }

    /**
     * Builds the EarnDefiModel (coin, aToken contract, unit, rates) and the EarnDefiAddressModel
     * (address, balance) that WithdrawActivity receives under key_data and key_data2.
     */
    private void openWithdraw(AllAddressDepositModel earnDefiAddressModel) {
        EarnDefiModel earnDefiModel = new EarnDefiModel();
        earnDefiModel.setTagCoinModel(earnDefiAddressModel.getCoinModel());
        earnDefiModel.setContractAddress(earnDefiAddressModel.getAtokenContractAddress());
        earnDefiModel.setUnit(earnDefiAddressModel.getUnit());
        earnDefiModel.setRate(earnDefiAddressModel.getRate());
        earnDefiModel.setLiquidityRate(earnDefiAddressModel.getLiquidityRate());
        earnDefiModel.setContractAddress(earnDefiAddressModel.getAtokenContractAddress());

        EarnDefiAddressModel addressModel = new EarnDefiAddressModel();
        addressModel.setAddressModel(earnDefiAddressModel.getAddressModel());
        addressModel.setaTokenBalance(earnDefiAddressModel.getaTokenBalance());

        Intent intent = new Intent(this, WithdrawActivity.class);
        intent.putExtra("key_data", earnDefiModel);
        intent.putExtra("key_data2", addressModel);
        startActivity(intent);
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(R.string.my_deposits_title);
        // Shows the rate symbol with zero in the title view before any deposit data arrives.
        tv_aggregated_balance.setText(RateSymbolStore.getInstance().getRateSymbolWithZero());
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    /**
     * Both ids reach this method through the binding's debounced click listeners.
     */
    @OnClick({R.id.tv_transaction_history, R.id.btn_deposit})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.btn_deposit) {
            // Opens the picker for Ethereum with the symbols of the rows already present, with
            // this activity as callback.
            PublicSelectCoinAndAddressDialogFragment dialog = PublicSelectCoinAndAddressDialogFragment.newInstance(new TransactionModel(), Coin.ETHEREUM
                    ,
                    getCoinSymbols(), null, MyDepositsActivity.this);
            dialog.show(getSupportFragmentManager(), "coin");
        } else if (i == R.id.tv_transaction_history) {
            startActivity(new Intent(mContext, TransactionHistoryActivity.class));
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests a deposit list on every resume, passing the current rows; the returned LiveData
        // is observed with this activity as lifecycle owner, and its emissions also go through
        // updateDeposits.
        viewModel.fetchDepositList(allDeposits).observe(this,list->updateDeposits(list));
    }

    /**
     * Dismissing the picker through back does nothing here.
     */
    @Override
    public void selectBack() {

    }

    /**
     * Opens DepositActivity for the first non-header row whose coin contract and address both
     * match the selection; break stops after one match, and no match means no navigation.
     */
    @Override
    public void selectUseAddress(CoinModel coinModel, AddressModel addressModel) {
        for (AllAddressDepositModel m : allDeposits) {
            if (m.isHeader()) {
                continue;
            }
            if (!m.getCoinModel().getContract().equals(coinModel.getContract())) {
                continue;
            }
            if (!m.getAddressModel().getAddress().equals(addressModel.getAddress())) {
                continue;
            }
            Intent intent = new Intent(this, DepositActivity.class);
            EarnDefiModel earnDefiModel = new EarnDefiModel();
            earnDefiModel.setTagCoinModel(m.getCoinModel());
            earnDefiModel.setContractAddress(m.getAtokenContractAddress());
            earnDefiModel.setUnit(m.getUnit());
            earnDefiModel.setLiquidityRate(m.getLiquidityRate());
            earnDefiModel.setRate(m.getRate());
            // key_data carries the pool details from the matched row, while key_coin and
            // key_to_address carry the picker's own models.
            intent.putExtra("key_data", earnDefiModel);
            intent.putExtra("key_coin", coinModel);
            intent.putExtra("key_to_address", addressModel);
            startActivity(intent);
            break;
        }
    }
}
