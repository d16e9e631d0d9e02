package mapper;

import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.LocalCoinModel;
import com.ralvovel.core.coin.ServiceChainType;

/**
 * Turns a coin of the local coin list into the account's coin row. The coin id (coinVaules) is
 * the id of the chain type's coin; the account id, index and singleId are set by
 * WalletDaoManager.insertCoin.
 */
public class CoinModelMapper {

    public static CoinModel toCoinModel(LocalCoinModel localCoin) {
        CoinModel coinModel = new CoinModel();
        coinModel.setCoinVaules(ServiceChainType.getChainType(localCoin.getChainType()).getCoin().getId());
        coinModel.setChainType(localCoin.getChainType());
        coinModel.setCoinType(String.valueOf(localCoin.getCoinType()));
        coinModel.setSymbolId(String.valueOf(localCoin.getSymbolId()));
        coinModel.setCurrencyId(String.valueOf(localCoin.getCurrencyId()));
        coinModel.setVersion(String.valueOf(localCoin.getVersion()));
        coinModel.setContract(localCoin.getContract());
        coinModel.setTitle(localCoin.getTitle());
        coinModel.setSymbol(localCoin.getSymbol());
        coinModel.setOriginalSymbol(localCoin.getOriginalSymbol());
        coinModel.setDecimals(localCoin.getDecimals());
        coinModel.setSort(localCoin.getSort());
        coinModel.setImg(localCoin.getImg());
        return coinModel;
    }
}
