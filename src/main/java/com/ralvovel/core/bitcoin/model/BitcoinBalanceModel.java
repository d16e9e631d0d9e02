/*
 * Holds the figures reported for one address as plain strings plus a list of BitcoinTxModel
 * entries, read and written through getters and setters that do no checking or conversion.
 */
package com.ralvovel.core.bitcoin.model;

import java.util.List;

public class BitcoinBalanceModel {
    /**
     * The fields are package-private, so other classes in this package can read or write them
     * directly without going through the accessors.
     */
    String address;
    /**
     * Amounts and counts are kept as strings, so nothing here checks that they are numeric.
     * Callers must parse them and handle a null value when a field was never set.
     */
    String balance;
    String final_balance;
    String final_n_tx;
    String n_tx;
    String total_received;
    String total_sent;
    /**
     * setTxrefs stores the given list itself, so later changes to that list show through
     * getTxrefs. The field stays null until it is set.
     */
    List<BitcoinTxModel> txrefs;
    String unconfirmed_balance;
    String unconfirmed_n_tx;

    public String getAddress() {
        return this.address;
    }

    public String getBalance() {
        return this.balance;
    }

    public String getFinal_balance() {
        return this.final_balance;
    }

    public String getFinal_n_tx() {
        return this.final_n_tx;
    }

    public String getN_tx() {
        return this.n_tx;
    }

    public String getTotal_received() {
        return this.total_received;
    }

    public String getTotal_sent() {
        return this.total_sent;
    }

    public List<BitcoinTxModel> getTxrefs() {
        return this.txrefs;
    }

    public String getUnconfirmed_balance() {
        return this.unconfirmed_balance;
    }

    public String getUnconfirmed_n_tx() {
        return this.unconfirmed_n_tx;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setFinal_balance(String final_balance) {
        this.final_balance = final_balance;
    }

    public void setFinal_n_tx(String final_n_tx) {
        this.final_n_tx = final_n_tx;
    }

    public void setN_tx(String n_tx) {
        this.n_tx = n_tx;
    }

    public void setTotal_received(String total_received) {
        this.total_received = total_received;
    }

    public void setTotal_sent(String total_sent) {
        this.total_sent = total_sent;
    }

    public void setTxrefs(List<BitcoinTxModel> txrefs) {
        this.txrefs = txrefs;
    }

    public void setUnconfirmed_balance(String unconfirmed_balance) {
        this.unconfirmed_balance = unconfirmed_balance;
    }

    public void setUnconfirmed_n_tx(String unconfirmed_n_tx) {
        this.unconfirmed_n_tx = unconfirmed_n_tx;
    }
}
