package com.ralvovel.core;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.common.utils.SystemUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.core.ethereum.model.NodeModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.params.MainNetParams;
import org.bitcoinj.params.TestNet3Params;

/**
 * The nodes of every chain (assets/node/nodeConfig.json, keyed by coin id) and the network
 * chosen for each coin, kept as coin id to chain type in the "coin_chain_select" preference that
 * WalletDaoManager and NodeSelectionRepository read and write.
 */
public class FunctionxNodeConfig {
    private static final String KEY_CHAIN_SELECT = "coin_chain_select";
    private static volatile FunctionxNodeConfig instance;

    private final Map<String, List<NodeModel>> nodeInfoMap;

    private FunctionxNodeConfig() {
        String json = SystemUtils.getAssetsString("node/nodeConfig.json", BaseApplication.getContext());
        nodeInfoMap = GsonUtils.fromJson(json, new TypeToken<HashMap<String, List<NodeModel>>>() {
        }.getType());
        // A coin with no network chosen yet starts on its main network.
        Map<String, Integer> select = readSelection();
        for (Coin coin : Coin.values()) {
            if (!select.containsKey(coin.getId())) {
                select.put(coin.getId(), ServiceChainType.getMainChainType(coin).getChainType());
            }
        }
        PreferencesUtil.saveStringData(BaseApplication.getContext(), KEY_CHAIN_SELECT, GsonUtils.toJson(select));
    }

    public static FunctionxNodeConfig getInstance() {
        if (instance == null) {
            synchronized (FunctionxNodeConfig.class) {
                if (instance == null) {
                    instance = new FunctionxNodeConfig();
                }
            }
        }
        return instance;
    }

    private Map<String, Integer> readSelection() {
        String json = PreferencesUtil.getStringData(BaseApplication.getContext(), KEY_CHAIN_SELECT);
        Map<String, Integer> map = TextUtils.isEmpty(json) ? null : GsonUtils.fromJson(json, new TypeToken<HashMap<String, Integer>>() {
        }.getType());
        return map != null ? map : new HashMap<>();
    }

    /** The chain type chosen for coin, or its main network's when none is stored. */
    public int getNodeChainType(Coin coin) {
        Integer chainType = readSelection().get(coin.getId());
        return chainType != null ? chainType : ServiceChainType.getMainChainType(coin).getChainType();
    }

    /**
     * The node of coin's chosen network: the entry of the same name, else the coin's first node;
     * null when the coin has none.
     */
    public NodeModel getNodeConfig(Coin coin) {
        List<NodeModel> nodes = nodeInfoMap.get(coin.getId());
        if (nodes == null || nodes.isEmpty()) {
            return null;
        }
        ServiceChainType chainType = ServiceChainType.getChainType(getNodeChainType(coin));
        for (NodeModel node : nodes) {
            if (chainType != null && chainType.getName().equals(node.getName())) {
                return node;
            }
        }
        return nodes.get(0);
    }

    /** Bitcoin main or test network parameters, after the network chosen for BITCOIN. */
    public NetworkParameters getNetworkParameters() {
        ServiceChainType chainType = ServiceChainType.getChainType(getNodeChainType(Coin.BITCOIN));
        return chainType == null || chainType.isMain() ? MainNetParams.get() : TestNet3Params.get();
    }

    public Map<String, List<NodeModel>> getNodeInfoMap() {
        return nodeInfoMap;
    }
}
