package com.ralvovel.functionx.model;

import com.ralvovel.core.coin.Coin;

import java.io.Serializable;

/**
 * What the swap screen hands the token picker: the chain to pick on, the symbols already chosen,
 * the symbols to leave out, and the addresses to leave out of the coin named by chooseSymbol.
 */
public class ZrxSelectTokenPageInfoModel implements Serializable {
    private final TransactionModel transactionModel;
    private final Coin selectChain;
    private final String[] filterAddress;
    private final String[] selectSymbol;
    private final String[] filterSymbol;
    private final String chooseSymbol;

    public ZrxSelectTokenPageInfoModel(TransactionModel transactionModel, Coin selectChain, String[] filterAddress,
                                       String[] selectSymbol, String[] filterSymbol, String chooseSymbol) {
        this.transactionModel = transactionModel;
        this.selectChain = selectChain;
        this.filterAddress = filterAddress;
        this.selectSymbol = selectSymbol;
        this.filterSymbol = filterSymbol;
        this.chooseSymbol = chooseSymbol;
    }

    public TransactionModel getTransactionModel() {
        return transactionModel;
    }

    public Coin getSelectChain() {
        return selectChain;
    }

    public String[] getFilterAddress() {
        return filterAddress;
    }

    public String[] getSelectSymbol() {
        return selectSymbol;
    }

    public String[] getFilterSymbol() {
        return filterSymbol;
    }

    public String getChooseSymbol() {
        return chooseSymbol;
    }
}
