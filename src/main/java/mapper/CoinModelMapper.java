package mapper;

import android.text.TextUtils;

import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.LocalCoinModel;
import com.ralvovel.core.binance.BinanceTransationData;
import com.ralvovel.core.bitcoin.BitcoinTransationData;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.core.ethereum.EthereumTransationData;
import com.ralvovel.core.factory.TransationData;
import com.ralvovel.core.fxcore.FunctionXTransationData;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.core.tron.TronTransationData;
import com.ralvovel.core.tron.TronTranserType;
import com.ralvovel.functionx.model.TransactionModel;

import org.bitcoinj.core.Base58;
import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.utils.Numeric;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;

/**
 * Turns a coin of the local coin list into the account's coin row, and a transfer being put
 * together into its chain's transaction data. The coin id (coinVaules) is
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

    /**
     * The chain's transaction data for model, from its address. With transfer, model's amount of
     * its coin goes to its toAddress: a chain's own coin as the value, an ERC-20 or TRC-20 token
     * as a transfer(to, amount) call on the coin's contract. Without transfer it is a call on
     * toAddress that moves no value (an approval), on an Ethereum-family chain.
     */
    public static TransationData toTransactionData(boolean transfer, TransactionModel model) {
        CoinModel coin = model.getCoinModel();
        String from = model.getAddressModel().getAddress();
        boolean token = !TextUtils.isEmpty(coin.getContract());
        switch (model.getCoin()) {
            case BITCOIN: {
                BitcoinTransationData data = new BitcoinTransationData();
                data.setFromAddress(from);
                data.setToAddress(model.getToAddress());
                data.setAmount(model.getAmount());
                return data;
            }
            case BINANCE: {
                BinanceTransationData data = new BinanceTransationData();
                data.setFromAddress(from);
                data.setToAddress(model.getToAddress());
                data.setSymbol(coin.getSymbol());
                data.setAmount(model.getAmount());
                return data;
            }
            case TRON: {
                TronTransationData data = new TronTransationData();
                data.setFrom(from);
                if (token) {
                    byte[] to = Base58.decodeChecked(model.getToAddress());
                    data.setTo(coin.getContract());
                    data.setData(transferAbi(Numeric.toHexString(Arrays.copyOfRange(to, 1, to.length)), model.getAmount()));
                    data.setTronTranserType(TronTranserType.TRANSFER_CONTRACT);
                } else {
                    data.setTo(model.getToAddress());
                    data.setAmount(model.getAmount());
                    data.setTronTranserType(TronTranserType.TRANSFER);
                }
                return data;
            }
            case ETHEREUM:
            case BINANCE_SMART_CHAIN:
            case POLYGON: {
                EthereumTransationData data = new EthereumTransationData();
                data.setFromAddress(from);
                if (!transfer) {
                    data.setToAddress(model.getToAddress());
                    data.setValue("0");
                    data.setData(model.getData());
                } else if (token) {
                    data.setToAddress(coin.getContract());
                    data.setData(transferAbi(model.getToAddress(), model.getAmount()));
                    data.setValue("0");
                } else {
                    data.setToAddress(model.getToAddress());
                    data.setValue(model.getAmount());
                }
                return data;
            }
            default: {
                FunctionXTransationData data = new FunctionXTransationData();
                data.setCoin(model.getCoin());
                data.setFromAddress(from);
                data.setToAddress(model.getToAddress());
                data.setAmount(new AmountModel(model.getAmount(), coin.getSymbol(), coin.getDecimals()));
                data.setFeeSymbol(model.getCoin().getSymbol());
                return data;
            }
        }
    }

    /** ABI of the token call transfer(to, amount); to is a 20-byte hex address. */
    private static String transferAbi(String to, String amount) {
        return FunctionEncoder.encode(new Function("transfer", Arrays.asList(new Address(to), new Uint256(new BigInteger(amount))),
                Collections.emptyList()));
    }
}
