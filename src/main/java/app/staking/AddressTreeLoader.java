/*
 * Builds, on a background thread, a tree of wallet address entries for the chain currently
 * configured for a coin. Stored address records are scanned in order: the first record for an
 * address becomes a top node, later ones become token children, and a fifth or later child is
 * nested under the fourth. mergeCoinTokens then adjusts each top node to show the coin. nextIndex
 * is state shared across loads on the same instance.
 */
package app.staking;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.Remark;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.functionx.model.SelecetAddressModel;
import com.ralvovel.functionx.model.SelectAddressFooterModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AddressTreeLoader {
    /**
     * Position given to each new top node; it is never reset, so a second load on the same loader
     * continues numbering where the first stopped.
     */
    private int nextIndex = 0;

    /**
     * Places one record as a new top node, as a direct child of the top node with the same
     * address, or, once four direct children exist, as an overflow child under the fourth, so
     * direct children stay at four at most.
     */
    private void insertNodeForAddressModel(Coin coin, List<BaseNode> nodes, CoinModel coinModel, AddressModel addressModel) {
        boolean isAddressFind = false;
        int index = -1;
        for (int j = 0; j < nodes.size(); j++) {
            SelecetAddressModel requestAddressModel = (SelecetAddressModel) nodes.get(j);
            // This check does not depend on j: when the record's chain coin is not the requested
            // coin, no match is found and the record always becomes its own top node.
            if (coin.getId().equals(ServiceChainType.getChainType(addressModel.getChanType()).getCoin().getId())) {
                if (requestAddressModel.getAddress().equals(addressModel.getAddress())) {
                    isAddressFind = true;
                    index = j;
                    break;
                }
            }
        }
        if (isAddressFind) {
            SelecetAddressModel requestAddressModel = (SelecetAddressModel) nodes.get(index);
            List<BaseNode> subNodes = requestAddressModel.getChildNode();
            if (subNodes == null) {
                subNodes = new ArrayList<>();
            }
            // Overflow case. The fourth child is collapsed and its footer total counts the four
            // direct children plus the overflow list, e.g. the first overflow record gives 1 + 4 =
            // 5.
            if (subNodes.size() == 4) {
                SelecetAddressModel subNodeAddressModel = createAddressModel(false, coinModel, addressModel);
                subNodeAddressModel.setType(1);
                SelecetAddressModel lastNode = (SelecetAddressModel) subNodes.get(3);
                lastNode.setExpanded(false);
                SelectAddressFooterModel selectAddressFooterModel = lastNode.getFooterModel();
                if (selectAddressFooterModel == null) {
                    selectAddressFooterModel = new SelectAddressFooterModel();
                    lastNode.setFooterModel(selectAddressFooterModel);
                }
                List<BaseNode> thirdNodeSubNodes = lastNode.getChildNode();
                if (thirdNodeSubNodes == null) {
                    thirdNodeSubNodes = new ArrayList<>();
                }
                thirdNodeSubNodes.add(subNodeAddressModel);
                lastNode.setChildData(thirdNodeSubNodes);
                selectAddressFooterModel.setTotal(thirdNodeSubNodes.size() + 4);
            } else {
                SelecetAddressModel subNodeAddressModel = createAddressModel(true, coinModel, addressModel);
                subNodeAddressModel.setType(1);
                subNodes.add(subNodeAddressModel);
            }
            requestAddressModel.setChildData(subNodes);
        } else {
            SelecetAddressModel addressModelNode = createAddressModel(true, coinModel, addressModel);
            addressModelNode.setIndex(nextIndex);
            addressModelNode.setType(0);
            nodes.add(addressModelNode);
            nextIndex++;
        }
    }

    /**
     * Swaps only what is shown for a token (symbol, balance, image, decimals); address, remark,
     * type and expansion stay, so each node keeps its place in the tree.
     */
    private void swapNodeData(SelecetAddressModel mainNode, SelecetAddressModel subNode) {
        String temp = mainNode.getSymbol();
        String balance = mainNode.getBalance();
        String img = mainNode.getImg();
        int decimal = mainNode.getDecimals();

        mainNode.setSymbol(subNode.getSymbol());
        mainNode.setBalance(subNode.getBalance());
        mainNode.setImg(subNode.getImg());
        mainNode.setDecimals(subNode.getDecimals());

        subNode.setSymbol(temp);
        subNode.setBalance(balance);
        subNode.setImg(img);
        subNode.setDecimals(decimal);
    }

    /**
     * Builds a display node for one record; the remark is looked up in the cache by address and
     * left unset when absent.
     */
    private SelecetAddressModel createAddressModel(boolean isExpanded, CoinModel coinModel, AddressModel addressModel) {
        Remark remark = WalletDaoManager.getInstance().getRemarkFromCache(addressModel.getAddress());
        SelecetAddressModel selecetAddressModel = new SelecetAddressModel();
        selecetAddressModel.setExpanded(isExpanded);
        selecetAddressModel.setBalance(addressModel.getDigitalBalance());
        int decimal;
        // No token model means the chain's own coin: its symbol and decimals are used and the
        // image is empty.
        if (coinModel == null) {
            selecetAddressModel.setImg("");
            selecetAddressModel.setSymbol(ServiceChainType.getChainType(addressModel.getChanType()).getCoin().getSymbol());
            decimal = ServiceChainType.getChainType(addressModel.getChanType()).getCoin().getDecimals();
        } else {
            selecetAddressModel.setImg(coinModel.getImg());
            selecetAddressModel.setSymbol(coinModel.getShowSymbol());
            decimal = coinModel.getDecimals();
        }
        selecetAddressModel.setDecimals(decimal);
        selecetAddressModel.setAddress(addressModel.getAddress());
        if (remark != null) {
            selecetAddressModel.setRemark(remark.getRemark());
        }
        return selecetAddressModel;
    }

    private List<BaseNode> loadAddressNodes(Coin coin) {
        List<BaseNode> nodes = new ArrayList<>();
        // Chain type chosen for the coin in the node configuration; only address records on that
        // chain are inserted, in the order the store returns them.
        int chainType = FunctionxNodeConfig.getInstance().getNodeChainType(coin);
        List<AddressModel> addressModels = WalletDaoManager.getAllAddressList();

        for (int i = 0; i < addressModels.size(); i++) {
            AddressModel addressModel = addressModels.get(i);
            if (ServiceChainType.getChainType(addressModel.getChanType()).getChainType() == chainType) {
                // A single id of -1 marks a record with no token model, which createAddressModel
                // shows as the chain's own coin.
                CoinModel coinModel = addressModel.getCoinSingleId() == -1 ? null :
                        WalletDaoManager.getInstance().getCoinModelForSingleId(addressModel.getCoinSingleId());
                insertNodeForAddressModel(coin, nodes, coinModel, addressModel);
            }
        }
        return nodes;
    }

    /**
     * A top node already showing the coin is left alone; otherwise a child carrying the coin's
     * symbol swaps data with it, and failing that the top node's current token is moved into a new
     * child and the top node is relabelled as the coin.
     */
    private List<BaseNode> mergeCoinTokens(Coin coin) {
        List<BaseNode> nodes = loadAddressNodes(coin);

        for (BaseNode baseNode : nodes) {
            SelecetAddressModel node = (SelecetAddressModel) baseNode;
            if (node.getSymbol().equals(coin.getSymbol())) continue;

            List<BaseNode> childNodes = node.getChildNode();
            if (childNodes == null) {
                childNodes = new ArrayList<>();
                node.setChildData(childNodes);
            }

            boolean flag = false;
            for (int j = 0; j < childNodes.size(); j++) {
                SelecetAddressModel selectTokenModel = (SelecetAddressModel) childNodes.get(j);
                if (selectTokenModel.getSymbol().equals(coin.getSymbol())) {
                    swapNodeData(node, selectTokenModel);
                    flag = true;
                    break;
                }

                // After the fourth child is checked, the search continues in its overflow list,
                // attaching an empty one if absent.
                if (j == 3) {
                    List<BaseNode> subSubNode = childNodes.get(3).getChildNode();
                    if (subSubNode == null) {
                        subSubNode = new ArrayList<>();
                        ((SelecetAddressModel) childNodes.get(3)).setChildData(subSubNode);
                    }

                    for (int i = 0; i < subSubNode.size(); i++) {
                        SelecetAddressModel subSubNodeModel = (SelecetAddressModel) subSubNode.get(i);
                        if (subSubNodeModel.getSymbol().equals(coin.getSymbol())) {
                            swapNodeData(node, subSubNodeModel);
                            flag = true;
                            break;
                        }
                    }
                }
            }

            // The new child copies the top node's current token so that token stays listed once
            // the top node is relabelled below.
            if (!flag) {
                SelecetAddressModel newTokenModel = new SelecetAddressModel();
                newTokenModel.setBalance(node.getBalance());
                newTokenModel.setSymbol(node.getSymbol());
                newTokenModel.setImg(node.getImg());
                newTokenModel.setAddress(node.getAddress());
                newTokenModel.setRemark(node.getRemark());
                newTokenModel.setDecimals(node.getDecimals());
                newTokenModel.setType(1);

                if (childNodes.size() < 4) {
                    childNodes.add(newTokenModel);
                } else if (childNodes.size() == 4) {
                    SelecetAddressModel subNodeModel = (SelecetAddressModel) childNodes.get(3);
                    // Not null here: with four children the loop above reached index 3, which
                    // attached a list if there was none.
                    List<BaseNode> subSubNodeModels = subNodeModel.getChildNode();
                    subNodeModel.setExpanded(false);

                    // An empty overflow list gets the entry and a new footer total of 5, four
                    // direct children plus one; otherwise the entry goes first and the existing
                    // footer grows by one, e.g. 6 to 7.
                    if (subSubNodeModels.size() == 0) {
                        subSubNodeModels.add(newTokenModel);
                        SelecetAddressModel addressModelChild = (SelecetAddressModel) subSubNodeModels.get(subSubNodeModels.size() - 1);
                        SelectAddressFooterModel selectAddressFooterModel = new SelectAddressFooterModel();
                        selectAddressFooterModel.setTotal(5);
                        subNodeModel.setFooterModel(selectAddressFooterModel);
                    } else {
                        subSubNodeModels.add(0, newTokenModel);
                        SelectAddressFooterModel selectAddressFooterModel = subNodeModel.getFooterModel();
                        selectAddressFooterModel.setTotal(selectAddressFooterModel.getTotal() + 1);
                    }
                }

                // No record for the coin was found at this address, so the balance is cleared
                // rather than carried over from the moved token.
                node.setDecimals(coin.getDecimals());
                node.setSymbol(coin.getSymbol());
                node.setBalance(null);
            }
        }

        return nodes;
    }

    /**
     * Work starts at subscription on the io scheduler and reruns for each subscriber; with no
     * observeOn the list is emitted on that background thread.
     */
    public Observable<List<BaseNode>> loadAddressNodesAsync(Coin coin) {
        return Observable.fromCallable(() -> mergeCoinTokens(coin))
                .subscribeOn(Schedulers.io());
    }
}
