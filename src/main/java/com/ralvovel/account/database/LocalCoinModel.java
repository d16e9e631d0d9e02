/*
 * Holds one coin entry as a serializable bean, with Gson annotations mapping the JSON keys icon,
 * unit, contractAddress and name onto renamed fields. Equality and hashing are built from the same
 * twelve fields and leave out id, isAdd, originalSymbol and version. Because of that, two entries
 * stored under different ids or versions still compare equal. Two derived getters choose between
 * symbol and originalSymbol when a symbol is needed.
 */
package com.ralvovel.account.database;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class LocalCoinModel implements Serializable {

    /**
     * Fixed serial version; changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 637163136054093846L;
    private Long id;
    /**
     * Gson reads and writes this field under the JSON key icon, and each SerializedName field
     * below is renamed the same way.
     */
    @SerializedName("icon")
    private String img;
    int chainType;
    int decimals;
    @SerializedName("unit")
    private String symbol ="";
    /**
     * Starts empty like symbol, contract, title and chainIcon, so a bean built with the
     * no-argument constructor has non-null strings for the fields equals dereferences.
     */
    private String originalSymbol="";
    private boolean isAdd; //是否添加
    int status;
    @SerializedName("contractAddress")
    private String contract ="";
    @SerializedName("name")
    private String title = "";
    int coinType;
    int sort;
    int symbolId;
    int currencyId;
    int version;
    private String chainIcon="";

    public LocalCoinModel() {
    }

    /**
     * Sets every field except isAdd, which keeps its false default; any null string passed here
     * replaces the empty-string default.
     */
    public LocalCoinModel(Long id, String img, int chainType, int decimals,
                          String symbol, String originalSymbol, int status, String contract,
                          String title, int coinType, int sort, int symbolId,
                          int currencyId, int version, String chainIcon) {
        this.id = id;
        this.img = img;
        this.chainType = chainType;
        this.decimals = decimals;
        this.symbol = symbol;
        this.originalSymbol = originalSymbol;
        this.status = status;
        this.contract = contract;
        this.title = title;
        this.coinType = coinType;
        this.sort = sort;
        this.symbolId = symbolId;
        this.currencyId = currencyId;
        this.version = version;
        this.chainIcon = chainIcon;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj==this){
            return true;
        }
        if (!(obj instanceof LocalCoinModel)){
            return false;
        }
        LocalCoinModel coinModel=(LocalCoinModel)obj;
        // img is compared null-tolerantly through Objects.equals, while title, symbol, contract
        // and chainIcon are dereferenced on this side and so are expected to be non-null; id,
        // isAdd, originalSymbol and version take no part, so changing them never changes equality.
        return getCurrencyId()==coinModel.getCurrencyId()
                &&getTitle().equals(coinModel.getTitle())
                &&getSymbol().equals(coinModel.getSymbol())
                &&Objects.equals(getImg(), coinModel.getImg())
                &&getDecimals()==coinModel.getDecimals()
                &&getSymbolId()==coinModel.getSymbolId()
                &&getChainType() == coinModel.getChainType()
                &&getCoinType()==coinModel.getCoinType()
                &&getSort()==coinModel.getSort()
                &&getStatus()==coinModel.getStatus()
                &&getContract().equals(coinModel.getContract())
                &&getChainIcon().equals(coinModel.getChainIcon());
    }

    public String getChainIcon() {
        return chainIcon;
    }

    public void setChainIcon(String chainIcon) {
        this.chainIcon = chainIcon;
    }

    public int getChainType() {
        return chainType;
    }

    public int getCoinType() {
        return coinType;
    }

    public String getContract() {
        return contract;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public int getDecimals() {
        return decimals;
    }

    public Long getId() {
        return this.id;
    }


    public String getImg() {
        return this.img;
    }

    public String getOriginalSymbol() {
        // Falls back to symbol whenever originalSymbol is null or empty, e.g. originalSymbol ""
        // with symbol "ABC" returns "ABC".
        if (TextUtils.isEmpty(originalSymbol)){
            return symbol;
        }
        return originalSymbol;
    }

    public String getShowSymbol() {
        // Only coinType 118 prefers a non-empty originalSymbol; any other coin type returns
        // symbol, e.g. coinType 5 with originalSymbol "XYZ" and symbol "ABC" returns "ABC".
        if (coinType==118){
            if (!TextUtils.isEmpty(originalSymbol)){
                return originalSymbol;
            }
            return symbol;
        }
        return symbol;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getSymbolId() {
        return symbolId;
    }

    public String getTitle() {
        return title;
    }

    public int getVersion() {
        return version;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal instances get equal hash codes in
        // sets and maps, and Objects.hash tolerates a null img.
        return Objects.hash(getCurrencyId(),getTitle(),getSymbol(),getImg(),getDecimals(),getSymbolId(),getChainType(),getCoinType(),getSort(),getStatus(),getContract(),getChainIcon());
    }

    /**
     * Not part of equals or hashCode, so toggling it does not move an instance within a hash-based
     * collection.
     */
    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setChainType(int chainType) {
        this.chainType = chainType;
    }

    public void setCoinType(int coinType) {
        this.coinType = coinType;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setOriginalSymbol(String originalSymbol) {
        this.originalSymbol = originalSymbol;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setSymbolId(int symbolId) {
        this.symbolId = symbolId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
