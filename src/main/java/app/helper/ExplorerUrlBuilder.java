/*
 * Builds block-explorer links for an address, a transaction hash or a validator. getExplorerUrl
 * picks a helper by ExplorerType, and that helper picks a BlockType path segment for the Coin.
 * buildUrl then joins the node config's block URL, that segment and the data in the chain's own
 * layout. An unsupported coin or type comes back as an empty string, not null.
 */
package app.helper;

import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.enums.BlockType;
import com.ralvovel.functionx.enums.ExplorerType;

public class ExplorerUrlBuilder {

    /**
     * URL shapes, with B the configured block URL and T the BlockType's type: BITCOIN, ETHEREUM,
     * BINANCE_SMART_CHAIN and POLYGON give B/T/data. The FX chains give BT/id/data, with no
     * separator after B and the coin id inserted. TRON gives B/#/T/data.
     */
    private static String buildUrl(Coin symbol, BlockType blockType, String data) {
        switch (symbol) {
            case BITCOIN:
                return String.format(FunctionxNodeConfig.getInstance().getNodeConfig(Coin.BITCOIN).getBlockUrl() + "/%s/%s", blockType.getType(), data);
            case ETHEREUM:
            case BINANCE_SMART_CHAIN:
            case POLYGON:
                return String.format(FunctionxNodeConfig.getInstance().getNodeConfig(symbol).getBlockUrl() + "/%s/", blockType.getType()) + data;
            case FX_COIN:
            case FX_RALVOVEL:
            case FX_DEX:
                return String.format(FunctionxNodeConfig.getInstance().getNodeConfig(symbol).getBlockUrl() + "%s/%s/%s", blockType.getType(), symbol.getId(), data);
            case TRON:
                return String.format(FunctionxNodeConfig.getInstance().getNodeConfig(symbol).getBlockUrl() + "/#/%s/", blockType.getType()) + data;
            default:
                return "";
        }
    }

    /**
     * For example, (ETHEREUM, HASH, "0xab") goes through getHashUrl to BlockType.HASH and yields B
     * + "/" + HASH's type + "/0xab".
     */
    public static String getExplorerUrl(Coin symbol, ExplorerType explorerType, String data) {
        String url = "";
        switch (explorerType) {
            case ADDRESS:
                url = getAddressUrl(symbol, data);
                break;
            case HASH:
                url = getHashUrl(symbol, data);
                break;
            case VALIDATOR:
                url = getValidatorUrl(symbol, data);
                break;
        }
        return url;
    }

    private static String getAddressUrl(Coin symbol, String data) {
        BlockType blockType = null;
        // FX chains use the ADDRESS_DETAILS segment; every other listed chain shares the plain
        // ADDRESS segment.
        switch (symbol) {
            case ETHEREUM:
            case BINANCE_SMART_CHAIN:
            case POLYGON:
            case BITCOIN:
            case TRON:
                blockType = BlockType.ADDRESS;
                break;
            case FX_COIN:
            case FX_RALVOVEL:
            case FX_DEX:
                blockType = BlockType.ADDRESS_DETAILS;
                break;
            default:
                return "";
        }
        return buildUrl(symbol, blockType, data);
    }

    private static String getHashUrl(Coin symbol, String data) {
        BlockType blockType = null;
        switch (symbol) {
            case ETHEREUM:
            case BINANCE_SMART_CHAIN:
            case POLYGON:
            case BITCOIN:
                blockType = BlockType.HASH;
                break;
            case FX_COIN:
            case FX_RALVOVEL:
            case FX_DEX:
                blockType = BlockType.TRANSFER_DETAILS;
                break;
            // Only TRON uses the TRANSATION segment for hashes, inside its B/#/T/data layout.
            case TRON:
                blockType = BlockType.TRANSATION;
                break;
            default:
                return "";
        }
        return buildUrl(symbol, blockType, data);
    }

    private static String getValidatorUrl(Coin symbol, String data) {
        String url = "";
        // Only FX_RALVOVEL and FX_COIN have validator pages; FX_DEX and every other coin get an
        // empty string.
        switch (symbol) {
            case FX_RALVOVEL:
            case FX_COIN:
                url = buildUrl(symbol, BlockType.VALIDATOR_DETAILS, data);
                break;
        }
        return url;
    }
}
