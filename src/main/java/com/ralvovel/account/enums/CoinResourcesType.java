/*
 * Groups three string constants used as keys; the class has no state or behavior.
 */
package com.ralvovel.account.enums;

public class CoinResourcesType {
    public static final String CHAIN_CACHE_DATE = "chain_cache_date";
    public static final String RAMP_COIN = "ramp_coin";

    public static final String ADDRESS_INFO_MAP = "address_info_map";
}
