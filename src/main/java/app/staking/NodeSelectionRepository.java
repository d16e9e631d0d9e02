/*
 * Loads, per chain, the node choices listed in the node/nodeConfig.json asset and marks the
 * configured one, and saves a chosen node into preferences before refreshing chain-dependent
 * services. Both operations are Observables that run on the io scheduler and deliver on the
 * Android main thread; nothing is stored on the instance.
 */
package app.staking;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.common.utils.SystemUtils;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.core.ethereum.EthereumService;
import com.ralvovel.core.ethereum.contract.AaveContract;
import com.ralvovel.core.ethereum.model.NodeModel;
import com.ralvovel.functionx.model.NodeNameModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class NodeSelectionRepository {
    /**
     * Each coin except BINANCE becomes one entry holding its node list; an entry is kept only when
     * the node configuration has a current node for that coin.
     */
    private List<NodeNameModel> loadNodeNames() {
        List<NodeNameModel> nodeNameModels = new ArrayList<>();
        String str = SystemUtils.getAssetsString("node/nodeConfig.json", BaseApplication.getContext());
        HashMap<String, ArrayList<NodeModel>> allServiceNodes = new GsonBuilder().create().fromJson(str, new TypeToken<HashMap<String, ArrayList<NodeModel>>>() {
        }.getType());
        Coin[] coins = Coin.values();
        for (Coin coin : coins) {
            String coinId = coin.getId();
            if (coinId.equals(Coin.BINANCE.getId())) {
                continue;
            }
            NodeNameModel nodeNameModel = new NodeNameModel();
            nodeNameModel.setChainName(coinId);
            List<NodeModel> nodeModels = allServiceNodes.get(coinId);
            // A coin missing from the JSON gets an empty list, so it still appears, with no
            // choices, if configured.
            if (nodeModels == null) {
                nodeModels = new ArrayList<>();
            }
            if (nodeModels.size() > 0) {
                // FX_COIN and FX_RALVOVEL drop the entry at index 2, which needs at least three
                // entries. FX_DEX keeps only index 1, which needs at least two, as a fixed-size
                // list.
                if (coinId.equals(Coin.FX_COIN.getId()))
                    nodeModels.remove(2);
                if (coinId.equals(Coin.FX_RALVOVEL.getId()))
                    nodeModels.remove(2);
                if (coinId.equals(Coin.FX_DEX.getId()))
                    nodeModels = Arrays.asList(nodeModels.get(1));
            }
            NodeModel nodeModel = FunctionxNodeConfig.getInstance().getNodeConfig(Coin.getCoin(coinId));

            if(nodeModel!=null){
                for (NodeModel nodeModel1 : nodeModels) {
                    // Selection matches by name, so every listed node with the configured node's
                    // name is marked.
                    if (nodeModel.getName().equals(nodeModel1.getName())) {
                        nodeModel1.setSelect(true);
                    }
                }
                nodeNameModel.setNodeModels(nodeModels);
                nodeNameModels.add(nodeNameModel);
            }

        }
        return nodeNameModels;
    }


    /**
     * Records the node's chain type under the coin's id in the JSON map stored as
     * coin_chain_select, then refreshes resources, empties AaveContract.LendingPool, calls
     * changeUrl on the three EthereumService instances and blanks the stored account rank and
     * rates. Emits true when all steps finish.
     */
    public Observable<Boolean> saveNodeSelection(final NodeNameModel nodeName, final NodeModel node) {
        return Observable.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws InterruptedException {
                        // Every save waits two seconds on the io thread before writing, so
                        // subscribers see the result no sooner than that.
                        Thread.sleep(2000);
                        Map<String, Integer> map = GsonUtils.fromJson(PreferencesUtil.getStringData(BaseApplication.getContext(), "coin_chain_select"), new TypeToken<Map<String, Integer>>() {
                        }.getType());
                        // The chain type is resolved from the node name together with the chain
                        // name, then stored as an integer.
                        map.put(Coin.getCoin(nodeName.getChainName()).getId(), ServiceChainType.getChainType(node.getName(), nodeName.getChainName()).getChainType());
                        // The map is written back before the refresh and URL changes below run.
                        PreferencesUtil.saveStringData(BaseApplication.getContext(), "coin_chain_select", GsonUtils.toJson(map));
                        ResourceSync.create().refreshResources(true);
                        AaveContract.LendingPool = "";
                        EthereumService.getInstance(Coin.ETHEREUM).changeUrl();
                        EthereumService.getInstance(Coin.BINANCE_SMART_CHAIN).changeUrl();
                        EthereumService.getInstance(Coin.POLYGON).changeUrl();
                        PreferencesUtil.saveStringData(BaseApplication.getContext(), "key_account_RANK", "");
                        PreferencesUtil.saveStringData(BaseApplication.getContext(), "key_account_rate", "");
                        PreferencesUtil.saveStringData(BaseApplication.getContext(), "key_account_exchange_rate", "");
                        return true;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<NodeNameModel>> loadNodeNamesAsync() {
        // Each subscription re-reads and reparses the asset file.
        return Observable.fromCallable(this::loadNodeNames)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
