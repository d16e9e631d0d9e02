package com.ralvovel.core.ethereum.contract;

import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint256;

/**
 * The two staking contracts on Ethereum (one for the FX token, one for the RALVOVEL token; both pay
 * FX rewards) and the call data of their stake, withdraw and getReward functions. Token symbols
 * carry "-TEST" off mainnet. The contract addresses are fixed per main and test network.
 */
public class FuncitonxStakingContract {
    public static final String FUNC_STAKE = "stake";

    public static final String FUNC_WITHDRAW = "withdraw";

    public static final String FUNC_GET_REWARD = "getReward";

    private static boolean isMainnet() {
        return ServiceChainType.getChainType(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM)).isMain();
    }

    public static String getFxSymbol() {
        return isMainnet() ? "FX" : "FX-TEST";
    }

    public static String getNpxsSymbol() {
        return isMainnet() ? "RALVOVEL" : "RALVOVEL-TEST";
    }

    public static String getFxStackingContract() {
        return isMainnet() ? "0x0000000000000000000000000000000000f5a001" : "0x0000000000000000000000000000000000f5a101";
    }

    public static String getNpxsStackingContract() {
        return isMainnet() ? "0x0000000000000000000000000000000000f5a002" : "0x0000000000000000000000000000000000f5a102";
    }

    /** stake(amount) */
    public static String stackeToAbi(BigInteger amount) {
        return encode(FUNC_STAKE, new Uint256(amount));
    }

    /** withdraw(amount): takes back staked tokens. */
    public static String withdrawStakeToAbi(BigInteger amount) {
        return encode(FUNC_WITHDRAW, new Uint256(amount));
    }

    /** getReward(): sends the released reward to the caller. */
    public static String getRewardToAbi() {
        return encode(FUNC_GET_REWARD);
    }

    private static String encode(String name, Type... args) {
        return FunctionEncoder.encode(new Function(name, Arrays.<Type>asList(args), Collections.<TypeReference<?>>emptyList()));
    }
}
