/*
 * Lets the user pick one Ethereum address row from the wallet's coins and returns it to the
 * caller. initView reads the page settings from the intent, builds sectionList, and adds a search
 * field as an adapter header. Each keystroke restarts an 800 ms timer, and when it fires
 * searchRunnable either restores sectionList or shows the result of filterCoins. A tap on a
 * clickable address row finishes the activity with result code 722 and a
 * ZrxSelectTokenPageRespModel.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.SelectTokenAdapter;
import com.ralvovel.functionx.model.CoinTypeSectionModel;
import com.ralvovel.functionx.model.TransactionModel;
import com.ralvovel.functionx.model.ZrxSelectTokenPageInfoModel;
import com.ralvovel.functionx.model.ZrxSelectTokenPageRespModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ZrcSelectTokenDialogActivity extends BaseActivity implements OnItemClickListener {

    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    private TransactionModel transactionModel;
    /**
     * Symbols whose address rows are marked clickable; the later filters can only clear that mark.
     */
    private String[] selectSymbols;
    /**
     * Its coin is moved to the front, and the rows of every other coin are made unclickable.
     */
    private Coin selectChain;
    /**
     * The full built list, kept as the source for filterCoins and restored when the search text is
     * emptied.
     */
    private List<CoinTypeSectionModel> sectionList;
    private SelectTokenAdapter adapter;
    /**
     * Coins with these symbols get all their rows made unclickable.
     */
    private String[] filterSymbols;
    /**
     * Matching addresses are made unclickable, but only under the coin whose symbol equals
     * chooseSymbol.
     */
    private String[] filterAddresses;
    private String chooseSymbol;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    private EditText searchEdit;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Gives the field the white drawable while it has focus and the other drawable otherwise; v is
     * not used.
     */
    private void updateSearchBackground(View v, boolean b) {
        if (b) {
            searchEdit.setBackgroundResource(R.drawable.shape_rectangle_radius28_ffffff_1);
        } else {
            searchEdit.setBackgroundResource(R.drawable.shape_rectangle_radius28_f7f9fa);
        }
    }

    /**
     * Moves focus to the next view below and returns true for every action, so the editor action
     * counts as handled.
     */
    private static boolean focusNextOnAction(TextView view, int actionId, KeyEvent event) {
        View next = view.focusSearch(View.FOCUS_DOWN);
        if (next != null) {
            next.requestFocus(View.FOCUS_DOWN);
        }
        return true;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_token;
    }

    /**
     * Reads adapter, so it needs initView to have run first. The header is added only when no row
     * in the adapter data is clickable.
     */
    @Override
    protected void initData() {
        boolean isOnClick = false;
        for (CoinTypeSectionModel model : adapter.getData()) {
            if (model.isClick() == true) {
                isOnClick = true;
                break;
            }
        }
        if (!isOnClick) {
            View headView = LayoutInflater.from(ZrcSelectTokenDialogActivity.this).inflate(R.layout.view_no_address_head, null);
            adapter.addHeaderView(headView);
        }
        // Walks backwards, so removing a row does not shift the rows still to be visited.
        for (int i = adapter.getData().size() - 1; i >= 0; i--) {
            if (adapter.getData().get(i).isClick() == false) {
                adapter.remove(adapter.getData().get(i));
            }
        }
    }

    // Index of the first coin whose symbol is not one of the given symbols, or 0 if there is none.
    private int findFirstUnselectedIndex(List<CoinModel> coinList, String[] selectSymbols) {
        for (int i = 0; i < coinList.size(); i++) {
            boolean isUnSelect = false;
            for (int k = 0; k < selectSymbols.length; k++) {
                // The flag is set when the symbol matches any selected symbol. Example: coins [A,
                // B, C] with selectSymbols [A] give index 1.
                if (coinList.get(i).getSymbol().equals(selectSymbols[k])) {
                    isUnSelect = true;
                }
            }
            if (!isUnSelect)
                return i;
        }
        // Also returned for an empty list, or when every coin is selected.
        return 0;
    }

    /**
     * Builds the rows from the wallet's coin list in three steps. Each coin whose symbol is in
     * selectSymbols is swapped with the first coin not in selectSymbols, when that one comes
     * earlier. Then the coin of selectChain, if found, is moved to index 0. Finally only Ethereum
     * coins produce rows. The fields read from the intent must be set before this runs.
     */
    private List<CoinTypeSectionModel> buildSectionList() {
        List<CoinModel> coinList = new ArrayList<>();
        coinList.addAll(WalletDaoManager.getCoinListForIndex());
        if (selectSymbols != null) {
            for (int i = 0; i < coinList.size(); i++) {
                CoinModel model = coinList.get(i);
                for (String seletSymbol : selectSymbols) {
                    if (model.getSymbol().equals(seletSymbol)) {
                        // Example: coins [X, Y, A] with selectSymbols [A]. At i = 2 the first
                        // unselected index is 0, so the swap gives [A, Y, X].
                        int firstUnselected = findFirstUnselectedIndex(coinList, selectSymbols);
                        if (firstUnselected < i) {
                            Collections.swap(coinList, i, firstUnselected);
                        }
                        break;
                    }
                }
            }
        }

        if (selectChain != null) {
            for (int i = 0; i < coinList.size(); i++) {
                CoinModel model = coinList.get(i);
                // The coin value is compared with the chain id. The first match is swapped, not
                // shifted, so the old first coin takes its place.
                if (model.getCoinVaules().equals(selectChain.getId())) {
                    Collections.swap(coinList, i, 0);
                    break;
                }
            }
        }
        sectionList = new ArrayList<>();

        for (CoinModel coinModel : coinList) {
            if (coinModel.getCoinVaules().equals(Coin.ETHEREUM.getId())) {
                List<AddressModel> addressList = coinModel.getAccountAddressList();
                CoinTypeSectionModel coinTypeModel = new CoinTypeSectionModel();
                coinTypeModel.setHeader(true);
                coinTypeModel.setCoinModel(coinModel);
                sectionList.add(coinTypeModel);
                boolean isOnClick = false;
                boolean currentSymbol = false;
                // If transactionModel, its coin model or its symbol is null, the exception is
                // swallowed and currentSymbol stays false.
                try {
                    currentSymbol = transactionModel.getCoinModel().getSymbol().equals(coinModel.getSymbol());
                } catch (Exception e) {
                }

                for (int i = 0; i < addressList.size(); i++) {
                    AddressModel addressModel = addressList.get(i);

                    CoinTypeSectionModel typeModel = new CoinTypeSectionModel();
                    typeModel.setHeader(false);
                    typeModel.setAddressModel(addressModel);
                    typeModel.setCoinModel(coinModel);
                    // selectSymbols sets the click mark, and the steps after it can only clear it,
                    // so a row cleared by a later filter is never turned back on.
                    if (selectSymbols != null) {
                        boolean click = false;
                        for (String s : selectSymbols) {
                            if (s.equals(coinModel.getSymbol())) {
                                click = true;
                            }
                        }
                        typeModel.setClick(click);

                    }

                    if (selectChain != null) {
                        // Compared by reference with the Coin returned for this coin's value.
                        if (Coin.getCoin(coinModel.getCoinVaules()) != selectChain)
                            typeModel.setClick(false);
                    }

                    if (filterSymbols != null) {
                        for (String symbol : filterSymbols) {
                            if (symbol.equals(coinModel.getSymbol())) {
                                typeModel.setClick(false);
                                break;
                            }
                        }
                    }

                    // If chooseSymbol is null, the equals check is false and the address filter is
                    // skipped.
                    if (coinModel.getSymbol().equals(chooseSymbol)) {
                        if (filterAddresses != null) {
                            for (String address : filterAddresses) {
                                if (address.equals(addressModel.getAddress())) {
                                    typeModel.setClick(false);
                                    break;
                                }
                            }
                        }
                    }
                    
                    // The select mark flags the current transaction's address and is separate from
                    // the click mark.
                    if (currentSymbol) {
                        try {
                            if (transactionModel.getAddressModel().getAddress().equals(addressModel.getAddress())) {
                                typeModel.setSelect(true);
                            }
                        } catch (Exception e) {
                        }
                    }

                    if (typeModel.isClick()) {
                        isOnClick = true;
                    }

                    sectionList.add(typeModel);
                }
                // If no address row of this coin is clickable, the header is made unclickable too,
                // so the sweep below removes the whole coin.
                if (!isOnClick) {
                    coinTypeModel.setClick(false);
                }
                // The sweep covers the whole sectionList built so far and removes every
                // unclickable row and header. It walks backwards so removals keep the remaining
                // indices valid.
                for (int i = sectionList.size() - 1; i >= 0; i--) {
                    if (!sectionList.get(i).isClick()) {
                        sectionList.remove(i);
                    }
                }
            }
        }
        return sectionList;
    }

    @Override
    public int toolbarLeftResources() {
        return R.drawable.close_b;
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the activity.
     */
    private Handler focusHandler = new Handler();

    private void requestSearchFocus() {
        searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
        searchEdit.requestFocus();
    }

    private void requestSearchFocusDelayed() {
        // Focus is requested 5 ms later through focusHandler instead of at once.
        focusHandler.postDelayed(() -> requestSearchFocus(), 5);
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(getString(R.string.ox_select_a_token));
        // The extra must be present; if it is null, the next line fails.
        ZrxSelectTokenPageInfoModel selectTokenPageInfoModel = (ZrxSelectTokenPageInfoModel) getIntent().getSerializableExtra("ZrxSelectTokenPageInfo");
        transactionModel = selectTokenPageInfoModel.getTransactionModel();
        selectSymbols = selectTokenPageInfoModel.getSelectSymbol();
        selectChain = selectTokenPageInfoModel.getSelectChain();
        filterSymbols = selectTokenPageInfoModel.getFilterSymbol();
        filterAddresses = selectTokenPageInfoModel.getFilterAddress();
        chooseSymbol = selectTokenPageInfoModel.getChooseSymbol();
        rvAddress.setLayoutManager(new LinearLayoutManager(ZrcSelectTokenDialogActivity.this));
        // buildSectionList needs the intent fields above, so this call must come after they are
        // set.
        adapter = new SelectTokenAdapter(buildSectionList());
        rvAddress.setAdapter(adapter);
        // Returning false lets the list still scroll and handle taps after the keyboard is hidden.
        rvAddress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });
        // The search field lives inside an adapter header, inflated here without a parent.
        View addCoinHead = LayoutInflater.from(mContext).inflate(R.layout.layout_add_coin_head, null);
        searchEdit = addCoinHead.findViewById(R.id.edit_coin);
        searchEdit.setOnFocusChangeListener((v, b) -> updateSearchBackground(v, b));
        searchEdit.setOnEditorActionListener((view, actionId, event) -> focusNextOnAction(view, actionId, event));
        searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
        searchEdit.requestFocus();
        adapter.addHeaderView(addCoinHead);
        adapter.setOnItemClickListener(this);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                searchText = charSequence;
                // Cancels the pending search; afterTextChanged posts it again, so each keystroke
                // restarts the wait.
                searchHandler.removeCallbacks(searchRunnable);
            }

            @Override
            public void afterTextChanged(Editable editable) {

                lastInputTime = System.currentTimeMillis();
                searchText = editable;
                searchHandler.postDelayed(searchRunnable, searchDelay);
            }
        });
    }

    /**
     * Time in milliseconds that the search waits after the last edit.
     */
    long searchDelay = 800;
    long lastInputTime = 0;
    Handler searchHandler = new Handler();
    private CharSequence searchText = "";
    // Runs the search only once typing has paused.
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            long completeNowTime = System.currentTimeMillis();
            // The runnable runs searchDelay after the last edit, and this check needs only 300 ms
            // since then. Example: an edit at t = 0 runs at about t = 800, and 800 > 300 passes.
            if (completeNowTime > (lastInputTime + searchDelay - 500)) {
                adapter.setSearchText(searchText.toString());
                if (TextUtils.isEmpty(searchText)) {
                    // An empty query shows the full built list again and hides the empty view.
                    adapter.setNewInstance(sectionList);
                    layoutEmpty.setVisibility(View.GONE);
                } else {
                    filterCoins(searchText.toString());
                }
                requestSearchFocusDelayed();
            }
        }
    };

    /**
     * Keeps the rows whose coin title or symbol contains the query, ignoring case, and drops rows
     * with a null coin model or title. Address rows carry their coin model, so they match along
     * with their coin. Example: "us" matches symbol "USDT". Of those rows, only the clickable ones
     * are shown.
     */
    private void filterCoins(String searchText) {
        List<CoinTypeSectionModel> coinList = new ArrayList<>();
        List<CoinTypeSectionModel> selectItemList = new ArrayList<>();
        for (CoinTypeSectionModel coin : sectionList) {
            if (coin != null && coin.getCoinModel() != null && coin.getCoinModel().getTitle() != null) {
                if (coin.getCoinModel().getTitle().toLowerCase().contains(searchText.toLowerCase()) || coin.getCoinModel().getSymbol().toLowerCase().contains(searchText.toLowerCase())) {
                    coinList.add(coin);
                }
            }
        }

        for (int i = 0; i < coinList.size(); i++) {
            if (coinList.get(i).isClick()) {
                selectItemList.add(coinList.get(i));
            }
        }
        adapter.setNewInstance(selectItemList);

        // When nothing matches, the empty layout is shown instead of the list.
        if (selectItemList.size() == 0) {
            layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            layoutEmpty.setVisibility(View.GONE);

        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the search field's window token, so initView must have created searchEdit.
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        CoinTypeSectionModel model = (CoinTypeSectionModel) adapter.getData().get(position);
        // Header rows have no address model, so tapping them does nothing.
        if (model.getAddressModel() != null && model.getCoinModel() != null && model.isClick()) {
            Intent intent = new Intent();
            intent.putExtra("ZrxSelectTokenPageResp", new ZrxSelectTokenPageRespModel(model.getCoinModel(), model.getAddressModel()));
            // The caller is expected to check for result code 722 and the ZrxSelectTokenPageResp
            // extra.
            setResult(722, intent);
            finish();
        }
    }
}
