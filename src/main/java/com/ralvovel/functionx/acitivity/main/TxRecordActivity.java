/*
 * Shows the transaction history of one main coin in a paged list, with a refresh header and an
 * explorer footer. initView reads the coin from the intent and gets the BlockViewModel. initData
 * then builds the adapter and observes the view model's load and change data, so it depends on
 * initView having run first. The first onResume starts a load, and each result comes back through
 * onBlockLoaded, which grows or replaces the transactions list and drives pageIndex, the load-more
 * state and the header text. Change events update rows in place or add rows at the top, and
 * tapping a row opens its hash in an explorer page, or a two-button dialog for cross-chain
 * transfers.
 */
package com.ralvovel.functionx.acitivity.main;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.account.model.ExtendInfoModel;
import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.dialog.PublicTipsDialogFragment;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.common.view.LoadingView;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.core.enums.MsgType;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.WebViewActivity;
import com.ralvovel.functionx.adapter.TxRecordAdapter;
import com.ralvovel.functionx.enums.BlockLoadType;
import com.ralvovel.functionx.enums.BlockState;
import com.ralvovel.functionx.enums.BlockTaskState;
import com.ralvovel.functionx.enums.ExplorerType;
import com.ralvovel.functionx.model.BlockChangedModel;
import com.ralvovel.functionx.model.BlockLoadDataModel;
import com.ralvovel.functionx.model.MainCoinModel;
import com.ralvovel.functionx.view.LoadMoreView;
import com.ralvovel.functionx.viewmodel.BlockViewModel;
import com.ralvovel.functionx.viewmodel.BlockViewModelFactory;

import app.helper.ExplorerButtonHelper;
import app.helper.ExplorerUrlBuilder;
import app.helper.SpacingItemDecoration;
import app.helper.TimeFormatter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class TxRecordActivity extends BaseActivity implements OnLoadMoreListener {
    @BindView(R.id.rv_transaction)
    RecyclerView rvTransaction;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * This list is handed to the adapter in initData and filled by onBlockLoaded. Row
     * notifications add the header offset to indexes in this list.
     */
    private List<TransactionModel> transactions;
    private BlockViewModel blockViewModel;
    private TxRecordAdapter adapter;
    /**
     * Makes the automatic load run on the first onResume only, not on every return to the screen.
     */
    private boolean firstResume = true;
    private String hashUrl;
    /**
     * Counts the pages taken in by REFRESH and APPEND results and is passed with the next APPEND
     * request. It is reset to 0 before each refresh.
     */
    private int pageIndex = 0;
    /**
     * The number of rows in front of the transactions in the adapter, which is the single refresh
     * header added in initHeader.
     */
    private int headerCount = 1;
    private MainCoinModel mainCoin;
    /**
     * These hold the explorer hashes for the cross-chain dialog's buttons. onItemClick writes them
     * and a button reads them when tapped, so each row tap replaces them.
     */
    String toChainHash = "";
    String fromChainHash = "";
    LoadingView loadingView;
    AppCompatTextView refreshText;
    AppCompatTextView headerText;


    private void openWebPage(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("key_url", url);
        startActivity(intent);
    }

    /**
     * Opens the explorer page for the main coin's address, using the coin of its chain type.
     * Nothing happens while mainCoin is null.
     */
    private void openAddressExplorer(View view) {
        if (mainCoin != null) {
            String url = buildAddressUrl(ServiceChainType.getChainType(mainCoin.getChainType()).getCoin(), mainCoin.getAddress());

            openWebPage(url);
        }
    }

    private void initFooter() {
        View view = getLayoutInflater().inflate(R.layout.layout_view_transactions_foot, rvTransaction, false);
        adapter.addFooterView(view);

        CardView cardView = view.findViewById(R.id.cv_view_transactions);

        if (mainCoin != null) {
            // Bitcoin lists push the footer card 32dp further down.
            if (ServiceChainType.getChainType(mainCoin.getChainType()).getCoin() == Coin.BITCOIN) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) cardView.getLayoutParams();
                lp.topMargin = DensityUtils.dp2px(mContext, 32f);
            }
        }
        // View.findViewById returns the view itself when its id matches, so the listener lands on
        // cardView.
        cardView.findViewById(R.id.cv_view_transactions).setOnClickListener(v -> openAddressExplorer(v));
    }

    private void initHeader() {
        View view = getLayoutInflater().inflate(R.layout.head_record_refresh, rvTransaction, false);
        headerText = view.findViewById(R.id.tv_style_text);
        loadingView = view.findViewById(R.id.loading_progress);
        refreshText = view.findViewById(R.id.tv_refresh);

        adapter.addHeaderView(view);
        refreshText.setOnClickListener(v -> onRefreshClick(v));
        // setFlags replaces the whole flag set, which drops anti-aliasing, so anti-aliasing is
        // turned back on right after the underline.
        TextPaint paint = refreshText.getPaint();
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        paint.setAntiAlias(true);
    }

    private String buildAddressUrl(Coin coin, String address) {
        return ExplorerUrlBuilder.getExplorerUrl(coin, ExplorerType.ADDRESS, address);
    }

    private void onRefreshClick(View view) {
        // Load-more is off while the refresh runs, so a scroll cannot start an APPEND against a
        // list that is being replaced. The REFRESH result turns it back on.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        headerText.setText(R.string.token_history_header_updating);
        loadingView.setVisibility(View.VISIBLE);
        refreshText.setVisibility(View.GONE);
        pageIndex = 0;
        loadBlocks(true, BlockLoadType.REFRESH);
    }

    private void openFromChainExplorer(Coin coin) {
        if (TextUtils.isEmpty(fromChainHash)) {
            return;
        }
        openHashExplorer(coin, fromChainHash);
    }

    /**
     * The model is checked again at click time. The destination page opens only once its state is
     * SUCCESS or FAIL.
     */
    private void openToChainExplorer(ExtendInfoModel.UniversalBrokenChainModel universalBrokenChainModel, Coin coin) {
        if (TextUtils.isEmpty(toChainHash)) {
            return;
        }
        if (universalBrokenChainModel.getToChainState() == BlockState.SUCCESS.getState() ||
                universalBrokenChainModel.getToChainState() == BlockState.FAIL.getState()) {
            openHashExplorer(coin, toChainHash);
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
        TransactionModel transactionModel = (TransactionModel) this.adapter.getData().get(pos);
        String coinName = transactionModel.getCoinId();
        String hash = transactionModel.getHash();
        Coin coin = Coin.getCoin(coinName);

        // Rows without a method id cannot be classified, so tapping them opens nothing.
        if (transactionModel.getMethodId() == null) {
            return;
        }

        MsgType msgType = MsgType.getMethodId(transactionModel.getMethodId());

        if (msgType.isCorssChain()) {
            ExtendInfoModel.UniversalBrokenChainModel universalBrokenChainModel = transactionModel.getExtendInfoModel().getUniversalBrokenChain();
            // These locals shadow the fields of the same name. Below, names with this. are the
            // values stored for the dialog buttons, and bare names are the raw hashes from the
            // model.
            String fromChainHash = universalBrokenChainModel.getFromChainHash();
            String toChainHash = universalBrokenChainModel.getToChainHash();
            String toCoin = universalBrokenChainModel.getToCoin();
            String fromCoin = universalBrokenChainModel.getFromCoin();
            if (TextUtils.isEmpty(fromCoin)) {
                fromCoin = transactionModel.getCoinId();
            }
            Coin toCoins = Coin.getCoin(toCoin);
            Coin fromCoins = Coin.getCoin(fromCoin);
            PublicTipsDialogFragment.Builders builder = PublicTipsDialogFragment.Builder()
                    .setIcon(R.drawable.icon_crosschain)
                    .setTitle(getString(R.string.cross_chain_tx_title))
                    .setMsg(getString(R.string.cross_chain_tx_sub_title))
                    .setOrientation(LinearLayout.VERTICAL);
            String fromText = ExplorerButtonHelper.getInstance().getViewButtonText(fromCoins, mContext);
            String toText = ExplorerButtonHelper.getInstance().getViewButtonText(toCoins, mContext);
            // By default each side's hash gets the prefix rule of its own coin. The coin pairs
            // below override this.
            this.fromChainHash = ExplorerButtonHelper.getInstance().withHexPrefix(fromCoins, fromChainHash);
            this.toChainHash = ExplorerButtonHelper.getInstance().withHexPrefix(toCoins, toChainHash);
            // From Ethereum, both buttons use the raw source hash without a prefix.
            if (fromCoins == Coin.ETHEREUM) {
                this.fromChainHash = fromChainHash;
                this.toChainHash = fromChainHash;
            }
            // Between FX_RALVOVEL and FX_COIN, both sides use the source hash and the destination
            // button opens the source chain's explorer. For example, FX_COIN to FX_RALVOVEL sets
            // toCoins back to FX_COIN.
            if (fromCoins == Coin.FX_RALVOVEL && toCoins == Coin.FX_COIN) {
                this.fromChainHash = fromChainHash;
                this.toChainHash = fromChainHash;
                toCoins = Coin.FX_RALVOVEL;
            }
            if (fromCoins == Coin.FX_COIN && toCoins == Coin.FX_RALVOVEL) {
                this.fromChainHash = fromChainHash;
                this.toChainHash = fromChainHash;
                toCoins = Coin.FX_COIN;
            }
            // From BSC, the destination explorer is FX_COIN unless the target is FX_RALVOVEL.
            if (fromCoins == Coin.BINANCE_SMART_CHAIN) {
                this.fromChainHash = fromChainHash;
                this.toChainHash = fromChainHash;
                toChainHash = fromChainHash;
                if (toCoins != Coin.FX_RALVOVEL) {
                    toCoins = Coin.FX_COIN;
                }
            }
            // From Tron into either FX coin, the destination hash gets Tron's prefix rule instead
            // of the destination coin's.
            if (fromCoins == Coin.TRON && (toCoins == Coin.FX_COIN || toCoins == Coin.FX_RALVOVEL)) {
                this.toChainHash = ExplorerButtonHelper.getInstance().withHexPrefix(Coin.TRON, toChainHash);
            }
            // From Polygon into either FX coin, the destination button uses the raw source hash.
            if (fromCoins == Coin.POLYGON && (toCoins == Coin.FX_COIN || toCoins == Coin.FX_RALVOVEL)) {
                this.toChainHash = fromChainHash;
            }
            // A destination that is still pending or waiting has its hash cleared. The empty check
            // that follows then gives the destination button the disabled style.
            if (universalBrokenChainModel.getToChainState() == BlockState.PENDING.getState()
                    || universalBrokenChainModel.getToChainState() == BlockState.WAIT.getState()) {
                this.toChainHash = "";
            }
            if (TextUtils.isEmpty(this.toChainHash)) {
                builder.isDisableDismissClose(true);
                builder.setStyle(PublicTipsDialogFragment.STYLE.WHITE, PublicTipsDialogFragment.STYLE.BLACK_DISABLE);
            } else {
                builder.setStyle(PublicTipsDialogFragment.STYLE.WHITE, PublicTipsDialogFragment.STYLE.BLACK);
            }
            // toCoins is reassigned above, so it is not effectively final and a lambda cannot
            // capture it. This copy can be captured.
            Coin targetCoin = toCoins;
            builder.setNeutralButton(fromText, () -> openFromChainExplorer(fromCoins))
                    .setPositiveButton(toText, () -> openToChainExplorer(universalBrokenChainModel, targetCoin))
                    .show(getSupportFragmentManager(), "Cross_Chain_Transfer");
        } else {
            // Other message types open the row's own hash, with its coin's prefix rule, in that
            // coin's explorer.
            openHashExplorer(coin, ExplorerButtonHelper.getInstance().withHexPrefix(coin, hash));
        }
    }

    private void onBlockLoaded(BlockLoadDataModel blockLoadDataModel) {
        BlockLoadType blockLoadType = blockLoadDataModel.getBlockLoadType();
        List<TransactionModel> newTransactionList = blockLoadDataModel.getTransactionList();
        // Results without a load type are dropped.
        if (blockLoadType == null) {
            return;
        }
        switch (blockLoadType) {
            // PREPEND adds to the end of the list and leaves load-more off. Unlike REFRESH, it
            // neither counts a page nor updates the header.
            case PREPEND:
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                transactions.addAll(newTransactionList);
                // New rows are placed after the header. With 10 rows before and 5 new, the list
                // holds 15 and insertion starts at adapter position 15 - 5 + 1 = 11.
                adapter.notifyItemRangeInserted(transactions.size() - newTransactionList.size() + headerCount, newTransactionList.size());
                break;
            // A refresh replaces all rows, counts one page, and turns load-more and the refresh
            // link back on.
            case REFRESH:
                pageIndex++;
                transactions.clear();
                transactions.addAll(newTransactionList);
                refreshText.setClickable(true);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                adapter.notifyDataSetChanged();
                // loadBlocks(false, null) sends no request. It only swaps the updating header for
                // the last-update time.
                loadBlocks(false, null);
                break;
            case APPEND:
                pageIndex++;
                refreshText.setClickable(true);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                transactions.addAll(newTransactionList);
                adapter.notifyItemRangeInserted(transactions.size() - newTransactionList.size() + headerCount, newTransactionList.size());
                // Tells the load-more footer that this page is done, so the next scroll to the end
                // can ask for another.
                adapter.getLoadMoreModule().loadMoreComplete();
                break;
            case MORE_END:
                refreshText.setClickable(true);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                adapter.getLoadMoreModule().loadMoreEnd();
                // With pageIndex still 0 or 1, this end or failure answers the first load or a
                // refresh, so the header also leaves its updating state here.
                if (pageIndex <= 1) {
                    loadBlocks(false, null);
                }
                break;
            case MORE_FAIL:
                refreshText.setClickable(true);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                adapter.getLoadMoreModule().loadMoreFail();
                if (pageIndex <= 1) {
                    loadBlocks(false, null);
                }
                break;
        }
    }

    /**
     * Copies fees and state from each updated model onto the row with the same hash and emits that
     * row's index, so only changed rows are redrawn. Every pair is compared, so a hash that
     * appears twice in the list updates and emits each copy.
     */
    private void updateTransactionStates(List updatedTransactionModels, ObservableEmitter<Integer> emitter) {
        for (int i = 0; i < transactions.size(); ++i) {
            TransactionModel oldTransactionModel = transactions.get(i);
            for (int j = 0; j < updatedTransactionModels.size(); ++j) {
                TransactionModel newTransactionModel = (TransactionModel) updatedTransactionModels.get(j);
                if (oldTransactionModel.getHash().equals(newTransactionModel.getHash())) {
                    oldTransactionModel.setFees(newTransactionModel.getFees());
                    oldTransactionModel.setState(newTransactionModel.getState());
                    transactions.set(i, oldTransactionModel);
                    emitter.onNext(i);
                }
            }
        }
        // The stream completes after the scan, even when nothing matched.
        emitter.onComplete();
    }

        private void notifyItemUpdated(Integer itemIndex) {
            // Adds 1 for the refresh header, the same offset as headerCount.
            adapter.notifyItemChanged(itemIndex + 1);
        }

        private void onBlockChanged(BlockChangedModel blockChangedModel) {
            BlockTaskState blockTaskState = blockChangedModel.getTaskState();
            List updatedTransactionModels = blockChangedModel.getTransactionModel();

            switch (blockTaskState) {
                case NEW_BUILD:
                    if (mainCoin == null) return; // mainCoin is null, we don't do anything
                    for (TransactionModel newTransactionModel : (List<TransactionModel>) updatedTransactionModels) {
                        // The main coin's chain type is turned into a string to match the model's
                        // chain type. Only new transactions on this coin's chain are inserted at
                        // the top.
                        if (newTransactionModel.getChainType().equals("" + mainCoin.getChainType())) {
                            adapter.addData(0, newTransactionModel);
                        }
                    }
                    break;
                // SUCCESS and CROSS_CHAIN_BUILD both update existing rows in place.
                case SUCCESS:
                case CROSS_CHAIN_BUILD:

                    // The scan runs inside an Observable, so each matched index reaches
                    // notifyItemUpdated through RxUtils.rxSchedulerHelper. The subscription is
                    // kept in the view model so that onDestroy can dispose it.
                    blockViewModel.addDisposable(Observable.<Integer>create(emitter -> updateTransactionStates(updatedTransactionModels, emitter))
                            .compose(RxUtils.rxSchedulerHelper())
                            .doOnNext(itemIndex -> notifyItemUpdated(itemIndex))
                            .subscribe());
                default:
                    break;
            }
        }


    /**
     * With shouldRepaint true, this asks the view model for the first page (page id "0", index 0)
     * with the given load type. With false, it sends nothing and only marks the header as updated
     * now, showing the refresh link and hiding the spinner.
     */
    public void loadBlocks(boolean shouldRepaint, BlockLoadType blockLoadType) {
        if (shouldRepaint) {
            blockViewModel.loadMainCoinBlocks(blockLoadType, mainCoin, "0", 0);
        } else {
            headerText.setText(String.format(getString(R.string.token_history_last_update), TimeFormatter.formatDateTime(System.currentTimeMillis())));
            refreshText.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tx_record;
    }

    @Override
    protected void initData() {
        transactions = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvTransaction.setLayoutManager(linearLayoutManager);
        if (mainCoin != null) {
            // Bitcoin lists get an extra spacing decoration of 16dp.
            if (ServiceChainType.getChainType(mainCoin.getChainType()).getCoin() == Coin.BITCOIN) {
                rvTransaction.addItemDecoration(new SpacingItemDecoration(1,
                        DensityUtils.dp2px(mContext, 16f), 786));
            }
        }
        adapter = new TxRecordAdapter(transactions);
        rvTransaction.setAdapter(adapter);
        // onBlockLoaded and loadBlocks use headerText, refreshText and loadingView, so the header
        // has to exist before any load result arrives.
        initHeader();
        initFooter();
        initLoadMore();
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        // These observers are tied to this activity's lifecycle, so results that arrive while it
        // is stopped are held until it starts again.
        blockViewModel.getBlockLoadData().observe(this, transactionModels -> onBlockLoaded(transactionModels));
        blockViewModel.getBlockChangedData().observe(this, blockChangedModel -> onBlockChanged(blockChangedModel));
    }

    @Override
    protected void initView() {
        // initData reads mainCoin and blockViewModel, so this has to run before it.
        mainCoin = (MainCoinModel) getIntent().getSerializableExtra("main_coin_model");
        blockViewModel = BlockViewModelFactory.getInstance().create(BlockViewModel.class);
        initToolbar();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (blockViewModel != null) {
            // Disposes the state-update streams started in onBlockChanged.
            blockViewModel.clearDisposables();
        }
    }

    @Override
    public void onLoadMore() {
        // The refresh link stays disabled until the APPEND result arrives, so a refresh cannot run
        // while a page is loading.
        refreshText.setClickable(false);
        // The last row's page id is the cursor for the next page, so this relies on at least one
        // row being loaded.
        String fromId = transactions.get(transactions.size() - 1).getPageId();
        blockViewModel.loadMainCoinBlocks(BlockLoadType.APPEND, mainCoin, fromId, pageIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume starts a load. It uses REFRESH when rows already exist and PREPEND
        // into the empty list otherwise.
        if (firstResume) {
            firstResume = false;
            headerText.setText(R.string.token_history_header_updating);
            loadingView.setVisibility(View.VISIBLE);
            refreshText.setVisibility(View.GONE);
            adapter.getLoadMoreModule().setEnableLoadMore(false);
            rvTransaction.scrollToPosition(0);
            BlockLoadType blockLoadType;
            {
                if (transactions != null && transactions.size() > 0) {
                    pageIndex = 0;
                    blockLoadType = BlockLoadType.REFRESH;
                } else {
                    blockLoadType = BlockLoadType.PREPEND;
                }
                loadBlocks(true, blockLoadType);
            }
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        // Only the close button closes the screen. Other ids are ignored.
        if (view.getId() == com.ralvovel.functionxTest.R.id.ivClose) {
            finish();
        }
    }

    public void initLoadMore() {
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreView());
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // Reaching the end of the list calls onLoadMore automatically, but not while the rows do
        // not fill the screen.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    public void openHashExplorer(Coin coin, String hash) {
        hashUrl = ExplorerUrlBuilder.getExplorerUrl(coin, ExplorerType.HASH, hash);

        // If the builder returns an empty URL, nothing opens.
        if (!TextUtils.isEmpty(hashUrl)) {
            openWebPage(hashUrl);
        }
    }
}
