package com.ralvovel.core.factory;

import com.ralvovel.core.binance.BinanceTransaction;
import com.ralvovel.core.bitcoin.BitcoinTransation;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.EthereumTransation;
import com.ralvovel.core.fxcore.FxCoreTransation;
import com.ralvovel.core.tron.TronTransation;

/**
 * Hands out the ITransation of a coin's chain.
 */
public class TransationFactory {
    private static final TransationFactory INSTANCE = new TransationFactory();

    public static TransationFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Ethereum-family coins get an EthereumTransation and the cosmos-based FX chains an
     * FxCoreTransation, each at the node chosen for the coin; Bitcoin, Tron and the BNB Beacon
     * Chain get their own.
     */
    public ITransation createTransationFactory(Coin coin) {
        switch (coin) {
            case ETHEREUM:
            case BINANCE_SMART_CHAIN:
            case POLYGON:
                return new EthereumTransation(coin);
            case FX_COIN:
            case FX_RALVOVEL:
            case FX_DEX:
                return new FxCoreTransation(coin);
            case BITCOIN:
                return new BitcoinTransation();
            case TRON:
                return new TronTransation();
            case BINANCE:
                return new BinanceTransaction();
            default:
                throw new IllegalArgumentException("no transaction service for " + coin);
        }
    }
}
