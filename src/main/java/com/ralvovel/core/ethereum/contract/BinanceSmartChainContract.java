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
import org.web3j.abi.datatypes.generated.Uint64;

/**
 * Call data of BNB Smart Chain's token hub (the system contract at 0x...1004), which moves
 * tokens across to the BNB Beacon Chain.
 */
public class BinanceSmartChainContract {
    public static final String FUNC_TRANSFER_OUT = "transferOut";

    /** How long the Beacon Chain accepts the transfer: ten minutes from now. */
    static final long EXPIRE_SECONDS = 600;

    /**
     * transferOut(contractAddr, recipient, amount, expireTime): contractAddr is the token (the
     * zero address for BNB itself), recipient the Beacon Chain address's 20 bytes in hex.
     */
    public static String transferOutToAbi(String contractAddr, String recipient, BigInteger amount) {
        long expireTime = System.currentTimeMillis() / 1000 + EXPIRE_SECONDS;
        final Function function = new Function(
                FUNC_TRANSFER_OUT,
                Arrays.<Type>asList(new Address(contractAddr), new Address(recipient), new Uint256(amount), new Uint64(expireTime)),
                Collections.<TypeReference<?>>emptyList());
        return FunctionEncoder.encode(function);
    }
}
