/*
 * Shows the confirmation for a dex order using its own set of rows instead of the parent's amount,
 * fee and total rows. It reads the order's pair, price, quantity and leverage from the fx data,
 * computes the network fee and the trading fee, and then runs the parent's chain label, fee bubble
 * and balance check. The "to" area stays empty and hidden.
 */
package com.ralvovel.functionx.acitivity.transfer.pay;

import android.view.View;

import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.model.FxData;

import app.helper.NumberFormatter;

import java.math.BigDecimal;

public class DexTransactionActivity extends BasePayTransactionActivity {
    /**
     * Left empty because an order has no recipient to show.
     */
    @Override
    public void addToItem() {
    }

    /**
     * Does not call the parent's initData, so the "amount", "fee" and "total" rows never exist
     * here.
     */
    @Override
    protected void initData() {
        layoutBottom.setVisibility(View.GONE);
        FxData supplyStakingData = payTransaction.getPayTransactionData().getNoneTransationData().getFxData();

        Coin coin = Coin.FX_DEX;
        // The network fee is gas price times gas limit, scaled with FX_DEX decimals; for example,
        // a price of 500 times a limit of 200000 is 100000000 base units before scaling.
        String txFee = NumberFormatter.formatTokenAmount(coin.getDecimals(),
                new BigDecimal(supplyStakingData.getmGas().getGasPrice()).multiply(new BigDecimal(supplyStakingData.getmGas().getGasLimit())).toPlainString());

        // Trading fee: price × quantity (both scaled by 10^18) × 0.0004
        String marginFee = new BigDecimal(supplyStakingData.getPrice()).divide(BigDecimal.TEN.pow(18))
                .multiply(new BigDecimal(supplyStakingData.getBase_quantity()).divide(BigDecimal.TEN.pow(18)))
                .multiply(new BigDecimal("0.0004"))
                .stripTrailingZeros()
                .toPlainString();

        // Dividing by a power of ten always ends, so the exact divide calls above cannot fail. For
        // the trading fee, a price of 2×10^18 and a quantity of 5×10^18 give 2 × 5 × 0.0004 =
        // 0.004. The pair id must contain a ":"; the part after the first one, upper-cased, names
        // the fee's coin.
        String baseCoin = supplyStakingData.getPair_id().split(":")[1];

        addTopItem("pair", "Pair", supplyStakingData.getPair_id());
        addTopItem("price", "Price", NumberFormatter.formatTokenAmount(coin.getDecimals(), supplyStakingData.getPrice()));
        addTopItem("quantity", "Quantity", NumberFormatter.formatTokenAmount(coin.getDecimals(), supplyStakingData.getBase_quantity()));
        addTopItem("leverage", "Leverage", String.valueOf(supplyStakingData.getLeverage()));
        addTopItem("txFee", "TxFee", txFee + " " + coin.getSymbol());
        addTopItem("tradingFee", "TradingFee", marginFee + " " + baseCoin.toUpperCase());
        updateChainView();
        setupFeeBubble();
        updateErrorTips();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().popActivity(this);
    }
}
