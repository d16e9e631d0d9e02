/*
 * Each network here carries four things: the number it is stored under, its coin, the name of its
 * node and whether it is that coin's mainnet. There are three lookups. A stored number or a node
 * name plus coin id yields the network, with null when nothing matches. A coin yields its main
 * network, and that lookup throws instead of returning null.
 */
package com.ralvovel.core.coin;

/**
 * One network of a coin. chainType is the number stored in the database (chainType, chanType
 * columns) and in the "coin_chain_select" preference; name matches the node's name in
 * assets/node/nodeConfig.json.
 */
public enum ServiceChainType {
    /**
     * The numbers live on in the database and in preferences. If one is renumbered, rows saved
     * under the old number no longer match anything and getChainType(int) returns null for them.
     */
    FX_COIN_MAIN(1, Coin.FX_COIN, "f(x)Core Mainnet", true),
    FX_COIN_TEST(2, Coin.FX_COIN, "f(x)Core Testnet", false),
    FX_COIN_DEV(3, Coin.FX_COIN, "f(x)Core DevTest", false),
    FX_RALVOVEL_MAIN(11, Coin.FX_RALVOVEL, "Ralvovel Mainnet", true),
    FX_RALVOVEL_TEST(12, Coin.FX_RALVOVEL, "Ralvovel Testnet", false),
    FX_RALVOVEL_DEV(13, Coin.FX_RALVOVEL, "Ralvovel DevTest", false),
    FX_DEX_MAIN(21, Coin.FX_DEX, "f(x)Dex Mainnet", true),
    FX_DEX_DEV(22, Coin.FX_DEX, "f(x)Dex DevTest", false),
    ETHEREUM_MAIN(31, Coin.ETHEREUM, "Ethereum Mainnet", true),
    ETHEREUM_TEST(32, Coin.ETHEREUM, "Ethereum Testnet", false),
    BITCOIN_MAIN(41, Coin.BITCOIN, "Bitcoin Mainnet", true),
    BITCOIN_TEST(42, Coin.BITCOIN, "Bitcoin Testnet", false),
    BINANCE_MAIN(51, Coin.BINANCE, "BNB Beacon Mainnet", true),
    BINANCE_TEST(52, Coin.BINANCE, "BNB Beacon Testnet", false),
    BINANCE_SMART_CHAIN_MAIN(61, Coin.BINANCE_SMART_CHAIN, "BNB Smart Chain Mainnet", true),
    BINANCE_SMART_CHAIN_TEST(62, Coin.BINANCE_SMART_CHAIN, "BNB Smart Chain Testnet", false),
    TRON_MAIN(71, Coin.TRON, "Tron Mainnet", true),
    TRON_TEST(72, Coin.TRON, "Tron Testnet", false),
    POLYGON_MAIN(81, Coin.POLYGON, "Polygon Mainnet", true),
    POLYGON_TEST(82, Coin.POLYGON, "Polygon Testnet", false);

    /**
     * All values are distinct. getChainType(int) returns the first match, so a duplicated number
     * would hide the later network.
     */
    private final int chainType;
    private final Coin coin;
    private final String name;
    private final boolean main;

    ServiceChainType(int chainType, Coin coin, String name, boolean main) {
        this.chainType = chainType;
        this.coin = coin;
        this.name = name;
        this.main = main;
    }

    /** The network numbered chainType; null for a number no network has. */
    public static ServiceChainType getChainType(int chainType) {
        for (ServiceChainType value : values()) {
            if (value.chainType == chainType) {
                return value;
            }
        }
        return null;
    }

    /** The network of the coin with id chainName whose node is called nodeName; null if none. */
    public static ServiceChainType getChainType(String nodeName, String chainName) {
        for (ServiceChainType value : values()) {
            // The node name must match case for case, but the coin id may differ in case: ("Tron
            // Testnet", "TRON") gives TRON_TEST.
            if (value.name.equals(nodeName) && value.coin.getId().equalsIgnoreCase(chainName)) {
                return value;
            }
        }
        return null;
    }

    /**
     * Every Coin constant has exactly one entry marked main, so a non-null coin always resolves:
     * Coin.TRON gives TRON_MAIN (71). Only a null coin reaches the throw.
     */
    public static ServiceChainType getMainChainType(Coin coin) {
        for (ServiceChainType value : values()) {
            if (value.coin == coin && value.main) {
                return value;
            }
        }
        throw new IllegalStateException("no main network for " + coin);
    }

    public int getChainType() {
        return chainType;
    }

    public Coin getCoin() {
        return coin;
    }

    public String getName() {
        return name;
    }

    public boolean isMain() {
        return main;
    }
}
