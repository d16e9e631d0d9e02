/*
 * Builds the purchase page address for the on-ramp service and prepares the list of tokens a user
 * may buy there. getTokens reads the token list from a stored resource or a bundled asset.
 * filterAndSortTokens then keeps only visible tokens of supported types that match a local mainnet
 * coin, gives them that coin's logo and puts ETH and BTC first. findTokenBySymbol searches this
 * prepared list, so every lookup reads and filters the data again.
 */
package app.wallet.core;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.LocalCoinModel;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.utils.SystemUtils;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.functionx.model.RampTokenModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class RampManager {

    private static String hostAppName = "Demo Wallet";

    private String scheme;
    private String authority;
    private String logoUrl;

    private static RampManager instance;

    /**
     * Sent as the finalUrl query parameter of every purchase URL; because it is public and static,
     * a change here affects all URLs built afterwards.
     */
    public static String finalUrl = "fxramp://ramp.purchase.complete";

    public RampManager() {
        scheme = "https";
        authority = "buy.ramp.network";
        logoUrl = "http://cdn.wallet.example/logo/998565940843554845.png";
    }

    public static RampManager getInstance() {
        if (instance == null) {
            instance = new RampManager();
        }
        return instance;
    }

    /**
     * Parameters are appended in a fixed order and encoded by Uri.Builder, so an address or symbol
     * containing reserved characters still reaches the page intact.
     */
    public String buildPurchaseUrl(String userAddress, String swapSymbol) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(scheme)
                .authority(authority)
                .appendQueryParameter("hostAppName", hostAppName)
                .appendQueryParameter("hostLogoUrl", logoUrl)
                .appendQueryParameter("userAddress", userAddress)
                .appendQueryParameter("swapAsset", swapSymbol)
                .appendQueryParameter("appId", "YOUR_RAMP_APP_ID")
                .appendQueryParameter("hostApiKey", "YOUR_RAMP_HOST_API_KEY")
                .appendQueryParameter("finalUrl", finalUrl);
        return builder.build().toString();
    }

    /**
     * Returns the first prepared token whose symbol equals the argument exactly, case included, or
     * null when none does.
     */
    public RampTokenModel findTokenBySymbol(String symbol){
        RampTokenModel token = getTokens().stream().filter(t -> hasSymbol(symbol, t)).findFirst().orElse(null);
        return token;
    }

    public List<RampTokenModel> getTokens() {
        String config = WalletDaoManager.getInstance().queryResource("ramp_coin");
        String resource = "token/ramp_token_mainnet.json";

        // An empty or missing stored "ramp_coin" resource falls back to the bundled mainnet asset
        // file; either source must be a JSON object holding an "assets" array.
        JSONArray jsonArray = JSON.parseObject(TextUtils.isEmpty(config) ? SystemUtils.getAssetsString(resource, BaseApplication.getContext()) : config).getJSONArray("assets");
        return filterAndSortTokens(jsonArray.toJavaList(RampTokenModel.class));
    }

    private static boolean hasSymbol(String symbol, RampTokenModel t) {
        return symbol.equals(t.getSymbol());
    }

    private List<RampTokenModel> filterAndSortTokens(List<RampTokenModel> list) {
        List<RampTokenModel> retList = new ArrayList<>();

        List<LocalCoinModel> localCoinModels = WalletDaoManager.getAllLocalCoinModel();

        List<RampTokenModel> filteredList = list.stream()
                .filter(t -> isVisible(t))
                .filter(t -> isSupportedType(t))
                .collect(Collectors.toList());

        // Local coin order drives the result order. For each local coin that is not in status 2
        // and sits on a mainnet chain, every filtered token with the same symbol is taken: ETH and
        // BTC go to the front, others to the end. A chain type that ServiceChainType cannot
        // resolve counts as not mainnet.
        for (int i = 0; i < localCoinModels.size(); i++) {
            LocalCoinModel localCoinModel = localCoinModels.get(i);
            String symbol = localCoinModel.getSymbol();
            int chainType = localCoinModel.getChainType();
            if(localCoinModel.getStatus() == 2) continue;
            boolean isMainNet = false;
            ServiceChainType serviceChainType = ServiceChainType.getChainType(chainType);
            if(serviceChainType != null)
                isMainNet = ServiceChainType.getChainType(chainType).isMain();

            for (int j = 0; j < filteredList.size(); j++) {

                if(symbol.equals(filteredList.get(j).getSymbol())) {

                    if(isMainNet) {
                        // The token takes the local coin's image as its logo; the objects come
                        // from a fresh parse on each getTokens call, so the change does not
                        // outlive that call.
                        filteredList.get(j).setLogoUrl(localCoinModel.getImg());
                        if(symbol.equals("ETH") || symbol.equals("BTC"))
                            retList.add(0,filteredList.get(j));
                        else
                            retList.add(filteredList.get(j));
                    }
                }
            }

            // After each local coin, a BTC at the head is moved behind the second entry. Local ETH
            // then BTC gives [ETH], then [BTC, ETH], then [ETH, BTC]; local BTC then ETH gives
            // [BTC], then [ETH, BTC]. Local USDT then BTC gives [BTC, USDT], which becomes [USDT,
            // BTC].
            if (retList.size() > 1 && retList.get(0).getSymbol().equals("BTC")) {
                RampTokenModel tmp = retList.get(0);
                retList.set(0, retList.get(1));
                retList.set(1, tmp);
            }
        }


        // Two local coins with the same symbol can add a token twice; only the entry nearest the
        // front is kept.
        return retList.stream().filter(distinctByKey(RampTokenModel::getSymbol)).collect(Collectors.toList());
    }

    /**
     * The returned predicate remembers keys in its own map, so a fresh one is needed for each
     * stream, as done here.
     */
    private static <T> Predicate<T> distinctByKey(Function<? super T,Object> keyExtractor) {
        Map<Object, Boolean> seen = new ConcurrentHashMap<>();
        return t -> isFirstOccurrence(seen, keyExtractor, t);
    }

    private static <T> boolean isFirstOccurrence(Map<Object, Boolean> seen, Function<? super T,Object> keyExtractor, T t) {
        Object key = keyExtractor.apply(t);
        // putIfAbsent returns null only when the key was not yet present, so the first element
        // with a key passes and later ones fail.
        return seen.putIfAbsent(key, Boolean.TRUE) == null;
    }

    private static boolean isVisible(RampTokenModel t) {
        return !t.isHidden();
    }

    /**
     * Only token types BTC, ETH and ERC20 pass; every other type is dropped.
     */
    private static boolean isSupportedType(RampTokenModel t) {
        String type = t.getType();
        return type.equals("BTC") || type.equals("ETH") || type.equals("ERC20");
    }


}
