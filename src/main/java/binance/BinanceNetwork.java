package binance;

/**
 * The BNB Beacon Chain network an address is for, by its bech32 prefix.
 */
public enum BinanceNetwork {
    MAINNET("bnb"),
    TESTNET("tbnb");

    private final String hrp;

    BinanceNetwork(String hrp) {
        this.hrp = hrp;
    }

    public String getHrp() {
        return hrp;
    }
}
