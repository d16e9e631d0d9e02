/*
 * Carries an error string and a nested transaction holding a hash. Nothing stops both from being
 * set or both from being null.
 */
package com.ralvovel.core.bitcoin.model;

public class BitcoinResultModel {
    private String error;
    private BitcoinTx tx;

    public String getError() {
        return this.error;
    }

    public BitcoinTx getTx() {
        return this.tx;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setTx(BitcoinTx bitcoinTx) {
        this.tx = bitcoinTx;
    }

    /**
     * BitcoinTx is an inner class rather than a static one, so constructing it with new needs an
     * enclosing BitcoinResultModel instance.
     */
    public class BitcoinTx {
        private String hash;

        public String getHash() {
            return this.hash;
        }

        public void setHash(String hash) {
            this.hash = hash;
        }
    }
}
