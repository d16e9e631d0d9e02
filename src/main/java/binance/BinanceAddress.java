package binance;

import io.functionx.acc.AccKey;

/**
 * The BNB Beacon Chain address of a hex private key: the bech32 form, under the network's prefix,
 * of the Hash160 of the compressed public key.
 */
public class BinanceAddress {
    private final String address;

    public BinanceAddress(String privateKey, BinanceNetwork network) {
        this.address = AccKey.fromPriKey(privateKey).getAddress(network.getHrp());
    }

    public String getAddress() {
        return address;
    }
}
