/*
 * Lets the user pick the fiat currency used for displayed values. initView sets up the list,
 * adapter, letter header decoration and sidebar, then loadLegalUnits fetches the currencies. On
 * success, setLegalUnits sorts them by first letter, tags each with its index letter and selects
 * the stored currency. Picking an item clears cached rate data and each coin's fiat amounts,
 * stores the new symbol in RateSymbolStore, restarts rate loading and closes the screen.
 * legalUnits is one list shared by the adapter and the decoration, so it is changed in place.
 */
package com.ralvovel.functionx.acitivity.setting;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.http.ObserverCallback;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.SelectCoinAdapter;
import com.ralvovel.functionx.http.fx.ApiRepository;
import com.ralvovel.functionx.model.LegalUnitModel;
import com.ralvovel.functionx.view.LayoutSideBarView;
import com.ralvovel.functionx.view.SidebarView;
import com.ralvovel.functionx.viewmodel.WalletServiceViewModel;
import com.ralvovel.functionx.viewmodel.WalletServiceViewModelFactory;

import app.helper.RateSymbolStore;
import app.helper.SuspensionItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SelectFiatCurrencyActivity extends BaseActivity {
    /**
     * The adapter and SuspensionItemDecoration hold this same instance. Replacing it would leave
     * them showing the old list.
     */
    List<LegalUnitModel.LegalUnit> legalUnits;
    @BindView(R.id.rv_public_recyclerview)
    RecyclerView rvPublicRecyclerview;
    @BindView(R.id.layout_sidebar)
    LayoutSideBarView sbSidebar;

    SelectCoinAdapter currencyAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_coin;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(getString(R.string.settings_currency));
        legalUnits = new ArrayList<>();
        currencyAdapter = new SelectCoinAdapter(legalUnits);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvPublicRecyclerview.addItemDecoration(new SuspensionItemDecoration(this, legalUnits));
        rvPublicRecyclerview.setLayoutManager(manager);
        rvPublicRecyclerview.setAdapter(currencyAdapter);
        // The sidebar stays hidden until loadLegalUnits succeeds.
        sbSidebar.setVisibility(View.GONE);
        currencyAdapter.setOnItemClickListener((adapter, view, position) -> {
            WalletServiceViewModel walletServiceViewModel = WalletServiceViewModelFactory.Companion.getFactory().create(WalletServiceViewModel.class);
            walletServiceViewModel.getRepository().setSearchKey("");
            // These cached rate values are removed, and every coin's legal price and balances are
            // blanked below. As a result, no amount in the previous currency remains when
            // startRate refills them.
            PreferencesUtil.removeKey(mContext, "key_account_rate");
            PreferencesUtil.removeKey(mContext, "key_account_exchange_rate");
            PreferencesUtil.removeKey(mContext, "key_account_RANK");
            // The symbol and symbolId are taken from the tapped position. setLegalUnits later
            // matches the stored symbolId to mark the selection.
            RateSymbolStore.getInstance().setRateSymbol(legalUnits.get(position).getSymbol());
            RateSymbolStore.getInstance().setRateSymbolId(legalUnits.get(position).getSymbolId());
            for (CoinModel indexCoin : WalletDaoManager.getCoinListForIndex()) {
                indexCoin.setLegalPrice("");
                indexCoin.setAllLegalBalance("");
                for (AddressModel addressModel : indexCoin.getAccountAddressList()) {
                    addressModel.setLegalBalance("");
                }
            }
            currencyAdapter.setSelectedPosition(position);
            currencyAdapter.notifyDataSetChanged();
            walletServiceViewModel.startRate();
            finish();
        });

        sbSidebar.setOnTouchLetterChangeListener(new SidebarView.OnLetterTouchListener() {
            @Override
            public void onTouchReleased() {
            }

            @Override
            public void onLetterChanged(String key) {
                // getPositionByTag returns -1 when no item carries that letter, and then nothing
                // scrolls. scrollToPositionWithOffset with offset 0 puts the first item of that
                // letter at the top.
                int indexPosition = currencyAdapter.getPositionByTag(key);
                if (indexPosition != -1) {
                    rvPublicRecyclerview.scrollToPosition(indexPosition);
                    manager.scrollToPositionWithOffset(indexPosition, 0);
                }
            }
        });

        loadLegalUnits();
    }

    public void loadLegalUnits() {
        // The loading view is installed as the adapter's empty view and shows while the list is
        // empty. On failure it is replaced by the error view, whose click calls loadLegalUnits
        // again.
        showLoadingView();
        ApiRepository.getInstance().getLegalUnits().subscribe(new ObserverCallback<LegalUnitModel>() {
            @Override
            public void onSuccess(LegalUnitModel legalUnitModel) {
                setLegalUnits(legalUnitModel.getLegalList());
                sbSidebar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Throwable e, int code, String msg) {
                showNetworkError();
            }
        });
    }

    public void showLoadingView() {
        LayoutInflater inflater = (LayoutInflater) LayoutInflater.from(this);
        View loadingView = inflater.inflate(R.layout.public_layout_loading_view, null);
        ProgressBar progressBar = loadingView.findViewById(R.id.progressBar);
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_080A32)));
        progressBar.setIndeterminateTintMode(PorterDuff.Mode.SRC_ATOP);
        TextView tvLoadingTitle = loadingView.findViewById(R.id.tv_title);
        tvLoadingTitle.setTextColor(ContextCompat.getColor(this, R.color.color_080A32));
        currencyAdapter.setEmptyView(loadingView);
    }

    public void showNetworkError() {
        LayoutInflater inflater = (LayoutInflater) LayoutInflater.from(this);
        View errorLayout = inflater.inflate(R.layout.public_layout_view_network_error, null);
        TextView tvErrorInfo = errorLayout.findViewById(R.id.tv_title);
        TextView tvErrorRetry = errorLayout.findViewById(R.id.tv_refresh_page);
        tvErrorInfo.setTextColor(ContextCompat.getColor(this, R.color.color_080A32));
        tvErrorRetry.setTextColor(ContextCompat.getColor(this, R.color.color_080A32));
        errorLayout.setOnClickListener(v -> onRetryClicked(v));
        currencyAdapter.setEmptyView(errorLayout);
    }

    public void setLegalUnits(List<LegalUnitModel.LegalUnit> legalUnits) {
        this.legalUnits.addAll(legalUnits);
        // Only the first character of the unit is compared. List.sort is stable, so units sharing
        // a letter keep the server's order. For example, USD, EUR, UAH becomes EUR, USD, UAH.
        this.legalUnits.sort((o1, o2) -> compareByUnit(o1, o2));
        int position = 0;
        // position stays 0 when no symbolId matches. If several match, the last one wins.
        String symbol = RateSymbolStore.getInstance().getRateSymbolId();
        for (int i = 0; i < this.legalUnits.size(); i++) {
            LegalUnitModel.LegalUnit legalUnit = this.legalUnits.get(i);
            legalUnit.setShowSuspension(true);
            // The index tag is the unit's first character (for example USD gives "U"). Both the
            // sidebar lookup and the header decoration use this tag.
            legalUnit.setBaseIndexTag(legalUnit.getUnit().charAt(0) + "");
            this.legalUnits.set(i, legalUnit);
            if (symbol.equals(this.legalUnits.get(i).getSymbolId())) {
                position = i;
            }
        }
        currencyAdapter.setSelectedPosition(position);
        currencyAdapter.notifyDataSetChanged();
    }

    /**
     * The comparison uses char codes, so uppercase letters sort before lowercase ones. It returns
     * 0 when the first letters are equal.
     */
    private static int compareByUnit(LegalUnitModel.LegalUnit o1, LegalUnitModel.LegalUnit o2) {
        if (o1.getUnit().charAt(0) < o2.getUnit().charAt(0)) {
            return -1;
        } else {
            return o1.getUnit().charAt(0) > o2.getUnit().charAt(0) ? 1 : 0;
        }
    }

    private void onRetryClicked(View view) {
        loadLegalUnits();
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }
}
