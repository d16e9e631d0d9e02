package app.helper;

import static org.junit.Assert.assertEquals;

import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.enums.ExplorerType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The explorer links the payment result dialogs open, built on each chain's explorer from the
 * node settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ExplorerUrlBuilderTest {

    @Test
    public void linksFollowEachChainsExplorerLayout() {
        // Ethereum: base, chain path, "tx", then the hash exactly as given.
        assertEquals("http://127.0.0.1:8800/ethereum/tx/0xab12",
                ExplorerUrlBuilder.getExplorerUrl(Coin.ETHEREUM, ExplorerType.HASH, "0xab12"));
        // Function X explorers put the chain id between page and hash.
        assertEquals("http://127.0.0.1:8800/fxcore/tx/fxcore/0xab12",
                ExplorerUrlBuilder.getExplorerUrl(Coin.FX_COIN, ExplorerType.HASH, "0xab12"));
        // Tron's page sits after "#/transaction/", so the hash is in the fragment, with no 0x
        // prefix.
        assertEquals("http://127.0.0.1:8800/tron/#/transaction/ab12",
                ExplorerUrlBuilder.getExplorerUrl(Coin.TRON, ExplorerType.HASH, "ab12"));
        // The ADDRESS type uses the "address" page.
        assertEquals("http://127.0.0.1:8800/bitcoin/address/1Abc",
                ExplorerUrlBuilder.getExplorerUrl(Coin.BITCOIN, ExplorerType.ADDRESS, "1Abc"));
    }

    @Test
    public void chainsWithoutSuchAPageGiveNoLink() {
        // Missing pages give "" rather than null: FX_DEX and Ethereum have no validator page, and
        // Binance has no hash page here.
        assertEquals("", ExplorerUrlBuilder.getExplorerUrl(Coin.FX_DEX, ExplorerType.VALIDATOR, "fxvaloper1"));
        assertEquals("", ExplorerUrlBuilder.getExplorerUrl(Coin.ETHEREUM, ExplorerType.VALIDATOR, "0x1"));
        assertEquals("", ExplorerUrlBuilder.getExplorerUrl(Coin.BINANCE, ExplorerType.HASH, "ab12"));
    }
}
