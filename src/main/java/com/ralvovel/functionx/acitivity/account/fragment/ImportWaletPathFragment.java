/*
 * Lets the user pick which wallet their imported Ethereum path comes from, using a two-column grid
 * of six labels, and reports toolbar and confirm clicks as events. Selecting a grid item sets the
 * path format through EtherscanUtils and marks that item selected in the adapter. Confirm, back
 * and option clicks are posted on the default EventBus as an ImportPathEvent with the action
 * "next", "close" or "setting".
 */
package com.ralvovel.functionx.acitivity.account.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.common.constants.EtherscanUtils;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.functionx.adapter.ImportPathWalletAdapter;
import com.ralvovel.functionxTest.R;

import app.helper.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import event.ImportPathEvent;

public class ImportWaletPathFragment extends BaseFragment {

    @BindView(com.ralvovel.functionx.R.id.rv_path_icon)
    RecyclerView rvPathIcon;
    @BindView(com.ralvovel.functionxTest.R.id.nsv_scroll)
    NestedScrollView nsvScroll;
    @BindView(com.ralvovel.functionx.R.id.tv_import_path)
    AppCompatTextView tvImportPath;

    /**
     * Current path format; it starts at the value used for every label except index 3.
     */
    String pathFormat = "44H/%sH/0H/0/%s";

    @Override
    protected int getLayoutId() {
        return com.ralvovel.functionx.R.layout.fragment_import_wallet_path;
    }

    @Override
    protected void initData() {
        // The order of this list fixes the positions that onWalletPathSelected checks: index 3 is
        // "Ledger".
        List<String> data = new ArrayList<>();
        data.add("Other");
        data.add("f(x)Wallet");
        data.add("Trezor");
        data.add("Ledger");
        data.add("Coinbase Wallet");
        data.add("imToken");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        ImportPathWalletAdapter importPathWalletAdapter = new ImportPathWalletAdapter(data);
        // The first two arguments match the grid's two columns and an 8 dp gap.
        rvPathIcon.addItemDecoration(new SpacingItemDecoration(2, DensityUtils.dp2px(mContext, 8), 1800));
        rvPathIcon.setLayoutManager(gridLayoutManager);
        rvPathIcon.setAdapter(importPathWalletAdapter);
        nsvScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::updateTitleAlpha);
        importPathWalletAdapter.setOnItemClickListener((adapter, view, position) -> onWalletPathSelected(importPathWalletAdapter, adapter, view, position));
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    private void updateTitleAlpha(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int dp72 = DensityUtils.dip2px(mContext, 72);
        if (scrollY <= 0) {
            tvImportPath.setAlpha(0);
        } else if (scrollY <= dp72) {
            tvImportPath.setAlpha((float) scrollY / dp72 * 1);
        } else {
            tvImportPath.setAlpha(1);
        }
    }

    /**
     * Tapping "Ledger" (position 3) selects "44H/%sH/0H/%s", which drops the fixed 0 level. Any
     * other position, including another tap on the one already chosen, restores the five-level
     * default. The setter runs on every tap, even when the format is unchanged.
     */
    private void onWalletPathSelected(ImportPathWalletAdapter importPathWalletAdapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (position == 3) {
            pathFormat = "44H/%sH/0H/%s";
        } else {
            pathFormat = "44H/%sH/0H/0/%s";
        }
        EtherscanUtils.changeEtherscanPath(pathFormat);
        importPathWalletAdapter.setSelectedPosition(position);
    }

    @OnClick
    public void clickView(View view) {
        ImportPathEvent event = null;
        switch (view.getId()) {
            // Unqualified R here is com.ralvovel.functionxTest.R, from the imports; the other
            // cases name com.ralvovel.functionx.R explicitly.
            case R.id.btn_confirm:
                event = new ImportPathEvent();
                event.setAction("next");
                break;
            case com.ralvovel.functionx.R.id.img_toolbar_back:
                event = new ImportPathEvent();
                event.setAction("close");
                break;
            case com.ralvovel.functionx.R.id.tv_option:
                event = new ImportPathEvent();
                event.setAction("setting");
                break;
            default:
                // Returning instead of breaking keeps a null event from being posted; clicks on
                // ll_layout_button, which the binding class wires here, end at this line.
                return;
        }
        EventBus.getDefault().post(event);


    }
}
