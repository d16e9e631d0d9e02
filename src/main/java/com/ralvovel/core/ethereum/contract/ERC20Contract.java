package com.ralvovel.core.ethereum.contract;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint256;

/**
 * Call data of the ERC-20 token contract functions that the wallet sends.
 */
public class ERC20Contract {
    public static final String FUNC_APPROVE = "approve";

    public static final String FUNC_TRANSFER_FROM = "transferFrom";

    /**
     * approve(spender, amount): lets spender move up to amount of the sender's tokens.
     */
    public static String approveToAbi(String spender, BigInteger amount) {
        final Function function = new Function(
                FUNC_APPROVE,
                Arrays.<Type>asList(new Address(spender), new Uint256(amount)),
                Collections.<TypeReference<?>>emptyList());
        return FunctionEncoder.encode(function);
    }

    /**
     * transferFrom(from, to, value); for an ERC-721 token the value is the token id.
     */
    public static String transferFromToAbi(String from, String to, BigInteger value) {
        final Function function = new Function(
                FUNC_TRANSFER_FROM,
                Arrays.<Type>asList(new Address(from), new Address(to), new Uint256(value)),
                Collections.<TypeReference<?>>emptyList());
        return FunctionEncoder.encode(function);
    }
}
