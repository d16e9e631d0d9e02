package com.ralvovel.functionx;

import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.EthereumService;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.rules.RuleChain;

/**
 * The Ethereum job tests' common part: the backend and chain stand-ins for the test class, and
 * README's wallet stored before each test with its password and the coins of these symbols (the
 * node's balances), its store closed after.
 */
public abstract class EthereumWalletTest {
    protected static final String WALLET = "0x9858EfFD232B4033E47d90003D41EC34EcaEda94";

    @ClassRule
    public static final RuleChain standIns = RuleChain.outerRule(FreshApp.backend()).around(FreshApp.chain());

    protected final EthereumService node = EthereumService.getInstance(Coin.ETHEREUM);
    protected final String password;
    private final String[] symbols;

    protected EthereumWalletTest(String password, String... symbols) {
        this.password = password;
        this.symbols = symbols;
    }

    @Before
    public void storeWallet() throws Exception {
        FreshApp.reset();
        FreshApp.storeReadmeWallet(password, Coin.ETHEREUM, WALLET, symbols);
    }

    @After
    public void closeStore() {
        FreshApp.closeStore();
    }
}
