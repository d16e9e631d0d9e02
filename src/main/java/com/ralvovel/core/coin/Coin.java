package com.ralvovel.core.coin;

import com.ralvovel.common.constants.BitcoinUtil;
import com.ralvovel.common.constants.EtherscanUtils;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.functionx.R;

import org.bitcoinj.core.Address;
import org.bitcoinj.core.Base58;
import org.bitcoinj.core.Bech32;
import org.web3j.crypto.WalletUtils;

/**
 * The chains the wallet holds. id is the key of the node settings, of the "coin_chain_select"
 * preference and of AccountCoin; coinType is the BIP44 coin type of the derivation path.
 */
public enum Coin {
    ETHEREUM("ethereum", "ETH", 18, "Ethereum", 60, null, 0xFF627EEA, R.drawable.chain_ethereum),
    FX_COIN("fxcore", "FX", 18, "f(x)Core", 118, "fx", 0xFF1B1B1B, R.drawable.chain_fxcore),
    FX_RALVOVEL("ralvovel", "px", 18, "Ralvovel", 118, "px", 0xFF2B6BFF, R.drawable.chain_ralvovel),
    FX_DEX("fxdex", "fxUSD", 18, "f(x)Dex", 118, "dex", 0xFF00A88F, R.drawable.chain_fxdex),
    BITCOIN("bitcoin", "BTC", 8, "Bitcoin", 0, null, 0xFFF7931A, R.drawable.chain_bitcoin),
    BINANCE("binance", "BNB", 8, "BNB Beacon Chain", 714, "bnb", 0xFFB8860B, R.drawable.chain_binance),
    BINANCE_SMART_CHAIN("bsc", "BNB", 18, "BNB Smart Chain", 60, null, 0xFFD4A017, R.drawable.chain_bsc),
    TRON("tron", "TRX", 6, "Tron", 195, null, 0xFFEB0029, R.drawable.chain_tron),
    POLYGON("polygon", "MATIC", 18, "Polygon", 60, null, 0xFF8247E5, R.drawable.chain_polygon);

    private final String id;
    private final String symbol;
    private final int decimals;
    private final String describe;
    private final int derivationCoinType;
    private final String hrp;
    private final int color;
    private final int chainImg;

    Coin(String id, String symbol, int decimals, String describe, int derivationCoinType, String hrp, int color, int chainImg) {
        this.id = id;
        this.symbol = symbol;
        this.decimals = decimals;
        this.describe = describe;
        this.derivationCoinType = derivationCoinType;
        this.hrp = hrp;
        this.color = color;
        this.chainImg = chainImg;
    }

    /**
     * Matches on id ignoring case, as AccountCoin.getCoin does, and like it falls back to FX_COIN
     * for an unknown or null id.
     */
    public static Coin getCoin(String coin) {
        for (Coin value : values()) {
            if (value.id.equalsIgnoreCase(coin)) {
                return value;
            }
        }
        return FX_COIN;
    }

    public String getId() {
        return id;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getDecimals() {
        return decimals;
    }

    public String getDescribe() {
        return describe;
    }

    /** Bech32 prefix of the chain's addresses (the FX chains and Binance). */
    public String getHrp() {
        return hrp;
    }

    public int getColor() {
        return color;
    }

    public int getChainImg() {
        return chainImg;
    }

    /** The BIP44 coin type, as the coin list's coinType gives it (LocalCoinModel). */
    public int getCoinType() {
        return derivationCoinType;
    }

    /**
     * The chain family: the EVM chains answer ETHEREUM, the f(x) chains FX_COIN, the others
     * themselves.
     */
    public Coin getParentCoin() {
        switch (this) {
            case BINANCE_SMART_CHAIN:
            case POLYGON:
                return ETHEREUM;
            case FX_RALVOVEL:
            case FX_DEX:
                return FX_COIN;
            default:
                return this;
        }
    }

    public String getDerivationPath() {
        return getDerivationPath(0);
    }

    /**
     * Hardened-"H" path of the accountIndex-th address: EVM chains follow the chosen Ethereum path
     * format (EtherscanUtils), Bitcoin the chosen address type (BitcoinUtil), the rest
     * 44H/coinTypeH/0H/0/index.
     */
    public String getDerivationPath(int accountIndex) {
        if (getParentCoin() == ETHEREUM) {
            return String.format(EtherscanUtils.getEtherscanPath(), derivationCoinType, accountIndex);
        }
        if (this == BITCOIN) {
            return BitcoinUtil.getLocalBitcoinDerivatinPathHead() + "/0H/0/" + accountIndex;
        }
        return "44H/" + derivationCoinType + "H/0H/0/" + accountIndex;
    }

    public static boolean isValidEthAddress(String address) {
        return address != null && WalletUtils.isValidAddress(address) && address.startsWith("0x");
    }

    /**
     * Whether address is well formed on coin's chain: 0x-hex on EVM chains, bech32 with the
     * coin's prefix (Binance: "bnb" or "tbnb") on the f(x) chains and Binance, base58check
     * starting with 0x41 on Tron, and on Bitcoin an address of the selected node's network.
     */
    public static boolean isValidAddress(Coin coin, String address) {
        if (coin == null || address == null || address.isEmpty()) {
            return false;
        }
        try {
            switch (coin) {
                case ETHEREUM:
                case BINANCE_SMART_CHAIN:
                case POLYGON:
                    return isValidEthAddress(address);
                case TRON:
                    byte[] bytes = Base58.decodeChecked(address);
                    return bytes.length == 21 && bytes[0] == 0x41;
                case BITCOIN:
                    Address.fromString(FunctionxNodeConfig.getInstance().getNetworkParameters(), address);
                    return true;
                case BINANCE: {
                    String hrp = Bech32.decode(address).hrp;
                    return hrp.equals(coin.hrp) || hrp.equals("t" + coin.hrp);
                }
                default:
                    return Bech32.decode(address).hrp.equals(coin.hrp);
            }
        } catch (Exception e) {
            return false;
        }
    }
}
