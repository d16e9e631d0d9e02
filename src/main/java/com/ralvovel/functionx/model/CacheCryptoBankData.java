/*
 * Keeps one lending market unit's cached figures as plain strings. Nothing here parses, checks or
 * converts them; callers read and write them only through the getters and setters.
 */
package com.ralvovel.functionx.model;

import java.util.HashMap;
import java.util.Map;

/**
 * What is cached per lending market unit between visits: rates, available liquidity and each
 * address's interest-bearing token balance (address to balance).
 */
public class CacheCryptoBankData {
    /**
     * Starts as an empty map, so the getter returns a map that callers can add to until
     * setAtokenBalance replaces it.
     */
    private Map<String, String> atokenBalance = new HashMap<>();
    private String availableLiquidity;
    private String liquidityRate;
    private String rate;

    public Map<String, String> getAtokenBalance() {
        return atokenBalance;
    }

    public void setAtokenBalance(Map<String, String> atokenBalance) {
        // Stores the caller's map reference itself, so later changes the caller makes to that map
        // show up here.
        this.atokenBalance = atokenBalance;
    }

    public String getAvailableLiquidity() {
        return availableLiquidity;
    }

    public void setAvailableLiquidity(String availableLiquidity) {
        this.availableLiquidity = availableLiquidity;
    }

    public String getLiquidityRate() {
        return liquidityRate;
    }

    public void setLiquidityRate(String liquidityRate) {
        this.liquidityRate = liquidityRate;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
