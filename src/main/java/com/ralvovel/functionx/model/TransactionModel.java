package com.ralvovel.functionx.model;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.CoinNftModel;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.enums.TransferAction;

import java.io.Serializable;

/**
 * A transfer being put together across the send screens: from which address and coin, to whom,
 * how much, and the chain it crosses to when it is a cross-chain transfer.
 */
public class TransactionModel implements Serializable {
    private AddressModel addressModel;
    private CoinModel coinModel;
    private String toAddress;
    private String amount = "0";
    private Coin toCrossCoin;
    private String toName;
    private CoinNftModel nftModel;
    private boolean nftTransfer;
    private Coin coin;
    private String data;
    private TransferAction transferAction;
    private boolean settingFee;

    public AddressModel getAddressModel() {
        return addressModel;
    }

    public void setAddressModel(AddressModel addressModel) {
        this.addressModel = addressModel;
    }

    public CoinModel getCoinModel() {
        return coinModel;
    }

    public void setCoinModel(CoinModel coinModel) {
        this.coinModel = coinModel;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public Coin getToCrossCoin() {
        return toCrossCoin;
    }

    public void setToCrossCoin(Coin toCrossCoin) {
        this.toCrossCoin = toCrossCoin;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public CoinNftModel getNftModel() {
        return nftModel;
    }

    public void setNftModel(CoinNftModel nftModel) {
        this.nftModel = nftModel;
    }

    public boolean isNftTransfer() {
        return nftTransfer;
    }

    public void setNftTransfer(boolean nftTransfer) {
        this.nftTransfer = nftTransfer;
    }

    /**
     * The chain of the coin being sent: the one set for an NFT transfer, which has no coin
     * model, else the coin model's.
     */
    public Coin getCoin() {
        return coin != null ? coin : Coin.getCoin(coinModel.getCoinVaules());
    }

    public void setCoin(Coin coin) {
        this.coin = coin;
    }

    /** Call data of a contract call; sent as is when the transfer isn't built from the amount. */
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public TransferAction getTransferAction() {
        return transferAction;
    }

    public void setTransferAction(TransferAction transferAction) {
        this.transferAction = transferAction;
    }

    /** Whether the fee may be set by the user on the pay screen. */
    public boolean isSettingFee() {
        return settingFee;
    }

    public void setSettingFee(boolean settingFee) {
        this.settingFee = settingFee;
    }
}
