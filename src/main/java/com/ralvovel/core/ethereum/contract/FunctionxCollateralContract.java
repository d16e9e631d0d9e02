/*
 * Encodes and reads calls to a collateral contract through web3j's Contract base. mintToAbi,
 * depositToAbi and withdrawToAbi return hex call data that a caller sends in its own transaction;
 * they parse decimal and address strings on the way, so bad input fails here before anything is
 * sent. Instance methods, created through load, describe read-only calls whose values arrive only
 * when the returned RemoteCall is sent, decoded in declared output order.
 */
package com.ralvovel.core.ethereum.contract;

import com.ralvovel.common.utils.ByteUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.utils.AddressUtil;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Bytes32;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.crypto.Credentials;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.RemoteCall;
import org.web3j.tx.Contract;
import org.web3j.tx.TransactionManager;
import org.web3j.tx.gas.ContractGasProvider;

public class FunctionxCollateralContract extends Contract {
    /**
     * A single hard-coded address, with no mainnet or testnet choice like the bridge lookup makes.
     */
    public static final String COLLATERAL_DAI_CONTRACT = "0xc599BAA3534DdE0155e88248Eaa35fb02b9B6D1b";

    /**
     * Each name feeds the selector hash, so case matters; "APY" is upper case while the others are
     * camel case.
     */
    public static final String FUNC_EFFECTIVE_VALUE = "effectiveValue";

    public static final String FUNC_MIN_CRATIO = "minCratio";

    public static final String FUNC_MINT = "mint";

    public static final String FUNC_DEPOSIT = "deposit";

    public static final String FUNC_GET_LOAN = "getLoan";

    public static final String FUNC_GET_INFO_MATION = "getInformation";

    public static final String FUNC_GET_APY = "APY";

    public static final String FUNC_WITHDRAW = "withdraw";

    /**
     * Constructors differ only in signer and gas source; the bytecode argument matters only for
     * deployment, and the gasPrice/gasLimit forms are deprecated in favour of ContractGasProvider.
     */
    @Deprecated
    protected FunctionxCollateralContract(String contractAddress, Web3j web3j, Credentials credentials, BigInteger gasPrice, BigInteger gasLimit) {
        super("608060405234801561001057600080fd5b5060008054600160a060020a0319163317815560015561027f806100356000 (...) ffffffffffffffffffff163314156102515760005473ffffffffffffffffffffffffffffffffffffffff16ff5b5600a165627a7a72305820545e60010ee0d4b8f1315f9743499c370f058e1ab280aab90d9795cd074ff9e60029", contractAddress, web3j, credentials, gasPrice, gasLimit);
    }

    protected FunctionxCollateralContract(String contractAddress, Web3j web3j, Credentials credentials, ContractGasProvider contractGasProvider) {
        super("608060405234801561001057600080fd5b5060008054600160a060020a0319163317815560015561027f806100356000 (...) ffffffffffffffffffff163314156102515760005473ffffffffffffffffffffffffffffffffffffffff16ff5b5600a165627a7a72305820545e60010ee0d4b8f1315f9743499c370f058e1ab280aab90d9795cd074ff9e60029", contractAddress, web3j, credentials, contractGasProvider);
    }

    @Deprecated
    protected FunctionxCollateralContract(String contractAddress, Web3j web3j, TransactionManager transactionManager, BigInteger gasPrice, BigInteger gasLimit) {
        super("608060405234801561001057600080fd5b5060008054600160a060020a0319163317815560015561027f806100356000 (...) ffffffffffffffffffff163314156102515760005473ffffffffffffffffffffffffffffffffffffffff16ff5b5600a165627a7a72305820545e60010ee0d4b8f1315f9743499c370f058e1ab280aab90d9795cd074ff9e60029", contractAddress, web3j, transactionManager, gasPrice, gasLimit);
    }

    protected FunctionxCollateralContract(String contractAddress, Web3j web3j, TransactionManager transactionManager, ContractGasProvider contractGasProvider) {
        super("608060405234801561001057600080fd5b5060008054600160a060020a0319163317815560015561027f806100356000 (...) ffffffffffffffffffff163314156102515760005473ffffffffffffffffffffffffffffffffffffffff16ff5b5600a165627a7a72305820545e60010ee0d4b8f1315f9743499c370f058e1ab280aab90d9795cd074ff9e60029", contractAddress, web3j, transactionManager, contractGasProvider);
    }

    /**
     * Produces call data for mint(address,uint256); Uint256 rejects a negative collateralValue,
     * and no outputs are decoded.
     */
    public static String mintToAbi(String address, BigInteger collateralValue) {
        final Function function = new Function(
                FUNC_MINT,
                Arrays.<Type>asList(new Address(address), new Uint256(collateralValue)),
                Collections.<TypeReference<?>>emptyList());
        return FunctionEncoder.encode(function);
    }

    /**
     * The parameter named sourcePort is encoded as the first, address argument. The bytes32 port
     * actually sent is chosen from coin. The RALVOVEL channel here is "pay/transfer/channel-0", not
     * the "px/..." one used by the bridge.
     */
    public static String depositToAbi(String sourcePort, String amount, String fxAddress, Coin coin) {
        byte[] sourcePortByte = null;
        if (coin == Coin.FX_COIN) {
            // FX_COIN sends 32 zero bytes as the port. Only FX_COIN and FX_RALVOVEL set a port; any
            // other coin leaves it null.
            sourcePortByte = ByteUtils.hexStringToByteArray("0000000000000000000000000000000000000000000000000000000000000000");
        } else if (coin == Coin.FX_RALVOVEL) {
            sourcePortByte = ByteUtils.strToByte32("pay/transfer/channel-0");
        }

        // amount is parsed as a base-10 BigInteger, so "1000" works while "1.5" or "0x3e8" throws
        // NumberFormatException. formatAddressToByte must yield exactly 32 bytes for its Bytes32,
        // and the encoder ignores the declared Uint256 output.
        final Function function = new Function(
                FUNC_DEPOSIT,
                Arrays.<Type>asList(new Address(sourcePort),
                        new org.web3j.abi.datatypes.generated.Uint256(new BigInteger(amount)),
                        new org.web3j.abi.datatypes.generated.Bytes32(AddressUtil.formatAddressToByte(fxAddress)),
                        new org.web3j.abi.datatypes.generated.Bytes32(sourcePortByte)),
                Arrays.<TypeReference<?>>asList(new TypeReference<Uint256>() {
                }));
        return FunctionEncoder.encode(function);
    }

    /**
     * Produces call data for withdraw(address,uint256) with repay read as a decimal string; "1000"
     * becomes a 32-byte word ending in 03e8, since 1000 is 0x3e8. A negative or non-numeric repay
     * throws before encoding.
     */
    public static String withdrawToAbi(String address, String repay) {
        final Function function = new Function(
                FUNC_WITHDRAW,
                Arrays.<Type>asList(new Address(address), new Uint256(new BigInteger(repay))),
                Arrays.<TypeReference<?>>asList(new TypeReference<Uint256>() {
                }));
        return FunctionEncoder.encode(function);
    }

    /**
     * Each load overload only wraps an existing address by calling the matching constructor;
     * nothing is deployed or checked.
     */
    @Deprecated
    public static FunctionxCollateralContract load(String contractAddress, Web3j web3j, Credentials credentials, BigInteger gasPrice, BigInteger gasLimit) {
        return new FunctionxCollateralContract(contractAddress, web3j, credentials, gasPrice, gasLimit);
    }

    @Deprecated
    public static FunctionxCollateralContract load(String contractAddress, Web3j web3j, TransactionManager transactionManager, BigInteger gasPrice, BigInteger gasLimit) {
        return new FunctionxCollateralContract(contractAddress, web3j, transactionManager, gasPrice, gasLimit);
    }

    public static FunctionxCollateralContract load(String contractAddress, Web3j web3j, Credentials credentials, ContractGasProvider contractGasProvider) {
        return new FunctionxCollateralContract(contractAddress, web3j, credentials, contractGasProvider);
    }

    public static FunctionxCollateralContract load(String contractAddress, Web3j web3j, TransactionManager transactionManager, ContractGasProvider contractGasProvider) {
        return new FunctionxCollateralContract(contractAddress, web3j, transactionManager, contractGasProvider);
    }

    /**
     * sourcePort and str go straight into Bytes32, so each array must be exactly 32 bytes;
     * multiple is a decimal string parsed to BigInteger. The single Uint256 result is unwrapped to
     * BigInteger.
     */
    public RemoteCall<BigInteger> effectiveValue(byte[] sourcePort, String multiple, byte[] str) {
        final Function function = new Function(FUNC_EFFECTIVE_VALUE,
                Arrays.<Type>asList(new org.web3j.abi.datatypes.generated.Bytes32(sourcePort), new Uint256(new BigInteger(multiple)), new org.web3j.abi.datatypes.generated.Bytes32(str)),
                Arrays.<TypeReference<?>>asList(new TypeReference<Uint256>() {
                }));
        return executeRemoteCallSingleValueReturn(function, BigInteger.class);
    }

    /**
     * Takes no arguments and unwraps the one Uint256 it returns.
     */
    public RemoteCall<BigInteger> minCratio() {
        final Function function = new Function(FUNC_MIN_CRATIO,
                Arrays.<Type>asList(),
                Arrays.<TypeReference<?>>asList(new TypeReference<Uint256>() {
                }));
        return executeRemoteCallSingleValueReturn(function, BigInteger.class);
    }


    /**
     * The result list is an Address then two Uint256 values, in that order; callers index and cast
     * each one.
     */
    public RemoteCall<List<Type>> getLoan(String address) {
        final Function function = new Function(FUNC_GET_LOAN,
                Arrays.<Type>asList(new Address(address)),
                Arrays.<TypeReference<?>>asList(new TypeReference<Address>() {
                }, new TypeReference<Uint256>() {
                }, new TypeReference<Uint256>() {
                }));
        return executeRemoteCallMultipleValueReturn(function);
    }

    /**
     * Calls getInformation for the address and returns three Uint256 values in declared order;
     * their meaning is set by the contract.
     */
    public RemoteCall<List<Type>> getUserinformation(String address) {
        final Function function = new Function(FUNC_GET_INFO_MATION,
                Arrays.<Type>asList(new Address(address)),
                Arrays.<TypeReference<?>>asList(new TypeReference<Uint256>() {
                }, new TypeReference<Uint256>() {
                }, new TypeReference<Uint256>() {
                }));
        return executeRemoteCallMultipleValueReturn(function);
    }

    /**
     * Calls the contract's APY() getter and unwraps its Uint256 to BigInteger.
     */
    public RemoteCall<BigInteger> getApy() {
        final Function function = new Function(FUNC_GET_APY,
                Arrays.<Type>asList(),
                Arrays.<TypeReference<?>>asList(new TypeReference<Uint256>() {
                }));
        return executeRemoteCallSingleValueReturn(function, BigInteger.class);
    }
}
