/*
 * Builds and decodes calls to a cross-chain bridge contract through web3j's Contract base class.
 * Static helpers turn arguments into hex call data with FunctionEncoder.encode, which a caller
 * places in a transaction it signs and sends itself, so they need no instance. Instance methods,
 * reached through the load factories, describe read-only calls whose values are fetched only when
 * the returned RemoteFunctionCall is sent, and results come back in the declared output order.
 * getManagerBridgeContract supplies the contract address per coin and network, and stored client
 * config can override two of its mainnet defaults.
 */
package com.ralvovel.core.ethereum.contract;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.utils.ByteUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;

import io.functionx.acc.AccKey;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Bool;
import org.web3j.abi.datatypes.DynamicArray;
import org.web3j.abi.datatypes.DynamicBytes;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.Utf8String;
import org.web3j.abi.datatypes.generated.Bytes32;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.abi.datatypes.generated.Uint8;
import org.web3j.crypto.Credentials;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.RemoteFunctionCall;
import org.web3j.tx.Contract;
import org.web3j.tx.TransactionManager;
import org.web3j.tx.gas.ContractGasProvider;
import org.web3j.utils.Numeric;

/**
 * Holds no state of its own; the contract address, web3j client, signer and gas settings all live
 * in the Contract base.
 */
public class FuncitonxBridgeContract extends Contract {
    /**
     * Each constant is a contract function name. web3j hashes the name together with the parameter
     * types to form the four-byte selector, so any change in spelling or case targets a different
     * function.
     */
    public static final String FUNC_ORACLE = "oracle";

    public static final String FUNC_CHECK_ASSET_STATUS = "checkAssetStatus";

    public static final String FUNC_LOCK = "lock";

    public static final String FUNC_SUBMIT_PROOF = "submitProof";

    public static final String FUNC_BRIDGE_RECORDS = "bridgeRecords";

    public static final String FUNC_GET_BRIDGE_TOKEN_LIST = "getBridgeTokenList";

    public static final String FUNC_SEND_TO_FX = "sendToFx";

    public static final String FUNC_VALIDATOR_ENOUGH = "validatorEnough";

    public static final String FUNC_FX_ACCNOCE = "fxNonce";

    public static final String FUNC_VALID_BRIDGE_TOKEN = "validBridgeToken";

    /**
     * Picks mainnet or testnet from the node chain type configured for the coin, then returns that
     * network's bridge address. Only Coin.POLYGON and Coin.TRON on mainnet consult
     * getConfigBridge; every other case is a fixed literal, and a coin not listed gets an empty
     * string, which callers must treat as having no bridge.
     */
    public static String getManagerBridgeContract(Coin coin) {
        boolean isMainnet = ServiceChainType.getChainType(FunctionxNodeConfig.getInstance().getNodeChainType(coin)).isMain();
        if (coin == Coin.ETHEREUM) {
            return isMainnet ? "0x6f1D09Fed11115d65E1071CD2109eDb300D80A27" : "0xB1B68DFC4eE0A3123B897107aFbF43CEFEE9b0A2";
        } else if (coin == Coin.BINANCE_SMART_CHAIN) {
            return isMainnet ? "0x84238c00c8313920826D798e3cF6793Ef4F610ad" : "0x4C0974BC7e3911a0682a1E17F0faD59A2eF4A637";
        } else if (coin == Coin.POLYGON) {
            return isMainnet ? getConfigBridge("polygon", "0x4052eA614c5a96631C546d8B8d323a7C3D9ABb69") : "0x57b1E4C85B0f141aDE38b5573907BA8eF9aC2298";
        } else if (coin == Coin.TRON) {
            return isMainnet ? getConfigBridge("tronChain", "TKLDunqAynYcXRktcYHqncp3R6nJeEXLd5") : "TAXdkUAde6ztmJyQqANL4jwDYab8D9shQs";
        }
        return "";
    }

    // Reads the bridge address for the chain from the stored client config, falling back to the default.
    public static String getConfigBridge(String chainName, String defaultBridgeAddress) {
        // The default is returned unchanged whenever the stored value is missing, blank or
        // unreadable.
        String address = defaultBridgeAddress;
        try {
            // The setting is one JSON string stored under "config_client_switch"; the bridge is
            // read from data[chainName].bridge, e.g. {"polygon":{"bridge":"0x..."}} for chainName
            // "polygon".
            String data = PreferencesUtil.getStringData(BaseApplication.getContext(), "config_client_switch");
            String bridge = JSON.parseObject(data).getJSONObject(chainName).getString("bridge");
            if (!TextUtils.isEmpty(bridge)) {
                address = bridge;
            }
        } catch (Exception e) {
            // A failure anywhere along the lookup chain, such as no stored config or no entry for
            // the chain, is only printed, so the method returns the default instead of throwing.
            e.printStackTrace();
        }
        return address;
    }

    /**
     * The constructors differ only in who signs (Credentials or a TransactionManager) and how gas
     * is set. The bytecode string matters to web3j only when deploying, not when calling an
     * existing address, and the fixed gasPrice/gasLimit forms are deprecated in favour of a
     * ContractGasProvider.
     */
    @Deprecated
    protected FuncitonxBridgeContract(String contractAddress, Web3j web3j, Credentials credentials, BigInteger gasPrice, BigInteger gasLimit) {
        super("608060405234801561001057600080fd5b5060008054600160a060020a0319163317815560015561027f806100356000 (...) ffffffffffffffffffff163314156102515760005473ffffffffffffffffffffffffffffffffffffffff16ff5b5600a165627a7a72305820545e60010ee0d4b8f1315f9743499c370f058e1ab280aab90d9795cd074ff9e60029", contractAddress, web3j, credentials, gasPrice, gasLimit);
    }

    protected FuncitonxBridgeContract(String contractAddress, Web3j web3j, Credentials credentials, ContractGasProvider contractGasProvider) {
        super("608060405234801561001057600080fd5b5060008054600160a060020a0319163317815560015561027f806100356000 (...) ffffffffffffffffffff163314156102515760005473ffffffffffffffffffffffffffffffffffffffff16ff5b5600a165627a7a72305820545e60010ee0d4b8f1315f9743499c370f058e1ab280aab90d9795cd074ff9e60029", contractAddress, web3j, credentials, contractGasProvider);
    }

    @Deprecated
    protected FuncitonxBridgeContract(String contractAddress, Web3j web3j, TransactionManager transactionManager, BigInteger gasPrice, BigInteger gasLimit) {
        super("608060405234801561001057600080fd5b5060008054600160a060020a0319163317815560015561027f806100356000 (...) ffffffffffffffffffff163314156102515760005473ffffffffffffffffffffffffffffffffffffffff16ff5b5600a165627a7a72305820545e60010ee0d4b8f1315f9743499c370f058e1ab280aab90d9795cd074ff9e60029", contractAddress, web3j, transactionManager, gasPrice, gasLimit);
    }

    protected FuncitonxBridgeContract(String contractAddress, Web3j web3j, TransactionManager transactionManager, ContractGasProvider contractGasProvider) {
        super("608060405234801561001057600080fd5b5060008054600160a060020a0319163317815560015561027f806100356000 (...) ffffffffffffffffffff163314156102515760005473ffffffffffffffffffffffffffffffffffffffff16ff5b5600a165627a7a72305820545e60010ee0d4b8f1315f9743499c370f058e1ab280aab90d9795cd074ff9e60029", contractAddress, web3j, transactionManager, contractGasProvider);
    }

    /**
     * Produces call data for lock(string,address,uint256). denom is encoded as an address, so it
     * must be a hex address string, while walletAddress goes in as a free-form string. No outputs
     * are declared because the result is only sent, never decoded here.
     */
    public static String lockToAbi(String walletAddress, String denom, BigInteger amount) {
        final Function function = new Function(
                FUNC_LOCK,
                Arrays.<Type>asList(new Utf8String(walletAddress), new org.web3j.abi.datatypes.Address(denom), new org.web3j.abi.datatypes.generated.Uint256(amount)),
                Collections.<TypeReference<?>>emptyList());
        return FunctionEncoder.encode(function);
    }

    /**
     * Produces call data for sendToFx(address,bytes32,bytes32,uint256). The receiver is decoded by
     * AccKey and widened to a 32-byte word, and the port word depends on both coins.
     */
    public static String sendToFxAbi(String chainToken, String toAddress, Coin fromCoin, Coin toCoin, BigInteger amount) {
        byte[] addressBytes = AccKey.decodeAddress(toAddress);
        // Left-pad the decoded address with zero bytes to 32 bytes
        StringBuffer sb = new StringBuffer();
        // For a 20-byte decoded address this appends "00" twelve times, giving 12 zero bytes that
        // make 32 with the address. A decoded length of 32 or more adds nothing, and Bytes32 below
        // accepts exactly 32 bytes.
        for (int i = 0; i < 32 - addressBytes.length; i++) {
            sb.append("00");
        }
        byte[] geroBytes32 = ByteUtils.hexStringToByteArray(sb.toString());
        byte[] receiveAddressByte32 = ByteUtils.mergeByte(geroBytes32, addressBytes);
        byte[] sourcePortByte = null;
        // A port is chosen only when the source coin's parent is Coin.ETHEREUM and the target is
        // one of the three coins below; any other combination leaves sourcePortByte null, which
        // Bytes32 cannot wrap.
        if (fromCoin.getParentCoin() == Coin.ETHEREUM) {
            if (toCoin == Coin.FX_COIN) {
                sourcePortByte = ByteUtils.hexStringToByteArray("0000000000000000000000000000000000000000000000000000000000000000");
            } else if (toCoin == Coin.FX_RALVOVEL) {
                sourcePortByte = ByteUtils.strToByte32("px/transfer/channel-0");
            } else if (toCoin == Coin.FX_DEX) {
                // The channel follows the FX_DEX node's chain type name: a name containing "Dev"
                // gives "dex/transfer/channel-9", any other gives "dex/transfer/channel-11".
                ServiceChainType serviceChainType = ServiceChainType.getChainType(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.FX_DEX));
                String sourcePortStr = (serviceChainType.getName().contains("Dev"))
                        ? "dex/transfer/channel-9"
                        : "dex/transfer/channel-11";
                sourcePortByte = ByteUtils.strToByte32(sourcePortStr);
            }
        }
        // The argument order must match the contract's sendToFx signature, since it fixes both the
        // selector and the layout of the four 32-byte words after it.
        final Function function = new Function(
                FUNC_SEND_TO_FX,
                Arrays.<Type>asList(new Address(chainToken), new Bytes32(receiveAddressByte32), new Bytes32(sourcePortByte), new org.web3j.abi.datatypes.generated.Uint256(amount)),
                Collections.<TypeReference<?>>emptyList());
        return FunctionEncoder.encode(function);
    }

    /**
     * Produces call data for submitProof(uint8,address,string,address,uint256,bytes). Uint8
     * rejects a version above 255, and oracle and token must be hex addresses. The string and
     * proof are dynamic, so their head slots hold offsets and their contents follow the six head
     * words.
     */
    public static String submitProofToAbi(BigInteger version, String oracle, String poaAddress, String token, BigInteger amount, byte[] proof) {
        final Function function = new Function(
                FUNC_SUBMIT_PROOF,
                Arrays.<Type>asList(
                        new org.web3j.abi.datatypes.generated.Uint8(version),
                        new Address(oracle),
                        new org.web3j.abi.datatypes.Utf8String(poaAddress),
                        new Address(token),
                        new org.web3j.abi.datatypes.generated.Uint256(amount),
                        new DynamicBytes(proof)),
                Collections.<TypeReference<?>>emptyList());
        return FunctionEncoder.encode(function);

    }

    /**
     * load only wraps an address that already holds the contract; it deploys nothing and does not
     * check the code there. Each overload maps straight to the matching constructor.
     */
    @Deprecated
    public static FuncitonxBridgeContract load(String contractAddress, Web3j web3j, Credentials credentials, BigInteger gasPrice, BigInteger gasLimit) {
        return new FuncitonxBridgeContract(contractAddress, web3j, credentials, gasPrice, gasLimit);
    }

    @Deprecated
    public static FuncitonxBridgeContract load(String contractAddress, Web3j web3j, TransactionManager transactionManager, BigInteger gasPrice, BigInteger gasLimit) {
        return new FuncitonxBridgeContract(contractAddress, web3j, transactionManager, gasPrice, gasLimit);
    }

    public static FuncitonxBridgeContract load(String contractAddress, Web3j web3j, Credentials credentials, ContractGasProvider contractGasProvider) {
        return new FuncitonxBridgeContract(contractAddress, web3j, credentials, contractGasProvider);
    }

    public static FuncitonxBridgeContract load(String contractAddress, Web3j web3j, TransactionManager transactionManager, ContractGasProvider contractGasProvider) {
        return new FuncitonxBridgeContract(contractAddress, web3j, transactionManager, contractGasProvider);
    }

    /**
     * Reads bridgeRecords(string) for the given key; the result list holds four Address values in
     * declared order, which callers index and cast.
     */
    public RemoteFunctionCall<List<Type>> bridgeRecords(String send) {
        final Function function = new Function(FUNC_BRIDGE_RECORDS,
                Arrays.<Type>asList(new org.web3j.abi.datatypes.Utf8String(send)),
                Arrays.<TypeReference<?>>asList(new TypeReference<Address>() {

                }, new TypeReference<Address>() {

                }, new TypeReference<Address>() {

                }, new TypeReference<Address>() {

                }));
        return executeRemoteCallMultipleValueReturn(function);
    }

    /**
     * Returns four dynamic arrays in order: addresses, two string arrays and a uint8 array, each
     * as a DynamicArray entry in the result list.
     */
    public RemoteFunctionCall<List<Type>> getBridgeTokenList() {
        final Function function = new Function(FUNC_GET_BRIDGE_TOKEN_LIST,
                Arrays.<Type>asList(),
                Arrays.<TypeReference<?>>asList(new TypeReference<DynamicArray<Address>>() {

                }, new TypeReference<DynamicArray<org.web3j.abi.datatypes.Utf8String>>() {

                }, new TypeReference<DynamicArray<org.web3j.abi.datatypes.Utf8String>>() {

                }, new TypeReference<DynamicArray<Uint8>>() {

                }));
        return executeRemoteCallMultipleValueReturn(function);
    }

    /**
     * Encodes the same function as getBridgeTokenList for a caller that issues the call itself.
     * With no inputs the call data is only the selector, "0x" plus 8 hex digits, and the encoder
     * ignores the output types.
     */
    public static String getBridgeTokenListToAbi() {
        final Function function = new Function(FUNC_GET_BRIDGE_TOKEN_LIST,
                Arrays.<Type>asList(),
                Arrays.<TypeReference<?>>asList(new TypeReference<DynamicArray<Address>>() {

                }, new TypeReference<DynamicArray<org.web3j.abi.datatypes.Utf8String>>() {

                }, new TypeReference<DynamicArray<org.web3j.abi.datatypes.Utf8String>>() {

                }, new TypeReference<DynamicArray<Uint8>>() {

                }));
        return FunctionEncoder.encode(function);
    }

    /**
     * hash is hex-decoded into a Bytes32, so it must be 64 hex digits (Numeric accepts an optional
     * 0x prefix); proofHash may be any length since it is sent as dynamic bytes. The result list
     * is a Bool followed by two Uint256 values.
     */
    public RemoteFunctionCall<List<Type>> validatorEnough(String hash, String proofHash) {
        final Function function = new Function(FUNC_VALIDATOR_ENOUGH,
                Arrays.<Type>asList(new org.web3j.abi.datatypes.generated.Bytes32(Numeric.hexStringToByteArray(hash)),
                        new DynamicBytes(Numeric.hexStringToByteArray(proofHash))),
                Arrays.<TypeReference<?>>asList(new TypeReference<Bool>() {

                }, new TypeReference<Uint256>() {

                }, new TypeReference<Uint256>() {

                }));
        return executeRemoteCallMultipleValueReturn(function);
    }

    /**
     * Reads fxNonce(string) for the account and unwraps the single Uint256 into a BigInteger.
     */
    public RemoteFunctionCall<BigInteger> fxNonce(String fxAccount) {
        final Function function = new Function(FUNC_FX_ACCNOCE,
                java.util.Arrays.<Type>asList(new org.web3j.abi.datatypes.Utf8String(fxAccount)),
                Arrays.<TypeReference<?>>asList(new TypeReference<Uint256>() {

                }));
        return executeRemoteCallSingleValueReturn(function, BigInteger.class);
    }

    /**
     * Reads the oracle address; web3j converts the Address output to its hex string.
     */
    public RemoteFunctionCall<String> oracle() {
        final Function function = new Function(FUNC_ORACLE,
                Arrays.<Type>asList(),
                Arrays.<TypeReference<?>>asList(new TypeReference<Address>() {

                }));
        return executeRemoteCallSingleValueReturn(function, String.class);
    }

    public RemoteFunctionCall<Boolean> checkAssetStatus(String contractAddress) {
        final Function function = new Function(FUNC_CHECK_ASSET_STATUS,
                Arrays.<Type>asList(new org.web3j.abi.datatypes.Address(contractAddress)),
                Arrays.<TypeReference<?>>asList(new TypeReference<Bool>() {

                }));
        return executeRemoteCallSingleValueReturn(function, Boolean.class);
    }

    /**
     * Declares one Bool output but uses the multiple-value form, so callers get a one-element list
     * and read index 0.
     */
    public RemoteFunctionCall<List<Type>> validBridgeToken(String contractAddress) {
        final Function function = new Function(FUNC_VALID_BRIDGE_TOKEN,
                Arrays.<Type>asList(new org.web3j.abi.datatypes.Address(contractAddress)),
                Arrays.<TypeReference<?>>asList(new TypeReference<Bool>() {

                }));
        return executeRemoteCallMultipleValueReturn(function);
    }
}
