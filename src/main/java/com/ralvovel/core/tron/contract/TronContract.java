package com.ralvovel.core.tron.contract;

import com.ralvovel.common.utils.ByteUtils;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;

import io.functionx.acc.AccKey;

import org.bitcoinj.core.Base58;
import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Bytes32;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.utils.Numeric;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;

/**
 * Call data of the TRC-20 and FX bridge contract functions the wallet sends on Tron. The ABI is
 * Ethereum's; Tron's Base58 addresses are encoded as their 20 bytes after the 0x41 prefix.
 */
public class TronContract {
    public static final String FUNC_APPROVE = "approve";

    public static final String FUNC_SEND_TO_FX = "sendToFx";

    /** The ABI address of a Base58Check Tron address. */
    public static Address toAbiAddress(String base58Address) {
        byte[] raw = Base58.decodeChecked(base58Address);
        return new Address(Numeric.toHexString(Arrays.copyOfRange(raw, 1, raw.length)));
    }

    /**
     * approve(spender, amount), amount a decimal integer string.
     */
    public static String approveToAbi(String spender, String amount) {
        final Function function = new Function(
                FUNC_APPROVE,
                Arrays.<Type>asList(toAbiAddress(spender), new Uint256(new BigInteger(amount))),
                Collections.<TypeReference<?>>emptyList());
        return FunctionEncoder.encode(function);
    }

    /**
     * sendToFx(token, receiver, port, amount) of the Tron bridge: the receiver is the FX address's
     * bytes left-padded to 32, and the port names the target chain's channel (32 zero bytes for
     * FX_COIN itself).
     */
    public static String sendToFxAbi(String chainToken, String toAddress, Coin toCoin, BigInteger amount) {
        byte[] addressBytes = AccKey.decodeAddress(toAddress);
        byte[] receiver = new byte[32];
        System.arraycopy(addressBytes, 0, receiver, 32 - addressBytes.length, addressBytes.length);
        byte[] sourcePort = new byte[32];
        if (toCoin == Coin.FX_RALVOVEL) {
            sourcePort = ByteUtils.strToByte32("px/transfer/channel-0");
        } else if (toCoin == Coin.FX_DEX) {
            ServiceChainType serviceChainType = ServiceChainType.getChainType(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.FX_DEX));
            sourcePort = ByteUtils.strToByte32(serviceChainType.getName().contains("Dev")
                    ? "dex/transfer/channel-9" : "dex/transfer/channel-11");
        }
        final Function function = new Function(
                FUNC_SEND_TO_FX,
                Arrays.<Type>asList(toAbiAddress(chainToken), new Bytes32(receiver), new Bytes32(sourcePort), new Uint256(amount)),
                Collections.<TypeReference<?>>emptyList());
        return FunctionEncoder.encode(function);
    }
}
