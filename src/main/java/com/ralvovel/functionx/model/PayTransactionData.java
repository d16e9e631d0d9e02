/*
 * Holds one transaction-data object per chain family in a single serializable container: Binance,
 * Bitcoin, Ethereum, Function X and Tron. PayTransactionModel.getPayTransactionData(Coin) reads
 * one slot chosen by the coin. Binance Smart Chain and Polygon go to the Ethereum slot, and any
 * coin without its own case goes to noneTransationData. For a given coin, only the slot it maps to
 * is read there.
 */
package com.ralvovel.functionx.model;

import com.ralvovel.core.binance.BinanceTransationData;
import com.ralvovel.core.bitcoin.BitcoinTransationData;
import com.ralvovel.core.ethereum.EthereumTransationData;
import com.ralvovel.core.fxcore.FunctionXTransationData;
import com.ralvovel.core.tron.TronTransationData;

import java.io.Serializable;

public class PayTransactionData implements Serializable {

    private static final long serialVersionUID = 3746910569129424463L;
    BinanceTransationData binanceTransationData;
    BitcoinTransationData bitcoinTransationData;
    EthereumTransationData ethereumTransationData;
    /**
     * Typed as FunctionXTransationData and read as the default slot, so every coin the switch in
     * PayTransactionModel does not list ends up here.
     */
    FunctionXTransationData noneTransationData;
    TronTransationData tronTransationData;

    public BinanceTransationData getBinanceTransationData() {
        return binanceTransationData;
    }

    public BitcoinTransationData getBitcoinTransationData() {
        return bitcoinTransationData;
    }

    public EthereumTransationData getEthereumTransationData() {
        return ethereumTransationData;
    }

    public FunctionXTransationData getNoneTransationData() {
        return noneTransationData;
    }

    public TronTransationData getTronTransationData() {
        return tronTransationData;
    }

    public void setBinanceTransationData(BinanceTransationData binanceTransationData) {
        this.binanceTransationData = binanceTransationData;
    }

    public void setBitcoinTransationData(BitcoinTransationData bitcoinTransationData) {
        this.bitcoinTransationData = bitcoinTransationData;
    }

    public void setEthereumTransationData(EthereumTransationData ethereumTransationData) {
        this.ethereumTransationData = ethereumTransationData;
    }

    public void setNoneTransationData(FunctionXTransationData noneTransationData) {
        this.noneTransationData = noneTransationData;
    }

    public void setTronTransationData(TronTransationData tronTransationData) {
        this.tronTransationData = tronTransationData;
    }
}
