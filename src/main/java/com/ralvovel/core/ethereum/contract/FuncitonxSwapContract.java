package com.ralvovel.core.ethereum.contract;

import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.DynamicBytes;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint256;

/**
 * The NPXS swap: the old token is sent with ERC-677 transferAndCall to the swap contract, which
 * pays out the new token (1 new for 1000 old). The swap contract's address is fixed per main and
 * test network.
 */
public class FuncitonxSwapContract {
    public static final String FUNC_TRANSFER_AND_CALL = "transferAndCall";

    public static String getFxSwapContract() {
        boolean isMainnet = ServiceChainType.getChainType(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM)).isMain();
        return isMainnet ? "0x0000000000000000000000000000000000f5a003" : "0x0000000000000000000000000000000000f5a103";
    }

    /** transferAndCall(to, value, data) with empty data; sent to the token contract. */
    public static String transferAndCallToAbi(String to, BigInteger value) {
        Function function = new Function(FUNC_TRANSFER_AND_CALL,
                Arrays.<Type>asList(new Address(to), new Uint256(value), new DynamicBytes(new byte[0])),
                Collections.<TypeReference<?>>emptyList());
        return FunctionEncoder.encode(function);
    }
}
