package com.ralvovel.core.ethereum;

import android.text.TextUtils;

import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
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
import java.util.Arrays;
import java.util.Collections;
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

    /**
     * allowance(owner, spender) of the ERC-20 contract, owner the data's from-address and spender
     * its to-address, queried on an io thread; the amount (smallest unit) or the failure is
     * handed on on the main thread.
     */
    public Disposable allowance(EthereumTransationData data, String contract, Consumer<String> onResult, Consumer<Throwable> onError) {
        Function function = new Function("allowance", Arrays.<Type>asList(new Address(data.getFromAddress()), new Address(data.getToAddress())),
                Collections.singletonList(new TypeReference<Uint256>() {
                }));
        return Observable.fromCallable(() -> call(contract, data.getFromAddress(), function).getValue().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onResult, onError);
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
        return values.get(0);
    }
}
