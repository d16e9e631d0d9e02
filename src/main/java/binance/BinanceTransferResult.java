package binance;

/**
 * What the BNB Beacon Chain answered to a broadcast transaction: code 0 and the transaction hash
 * when it was accepted, else the chain's error code and log.
 */
public class BinanceTransferResult {
    private final int code;
    private final String hash;
    private final String log;

    public BinanceTransferResult(int code, String hash, String log) {
        this.code = code;
        this.hash = hash;
        this.log = log;
    }

    public int getCode() {
        return code;
    }

    public String getHash() {
        return hash;
    }

    public String getLog() {
        return log;
    }
}
