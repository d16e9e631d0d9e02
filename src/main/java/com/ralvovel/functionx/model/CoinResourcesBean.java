package com.ralvovel.functionx.model;

import com.ralvovel.account.database.LocalCoinModel;

import java.util.List;

/**
 * The server's currency list and the batch number it belongs to.
 */
public class CoinResourcesBean {
    private String batchNum;
    private List<LocalCoinModel> currencyInfoList;

    public String getBatchNum() {
        return batchNum;
    }

    public List<LocalCoinModel> getCurrencyInfoList() {
        return currencyInfoList;
    }
}
