package com.ralvovel.core.ethereum;

import android.text.TextUtils;

import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.factory.ITransation;
import com.ralvovel.core.factory.TransationData;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Balances on an Ethereum-family chain through EthereumService.
 */
public class EthereumTransation implements ITransation {
    private final Coin coin;

    public EthereumTransation(Coin coin) {
        this.coin = coin;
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
