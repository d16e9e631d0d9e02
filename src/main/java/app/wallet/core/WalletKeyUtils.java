/*
 * Derives private keys from mnemonic words through AccKey and turns a hex private key into
 * addresses, public keys and signatures for several chains. Derivation uses the coin's path at an
 * account index, with index 0 by default. getAddress3 picks an address format per coin, and
 * getPublicKey and signToBase64 work directly on secp256k1 keys through bitcoinj.
 */
package app.wallet.core;

import android.util.Base64;

import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.constants.BitCoinType;
import com.ralvovel.common.constants.BitcoinUtil;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;

import binance.BinanceAddress;
import binance.BinanceNetwork;

import io.functionx.acc.AccKey;

import java.math.BigInteger;
import java.util.List;

import org.bitcoinj.core.Address;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.LegacyAddress;
import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.core.Utils;
import org.bitcoinj.script.Script;
import org.tron.common.utils.AddressHelper;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.Keys;

/**
 * Generate multiple format of keys used by wallets of different blockchain networks.
 */

public class WalletKeyUtils {

    public static String getPrivateKeyFromMnemonic(List<String> mnemonics, Coin coin) {
        return getPrivateKeyFromMnemonicAt(mnemonics, coin, 0);
    }

    /**
     * derivePath is passed through unchanged, so callers can use a path that no Coin defines.
     */
    public static String getPrivateKeyFromMnemonicPath(List<String> mnemonics, String derivePath) {
        return AccKey.getPrivateKeyFromMnemonicCode(mnemonics,derivePath);
    }

    public static String getPrivateKeyFromMnemonicAt(List<String> mnemonics, Coin coin, int accountIndex) {
        return AccKey.getPrivateKeyFromMnemonicCode(mnemonics, coin.getDerivationPath(accountIndex));
    }

    /**
     * Returns an empty string for any coin not listed and for a Bitcoin path that matches none of
     * the three prefixes. Ethereum, BSC and Polygon share one EIP-55 checksummed address because
     * they derive addresses from keys the same way.
     */
    public static String getAddress3(String privateKey, Coin coinType) {
        String address = "";
        switch (coinType) {
            case ETHEREUM:
            case BINANCE_SMART_CHAIN:
            case POLYGON:
                Credentials credentials = Credentials.create(privateKey);
                address = Keys.toChecksumAddress(credentials.getAddress());
                break;
            case BINANCE:
                ServiceChainType serviceChainType = ServiceChainType.getChainType(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.BINANCE));
                // The network follows the node config's current chain type for Binance, so the
                // same key gives different addresses on mainnet and testnet.
                BinanceAddress binanceAddress = new BinanceAddress(privateKey, serviceChainType.isMain() ? BinanceNetwork.MAINNET : BinanceNetwork.TESTNET);
                address = binanceAddress.getAddress();
                break;
            case TRON:
                address = AddressHelper.privateKeyToBase58Address(privateKey);
                break;
            case FX_DEX:
            case FX_COIN:
            case FX_RALVOVEL:
                AccKey key = AccKey.fromPriKey(privateKey);
                // Each FX coin encodes the same key with its own human-readable prefix, so the
                // address differs from coin to coin.
                address = key.getAddress(coinType.getHrp());
                break;
            case BITCOIN:
                String path = coinType.getDerivationPath();
                // The key string is parsed as plain hexadecimal, so a 0x prefix would make this
                // throw NumberFormatException.
                ECKey eckey = ECKey.fromPrivate(new BigInteger(privateKey, 16));
                NetworkParameters networkParameters = FunctionxNodeConfig.getInstance().getNetworkParameters();
                if (path.contains("44H/0H")) {
                    // On the 44H path the user's stored choice decides the format: a stored -1
                    // gives a native SegWit P2WPKH address, and any other value gives a legacy
                    // P2PKH address.
                    int select = PreferencesUtil.getIntegerData(BaseApplication.getContext(), BitcoinUtil.SELECT_BTC_TYPE, BitCoinType.P2WPKH.getType());
                    address = Address.fromKey(networkParameters, eckey, select == -1 ? Script.ScriptType.P2WPKH : Script.ScriptType.P2PKH).toString();
                } else if (path.contains("49H/0H")) {
                    // The 49H path wraps a SegWit output script in a pay-to-script-hash legacy
                    // address.
                    address = LegacyAddress.fromScriptHash(networkParameters, BitcoinUtil.segWitOutputScript(eckey).getPubKeyHash()).toString();
                } else if (path.contains("84H/0H")) {
                    address = Address.fromKey(networkParameters, eckey, Script.ScriptType.P2WPKH).toString();
                }
                break;
        }

        return address;
    }

    public static String getPublicKey(String privateKey, boolean compressed) {
        ECKey key = ECKey.fromPrivate(Utils.HEX.decode(privateKey), compressed);
        return key.getPublicKeyAsHex();
    }

    /**
     * signData is wrapped, not hashed, so it must already be a 32-byte digest. r and s are each
     * left-padded to 32 bytes and joined into a 64-byte signature with no recovery byte. The
     * result is then Base64-encoded without line breaks.
     */
    public static String signToBase64(byte[] signData, String privatekey) {
        ECKey ecKey = ECKey.fromPrivate(Utils.HEX.decode(privatekey), false);
        ECKey.ECDSASignature signature = ecKey.sign(Sha256Hash.wrap(signData));
        byte[] sigData = new byte[64];
        System.arraycopy(Utils.bigIntegerToBytes(signature.r, 32), 0, sigData, 0, 32);
        System.arraycopy(Utils.bigIntegerToBytes(signature.s, 32), 0, sigData, 32, 32);
        return Base64.encodeToString(sigData, Base64.NO_WRAP);
    }

}
