/*
 * Shows a blurred confirmation dialog before a cross-chain transfer between two coins. The source
 * coin, target coin and confirm callback are set through the factory and kept in fields. initData
 * fills the tip text from the two coins. It shows a bridge contract address when either side is
 * Ethereum, BINANCE_SMART_CHAIN, Polygon or Tron, and hides the contract row otherwise. Clicks go
 * through clickView, and only the confirm button calls the callback, after the dialog is
 * dismissed.
 */
package com.ralvovel.functionx.acitivity.transfer.dialog;

import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.contract.FuncitonxBridgeContract;
import com.ralvovel.functionx.R;

import app.helper.BrowserUtils;

public class CrossChainTipsDialog extends BaseBlurDialogFragment {

    @BindView(R.id.tv_to_cross_chain_tips)
    AppCompatTextView tvToCrossChainTips;
    @BindView(R.id.tv_cross_chain_more)
    AppCompatTextView tvCrossChainMore;
    @BindView(R.id.layout_cs_contract)
    RelativeLayout layoutContract;
    @BindView(R.id.tv_cross_chain_address)
    AppCompatTextView tvCrossChainAddress;
    private Coin fromCoin;
    private Coin toCoin;
    private OnConfirmListener listener;

    /**
     * Passes the coins and listener straight to the three-argument constructor; nothing is put
     * into a Bundle.
     */
    public static CrossChainTipsDialog newInstance(Coin fromCoin, Coin toCoin, OnConfirmListener listener) {
        CrossChainTipsDialog dialog = new CrossChainTipsDialog(fromCoin, toCoin, listener);
        return dialog;
    }

    /**
     * Leaves both coins and the listener null, and with null coins initData dismisses the dialog
     * at once.
     */
    public CrossChainTipsDialog() {

    }

    public CrossChainTipsDialog(Coin fromCoin, Coin toCoin, OnConfirmListener listener) {
        this.listener = listener;
        this.toCoin = toCoin;
        this.fromCoin = fromCoin;
    }

    /**
     * Receives clicks from the more link, the confirm button and the close icon, which the binding
     * class wires here. Confirm dismisses first and then notifies the listener. The more link
     * opens a support article in the browser and leaves the dialog open.
     */
    @OnClick
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.btn_cross_chain_ok:
                dismiss();
                listener.onConfirm();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_cross_chain_more:
                BrowserUtils.openUrl(mContext, "https://support.wallet.example/hc/en-us/articles/900005363203");
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_cross_chain_tips;
    }

    @Override
    public void initData() {
        // Both coins are needed for the tip text and the chain lookup, so without either one the
        // dialog closes before any text is set.
        if (fromCoin == null || toCoin == null) {
            dismiss();
            return;
        }
        // The format string takes three values in order: the source description, the target
        // description, then the source coin's symbol.
        tvToCrossChainTips.setText(String.format(getString(R.string.cross_chain_transfer_tip),
                fromCoin.getDescribe(), toCoin.getDescribe(), fromCoin.getSymbol()));

        // Picks the chain whose bridge contract to show, testing in fixed priority: Ethereum, then
        // BINANCE_SMART_CHAIN, Polygon, Tron. For a transfer from Polygon to Ethereum, the
        // Ethereum branch wins because it is tested first.
        Coin coin = null;
        if (fromCoin == Coin.ETHEREUM || toCoin == Coin.ETHEREUM) {
            coin = Coin.ETHEREUM;
        } else if (fromCoin == Coin.BINANCE_SMART_CHAIN || toCoin == Coin.BINANCE_SMART_CHAIN) {
            coin = Coin.BINANCE_SMART_CHAIN;
        } else if (fromCoin == Coin.POLYGON || toCoin == Coin.POLYGON) {
            coin = Coin.POLYGON;
        } else if (fromCoin == Coin.TRON || toCoin == Coin.TRON) {
            coin = Coin.TRON;
        }
        // Neither coin is one of the four chains, so the contract row is hidden and no address
        // text is set.
        if (coin == null) {
            layoutContract.setVisibility(View.GONE);
            return;
        }
        tvCrossChainAddress.setText(FuncitonxBridgeContract.getManagerBridgeContract(coin));
    }

    @Override
    public void initView(View view) {
        tvCrossChainMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvCrossChainMore.getPaint().setAntiAlias(true);//抗锯齿
    }

    /**
     * Fired only by the confirm button, after the dialog has already been dismissed.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }
}
