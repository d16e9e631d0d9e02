/*
 * Exercises the repositories against a local backend that the class rule starts once for the whole
 * class. Before each test, AppNetworkConfigure points the app's network setup at it. Some calls
 * run synchronously through execute().body(); others are Observables waited on by await, which
 * runs the main looper until a value or error arrives. The tests cover exchange rates, coin
 * resources, validator lists and details, address tags with assets, legal units, fees, the version
 * check, explorer transfer state, and how server and transport errors reach
 * ObserverCallback.onFailure.
 */
package com.ralvovel.functionx.http.fx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.ralvovel.account.database.LocalCoinModel;
import com.ralvovel.account.model.RateModel;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.http.DataResponse;
import com.ralvovel.common.http.ObserverCallback;
import com.ralvovel.common.http.exception.ServerException;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.AppNetworkConfigure;
import com.ralvovel.functionx.FreshApp;
import com.ralvovel.functionx.model.AppVersionModel;
import com.ralvovel.functionx.model.CoinAssetModel;
import com.ralvovel.functionx.model.CoinResourcesBean;
import com.ralvovel.functionx.model.FeeBen;
import com.ralvovel.functionx.model.LegalUnitModel;
import com.ralvovel.functionx.model.ValidatorInfoModel;
import com.ralvovel.functionx.model.ValidatorListModel;

import io.reactivex.Observable;

import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Calls through ApiRepository and ExchangeRateRepository to the backend stand-in, on the API host that assets/node/nodeConfig.json names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WalletBackendTest {
    /**
     * As a ClassRule, the resource starts before the first test and stops after the last, so state
     * the backend keeps, such as saved tags, carries across tests.
     */
    @ClassRule
    public static final ExternalResource backend = FreshApp.backend();

    @Before
    public void install() {
        // Robolectric gives each test a new application, so the network setup is installed again
        // for every test.
        AppNetworkConfigure.install(RuntimeEnvironment.getApplication());
    }

    @Test
    public void ratesAndCurrencyListArriveParsed() throws Exception {
        // execute() runs the call on the test thread. Two ids go in, and the reply map comes back
        // keyed by symbol.
        DataResponse<HashMap<String, RateModel>> reply = ExchangeRateRepository.getInstance().fetchRates(Arrays.asList("1", "1027")).execute().body();
        assertEquals(200, reply.code);
        // Keyed by symbol, as User.getRate is read.
        assertEquals("BTC", reply.data.get("BTC").getFromUnit());
        assertEquals("USD", reply.data.get("BTC").getToUnit());
        assertEquals("2275.8", reply.data.get("ETH").getRate());

        // An empty argument asks for the full currency list; batch number and decimals come back
        // as a string and an int.
        CoinResourcesBean currencies = await(ApiRepository.getInstance().getCoinResources("")).data;
        assertEquals("3", currencies.getBatchNum());
        LocalCoinModel usdt = currencies.getCurrencyInfoList().get(2);
        assertEquals("USDT", usdt.getSymbol());
        assertEquals(6, usdt.getDecimals());
    }

    /** The validator list reaches the explorer path under the FX chain's block URL, on the api host. */
    @Test
    public void validatorListOfChain() throws Exception {
        // Rewards arrive as text ("18.03"), not as a number.
        List<ValidatorListModel> all = await(ExplorerRepository.getInstance().fetchValidatorList(Coin.FX_COIN)).data;
        assertEquals(3, all.size());
        assertEquals("18.03", all.get(1).getRewards());
    }

    /** A tag saved for an address comes back with the address's coins and NFTs; an empty one clears it. */
    @Test
    public void savedTagReturnsWithAssetInfo() throws Exception {
        String address = "0x9858EfFD232B4033E47d90003D41EC34EcaEda94";
        JSONObject asked = new JSONObject();
        // The request maps the chain key "31" to a one-address list; the reply's asset map uses
        // the same key.
        asked.put("31", Collections.singletonList(address));
        // The tag must be saved before the asset query so the query returns it.
        assertEquals(200, await(ApiRepository.getInstance().queryAddressTag(address, "Savings")).code);
        CoinAssetModel.CoinAssetAddressModel held = ApiRepository.getInstance().getAssetsByChainAddress(asked).execute().body().data.getAssetMap().get("31").get(0);
        assertEquals("Savings", held.getTag());
        assertTrue(held.getContractInfoList().stream().anyMatch(coin -> "USDT".equals(coin.getSymbol())));
        // The first coin with NFT info must carry token id "7".
        assertEquals("7", held.getContractInfoList().stream().filter(coin -> coin.getNftInfo() != null).findFirst().get().getNftInfo().getTokenId());

        // A null tag clears the saved one, leaving the shared backend without the tag for later
        // tests.
        assertEquals(200, await(ApiRepository.getInstance().queryAddressTag(address, null)).code);
        assertNull(ApiRepository.getInstance().getAssetsByChainAddress(asked).execute().body().data.getAssetMap().get("31").get(0).getTag());
    }

    /** Legal units, network and bridge fees, and the version check arrive parsed. */
    @Test
    public void legalUnitsFeesAndVersionArriveParsed() throws Exception {
        List<LegalUnitModel.LegalUnit> units = await(ApiRepository.getInstance().getLegalUnits()).data.getLegalList();
        assertEquals(5, units.size());
        // Units are picked by symbol id, not by position, so the test does not depend on list
        // order.
        LegalUnitModel.LegalUnit usd = units.stream().filter(unit -> unit.getSymbolId().equals("2781")).findFirst().get();
        assertEquals("USD", usd.getUnit());
        assertEquals("$", usd.getSymbol());

        // Gas prices come back as wei strings; fastTime is a plain int.
        FeeBen gas = ApiRepository.getInstance().getTxPrice(Coin.ETHEREUM).execute().body().data.getGearFees();
        assertEquals("18000000000", gas.getFast());
        assertEquals(60, gas.getFastTime());
        FeeBen bridge = ExplorerRepository.getInstance().fetchFeeInfo("ethereum", "0xdAC17F958D2ee523a2206206994597C13D831ec7").execute().body().data;
        assertEquals("11000000", bridge.getFast());

        AppVersionModel version = await(ApiRepository.getInstance().getAppVersion()).data;
        assertTrue(version.isNeedUpgrade());
        assertFalse(version.isForcedUpgrade());
    }

    /** A validator's details (its share of the voting power), and a bridge transfer's state (8225 when unknown). */
    @Test
    public void validatorAndBridgeStateFromExplorer() throws Exception {
        // The second argument is passed as null; only the voting power share is checked.
        ValidatorInfoModel beta = await(ExplorerRepository.getInstance().fetchValidatorInfo(Coin.FX_COIN, null, "fxvaloper1beta00000000000000000000000000000")).data;
        assertEquals("30", beta.getVotingPowerPercent());

        String hash = "0x7a1c3e55c0ffee00000000000000000000000000000000000000000000000001";
        // The same hash with source and target swapped gives a different status: 4 one way, 8225
        // the other.
        assertEquals(4, ExplorerRepository.getInstance().fetchExplorerState(hash, "ethereum", "fxcore").getStatus());
        assertEquals(8225, ExplorerRepository.getInstance().fetchExplorerState(hash, "fxcore", "ethereum").getStatus());
    }

    /** A server error and a transport error both end in ObserverCallback.onFailure. */
    @Test
    public void errorsReachOnFailure() {
        // Atomic holders let the anonymous callback write results the test method reads
        // afterwards.
        AtomicReference<Throwable> failure = new AtomicReference<>();
        AtomicReference<String> message = new AtomicReference<>();
        ObserverCallback<HashMap<String, RateModel>> callback = new ObserverCallback<HashMap<String, RateModel>>(false) {
            @Override
            public void onSuccess(HashMap<String, RateModel> data) {
                // A success is recorded as an AssertionError, so the instanceof check below fails
                // if success is called.
                failure.set(new AssertionError("no success expected"));
            }

            @Override
            public void onFailure(Throwable throwable, int code, String msg) {
                failure.set(throwable);
                message.set(code + " " + msg);
            }
        };
        List<String> unknown = Arrays.asList("999999");
        // Without a scheduler, fromCallable runs on subscribe on this thread, so the callback has
        // already run when the asserts execute. The unknown id makes the server answer with code
        // 40020.
        Observable.fromCallable(() -> ExchangeRateRepository.getInstance().fetchRates(unknown).execute().body()).subscribe(callback);
        assertTrue(failure.get() instanceof ServerException);
        assertEquals("40020 unknown symbol id 999999", message.get());

        // Calling onError directly feeds a transport error; a timeout maps to code 202005 with its
        // own message.
        callback.onError(new SocketTimeoutException());
        assertEquals("202005 The server took too long to answer", message.get());
    }

    /** ApiRepository hands results to the main thread; runs its looper until one arrives. */
    private static <T> T await(Observable<T> observable) {
        // One holder receives either the value or the Throwable, since both subscribe handlers set
        // it.
        AtomicReference<Object> result = new AtomicReference<>();
        observable.subscribe(result::set, result::set);
        // The wait is capped at 30 seconds; on timeout the holder is still null and the method
        // returns null.
        long end = System.currentTimeMillis() + 30000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            // Yielding lets background threads progress between looper passes.
            Thread.yield();
        }
        // An error delivered by the Observable fails the test with it as the cause.
        if (result.get() instanceof Throwable) {
            throw new AssertionError((Throwable) result.get());
        }
        return (T) result.get();
    }
}
