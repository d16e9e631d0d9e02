/*
 * Holds a transaction hash with its block hash, block height and confirmation count, all as
 * strings, through plain accessors. Callers need to parse the height or confirmations before
 * comparing them.
 */
package com.ralvovel.core.bitcoin.model;

public class BitcoinBlockTxModel {
    String block_hash;
    String block_height;
    String confirmations;
    String hash;

    public String getBlock_hash() {
        return this.block_hash;
    }

    public String getBlock_height() {
        return this.block_height;
    }

    public String getConfirmations() {
        return this.confirmations;
    }

    public String getHash() {
        return this.hash;
    }

    public void setBlock_hash(String block_hash) {
        this.block_hash = block_hash;
    }

    public void setBlock_height(String block_height) {
        this.block_height = block_height;
    }

    public void setConfirmations(String confirmations) {
        this.confirmations = confirmations;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }
}
