/*
 * Shows a picker of the wallet's coins and their addresses, marks which rows may be chosen, and
 * reports the chosen coin and address to a callback. initView builds the row list once through
 * buildAddressSections. That method takes the coin rows from buildCoinSections and then appends
 * one group per coin: a header row followed by a row per stored address. The same filters decide
 * whether each row is enabled: the allowed symbol prefixes, the single coin passed in, and the
 * excluded symbols. The row matching the transaction's current coin and address starts out
 * selected. The filters survive recreation through onSaveInstanceState and onCreate, while the
 * callback is taken again from the hosting activity when it implements SelectCallback.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.PublicSelectCoinAndAddressAdapter;
import com.ralvovel.functionx.model.CoinTypeSectionModel;
import com.ralvovel.functionx.model.TransactionModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class PublicSelectCoinAndAddressDialogFragment extends BaseBlurDialogFragment implements OnItemClickListener {

    /**
     * Source of the preselected coin and address; it must be non-null when passed to the
     * constructor, which reads its amount.
     */
    private TransactionModel transactionModel;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(com.yt.tronadk.R.id.coordinator)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Notified when the picker closes without a choice and when a row is chosen; it is not saved
     * with the instance state.
     */
    private SelectCallback callback;

    /**
     * Symbol prefixes that may be picked; null means no prefix restriction.
     */
    private String[] selectedSymbols;
    /**
     * Symbols whose rows are always disabled, whatever the other filters allow.
     */
    private String[] excludedSymbols;
    /**
     * When set, only rows whose coin resolves to this coin stay enabled, and this coin is moved to
     * the top of both blocks.
     */
    private Coin coin;
    /**
     * When false, buildAddressSections drops every disabled row, headers included, instead of
     * showing it greyed out.
     */
    private boolean showUnclickable = true;
    private PublicSelectCoinAndAddressAdapter adapter;
    /**
     * Adapter position of the row picked in this dialog, or -1 before any pick; the row
     * preselected while building is not tracked here.
     */
    private int selectedPosition = -1;
    /**
     * Swaps the close icon for a back arrow in initView.
     */
    private boolean showBackIcon;

    /**
     * Implemented by the caller, or by the hosting activity when the dialog is recreated.
     */
    public interface SelectCallback {
        void selectBack();

        void selectUseAddress(CoinModel coinModel, AddressModel address);
    }

    public PublicSelectCoinAndAddressDialogFragment() {

    }

    public PublicSelectCoinAndAddressDialogFragment(TransactionModel transactionModel, Coin coin, String[] selectedSymbols,
                                                    String[] excludedSymbols, boolean showBackIcon, SelectCallback callback) {
        this.transactionModel = transactionModel;
        this.callback = callback;
        this.selectedSymbols = selectedSymbols;
        this.coin = coin;
        this.excludedSymbols = excludedSymbols;
        this.showBackIcon = showBackIcon;
        // An empty amount lifts the prefix restriction, so every coin not excluded or ruled out by
        // the given coin can be picked.
        if (TextUtils.isEmpty(transactionModel.getAmount())) {
            this.selectedSymbols = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated through the no-argument constructor, the filters come back from the saved
        // state, and a screen that is itself the callback is taken as the callback again.
        if (savedInstanceState != null && transactionModel == null) {
            transactionModel = (TransactionModel) savedInstanceState.getSerializable("transactionModel");
            coin = (Coin) savedInstanceState.getSerializable("coin");
            selectedSymbols = savedInstanceState.getStringArray("selectedSymbols");
            excludedSymbols = savedInstanceState.getStringArray("excludedSymbols");
            showBackIcon = savedInstanceState.getBoolean("showBackIcon");
            showUnclickable = savedInstanceState.getBoolean("showUnclickable");
        }
        if (callback == null && getActivity() instanceof SelectCallback) {
            callback = (SelectCallback) getActivity();
        }
    }

    /**
     * These keys must match the ones onCreate reads back; the callback and the adapter are rebuilt
     * rather than saved.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("transactionModel", transactionModel);
        outState.putSerializable("coin", coin);
        outState.putStringArray("selectedSymbols", selectedSymbols);
        outState.putStringArray("excludedSymbols", excludedSymbols);
        outState.putBoolean("showBackIcon", showBackIcon);
        outState.putBoolean("showUnclickable", showUnclickable);
    }

    @Override
    public void initView(View view) {
        Log.e("TAG", "initView: convert");
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rvAddress.setLayoutManager(layoutManager);
        // The rows are built only once per instance, so filter changes made after this point do
        // not reach the list.
        if(adapter == null){
            adapter = new PublicSelectCoinAndAddressAdapter(buildAddressSections());
        }
        rvAddress.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        Typeface tx = Typeface.createFromAsset(getContext().getAssets(),
                "fonts/CashMarket-MediumRounded.ttf");
        collapsingToolbarLayout.setExpandedTitleTypeface(tx);
        collapsingToolbarLayout.setCollapsedTitleTypeface(tx);
        if (showBackIcon) {
            ivClose.setImageResource(R.drawable.icon_back_black_return);
        }
        ivClose.setOnClickListener(this::onCloseClick);
        // A blank footer 20dp high keeps space below the last row.
        View footView = new View(mContext);
        footView.setLayoutParams(new ViewGroup.LayoutParams(100, DensityUtils.dip2px(mContext, 20f)));
        adapter.addFooterView(footView);
    }

    /**
     * The close icon and the back press both notify selectBack, so the caller learns the picker
     * closed without a choice.
     */
    private void onCloseClick(View view) {
        dismiss();
        if (callback != null) {
            callback.selectBack();
        }
    }

    @Override
    public void onBackClickListener() {
        super.onBackClickListener();
        if (callback != null) {
            callback.selectBack();
        }
    }

    /**
     * Builds the upper block: a header row flagged as a use-type header, then one row per coin
     * that has a use-account address, skipping coins without one. It returns an empty list when no
     * coin qualifies, so no lone header is shown.
     */
    private List<CoinTypeSectionModel> buildCoinSections() {
        List<CoinTypeSectionModel> sections = new ArrayList<>();
        CoinTypeSectionModel headerTypeSectionModel = new CoinTypeSectionModel();
        headerTypeSectionModel.setHeader(true);
        headerTypeSectionModel.setUseType(true);
        sections.add(headerTypeSectionModel);
        List<CoinModel> coinModels = new ArrayList<>();
        coinModels.addAll(WalletDaoManager.getCoinListForIndex());
        // Each coin matching an allowed prefix is swapped into index 0 in turn, so the last match
        // ends up first. For example, [A, B, C] with B and C allowed gives [B, A, C] at i=1 and
        // then [C, A, B] at i=2.
        if (selectedSymbols != null) {
            for (int i = 0; i < coinModels.size(); i++) {
                for (String selectedSymbol : selectedSymbols) {
                    if (getSymbolPrefix(coinModels.get(i).getShowSymbol()).equalsIgnoreCase(getSymbolPrefix(selectedSymbol))) {
                        Collections.swap(coinModels, i, 0);
                        break;
                    }
                }
            }
        }
        // Runs after the prefix pass, so the given coin takes the top slot.
        if (coin != null) {
            for (int i = 0; i < coinModels.size(); i++) {
                if (coinModels.get(i).getCoinVaules().equalsIgnoreCase(coin.getId())) {
                    Collections.swap(coinModels, i, 0);
                    break;
                }
            }
        }
        boolean clickHeader = false;
        for (int i = 0; i < coinModels.size(); i++) {
            CoinModel coinModel = coinModels.get(i);
            CoinTypeSectionModel model = new CoinTypeSectionModel();
            model.setHeader(false);
            model.setCoinModel(coinModel);
            AddressModel address = coinModel.getUseAccountAddress();
            if (address != null) {
                // A row is enabled here only if its prefix matches an allowed one; without allowed
                // symbols its click flag is left untouched.
                if (selectedSymbols != null) {
                    boolean clickable = false;
                    for (String selectedSymbol : selectedSymbols) {
                        if (getSymbolPrefix(selectedSymbol).equalsIgnoreCase(getSymbolPrefix(coinModel.getShowSymbol()))) {
                            clickable = true;
                        }
                    }
                    model.setClick(clickable);
                }
                // The result of Coin.getCoin is compared by reference with the given coin, and a
                // row of any other coin is disabled.
                if (coin != null && Coin.getCoin(coinModel.getCoinVaules()) != coin) {
                    model.setClick(false);
                }
                if (excludedSymbols != null) {
                    for (String excludedSymbol : excludedSymbols) {
                        // In this block the excluded symbol must match exactly, case included.
                        if (excludedSymbol.equals(coinModel.getShowSymbol())) {
                            model.setClick(false);
                            break;
                        }
                    }
                }
                model.setAddressModel(address);
                // Any exception while comparing, such as a transaction without a coin or address,
                // leaves the row unselected.
                try {
                    if (transactionModel.getCoinModel().getShowSymbol().equalsIgnoreCase(coinModel.getShowSymbol())
                            && model.getAddressModel().getAddress().equalsIgnoreCase(transactionModel.getAddressModel().getAddress())) {
                        model.setSelect(true);
                    }
                } catch (Exception e) {

                }
                if (model.isClick()) {
                    clickHeader = true;
                }
                sections.add(model);
            }
        }
        // The header is disabled when none of the coin rows is enabled.
        if (!clickHeader) {
            headerTypeSectionModel.setClick(false);
        }
        if (sections.size() == 1) {
            sections.clear();
        }
        return sections;
    }

    /**
     * Builds the full list: the coin block from buildCoinSections, then for each coin a header row
     * and one row per stored address. Coins are first reordered so that coins matching an allowed
     * prefix come ahead of the rest, and the given coin goes to index 0.
     */
    private List<CoinTypeSectionModel> buildAddressSections() {

        List<CoinModel> orderCoinModels = new ArrayList<>();
        orderCoinModels.addAll(WalletDaoManager.getCoinListForIndex());
        // A matching coin is swapped with the first non-matching coin when that one sits earlier.
        // For example, [A, B, C] with only C allowed: at i=2 the first non-matching index is 0,
        // giving [C, B, A].
        if (selectedSymbols != null) {
            for (int i = 0; i < orderCoinModels.size(); i++) {
                for (String selectedSymbol : selectedSymbols) {
                    if (getSymbolPrefix(orderCoinModels.get(i).getShowSymbol()).equalsIgnoreCase(getSymbolPrefix(selectedSymbol))) {
                        int firstUnselected = findFirstUnselectedIndex(orderCoinModels, selectedSymbols);
                        if (firstUnselected < i) {
                            Collections.swap(orderCoinModels, i, firstUnselected);
                        }
                        break;
                    }
                }
            }
        }
        if (coin != null) {
            for (int i = 0; i < orderCoinModels.size(); i++) {
                if (orderCoinModels.get(i).getCoinVaules().equalsIgnoreCase(coin.getId())) {
                    Collections.swap(orderCoinModels, i, 0);
                    break;
                }
            }
        }
        List<CoinTypeSectionModel> sections = new ArrayList<>();
        // The coin block and the address groups share one list and one adapter, so positions in
        // onItemClick cover both.
        sections.addAll(buildCoinSections());
        for (CoinModel coinModel : orderCoinModels) {
            List<AddressModel> addressModels = coinModel.getAccountAddressList();
            CoinTypeSectionModel address = new CoinTypeSectionModel();
            boolean clickHeader = false;
            address.setHeader(true);
            address.setCoinModel(coinModel);
            sections.add(address);
            // Checked once per coin: only addresses of the transaction's coin are compared with
            // its address, and an exception leaves the flag false.
            boolean checkCoin = false;
            try {
                checkCoin = transactionModel.getCoinModel().getShowSymbol().equalsIgnoreCase(coinModel.getShowSymbol());
            } catch (Exception e) {

            }
            for (int i = 0; i < addressModels.size(); i++) {
                AddressModel addressModel = addressModels.get(i);
                CoinTypeSectionModel addresssection = new CoinTypeSectionModel();
                addresssection.setHeader(false);
                addresssection.setAddressModel(addressModel);
                addresssection.setCoinModel(coinModel);

                if (selectedSymbols != null) {
                    boolean clickable = false;
                    for (String selectedSymbol : selectedSymbols) {
                        if (getSymbolPrefix(coinModel.getShowSymbol()).equalsIgnoreCase(getSymbolPrefix(selectedSymbol))) {
                            clickable = true;
                        }
                    }
                    addresssection.setClick(clickable);
                }
                if (coin != null && Coin.getCoin(coinModel.getCoinVaules()) != coin) {
                    addresssection.setClick(false);
                }
                if (excludedSymbols != null) {
                    for (String excludedSymbol : excludedSymbols) {
                        // Unlike the coin block, excluded symbols are compared here ignoring case.
                        if (excludedSymbol.equalsIgnoreCase(coinModel.getShowSymbol())) {
                            addresssection.setClick(false);
                            break;
                        }
                    }
                }
                if (checkCoin) {
                    try {
                        if (transactionModel.getAddressModel().getAddress().equalsIgnoreCase(addressModel.getAddress())) {
                            addresssection.setSelect(true);
                        }
                    } catch (Exception e) {
                    }

                }
                if (addresssection.isClick()) {
                    clickHeader = true;
                }
                sections.add(addresssection);
            }
            // A coin header is disabled when none of its addresses is enabled, which includes a
            // coin with no addresses.
            if (!clickHeader) {
                address.setClick(false);
            }
        }

        // Filtering runs last, so headers disabled above are removed together with their rows.
        if (showUnclickable) {
            return sections;
        }
        Iterator<CoinTypeSectionModel> iterator = sections.iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().isClick()) {
                iterator.remove();
            }
        }
        return sections;
    }

    /**
     * Factory that always keeps the close icon rather than the back arrow.
     */
    public static PublicSelectCoinAndAddressDialogFragment newInstance(TransactionModel transactionModel,
                                                                       Coin coin,
                                                                       String[] selectedSymbols,
                                                                       String[] excludedSymbols,
                                                                       SelectCallback callback) {
        return new PublicSelectCoinAndAddressDialogFragment(transactionModel, coin,
                selectedSymbols, excludedSymbols,false, callback);
    }

    /**
     * Returns the index of the first coin whose prefix matches none of the allowed symbols, or 0
     * when every coin matches or the list is empty.
     */
    private int findFirstUnselectedIndex(List<CoinModel> coinModels, String[] selectedSymbols) {
        for (int i = 0; i < coinModels.size(); i++) {
            boolean currentClick = false;
            for (int i1 = 0; i1 < selectedSymbols.length; i1++) {
                if (getSymbolPrefix(coinModels.get(i).getShowSymbol()).equalsIgnoreCase(getSymbolPrefix(selectedSymbols[i1]))) {
                    currentClick = true;
                }
            }
            if (!currentClick) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Keeps the part before the first dash when there is one, so "ABC-XYZ" gives "ABC" and "ABC"
     * comes back unchanged; the symbol must not be null.
     */
    private String getSymbolPrefix(String symbol) {
        if (symbol.split("-").length > 1) {
            symbol = symbol.split("-")[0];
        }
        return symbol;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_fragment_common_address;
    }

    /**
     * Reads the adapter created in initView. When no row is enabled, an empty-state header is
     * placed above the list; the disabled rows still show unless showUnclickable is false.
     */
    @Override
    public void initData() {
        boolean hasClickable = false;
        for (CoinTypeSectionModel item : adapter.getData()) {
            if (item.isClick()) {
                hasClickable = true;
                break;
            }
        }
        if (!hasClickable) {
            View noAddressView = LayoutInflater.from(mActivity).inflate(R.layout.view_no_address_head, null);
            adapter.addHeaderView(noAddressView);
        }
    }

    @Override
    public View getAnimView() {
        return coordinatorLayout;
    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter1, View view, int position) {
        CoinTypeSectionModel model = (CoinTypeSectionModel) adapter1.getData().get(position);
        // Header rows carry no address and disabled rows are skipped, so only enabled address rows
        // act on a tap.
        if (model.getAddressModel() != null) {
            if (model.getCoinModel() != null) {
                if (model.isClick()) {
                    // The earlier pick, if any, is cleared first, so only one row shows as
                    // selected.
                    if (selectedPosition != -1) {
                        CoinTypeSectionModel item = (CoinTypeSectionModel) adapter1.getData().get(selectedPosition);
                        item.setSelect(false);
                        adapter.setData(selectedPosition, item);
                    }
                    // The callback hears the choice before the row is marked and the dialog is
                    // dismissed.
                    if (callback != null) {
                        callback.selectUseAddress(model.getCoinModel(), model.getAddressModel());
                    }
                    model.setSelect(true);
                    adapter.setData(position, model);
                    selectedPosition = position;
                    dismiss();
                }
            }

        }
    }

    /**
     * Returns this for chaining; call it before the view is built, because the rows are built once
     * in initView.
     */
    public PublicSelectCoinAndAddressDialogFragment setShowUnclickable(boolean showUnclickable) {
        this.showUnclickable = showUnclickable;
        return this;
    }
}
