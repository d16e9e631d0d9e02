/*
 * Shows the account's delegations for one coin, which arrives in the intent under "key_data". The
 * screen has a list of validator groups and totals for the delegated amount, rewards in two
 * symbols, an estimated daily reward and the wallet's available balance. initView reads the coin
 * and builds the list; initData creates the ValidatorViewModel, watches its loading flag and
 * unbonding list, and starts the balance sum; onResume asks the view model for validators. Each
 * validator result replaces the validators field and feeds the adapter and loadRewardTotals, which
 * sums on an io thread and writes the text views back on the main thread. Tapping an item opens an
 * overview screen and the toolbar icon opens the unbondings screen, both with the coin attached.
 */
package com.ralvovel.functionx.acitivity.delegator;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.wallet.core.AppConfig;
import app.helper.NumberFormatter;
import app.helper.SpacingItemDecoration;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.MyDelegatesAdapter;
import com.ralvovel.functionx.model.AccountValidatorModel;
import com.ralvovel.functionx.model.RewardAmountModel;
import com.ralvovel.functionx.model.ValidatorListModel;
import com.ralvovel.functionx.model.ValidatorUnbondModel;
import com.ralvovel.functionx.viewmodel.ValidatorViewModel;
import com.ralvovel.functionx.viewmodel.ValidatorViewModelFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class MyDelegatorsActivity extends BaseActivity implements MyDelegatesAdapter.DelegateListener {
    @BindView(R.id.rv_transation_history)
    RecyclerView rvDelegatorsHistory;
    @BindView(R.id.tv_total_delegate)
    AppCompatTextView tvTotalDelegate;
    @BindView(R.id.tv_available_deleage)
    AppCompatTextView tvAvailableDeleage;
    @BindView(R.id.tv_total_fxc_reward)
    AppCompatTextView tvTotalFxcReward;
    @BindView(R.id.tv_total_fxusd_reward)
    AppCompatTextView tvTotalFxusdReward;
    @BindView(R.id.tv_today_reward)
    AppCompatTextView tvTodayReward;
    @BindView(R.id.tv_reward_symbol)
    AppCompatTextView tvRewardSymbol;
    @BindView(R.id.tv_fxusd_symbol)
    AppCompatTextView tvFxusdSymbol;
    @BindView(R.id.tv_daily_reward)
    AppCompatTextView tvDailyReward;
    private ValidatorViewModel viewModel;
    /**
     * Latest unbonding list from the view model. It stays null until one arrives and is passed on
     * to the unbondings screen.
     */
    private List<ValidatorUnbondModel> unbondings;
    private MyDelegatesAdapter adapter;
    private Coin coin;

    /**
     * Starts as the same list object the adapter holds, until onValidatorsLoaded swaps in the
     * loaded list. Both the reward sum and item clicks read it, and click indices refer to it.
     */
    private List<AccountValidatorModel> validators;

    @Override
    public int toolbarRightResources() {
        return R.drawable.icon_wait;
    }

    /**
     * The right toolbar icon starts hidden and is made visible in initData only once a non-empty
     * unbonding list is received.
     */
    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_delegates_history;
    }

    @Override
    protected void initData() {
        viewModel = ViewModelProviders.of(this, new ValidatorViewModelFactory()).get(ValidatorViewModel.class);
        viewModel.getLoading().observe(this, this::setLoading);

        // getUnbondList is given the coin field, which initView fills from the intent.
        viewModel.getUnbondList(coin).observe(this, new Observer<List<ValidatorUnbondModel>>() {
            @Override
            public void onChanged(List<ValidatorUnbondModel> list) {
                unbondings = list;
                if (unbondings != null && unbondings.size() > 0)
                    imgToolbarRight.setVisibility(View.VISIBLE);
            }
        });
        this.loadAvailableBalance();
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(R.string.my_delegates_title);
        // The coin must be present in the intent, because the symbol lines below and every later
        // method dereference it.
        coin = (Coin) getIntent().getSerializableExtra("key_data");
        setupRecyclerView();
        tvRewardSymbol.setText(coin.getSymbol());
        tvFxusdSymbol.setText(AppConfig.getCoinSymbol(coin));
    }

    @Override
    public void onBackPressed() {
        // Back presses go through the same handler as the left toolbar button rather than
        // super.onBackPressed.
        toolBarLeftListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("TAG", "getMyDelegators: " + coin);
        // Asked on every resume rather than once in initData, and each emission goes through
        // onValidatorsLoaded.
        viewModel.getAccountValidators(coin).observe(this, list -> this.onValidatorsLoaded(list));
    }

    @Override
    public void toolBarRightListener() {
        Intent intent = new Intent(mContext, ValidatorsUnbondingsActivity.class);
        intent.putExtra("key_data", coin);
        // unbondings is cast to Serializable for the extra, and it is still null if no list has
        // arrived yet.
        intent.putExtra("key_data2", (Serializable) unbondings);
        startActivity(intent);
    }

    private void setupRecyclerView() {
        validators = new ArrayList<>();
        // The adapter starts with the same empty list held in validators, so no rows show until a
        // load completes.
        adapter = new MyDelegatesAdapter(coin, validators);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        rvDelegatorsHistory.addItemDecoration(new SpacingItemDecoration(1, DensityUtils.dp2px(this,
                24.0f), 785));
        rvDelegatorsHistory.setLayoutManager(layoutManager);
        rvDelegatorsHistory.setAdapter(adapter);
        adapter.setListener(this);
    }

    private void setLoading(Boolean loading) {
        if (loading) {
            showDialog();
        } else {
            cancelDialog();
        }
    }

    private void onValidatorsLoaded(List<AccountValidatorModel> validatorList) {
        // The field is replaced before loadRewardTotals runs because the background sum iterates
        // the validators field, not this argument.
        validators = validatorList;
        adapter.setNewInstance(validatorList);
        updateEmptyView();
        loadRewardTotals();
    }

    private void loadRewardTotals() {
        Observable.fromCallable(new Callable<List<BigDecimal>>() {
            @Override
            public List<BigDecimal> call() throws Exception {
                List<BigDecimal> totals = new ArrayList<>();
                BigDecimal totalDelegate;
                BigDecimal totalReward;
                BigDecimal totalRewardFxusd;
                BigDecimal totalDailyReward;
                // All four sums start at zero, so an empty validator list yields four zeros and
                // the views show zero amounts.
                totalDelegate = totalReward = totalRewardFxusd = totalDailyReward = BigDecimal.ZERO;
                for (AccountValidatorModel validatorModel : validators) {
                    totalDelegate = totalDelegate.add(new BigDecimal(validatorModel.getTotalDigital()));
                    // This local list shadows the validators field inside the outer loop.
                    List<ValidatorListModel> validators = validatorModel.getData();
                    // Each entry adds getRewards() times getDelegateAmount() divided by 36500,
                    // that is 365 days times 100 for a percentage. For example, rewards 10 and
                    // amount 1000 give 10000 / 36500 = 0.273972602739726027, kept to 18 places
                    // with HALF_DOWN.
                    for (ValidatorListModel item : validators) {
                        List<RewardAmountModel> delegateRewards = item.getDelegateRewards();
                        for (RewardAmountModel reward : delegateRewards) {
                            // Reward units are normalised through getRealSymbol and then compared
                            // case-insensitively, first with the coin's symbol and below with
                            // AppConfig's symbol for the coin. A reward matching neither adds to
                            // no total.
                            if (WalletDaoManager.getInstance().getRealSymbol(reward.getUnit()).equalsIgnoreCase(coin.getSymbol())) {
                                totalReward = totalReward.add(new BigDecimal(reward.getAmount()));
                            }

                            if (WalletDaoManager.getInstance().getRealSymbol(reward.getUnit()).equalsIgnoreCase(AppConfig.getCoinSymbol(coin))) {
                                totalRewardFxusd = totalRewardFxusd.add(new BigDecimal(reward.getAmount()));
                            }
                        }
                        // daily share of the yearly percentage rate applied to the delegated amount
                        totalDailyReward = totalDailyReward.add(new BigDecimal(item.getRewards()).multiply(new BigDecimal(item.getDelegateAmount())).divide(new BigDecimal(36500), 18, RoundingMode.HALF_DOWN));
                    }
                }
                // The list order is what the subscriber relies on: 0 is the delegated total, 1 the
                // rewards in the coin symbol, 2 the rewards in AppConfig.getCoinSymbol(coin), and
                // 3 the daily estimate.
                totals.add(totalDelegate);
                totals.add(totalReward);
                totals.add(totalRewardFxusd);
                totals.add(totalDailyReward);
                return totals;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<BigDecimal>>() {
            @Override
            public void accept(List<BigDecimal> totals) {
                BigDecimal totalDelegate = totals.get(0);
                tvTotalDelegate.setText(NumberFormatter.formatCompactAmount(coin.getDecimals(), totalDelegate.toPlainString()) + " " + coin.getSymbol());
                tvTotalFxcReward.setText(NumberFormatter.formatCompactAmount(coin.getDecimals(), totals.get(1).toPlainString()));
                tvTotalFxusdReward.setText(NumberFormatter.formatCompactAmount(coin.getDecimals(), totals.get(2).toPlainString()));
                // Only the FX_COIN screen fills today's reward; for any other coin totals.get(3)
                // goes unused.
                if (coin == Coin.FX_COIN) {
                    tvTodayReward.setText(NumberFormatter.formatCompactAmount(coin.getDecimals(), totals.get(3).toPlainString()) + " " + coin.getSymbol());
                }
            }
        }, new Consumer<Throwable>() {
            // Passing an error consumer keeps a failure, such as an amount string BigDecimal
            // cannot parse, from reaching RxJava's global error handler. The text views keep their
            // previous values.
            @Override
            public void accept(Throwable throwable) {

            }
        });
    }

    private void loadAvailableBalance() {
        Observable.fromCallable(new Callable<BigDecimal>() {
            @Override
            public BigDecimal call() throws Exception {
                BigDecimal totalDelegateAvailableAmount = BigDecimal.ZERO;
                List<CoinModel> coinModels = WalletDaoManager.getCoinListForIndex();
                for (CoinModel coinModel : coinModels) {
                    // Only coin entries on this coin's node chain type and with the same displayed
                    // symbol count, summed over all of their account addresses.
                    if (coinModel.getChainType() == FunctionxNodeConfig.getInstance().getNodeChainType(coin) && coinModel.getShowSymbol().equals(coin.getSymbol())) {
                        List<AddressModel> accountAddressList = coinModel.getAccountAddressList();
                        for (AddressModel address : accountAddressList) {

                            // Addresses with no balance text are skipped, since BigDecimal's
                            // constructor rejects an empty string and the whole sum would end in
                            // the error consumer.
                            if (!TextUtils.isEmpty(address.getDigitalBalance())) {
                                totalDelegateAvailableAmount = totalDelegateAvailableAmount.add(new BigDecimal(address.getDigitalBalance()));
                            }
                        }
                    }
                }
                return totalDelegateAvailableAmount;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BigDecimal>() {
            @Override
            public void accept(BigDecimal bigDecimal) {
                tvAvailableDeleage.setText(NumberFormatter.formatCompactAmount(coin.getDecimals(), bigDecimal.toPlainString()) + " " + coin.getSymbol());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {

            }
        });
    }

    private void updateEmptyView() {
        // The empty view is built only once; later loads find it already set and keep it.
        if (adapter.getEmptyLayout() == null) {
            View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_recycle_empty,
                    rvDelegatorsHistory, false);
            TextView tvEmpty = emptyView.findViewById(R.id.tv_empty_info);
            // The no-data message is formatted with the coin symbol.
            tvEmpty.setText(String.format(getString(R.string.my_delegates_no_data),
                    coin.getSymbol()));
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void onDelegateItemClick(int childIndex, int position) {
        // childIndex picks the validator group and position picks the entry inside its data list,
        // both indexing the validators field as last loaded.
        ValidatorListModel validatorModel = validators.get(childIndex).getData().get(position);
        Intent intent = new Intent(mContext, ValidatorOverviewActivity.class);
        intent.putExtra("key_data", validatorModel);
        intent.putExtra("key_data2", coin);
        startActivity(intent);
    }
}
