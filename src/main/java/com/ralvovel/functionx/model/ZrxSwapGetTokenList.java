/*
 * List of token records, each with address, symbol, name, image and decimals. The records list has
 * no setter, while every record field can be changed through its setter.
 */
package com.ralvovel.functionx.model;

import java.io.Serializable;
import java.util.List;

/**
 * The swap service's list of tokens that can be bought.
 */
public class ZrxSwapGetTokenList implements Serializable {
    /**
     * Null when unset; the getter returns this same list, so callers may see or change it in
     * place.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Mutable unlike ZrxSwapTokenModel, which holds similar fields as final values.
     */
    public static class RecordsBean implements Serializable {
        private String address;
        private String symbol;
        private String name;
        private String img;
        /**
         * Defaults to 0 until setDecimals is called.
         */
        private int decimals;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getDecimals() {
            return decimals;
        }

        public void setDecimals(int decimals) {
            this.decimals = decimals;
        }
    }
}
