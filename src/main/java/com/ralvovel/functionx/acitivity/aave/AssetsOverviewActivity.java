/*
 * Shows one Aave deposit market: coin, chain, APY, available liquidity and its value in the user's
 * rate currency. The market arrives as a Serializable EarnDefiModel under "key_data". initView
 * fills the fixed fields and sets up the deposits list. initData creates the EarnViewModel and
 * prices the liquidity, and each onResume refetches details into refreshDepositInfo. The deposit
 * button opens a coin-and-address picker whose selectUseAddress callback starts DepositActivity. A
 * tap on a list item's child view starts WithdrawActivity for that row's address.
 */
package com.ralvovel.functionx.acitivity.aave;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.pub.PublicSelectCoinAndAddressDialogFragment;
import com.ralvovel.functionx.adapter.AssetsOverviewAdapter;
import com.ralvovel.functionx.model.EarnDefiModel;
import com.ralvovel.functionx.model.TransactionModel;
import com.ralvovel.functionx.viewmodel.EarnViewModel;
import com.ralvovel.functionx.viewmodel.EarnViewModelFactory;

import app.helper.NumberFormatter;
import app.helper.RateSymbolStore;
import app.helper.SpacingItemDecoration;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

public class AssetsOverviewActivity extends BaseActivity implements PublicSelectCoinAndAddressDialogFragment.SelectCallback {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_coin_name)
    AppCompatTextView tvCoinName;
    @BindView(R.id.tv_chain_name)
    AppCompatTextView tvChainName;
    @BindView(R.id.tv_deposit_apy)
    AppCompatTextView tvDepositApy;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_sub_title)
    AppCompatTextView tvSubTitle;
    @BindView(R.id.tv_describe)
    AppCompatTextView tvDescribe;
    @BindView(R.id.tv_number)
    AppCompatTextView tvNumber;
    @BindView(R.id.tv_liquidity_price)
    AppCompatTextView tvLiquidityPrice;
    @BindView(R.id.tv_asset_price_title)
    AppCompatTextView tvAssetPriceTitle;
    @BindView(R.id.tv_price)
    AppCompatTextView tvPrice;
    @BindView(R.id.rl_layout_deposit_info)
    RelativeLayout rlLayoutDepositInfo;
    @BindView(R.id.iv_add_icon)
    ImageView ivAddIcon;
    @BindView(R.id.tv_add_tips)
    AppCompatTextView tvAddTips;
    @BindView(R.id.tv_add_sub_tips)
    AppCompatTextView tvAddSubTips;
    @BindView(R.id.ll_not_currency_layout_info)
    LinearLayout llNotCurrencyLayoutInfo;
    @BindView(R.id.rv_deposits_info)
    RecyclerView rvDepositsInfo;
    @BindView(R.id.btn_deposit)
    AppCompatButton btnDeposit;

    private EarnViewModel viewModel;
    /**
     * Set in initView from the intent and read by every later step; it is the instance shown,
     * passed to the view model and forwarded to the next screens.
     */
    private EarnDefiModel earnDefiModel;
    private AssetsOverviewAdapter adapter;

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_deposit_assets_overview;
    }

    @Override
    protected void initData() {
        viewModel = ViewModelProviders.of(this, new EarnViewModelFactory()).get(EarnViewModel.class);
        // Loading state from the view model drives the progress dialog.
        viewModel.getLoading().observe(this, this::toggleLoading);
        // updatePriceInfo reads earnDefiModel, so this step needs initView to have assigned it
        // already.
        updatePriceInfo();
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(getResources().getString(R.string.assets_overview_title));
        // A missing "key_data" extra leaves this null, and the lines below then throw.
        earnDefiModel = (EarnDefiModel) getIntent().getSerializableExtra("key_data");
        GlideUtils.dispCirclelayImageView(mContext, earnDefiModel.getTagCoinModel().getImg(), ivIcon);
        tvCoinName.setText(earnDefiModel.getTagCoinModel().getSymbol());
        tvChainName.setText(earnDefiModel.getTagCoinModel().getTitle());
        tvSubTitle.setText(String.format(getString(R.string.assets_overview_market), "Aave"));

        // An empty rate or liquidity shows the placeholder string instead of a number.
        if (TextUtils.isEmpty(earnDefiModel.getLiquidityRate())) {
            tvDepositApy.setText(R.string.name_null_state_4);
        } else {
            tvDepositApy.setText(earnDefiModel.getLiquidityRate());
        }

        if (TextUtils.isEmpty(earnDefiModel.getAvailableLiquidity())) {
            tvNumber.setText(R.string.name_null_state_4);
        } else {
            tvNumber.setText(NumberFormatter.formatShortAmount(earnDefiModel.getAvailableLiquidity()));
        }

        GlideUtils.dispCirclelayImageView(mContext, "", ivAddIcon);
        tvAddTips.setText(R.string.loading);
        tvAddSubTips.setText(R.string.code_text_10010);

        // Starts empty; rows come from setEarnDefiModel in refreshDepositInfo.
        adapter = new AssetsOverviewAdapter(new ArrayList<>());

        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // 24 dp converted to pixels for the spacing between deposit rows.
        int space24 = DensityUtils.dip2px(BaseApplication.getContext(), 24);
        SpacingItemDecoration flatItemDecoration = new SpacingItemDecoration(1, space24, 784);
        rvDepositsInfo.addItemDecoration(flatItemDecoration);
        rvDepositsInfo.setLayoutManager(manager);
        rvDepositsInfo.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(AssetsOverviewActivity.this, WithdrawActivity.class);
                intent.putExtra("key_data", earnDefiModel);
                // position indexes straight into getAddressModelList, so the list must line up
                // with the adapter rows.
                intent.putExtra("key_data2", (Serializable) earnDefiModel.getAddressModelList().get(position));
                startActivity(intent);
            }
        });
    }

    private void toggleLoading(Boolean loading) {
        // Unboxing: a null from the loading LiveData would throw here.
        if (loading) {
            showDialog();
        } else {
            cancelDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume starts a new fetch and observes its result; the page refreshes whenever
        // details arrive.
        viewModel.fetchEarnDetail(earnDefiModel).observe(this, earnDefiModel -> refreshDepositInfo(earnDefiModel));
    }

    /**
     * Reads the field this.earnDefiModel, not the argument; fetchEarnDetail is given that same
     * field object.
     */
    private void refreshDepositInfo(EarnDefiModel earnDefiModel) {
        updatePriceInfo();
        // isWallet true hides the no-asset panel; otherwise it shows the coin icon and a prompt
        // naming the symbol.
        if (this.earnDefiModel.isWallet()) {
            llNotCurrencyLayoutInfo.setVisibility(View.GONE);
        } else {
            llNotCurrencyLayoutInfo.setVisibility(View.VISIBLE);
            GlideUtils.dispCirclelayImageView(mContext, this.earnDefiModel.getTagCoinModel().getImg(), ivAddIcon);
            tvAddTips.setText(String.format(getResources().getString(R.string.assets_overview_no_asset), this.earnDefiModel.getTagCoinModel().getSymbol()));
            tvAddSubTips.setText(String.format(getResources().getString(R.string.assets_overview_no_asset_notice), this.earnDefiModel.getTagCoinModel().getSymbol(), this.earnDefiModel.getTagCoinModel().getSymbol()));
        }
        // Gives the adapter the current model so the deposit rows are rebuilt from it.
        adapter.setEarnDefiModel(this.earnDefiModel);
    }

    private void updatePriceInfo() {
        // Without a rate neither price can be computed, and tvLiquidityPrice is left as it was.
        if (TextUtils.isEmpty(earnDefiModel.getRate())) {
            tvPrice.setText(R.string.name_null_state_4);
        } else {
            tvPrice.setText(RateSymbolStore.getInstance().getRateSymbol() + NumberFormatter.formatShortAmount(earnDefiModel.getRate()));
            if (!TextUtils.isEmpty(earnDefiModel.getAvailableLiquidity())) {
                // Liquidity value = available liquidity × rate, e.g. "1500" × "2.5" = "3750.0";
                // BigDecimal keeps it exact and throws on a non-numeric string.
                String availableRate = new BigDecimal(earnDefiModel.getAvailableLiquidity())
                        .multiply(new BigDecimal(earnDefiModel.getRate())).toPlainString();
                tvLiquidityPrice.setText(RateSymbolStore.getInstance().getRateSymbol() + NumberFormatter.formatShortAmount(availableRate));
            }
        }
    }

    @OnClick
    public void onViewClicked() {
        // The picker is limited to Ethereum and this market's one symbol; this activity is the
        // SelectCallback that receives the choice.
        PublicSelectCoinAndAddressDialogFragment.newInstance(new TransactionModel(), Coin.ETHEREUM, new String[]{earnDefiModel.getTagCoinModel().getSymbol()}, null, this)
                .show(getSupportFragmentManager(), "coin");
    }

    @Override
    public void selectUseAddress(CoinModel coinModel, AddressModel addressModel) {
        // Forwards the market, the chosen coin and the chosen address to the deposit screen.
        Intent intent = new Intent(this, DepositActivity.class);
        intent.putExtra("key_data", earnDefiModel);
        intent.putExtra("key_coin", coinModel);
        intent.putExtra("key_to_address", addressModel);
        startActivity(intent);
    }

    @Override
    public void selectBack() {

    }
}
