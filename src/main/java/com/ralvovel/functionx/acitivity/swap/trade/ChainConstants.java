package com.ralvovel.functionx.acitivity.swap.trade;

import android.text.TextUtils;

import com.ralvovel.common.http.HttpFactory;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.EthereumService;
import com.ralvovel.functionx.enums.ExplorerType;
import com.ralvovel.functionx.http.fx.ZrxSwapApi;
import com.ralvovel.functionx.model.ZrxSearchTokenResp;
import com.ralvovel.functionx.model.ZrxSwapGetSwapTokenToTokenPrice;
import com.ralvovel.functionx.model.ZrxSwapGetSwapTokenToTokenQuote;
import com.ralvovel.functionx.model.ZrxSwapGetTokenList;
import com.ralvovel.functionx.model.ZrxSwapTokenModel;

import app.helper.ExplorerUrlBuilder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Settings and client of the 0x swap screens. Swaps run on Ethereum, so a swap's explorer link is
 * the Ethereum explorer's transaction page with the hash appended. The one shared instance keeps
 * the swap service's token list while the swap screen is open, asks the service for prices and
 * quotes, and looks a token up on the Ethereum node by its contract address. Answers come on the
 * main thread.
 */
public class ChainConstants {
    public static final String explorerUrl = ExplorerUrlBuilder.getExplorerUrl(Coin.ETHEREUM, ExplorerType.HASH, "");

    /** USDT on Ethereum: the token that 0.01 ETH is priced in to estimate a swap's gas. */
    private static final String DEFAULT_TOKEN_ADDRESS = "0xdAC17F958D2ee523a2206206994597C13D831ec7";
    private static final String NO_SENDER = "0x0000000000000000000000000000000000000000";
    private static final ChainConstants INSTANCE = new ChainConstants();

    /** The cached token list, in the service's order. */
    public final List<ZrxSwapTokenModel> tokens = new ArrayList<>();
    private CompositeDisposable requests = new CompositeDisposable();
    private boolean released;
    private ZrxSwapApi api;

    public static ChainConstants getInstance() {
        return INSTANCE;
    }

    /** Starts a swap screen: a list left by a closed one goes. */
    public void init() {
        if (needsReset()) {
            reset();
        }
    }

    public String getDefaultTokenAddress() {
        return DEFAULT_TOKEN_ADDRESS;
    }

    public void fetchTokenList(Consumer<ZrxSwapGetTokenList> onResult, Consumer<Throwable> onError) {
        run(api().getTokenList(), onResult, onError);
    }

    public void saveTokenList(List<ZrxSwapGetTokenList.RecordsBean> records) {
        tokens.clear();
        for (ZrxSwapGetTokenList.RecordsBean record : records) {
            tokens.add(new ZrxSwapTokenModel(record.getAddress(), record.getSymbol(), record.getName(), record.getDecimals(), record.getImg()));
        }
    }

    /**
     * Cached tokens whose symbol is not among the excluded ones and, for a non-empty keyword,
     * whose symbol or name holds it, case ignored.
     */
    public List<ZrxSwapTokenModel> filterTokens(String keyword, List<String> excludedSymbols) {
        String key = TextUtils.isEmpty(keyword) ? "" : keyword.toLowerCase(Locale.ROOT);
        List<ZrxSwapTokenModel> result = new ArrayList<>();
        for (ZrxSwapTokenModel token : tokens) {
            if (excludedSymbols != null && excludedSymbols.contains(token.getSymbol())) {
                continue;
            }
            if (token.getSymbol().toLowerCase(Locale.ROOT).contains(key)
                    || (token.getName() != null && token.getName().toLowerCase(Locale.ROOT).contains(key))) {
                result.add(token);
            }
        }
        return result;
    }

    /**
     * The price of swapping sellToken for buyToken (a contract address, or "ETH"). Swap type "1"
     * fixes the amount bought, any other the amount sold; the amount is in base units.
     */
    public void requestSwapPrice(String swapType, String sellToken, String buyToken, String amount,
                                 Consumer<ZrxSwapGetSwapTokenToTokenPrice> onResult, Consumer<Throwable> onError) {
        run(api().getPrice(query(swapType, sellToken, buyToken, amount)), onResult, onError);
    }

    /** A firm quote for the taker, as the price, with the slippage allowed as a fraction. */
    public void requestSwapQuote(String swapType, String sellToken, String buyToken, String amount, String slippage, String takerAddress,
                                 Consumer<ZrxSwapGetSwapTokenToTokenQuote> onResult, Consumer<Throwable> onError) {
        Map<String, String> query = query(swapType, sellToken, buyToken, amount);
        query.put("slippagePercentage", slippage);
        query.put("takerAddress", takerAddress);
        run(api().getQuote(query), onResult, onError);
    }

    /** The ERC-20 token at the address, read from the Ethereum node; an address holding none fails. */
    public void searchToken(String address, Consumer<ZrxSearchTokenResp> onResult, Consumer<Throwable> onError) {
        run(Observable.fromCallable(() -> {
            EthereumService service = EthereumService.getInstance(Coin.ETHEREUM);
            return new ZrxSearchTokenResp(new ZrxSearchTokenResp.ResultBean(service.getErc20Name(address, NO_SENDER),
                    service.getErc20Symbol(address, NO_SENDER), service.getErc20Decimals(address, NO_SENDER)));
        }), onResult, onError);
    }

    /** Drops the answers still pending; later requests go on. */
    public void cancelRequests() {
        requests.clear();
    }

    /** Ends the swap screen: nothing pending is answered, and the token list is to be reset. */
    public void release() {
        requests.dispose();
        released = true;
    }

    public boolean needsReset() {
        return released;
    }

    public void reset() {
        tokens.clear();
        released = false;
    }

    private static Map<String, String> query(String swapType, String sellToken, String buyToken, String amount) {
        Map<String, String> query = new HashMap<>();
        query.put("sellToken", sellToken);
        query.put("buyToken", buyToken);
        query.put("1".equals(swapType) ? "buyAmount" : "sellAmount", amount);
        return query;
    }

    private <T> void run(Observable<T> request, Consumer<T> onResult, Consumer<Throwable> onError) {
        if (requests.isDisposed()) {
            requests = new CompositeDisposable();
        }
        requests.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onResult, onError));
    }

    private ZrxSwapApi api() {
        if (api == null) {
            api = HttpFactory.getInstance().getRetrofitService(ZrxSwapApi.class);
        }
        return api;
    }
}
