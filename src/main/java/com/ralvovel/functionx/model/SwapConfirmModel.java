/*
 * Serializable carrier that moves a swap between screens. It holds display strings (icon urls,
 * amounts, symbols) and the coins and addresses the swap uses. Each field is set on its own with
 * no checks, so the screen that builds it must fill every field the confirm screen reads.
 */
package com.ralvovel.functionx.model;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;

import java.io.Serializable;

/**
 * A swap as the swap screen hands it to the confirm screen. swapTye "0" means the sold amount was
 * typed (the bought amount is quoted), "1" the bought amount.
 */
public class SwapConfirmModel implements Serializable {
    /**
     * Kept as the string "0" or "1", not a number or enum, so comparisons must use string
     * equality.
     */
    private String swapTye;
    private String amountIn;
    /**
     * One field serves as either bound. Its meaning depends on which side swapTye says was typed,
     * so it must be read together with swapTye.
     */
    private String amountOutMinOrInMax;
    private String fromCoinUrl;
    /**
     * The amount strings are set apart from amountIn and amountOutMinOrInMax; nothing here keeps
     * the display and trade values in step.
     */
    private String fromNum;
    private String fromSymbol;
    private String toCoinUrl;
    private String toNum;
    private String toSymbol;
    private AddressModel fromAddressModel;
    /**
     * The receiving address is an AddressModel here, not a string as in TransactionModel.
     */
    private AddressModel toAddress;
    /**
     * The url and symbol fields above are not derived from these coins. Changing a token means
     * setting its url and symbol too.
     */
    private CoinModel fromToken;
    private CoinModel toToken;

    public String getSwapTye() {
        return swapTye;
    }

    public void setSwapTye(String swapTye) {
        this.swapTye = swapTye;
    }

    public void setAmountIn(String amountIn) {
        this.amountIn = amountIn;
    }

    public void setAmountOutMinOrInMax(String amountOutMinOrInMax) {
        this.amountOutMinOrInMax = amountOutMinOrInMax;
    }

    public String getFromCoinUrl() {
        return fromCoinUrl;
    }

    public void setFromCoinUrl(String fromCoinUrl) {
        this.fromCoinUrl = fromCoinUrl;
    }

    public String getFromNum() {
        return fromNum;
    }

    public void setFromNum(String fromNum) {
        this.fromNum = fromNum;
    }

    public String getFromSymbol() {
        return fromSymbol;
    }

    public void setFromSymbol(String fromSymbol) {
        this.fromSymbol = fromSymbol;
    }

    public String getToCoinUrl() {
        return toCoinUrl;
    }

    public void setToCoinUrl(String toCoinUrl) {
        this.toCoinUrl = toCoinUrl;
    }

    public String getToNum() {
        return toNum;
    }

    public void setToNum(String toNum) {
        this.toNum = toNum;
    }

    public String getToSymbol() {
        return toSymbol;
    }

    public void setToSymbol(String toSymbol) {
        this.toSymbol = toSymbol;
    }

    public AddressModel getFromAddressModel() {
        return fromAddressModel;
    }

    public void setFromAddressModel(AddressModel fromAddressModel) {
        this.fromAddressModel = fromAddressModel;
    }

    public void setToAddress(AddressModel toAddress) {
        this.toAddress = toAddress;
    }

    public CoinModel getFromToken() {
        return fromToken;
    }

    public void setFromToken(CoinModel fromToken) {
        this.fromToken = fromToken;
    }

    public void setToToken(CoinModel toToken) {
        this.toToken = toToken;
    }
}
