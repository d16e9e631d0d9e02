/*
 * Lets the user pick a Bitcoin address type and an Ethereum derivation path format from two groups
 * of three rows, each row marked by a check icon. A click shows the chosen row's icon, hides the
 * other two in its group, and writes the choice through a static setter on BitcoinUtil or
 * EtherscanUtils, so the choice takes effect beyond this screen. Scrolling fades in the path
 * title.
 */
package com.ralvovel.functionx.acitivity.account.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.common.constants.BitCoinType;
import com.ralvovel.common.constants.BitcoinUtil;
import com.ralvovel.common.constants.EtherscanUtils;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.functionx.R;

public class BtcAddressPathFragment extends BaseFragment {

    /**
     * Check icons of the Bitcoin group; each Bitcoin-row click leaves exactly one of these three
     * visible.
     */
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.iv_icon_p2sh)
    ImageView ivIconP2sh;
    @BindView(R.id.iv_icon_bech32)
    ImageView ivIconBech32;
    /**
     * Check icons of the Ethereum path group, toggled the same way by the Ethereum rows.
     */
    @BindView(R.id.iv_eth_icon)
    ImageView ivEthIcon;
    @BindView(R.id.iv_ledger_live_icon)
    ImageView ivLedgerLiveIcon;
    @BindView(R.id.iv_ledger_chrome_icon)
    ImageView ivLedgerChromeIcon;
    /**
     * Resolved from com.ralvovel.functionxTest.R, unlike the other ids here; the binding class
     * looks it up from the same class.
     */
    @BindView(com.ralvovel.functionxTest.R.id.nsv_scroll)
    NestedScrollView nsvScroll;
    @BindView(R.id.tv_import_path)
    AppCompatTextView tvImportPath;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_btc_address_path;
    }

    @Override
    public void initData() {
        nsvScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::updateTitleAlpha);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    /**
     * Maps the scroll offset linearly to title alpha over the first 72 dp. With dp72 = 216 px,
     * scrollY 108 gives 108 / 216 = 0.5. An offset of 0 or below gives 0, and anything past 216
     * stays at 1.
     */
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

    @OnClick
    public void clickView(View view) {
        // Ids without a case, such as the back and confirm views wired in the binding class, fall
        // to default and change nothing.
        switch (view.getId()) {
            case R.id.rl_layout_default:
                ivIcon.setVisibility(View.VISIBLE);
                ivIconP2sh.setVisibility(View.INVISIBLE);
                ivIconBech32.setVisibility(View.INVISIBLE);
                // Each Bitcoin row passes the getType code of one BitCoinType to BitcoinUtil;
                // which row selects which type is fixed only by these case lines.
                BitcoinUtil.changeBitcoinCoinType(BitCoinType.P2PKH.getType());
                break;
            case R.id.rl_layout_eth:
                ivEthIcon.setVisibility(View.VISIBLE);
                ivLedgerLiveIcon.setVisibility(View.INVISIBLE);
                ivLedgerChromeIcon.setVisibility(View.INVISIBLE);
                // The Ethereum formats differ in shape. This one and the Chrome one put the second
                // %s at the last level, while Ledger Live fixes the last two levels at 0 and puts
                // the second %s in the hardened third level.
                EtherscanUtils.changeEtherscanPath("44H/%sH/0H/0/%s");
                break;
            case R.id.rl_layout_p2sh:
                ivIcon.setVisibility(View.INVISIBLE);
                ivIconP2sh.setVisibility(View.VISIBLE);
                ivIconBech32.setVisibility(View.INVISIBLE);
                BitcoinUtil.changeBitcoinCoinType(BitCoinType.P2WPKH.getType());
                break;
            case R.id.rl_layout_bech32:
                ivIcon.setVisibility(View.INVISIBLE);
                ivIconP2sh.setVisibility(View.INVISIBLE);
                ivIconBech32.setVisibility(View.VISIBLE);
                BitcoinUtil.changeBitcoinCoinType(BitCoinType.P2SH.getType());
                break;
            case R.id.rl_layout_ledger_live:
                ivEthIcon.setVisibility(View.INVISIBLE);
                ivLedgerLiveIcon.setVisibility(View.VISIBLE);
                ivLedgerChromeIcon.setVisibility(View.INVISIBLE);
                EtherscanUtils.changeEtherscanPath("44H/%sH/%sH/0/0");
                break;
            case R.id.rl_layout_ledger_chrome:
                ivEthIcon.setVisibility(View.INVISIBLE);
                ivLedgerLiveIcon.setVisibility(View.INVISIBLE);
                ivLedgerChromeIcon.setVisibility(View.VISIBLE);
                EtherscanUtils.changeEtherscanPath("44H/%sH/0/%s");
                break;
            default:
                break;
        }
    }

}
