package com.ralvovel.core.ethereum;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.contract.AaveContract;
import com.ralvovel.core.ethereum.contract.FuncitonxBridgeContract;
import com.ralvovel.core.ethereum.model.Gas;
import com.ralvovel.core.ethereum.model.NodeModel;
import com.ralvovel.core.factory.TransationResult;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.FunctionReturnDecoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Bool;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.Utf8String;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.abi.datatypes.generated.Uint8;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.TransactionEncoder;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.core.methods.response.EthEstimateGas;
import org.web3j.protocol.core.methods.response.EthGetTransactionReceipt;
import org.web3j.protocol.core.methods.response.EthSendTransaction;
import org.web3j.protocol.core.methods.response.TransactionReceipt;
import org.web3j.protocol.http.HttpService;
import org.web3j.utils.Numeric;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * JSON-RPC access to an Ethereum-family chain (Ethereum, BSC, Polygon) through web3j, at the node
 * that FunctionxNodeConfig picks for the coin.
 */
public class EthereumService {
    private final Web3j web3j;
    private final String chainId;
    private final Coin coin;

    private EthereumService(Coin coin, NodeModel node) {
        this.coin = coin;
        web3j = Web3j.build(new HttpService(node.getUrl()));
        chainId = node.getChainId();
    }

    /**
     * A client for the coin's chosen node; built on each call, so a node change takes effect.
     */
    public static EthereumService getInstance(Coin coin) {
        return new EthereumService(coin, FunctionxNodeConfig.getInstance().getNodeConfig(coin));
    }

    public String getErc20Name(String contract, String from) throws IOException {
        return (String) call(contract, from, "name", new TypeReference<Utf8String>() {
        }).getValue();
    }

    public String getErc20Symbol(String contract, String from) throws IOException {
        return (String) call(contract, from, "symbol", new TypeReference<Utf8String>() {
        }).getValue();
    }

    public int getErc20Decimals(String contract, String from) throws IOException {
        return ((BigInteger) call(contract, from, "decimals", new TypeReference<Uint8>() {
        }).getValue()).intValue();
    }

    /** Balance in wei at the latest block. */
    public BigInteger getEthBalance(String address) throws IOException {
        return web3j.ethGetBalance(address, DefaultBlockParameterName.LATEST).send().getBalance();
    }

    /** balanceOf(address) of the ERC-20 contract, in the token's smallest unit. */
    public String getErc20Balance(String contract, String address) throws IOException {
        Function function = new Function("balanceOf", Collections.singletonList(new Address(address)),
                Collections.singletonList(new TypeReference<Uint256>() {
                }));
        return call(contract, address, function).getValue().toString();
    }

    /**
     * allowance(owner, spender) of the ERC-20 contract, owner the data's from address and spender
     * its to address, read off the main thread; the amount, in the token's smallest unit, or the
     * error is handed to the main thread.
     */
    public Disposable allowance(EthereumTransationData data, String contract, Consumer<String> onResult, Consumer<Throwable> onError) {
        Function function = new Function("allowance", Arrays.asList(new Address(data.getFromAddress()), new Address(data.getToAddress())),
                Collections.singletonList(new TypeReference<Uint256>() {
                }));
        return Observable.fromCallable(() -> call(contract, data.getFromAddress(), function).getValue().toString())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onResult, onError);
    }

    /**
     * eth_estimateGas of the call (from, to, value, data) as the gas limit and eth_gasPrice as
     * the price. A node error, such as insufficient funds, throws IOException with its message.
     */
    public Gas estimateGas(EthereumTransationData data) throws IOException {
        Transaction call = Transaction.createFunctionCallTransaction(data.getFromAddress(), null, null, null, data.getToAddress(),
                TextUtils.isEmpty(data.getValue()) ? BigInteger.ZERO : new BigInteger(data.getValue()),
                TextUtils.isEmpty(data.getData()) ? "" : data.getData());
        EthEstimateGas estimate = web3j.ethEstimateGas(call).send();
        if (estimate.hasError()) {
            throw new IOException(estimate.getError().getMessage());
        }
        Gas gas = new Gas();
        gas.setGasLimit(estimate.getAmountUsed().toString());
        gas.setGasPrice(web3j.ethGasPrice().send().getGasPrice().toString());
        return gas;
    }

    /**
     * Signs the transaction with its private key for the node's chain id (EIP-155); the result's
     * hash is the signed transaction's hex. A missing nonce is the sender's pending count. No
     * private key, or a failed node call, throws.
     */
    public TransationResult SignTransaction(EthereumTransationData data) {
        if (TextUtils.isEmpty(data.getPrivateKey())) {
            throw new IllegalArgumentException("no private key for " + data.getFromAddress());
        }
        try {
            BigInteger nonce = TextUtils.isEmpty(data.getNonce())
                    ? web3j.ethGetTransactionCount(data.getFromAddress(), DefaultBlockParameterName.PENDING).send().getTransactionCount()
                    : new BigInteger(data.getNonce());
            RawTransaction raw = RawTransaction.createTransaction(nonce, new BigInteger(data.getGasPrice()), new BigInteger(data.getGasLimit()),
                    data.getToAddress(), TextUtils.isEmpty(data.getValue()) ? BigInteger.ZERO : new BigInteger(data.getValue()),
                    TextUtils.isEmpty(data.getData()) ? "" : data.getData());
            byte[] signed = TransactionEncoder.signMessage(raw, Long.parseLong(chainId), Credentials.create(data.getPrivateKey()));
            TransationResult result = new TransationResult();
            result.setHash(Numeric.toHexString(signed));
            return result;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * eth_sendRawTransaction of a signed transaction's hex; the result's hash is the transaction
     * hash. The node's error throws with its message.
     */
    public TransationResult sendRawTransaction(String signedHex) {
        try {
            EthSendTransaction response = web3j.ethSendRawTransaction(signedHex).send();
            if (response.hasError()) {
                throw new IllegalStateException(response.getError().getMessage());
            }
            TransationResult result = new TransationResult();
            result.setHash(response.getTransactionHash());
            return result;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * eth_getTransactionReceipt of hash; null while the transaction has no receipt (pending, or
     * unknown to the node). A node error throws IOException with its message.
     */
    public TransactionReceipt getTransactionReceipt(String hash) throws IOException {
        EthGetTransactionReceipt response = web3j.ethGetTransactionReceipt(hash).send();
        if (response.hasError()) {
            throw new IOException(response.getError().getMessage());
        }
        return response.getTransactionReceipt().orElse(null);
    }

    /** A no-argument uint256 view of the contract (such as a public state variable). */
    public BigInteger getWithName(String contract, String from, String name) throws IOException {
        return (BigInteger) call(contract, from, name, new TypeReference<Uint256>() {
        }).getValue();
    }

    /** rewardPart(address) of a staking contract: the released reward, then the locked one. */
    public List<String> rewardPart(String contract, String address) throws IOException {
        Function function = new Function("rewardPart", Collections.singletonList(new Address(address)),
                Arrays.asList(new TypeReference<Uint256>() {
                }, new TypeReference<Uint256>() {
                }));
        List<Type> values = callAll(contract, address, function);
        return Arrays.asList(values.get(0).getValue().toString(), values.get(1).getValue().toString());
    }

    /** The lending pool named by the Aave addresses provider. */
    public String getLendingPoolAddress(String from) throws IOException {
        return (String) call(AaveContract.ADDRESSES_PROVIDER, from, "getLendingPool", new TypeReference<Address>() {
        }).getValue();
    }

    /**
     * Nothing to redo: getInstance builds each client from the node chosen at that moment, so a
     * changed node is used from the next call on.
     */
    public void changeUrl() {
    }

    /** The lending markets' underlying tokens, as {symbol, address} objects. */
    public JSONArray getAllReservesTokens() {
        return getTokenList("getAllReservesTokens");
    }

    /** The lending markets' interest-bearing tokens, as {symbol, address} objects. */
    public JSONArray getAllATokens() {
        return getTokenList("getAllATokens");
    }

    /**
     * getReserveData(asset) of the pool data contract: availableLiquidity (smallest unit) and
     * liquidityRate (scaled by 10^27), the first and fourth of its values.
     */
    public HashMap<String, String> getReserveData(String pool, String asset) throws IOException {
        String hex = ethCall(pool, pool, FunctionEncoder.encode(new Function("getReserveData",
                Collections.singletonList(new Address(asset)), Collections.emptyList())));
        HashMap<String, String> data = new HashMap<>();
        data.put("availableLiquidity", word(hex, 0).toString());
        data.put("liquidityRate", word(hex, 3).toString());
        return data;
    }

    /** eth_gasPrice in wei. */
    public BigInteger getGasPrice() {
        try {
            return web3j.ethGasPrice().send().getGasPrice();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * A no-argument function of the pool data contract returning (string symbol, address)[],
     * decoded word by word: array offset, length, each entry's offset, then the entry's string
     * offset, address and the string's length and bytes.
     */
    private JSONArray getTokenList(String name) {
        try {
            String hex = ethCall(AaveContract.PROTOCOL_DATA_PROVIDER, AaveContract.PROTOCOL_DATA_PROVIDER,
                    FunctionEncoder.encode(new Function(name, Collections.emptyList(), Collections.emptyList())));
            JSONArray list = new JSONArray();
            int array = word(hex, 0).intValue() / 32;
            int length = word(hex, array).intValue();
            for (int i = 0; i < length; i++) {
                int entry = array + 1 + word(hex, array + 1 + i).intValue() / 32;
                int text = entry + word(hex, entry).intValue() / 32;
                int size = word(hex, text).intValue();
                JSONObject token = new JSONObject();
                token.put("symbol", new String(Numeric.hexStringToByteArray(hex.substring((text + 1) * 64, (text + 1) * 64 + size * 2)), StandardCharsets.UTF_8));
                token.put("address", "0x" + hex.substring(entry * 64 + 88, entry * 64 + 128));
                list.add(token);
            }
            return list;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The index-th 32-byte word of a hex result without 0x. */
    private static BigInteger word(String hex, int index) {
        return new BigInteger(hex.substring(index * 64, index * 64 + 64), 16);
    }

    /** eth_call at the latest block; the result's hex without 0x. An empty result throws. */
    private String ethCall(String contract, String from, String encoded) throws IOException {
        org.web3j.protocol.core.methods.response.EthCall response = web3j.ethCall(
                Transaction.createEthCallTransaction(from, contract, encoded), DefaultBlockParameterName.LATEST).send();
        if (response.hasError()) {
            throw new IOException(response.getError().getMessage());
        }
        String hex = Numeric.cleanHexPrefix(response.getValue());
        if (hex.isEmpty()) {
            throw new IOException("Empty value (0x) returned from contract");
        }
        return hex;
    }

    /**
     * checkAssetStatus(token) of the coin's FX bridge contract: whether the bridge carries the
     * token. A failed query throws UncheckedIOException.
     */
    public Boolean checkAssetStatus(String contract) {
        Function function = new Function(FuncitonxBridgeContract.FUNC_CHECK_ASSET_STATUS, Collections.singletonList(new Address(contract)),
                Collections.singletonList(new TypeReference<Bool>() {
                }));
        String bridge = FuncitonxBridgeContract.getManagerBridgeContract(coin);
        try {
            return (Boolean) call(bridge, bridge, function).getValue();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * eth_call of a no-argument view function at the latest block; a node error or an empty
     * result throws IOException.
     */
    @SuppressWarnings("rawtypes")
    private Type call(String contract, String from, String name, TypeReference<?> output) throws IOException {
        return call(contract, from, new Function(name, Collections.emptyList(), Collections.singletonList(output)));
    }

    @SuppressWarnings("rawtypes")
    private Type call(String contract, String from, Function function) throws IOException {
        return callAll(contract, from, function).get(0);
    }

    @SuppressWarnings("rawtypes")
    private List<Type> callAll(String contract, String from, Function function) throws IOException {
        org.web3j.protocol.core.methods.response.EthCall response = web3j.ethCall(
                Transaction.createEthCallTransaction(from, contract, FunctionEncoder.encode(function)),
                DefaultBlockParameterName.LATEST).send();
        if (response.hasError()) {
            throw new IOException(response.getError().getMessage());
        }
        List<Type> values = FunctionReturnDecoder.decode(response.getValue(), function.getOutputParameters());
        if (values.isEmpty()) {
            throw new IOException("Empty value (0x) returned from contract");
        }
        return values;
    }
}
