/*
 * Carries one FX chain message: msgType says what kind it is, and only the fields that kind uses
 * are filled, while the rest stay null. Nothing here ties a field to a type or checks a value, so
 * the sending code must fill the right set. Amounts travel as AmountModel, addresses and order
 * figures as plain strings, and mGas holds a Gas. The class is Serializable, with a fixed
 * serialVersionUID.
 */
package com.ralvovel.core.model;

import com.ralvovel.core.enums.MsgType;
import com.ralvovel.core.ethereum.model.Gas;

import java.io.Serializable;

/**
 * The message of an FX chain transaction: its type and the fields that type uses (a transfer,
 * a send to another chain, a delegation, an order, a proposal, a deposit or a vote). Dapps send
 * it as JSON under the snake_case names.
 */
public class FxData implements Serializable {

    /**
     * Fixed so that serialized copies still read after compatible field changes; changing it makes
     * earlier serialized forms fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Picks which of the fields below carry meaning for this message; the class does not enforce
     * it.
     */
    private MsgType msgType;
    private AmountModel amount;
    /**
     * A second AmountModel next to amount, so its denom and decimals can differ from the amount
     * sent.
     */
    private AmountModel bridgeFee;
    /**
     * The snake_case field name and its getInitial_deposit and setInitial_deposit accessors give
     * the bean property initial_deposit, the same as the JSON name.
     */
    private AmountModel initial_deposit;
    private Gas mGas;
    private String sender;
    private String fxSender;
    private String dest;
    private String ethereumReceiver;
    private String chainName;
    private String router;
    private String sourceChannel;
    private String delegatorAddress;
    private String validatorAddress;
    /**
     * Validator addresses come in source and destination pairs, each with a name field next to it;
     * the name is held apart and is never derived from the address here.
     */
    private String validatorSrcAddress;
    private String validatorSrcAddressName;
    private String validatorDstAddress;
    private String validatorDstAddressName;
    private String owner;
    /**
     * The order fields pair_id, price, base_quantity and leverage are kept as strings, unparsed,
     * so their format is whatever the sender gave.
     */
    private String pair_id;
    private String price;
    private String base_quantity;
    private String leverage;

    public MsgType getMsgType() {
        return msgType;
    }

    public void setMsgType(MsgType msgType) {
        this.msgType = msgType;
    }

    public AmountModel getAmount() {
        return amount;
    }

    public void setAmount(AmountModel amount) {
        this.amount = amount;
    }

    public AmountModel getBridgeFee() {
        return bridgeFee;
    }

    public void setBridgeFee(AmountModel bridgeFee) {
        this.bridgeFee = bridgeFee;
    }

    /**
     * Bean introspection turns getInitial_deposit into the property initial_deposit; renaming the
     * accessor to camel case changes that property name.
     */
    public AmountModel getInitial_deposit() {
        return initial_deposit;
    }

    public void setInitial_deposit(AmountModel initial_deposit) {
        this.initial_deposit = initial_deposit;
    }

    /**
     * Introspection of getmGas yields the property mGas, since the name keeps its lowercase first
     * letter; renaming the getter to getMGas would yield MGas instead.
     */
    public Gas getmGas() {
        return mGas;
    }

    public void setmGas(Gas mGas) {
        this.mGas = mGas;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getFxSender() {
        return fxSender;
    }

    public void setFxSender(String fxSender) {
        this.fxSender = fxSender;
    }

    public String getDest() {
        return dest;
    }

    public void setDest(String dest) {
        this.dest = dest;
    }

    public String getEthereumReceiver() {
        return ethereumReceiver;
    }

    public void setEthereumReceiver(String ethereumReceiver) {
        this.ethereumReceiver = ethereumReceiver;
    }

    public String getChainName() {
        return chainName;
    }

    public void setChainName(String chainName) {
        this.chainName = chainName;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public String getSourceChannel() {
        return sourceChannel;
    }

    public void setSourceChannel(String sourceChannel) {
        this.sourceChannel = sourceChannel;
    }

    public String getDelegatorAddress() {
        return delegatorAddress;
    }

    public void setDelegatorAddress(String delegatorAddress) {
        this.delegatorAddress = delegatorAddress;
    }

    public String getValidatorAddress() {
        return validatorAddress;
    }

    public void setValidatorAddress(String validatorAddress) {
        this.validatorAddress = validatorAddress;
    }

    public String getValidatorSrcAddress() {
        return validatorSrcAddress;
    }

    public void setValidatorSrcAddress(String validatorSrcAddress) {
        this.validatorSrcAddress = validatorSrcAddress;
    }

    public String getValidatorSrcAddressName() {
        return validatorSrcAddressName;
    }

    public void setValidatorSrcAddressName(String validatorSrcAddressName) {
        this.validatorSrcAddressName = validatorSrcAddressName;
    }

    public String getValidatorDstAddress() {
        return validatorDstAddress;
    }

    public void setValidatorDstAddress(String validatorDstAddress) {
        this.validatorDstAddress = validatorDstAddress;
    }

    public String getValidatorDstAddressName() {
        return validatorDstAddressName;
    }

    public void setValidatorDstAddressName(String validatorDstAddressName) {
        this.validatorDstAddressName = validatorDstAddressName;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * The underscore kept in the accessor gives the property pair_id, the same as the field and
     * its JSON name.
     */
    public String getPair_id() {
        return pair_id;
    }

    public void setPair_id(String pair_id) {
        this.pair_id = pair_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * As with pair_id, this accessor gives the property base_quantity.
     */
    public String getBase_quantity() {
        return base_quantity;
    }

    public void setBase_quantity(String base_quantity) {
        this.base_quantity = base_quantity;
    }

    public String getLeverage() {
        return leverage;
    }

    public void setLeverage(String leverage) {
        this.leverage = leverage;
    }
}
