package com.ralvovel.core.ethereum.contract;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint16;
import org.web3j.abi.datatypes.generated.Uint256;

/**
 * Call data of the Aave lending pool (V2) functions the wallet sends, and the contracts it talks to
 * on Ethereum. Tokens are deposited to and withdrawn from the lending pool itself; ether goes
 * through the WETH gateway, which wraps it.
 */
public class AaveContract {
    /**
     * The lending pool, read from ADDRESSES_PROVIDER on first use and cleared when the Ethereum
     * node changes.
     */
    public static String LendingPool = "";

    /** LendingPoolAddressesProvider: getLendingPool() names the current lending pool. */
    public static final String ADDRESSES_PROVIDER = "0xB53C1a33016B2DC2fF3653530bfF1848a515c8c5";

    /** The pool data contract that AaveDepositRepository reads reserve data from. */
    public static final String PROTOCOL_DATA_PROVIDER = "0xB1B68DFC4eE0A3123B897107aFbF43CEFEE9b0A2";

    private static final String WETH_GATEWAY = "0xcc9a0B7c43DC2a5F023Bb9b738E45B0Ef6B06E04";

    public static final String FUNC_DEPOSIT = "deposit";

    public static final String FUNC_WITHDRAW = "withdraw";

    public static final String FUNC_DEPOSIT_ETH = "depositETH";

    public static final String FUNC_WITHDRAW_ETH = "withdrawETH";

    /** The WETH gateway, the receiver of ether deposits and withdrawals. */
    public static String getLendingPoolEth() {
        return WETH_GATEWAY;
    }

    /** depositETH(lendingPool, onBehalfOf, referralCode); the ether sent is the amount. */
    public static String depositEthToAbi(String lendingPool, String onBehalfOf, BigInteger referralCode) {
        return encode(FUNC_DEPOSIT_ETH, new Address(lendingPool), new Address(onBehalfOf), new Uint16(referralCode));
    }

    /** deposit(asset, amount, onBehalfOf, referralCode) on the lending pool. */
    public static String depositToAbi(String asset, BigInteger amount, String onBehalfOf, BigInteger referralCode) {
        return encode(FUNC_DEPOSIT, new Address(asset), new Uint256(amount), new Address(onBehalfOf), new Uint16(referralCode));
    }

    /** withdrawETH(lendingPool, amount, to) on the WETH gateway; the max uint256 takes it all. */
    public static String withdrawEthToAbi(String lendingPool, BigInteger amount, String to) {
        return encode(FUNC_WITHDRAW_ETH, new Address(lendingPool), new Uint256(amount), new Address(to));
    }

    /** withdraw(asset, amount, to) on the lending pool; the max uint256 takes it all. */
    public static String withdrawToAbi(String asset, BigInteger amount, String to) {
        return encode(FUNC_WITHDRAW, new Address(asset), new Uint256(amount), new Address(to));
    }

    private static String encode(String name, Type... args) {
        return FunctionEncoder.encode(new Function(name, Arrays.<Type>asList(args), Collections.<TypeReference<?>>emptyList()));
    }
}
