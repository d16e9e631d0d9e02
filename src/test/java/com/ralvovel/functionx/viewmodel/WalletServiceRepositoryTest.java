/*
 * Seeds a fresh wallet with one Ethereum address and builds the asset answer the backend would
 * give for it: three tokens under the chain type key. Six threads, released together by a latch,
 * pass that same answer to addAssetsForAddress at once. After all threads finish, each symbol must
 * appear exactly once among that chain's coins, and the single-id lookup on each must run without
 * error.
 */
package com.ralvovel.functionx.viewmodel;

import static org.junit.Assert.assertEquals;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.FreshApp;
import com.ralvovel.functionx.model.CoinAssetModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The asset scans store each coin an address holds once, however many run at once. */
@RunWith(RobolectricTestRunner.class)
public class WalletServiceRepositoryTest {
    private static final String ADDRESS = "0x9858EfFD232B4033E47d90003D41EC34EcaEda94";
    /**
     * The backend starts once for the class; each test resets the app itself.
     */
    @ClassRule
    public static final ExternalResource backend = FreshApp.backend();

    @After
    public void closeStore() {
        FreshApp.closeStore();
    }

    @Test
    public void scansOfOneAddressAtOnceStoreItsTokensOnce() throws Exception {
        FreshApp.reset();
        FreshApp.storeReadmeWallet("pass-123", Coin.ETHEREUM, ADDRESS, "ETH");
        // Asset maps are keyed by the chain type's string form, so this value is used as the key
        // below.
        int chainType = FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM);
        // The backend's answer for the address: USDT and the FX and RALVOVEL tokens.
        CoinAssetModel.CoinAssetAddressModel holdings = new CoinAssetModel.CoinAssetAddressModel();
        // The list is created before tokens are added to it.
        holdings.setContractInfoList(new ArrayList<>());
        String[][] tokens = {{"USDT", "0xdac17f958d2ee523a2206206994597c13d831ec7"},
                {"FX", "0x0000000000000000000000000000000000f50001"}, {"RALVOVEL", "0x0000000000000000000000000000000000f50002"}};
        for (String[] token : tokens) {
            CoinAssetModel.CoinAssetInfoModel info = new CoinAssetModel.CoinAssetInfoModel();
            info.setSymbol(token[0]);
            info.setContractAddress(token[1]);
            holdings.getContractInfoList().add(info);
        }
        CoinAssetModel assets = new CoinAssetModel();
        assets.setAssetMap(new LinkedHashMap<>());
        assets.getAssetMap().put(String.valueOf(chainType), new ArrayList<>());
        assets.getAssetMap().get(String.valueOf(chainType)).add(holdings);

        // The scan queue's consumers and the service's asset messages, each on its own thread.
        WalletServiceRepository repository = WalletServiceViewModelFactory.Companion.getViewModel().getRepository();
        // The single-count latch holds every thread at await until countDown, so the six calls
        // overlap as closely as possible.
        CountDownLatch start = new CountDownLatch(1);
        Thread[] scans = new Thread[6];
        for (int i = 0; i < scans.length; i++) {
            scans[i] = new Thread(() -> {
                try {
                    start.await();
                    // All threads share one assets object and only read it.
                    repository.addAssetsForAddress(chainType, assets, ADDRESS);
                } catch (InterruptedException e) {
                    // The interrupt flag is restored, not swallowed.
                    Thread.currentThread().interrupt();
                }
            });
            scans[i].start();
        }
        start.countDown();
        for (Thread scan : scans) {
            // Every thread is joined before counting, so the checks see all six calls' writes.
            scan.join();
        }
        for (String[] token : tokens) {
            // The symbol is the assertion message. A count of 1 fails on both a duplicate and a
            // missing coin.
            assertEquals(token[0], 1, WalletDaoManager.getCoinListForIndex().stream()
                    .filter(coin -> coin.getChainType() == chainType && token[0].equals(coin.getShowSymbol())).count());
            // The lookup every home screen update makes finds it.
            WalletDaoManager.getInstance().getCoinModelForSingleId(WalletDaoManager.getCoinListForIndex().stream()
                    .filter(coin -> coin.getChainType() == chainType && token[0].equals(coin.getShowSymbol())).findFirst().get().getSingleId());
        }
    }
}
