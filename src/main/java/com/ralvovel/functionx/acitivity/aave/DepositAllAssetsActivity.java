/*
 * Lists the earn assets loaded by EarnViewModel with a live symbol search, and opens
 * AssetsOverviewActivity for the tapped asset. allAssets holds the latest full list and
 * searchKeyword the current query. The text watcher and onAssetsLoaded both rebuild the adapter's
 * rows from these two fields through filterAssets. The empty view appears when filtering leaves no
 * rows, and the ViewModel's loading flag drives the progress dialog.
 */
package com.ralvovel.functionx.acitivity.aave;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.DepositAllAssetsAdapter;
import com.ralvovel.functionx.model.EarnDefiModel;
import com.ralvovel.functionx.viewmodel.EarnViewModel;
import com.ralvovel.functionx.viewmodel.EarnViewModelFactory;

import java.util.ArrayList;
import java.util.List;

public class DepositAllAssetsActivity extends BaseActivity implements OnItemClickListener {

    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_sub_title_center)
    TextView tvSubTitleCenter;
    @BindView(R.id.img_toolbar_right)
    ImageView imgToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.ralvovel.functionxTest.R.id.rv_assets)
    RecyclerView rvAssets;
    @BindView(R.id.edit_coin)
    EditText appEditText;
    private String searchKeyword;
    private List<EarnDefiModel> allAssets;
    private DepositAllAssetsAdapter assetsAdapter;
    /**
     * Carries focusSearchRunnable after each text change. onDestroy removes any pending post so
     * the runnable does not reach the field after the screen is gone.
     */
    private Handler handler = new Handler();
    /**
     * Takes focus back for the search field shortly after each text change, so the field still
     * holds focus after the adapter swaps its list.
     */
    Runnable focusSearchRunnable = new Runnable() {

        @Override
        public void run() {
            appEditText.setFocusable(true);
            appEditText.setFocusableInTouchMode(true);
            appEditText.requestFocus();
        }
    };
    private TextWatcher searchWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Empty text restores the full list and clears searchKeyword, so a later onAssetsLoaded
        // keeps every asset.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The adapter gets the raw query on every change, empty text included.
            assetsAdapter.setSearchText(s.toString());
            if (TextUtils.isEmpty(s)) {
                searchKeyword = null;
                assetsAdapter.setNewInstance(allAssets);
                layoutEmpty.setVisibility(View.GONE);
            } else {
                searchKeyword = s.toString();
                filterAssets();
            }
            handler.postDelayed(focusSearchRunnable, 5);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    @Override
    protected int getContentViewId() {
        return R.layout.activity_deposit_all_assets;
    }

    @Override
    protected void initData() {
        EarnViewModel assetViewModel = ViewModelProviders.of(this,
                new EarnViewModelFactory()).get(EarnViewModel.class);
        assetViewModel.getLoading().observe(this, this::updateDialog);
        assetViewModel.getEarnList().observe(this, this::onAssetsLoaded);
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(getResources().getString(R.string.crypto_bank_all_assets));
        layoutEmpty.setVisibility(View.GONE);
        allAssets = new ArrayList<>();
        // The adapter starts on the same empty list as allAssets. onAssetsLoaded later points
        // allAssets at the loaded list.
        assetsAdapter = new DepositAllAssetsAdapter(allAssets);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvAssets.setLayoutManager(linearLayoutManager);
        rvAssets.setAdapter(assetsAdapter);
        addAssetsHeader();
        assetsAdapter.setOnItemClickListener(this);
        rvAssets.setHasFixedSize(true);
        appEditText.setOnFocusChangeListener((view, b) -> onSearchFocusChanged(view, b));
        appEditText.setOnEditorActionListener((textView, i, keyEvent) -> onSearchEditorAction(textView, i, keyEvent));
        appEditText.addTextChangedListener(searchWatcher);
    }

    private void addAssetsHeader() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_assets_head, null);
        assetsAdapter.addHeaderView(view);
        // The deposit header section inside the shared header layout is shown only on this screen.
        view.findViewById(R.id.rl_layout_deposit_header).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(focusSearchRunnable);
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    private void updateDialog(Boolean loadingState) {
        if (loadingState) {
            showDialog();
        } else {
            cancelDialog();
        }
    }


    private void onSearchFocusChanged(View v, boolean hasFocus) {
        appEditText.setBackgroundResource(hasFocus ? R.drawable.shape_rectangle_radius28_ffffff_1 : R.drawable.shape_rectangle_radius28_f7f9fa);
    }

    /**
     * Moves focus to the next view below, if one exists. It returns true, so the editor action
     * counts as handled either way.
     */
    private static boolean onSearchEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        View view = textView.focusSearch(View.FOCUS_DOWN);
        if (view != null) {
            view.requestFocus(View.FOCUS_DOWN);
        }
        return true;
    }

    private void onAssetsLoaded(List<EarnDefiModel> list) {
        // Replaces the full list and reapplies the current keyword, so a reload during a search
        // keeps the filter.
        allAssets = list;
        filterAssets();
    }

    /**
     * Case-insensitive substring match on the coin symbol; for example, keyword "us" keeps "USDT"
     * and drops "ETH". Assets with a null symbol are skipped even when there is no keyword.
     */
    private void filterAssets() {
        List<EarnDefiModel> assets = new ArrayList();
        for (EarnDefiModel asset : allAssets) {
            if (asset.getTagCoinModel().getSymbol() == null) {
                continue;
            }
            if (TextUtils.isEmpty(searchKeyword)
                    || asset.getTagCoinModel().getSymbol().toLowerCase().contains(searchKeyword.toLowerCase())
                    || asset.getTagCoinModel().getSymbol().toLowerCase().contains(searchKeyword.toLowerCase())) {
                assets.add(asset);
            }
        }
        assetsAdapter.setNewInstance(assets);
        assetsAdapter.notifyDataSetChanged();
        layoutEmpty.setVisibility(assets.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent = new Intent(mContext, AssetsOverviewActivity.class);
        // The model goes out under key_data, the same key DepositActivity reads its earn model
        // from.
        intent.putExtra("key_data", (EarnDefiModel) adapter.getData().get(position));
        startActivity(intent);
    }
}
