package com.ralvovel.core.ethereum;

import android.text.TextUtils;

import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.factory.ITransation;
import com.ralvovel.core.factory.TransationData;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.model.TransactionEth;

import org.web3j.protocol.core.methods.response.TransactionReceipt;
import org.web3j.utils.Numeric;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Balances, fees and sends on an Ethereum-family chain through EthereumService.
 */
public class EthereumTransation implements ITransation {
    private final Coin coin;

    public EthereumTransation(Coin coin) {
        this.coin = coin;
    }

    /**
     * The receipt of hash as a TransactionEth, the fee being gas used times the effective gas
     * price when the node reports one. No receipt yet, or a node that can't be reached, gives
     * status NOT_FOUND, so a poll asks again later.
     */
    @Override
    public Object getTxs(String hash) {
        try {
            TransactionReceipt receipt = EthereumService.getInstance(coin).getTransactionReceipt(hash);
            if (receipt != null) {
                String price = receipt.getEffectiveGasPrice();
                String fee = TextUtils.isEmpty(price) ? "" : receipt.getGasUsed().multiply(Numeric.decodeQuantity(price)).toString();
                return new TransactionEth(receipt.getStatus(), fee, receipt.getGasUsed().toString(), receipt.getBlockNumber().toString());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new TransactionEth(TransactionEth.NOT_FOUND, "", "", "");
    }

    @Override
    public String getBalance(String address, String contract) {
        EthereumService service = EthereumService.getInstance(coin);
        try {
            return TextUtils.isEmpty(contract) ? service.getEthBalance(address).toString() : service.getErc20Balance(contract, address);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Signs the EthereumTransationData (its gas price and limit set) and sends it raw.
     */
    @Override
    public TransationResult sendTransation(TransationData data) {
        EthereumService service = EthereumService.getInstance(coin);
        return service.sendRawTransaction(service.SignTransaction((EthereumTransationData) data).getHash());
    }

    /**
     * The node's gas estimate and gas price for the EthereumTransationData's call.
     */
    @Override
    public Object getFee(TransationData data) {
        try {
            return EthereumService.getInstance(coin).estimateGas((EthereumTransationData) data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
