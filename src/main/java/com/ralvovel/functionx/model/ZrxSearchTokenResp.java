/*
 * Immutable: each field is final and set once by a constructor.
 */
package com.ralvovel.functionx.model;

import java.io.Serializable;

/**
 * The token found at an address that was searched for: its name, symbol and decimals.
 */
public class ZrxSearchTokenResp implements Serializable {
    /**
     * May be null if the constructor was given null; getResult does not check.
     */
    private final ResultBean result;

    public ZrxSearchTokenResp(ResultBean result) {
        this.result = result;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private final String name;
        private final String symbol;
        private final int decimals;

        public ResultBean(String name, String symbol, int decimals) {
            this.name = name;
            this.symbol = symbol;
            this.decimals = decimals;
        }

        public String getName() {
            return name;
        }

        public String getSymbol() {
            return symbol;
        }

        /**
         * Token decimals; with decimals 6, a base-unit amount of 2500000 reads as 2.5 tokens.
         */
        public int getDecimals() {
            return decimals;
        }
    }
}
