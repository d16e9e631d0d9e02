/*
 * Wraps a list of LegalUnit entries, each holding a symbol, a symbol id and a unit string, plus
 * the two values the SuspensionIndexable interface asks for. The tag and the show flag are plain
 * fields filled by setters. Nothing here derives the tag from the symbol, so it stays null until
 * setBaseIndexTag is called.
 */
package com.ralvovel.functionx.model;

import indexbar.SuspensionIndexable;

import java.util.List;

public class LegalUnitModel {

    List<LegalUnit> legalList;

    public List<LegalUnit> getLegalList() {
        return legalList;
    }

    public void setLegalList(List<LegalUnit> legalList) {
        this.legalList = legalList;
    }

    public static class LegalUnit implements SuspensionIndexable {
        private String baseIndexTag;
        private boolean showSuspension;
        String symbol;
        String symbolId;
        String unit;

        @Override
        public String getSuspensionTag() {
            return baseIndexTag;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getSymbolId() {
            return symbolId;
        }

        public String getUnit() {
            return unit;
        }

        @Override
        public boolean isShowSuspension() {
            return showSuspension;
        }

        public void setBaseIndexTag(String baseIndexTag) {
            this.baseIndexTag = baseIndexTag;
        }

        public void setShowSuspension(boolean showSuspension) {
            this.showSuspension = showSuspension;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setSymbolId(String symbolId) {
            this.symbolId = symbolId;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
