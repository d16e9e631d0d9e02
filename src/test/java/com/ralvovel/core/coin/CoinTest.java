/*
 * Checks Coin's lookup by id, address validation per chain and derivation paths, and how
 * FunctionxNodeConfig picks a coin's node from the saved chain choice. The node test writes the
 * coin_chain_select preference in the form the selection screen saves, then reads the config back.
 * The config therefore depends on shared preferences under Robolectric's BaseApplication.
 */
package com.ralvovel.core.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.ethereum.model.NodeModel;

import java.util.List;

import org.bitcoinj.core.Base58;
import org.bitcoinj.core.Bech32;
import org.bitcoinj.core.LegacyAddress;
import org.bitcoinj.params.MainNetParams;
import org.bitcoinj.params.TestNet3Params;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Chain lookup, address rules, derivation paths and the node chosen per chain. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CoinTest {
    /**
     * Twenty bytes, the hash length that Base58Check and legacy addresses carry; between cases
     * only the version byte or the network changes.
     */
    private static final byte[] HASH = new byte[20];

    @Test
    public void coinIsFoundByIdIgnoringCaseAndFallsBackToFx() {
        // Lookup ignores case ("BSC", "tron"), and an id that matches no coin falls back to
        // FX_COIN instead of null.
        assertEquals(Coin.BINANCE_SMART_CHAIN, Coin.getCoin("BSC"));
        assertEquals(Coin.TRON, Coin.getCoin("tron"));
        assertEquals(Coin.FX_COIN, Coin.getCoin("nochain"));
        assertEquals(Coin.ETHEREUM, Coin.POLYGON.getParentCoin());
        assertEquals(Coin.FX_COIN, Coin.FX_DEX.getParentCoin());
    }

    @Test
    public void addressesAreValidOnlyOnTheirChain() {
        String eth = "0x52908400098527886E0F7030069857D2E4169EE7";
        assertTrue(Coin.isValidAddress(Coin.POLYGON, eth));
        // Cutting the last hex digit leaves 41 characters, which must be refused; the full 0x
        // address must also fail on Tron.
        assertFalse(Coin.isValidAddress(Coin.ETHEREUM, eth.substring(0, 41)));
        assertFalse(Coin.isValidAddress(Coin.TRON, eth));

        String fx = Bech32.encode("fx", new byte[32]);
        assertTrue(Coin.isValidAddress(Coin.FX_COIN, fx));
        // An fx-prefixed Bech32 address passes for FX_COIN but not for FX_RALVOVEL, and BINANCE
        // accepts the tbnb prefix.
        assertFalse(Coin.isValidAddress(Coin.FX_RALVOVEL, fx));
        assertTrue(Coin.isValidAddress(Coin.BINANCE, Bech32.encode("tbnb", new byte[32])));

        // Both strings carry a valid Base58Check checksum, so the only difference Tron's check
        // sees is the version byte.
        assertTrue(Coin.isValidAddress(Coin.TRON, Base58.encodeChecked(0x41, HASH)));
        assertFalse(Coin.isValidAddress(Coin.TRON, Base58.encodeChecked(0x00, HASH)));

        assertTrue(Coin.isValidAddress(Coin.BITCOIN, LegacyAddress.fromPubKeyHash(MainNetParams.get(), HASH).toString()));
        // Bitcoin validation is bound to main net: the same hash encoded for TestNet3 fails, as
        // does an empty string.
        assertFalse(Coin.isValidAddress(Coin.BITCOIN, LegacyAddress.fromPubKeyHash(TestNet3Params.get(), HASH).toString()));
        assertFalse(Coin.isValidAddress(Coin.BITCOIN, ""));
    }

    @Test
    public void derivationPathFollowsCoinTypeAndChosenFormats() {
        // Paths take the form purpose/coinType/account/change/index, with hardened parts marked H.
        // The no-argument overload uses index 0, BSC shares Ethereum's coin type 60, and Bitcoin
        // uses purpose 49 instead of 44.
        assertEquals("44H/60H/0H/0/2", Coin.ETHEREUM.getDerivationPath(2));
        assertEquals("44H/60H/0H/0/0", Coin.BINANCE_SMART_CHAIN.getDerivationPath());
        assertEquals("44H/118H/0H/0/3", Coin.FX_COIN.getDerivationPath(3));
        assertEquals("44H/195H/0H/0/0", Coin.TRON.getDerivationPath(0));
        assertEquals("49H/0H/0H/0/0", Coin.BITCOIN.getDerivationPath(0));
    }

    @Test
    public void nodeFollowsTheChainChosenForTheCoin() {
        FunctionxNodeConfig config = FunctionxNodeConfig.getInstance();
        for (List<NodeModel> nodes : config.getNodeInfoMap().values()) {
            for (NodeModel node : nodes) {
                // Every configured node must be on loopback, optionally with a port and a trailing
                // slash, so the lookups below never reach an outside network.
                assertTrue(node.getUrl(), node.getUrl().matches("(http://)?127\\.0\\.0\\.1(:\\d+)?/?"));
            }
        }
        assertEquals("Ethereum Mainnet", config.getNodeConfig(Coin.ETHEREUM).getName());

        // What NodeSelectionRepository stores when the user picks the Bitcoin test node.
        ServiceChainType test = ServiceChainType.getChainType("Bitcoin Testnet", "bitcoin");
        // The preference holds a JSON object from coin id to chain type. Once it is saved,
        // Bitcoin's chain type, node name and network parameters must all switch to the test
        // network together.
        PreferencesUtil.saveStringData(BaseApplication.getContext(), "coin_chain_select", "{\"bitcoin\":" + test.getChainType() + "}");
        assertFalse(ServiceChainType.getChainType(config.getNodeChainType(Coin.BITCOIN)).isMain());
        assertEquals("Bitcoin Testnet", config.getNodeConfig(Coin.BITCOIN).getName());
        assertEquals(TestNet3Params.get(), config.getNetworkParameters());
    }
}
