/*
 * Bundles what a transfer needs: the coin, a chain amount string, the per-chain transaction data,
 * data for display, the transfer action and a FeeBen fee. The getter that takes a Coin maps it to
 * the matching slot of PayTransactionData, so callers get a TransationData without branching on
 * the chain themselves.
 */
package com.ralvovel.functionx.model;

import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.factory.TransationData;
import com.ralvovel.functionx.enums.NTransferAction;

import java.io.Serializable;

public class PayTransactionModel implements Serializable {

    private static final long serialVersionUID = 850864923553957023L;
    private String chainAmount;
    private Coin coin;
    private PayTransactionData payTransactionData;
    private TransactionShowData transactionShowData;
    private NTransferAction transferAction;
    private FeeBen txFee;

    public String getChainAmount() {
        return chainAmount;
    }

    public Coin getCoin() {
        return coin;
    }

    /**
     * Uses the coin argument, not the stored coin field, so the two can differ. For example,
     * POLYGON falls through to the Ethereum case and returns the Ethereum data, and any coin not
     * listed goes to the default slot. A null coin, or a null payTransactionData, throws
     * NullPointerException.
     */
    public TransationData getPayTransactionData(Coin coin) {
        switch (coin) {
            case BINANCE_SMART_CHAIN:
            case POLYGON:
            case ETHEREUM:
                return payTransactionData.getEthereumTransationData();
            case BINANCE:
                return payTransactionData.getBinanceTransationData();
            case BITCOIN:
                return payTransactionData.getBitcoinTransationData();
            case TRON:
                return payTransactionData.getTronTransationData();
            default:
                return payTransactionData.getNoneTransationData();
        }
    }

    public PayTransactionData getPayTransactionData() {
        return payTransactionData;
    }

    public TransactionShowData getTransactionShowData() {
        return transactionShowData;
    }

    public NTransferAction getTransferAction() {
        return transferAction;
    }

    public FeeBen getTxFee() {
        return txFee;
    }

    public void setChainAmount(String chainAmount) {
        this.chainAmount = chainAmount;
    }

    public void setCoin(Coin coin) {
        this.coin = coin;
    }

    public void setPayTransactionData(PayTransactionData transactionData) {
        this.payTransactionData = transactionData;
    }

    public void setTransactionShowData(TransactionShowData transactionShowData) {
        this.transactionShowData = transactionShowData;
    }

    public void setTransferAction(NTransferAction transferAction) {
        this.transferAction = transferAction;
    }

    public void setTxFee(FeeBen txFee) {
        this.txFee = txFee;
    }
}
