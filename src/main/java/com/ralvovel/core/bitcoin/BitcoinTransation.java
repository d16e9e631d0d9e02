package com.ralvovel.core.bitcoin;

import com.ralvovel.core.bitcoin.model.BitcoinBalanceModel;
import com.ralvovel.core.bitcoin.model.BitcoinBlockTxModel;
import com.ralvovel.core.bitcoin.model.BitcoinTxModel;
import com.ralvovel.core.bitcoin.service.BitcoinService;
import com.ralvovel.core.factory.ITransation;
import com.ralvovel.core.factory.TransationData;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import retrofit2.Response;

/**
 * Balances and fee sizes on Bitcoin through the node's address API (BitcoinService).
 */
public class BitcoinTransation implements ITransation {
    /** Bytes of a pay-to-pubkey-hash transaction: overhead, each input, each output. */
    static final long TX_OVERHEAD = 10;
    static final long INPUT_SIZE = 148;
    static final long OUTPUT_SIZE = 34;

    private BitcoinBalanceModel query(String address, boolean unspentOnly) {
        try {
            Response<BitcoinBalanceModel> response = BitcoinService.getFunctionxClient().getAddress(address, unspentOnly).execute();
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + address);
            }
            return response.body();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The block and confirmations of hash. A transaction the node doesn't know yet, or a node that
     * can't be reached, reads as unconfirmed (block_height -1), so a poll asks again later.
     */
    @Override
    public Object getTxs(String hash) {
        try {
            Response<BitcoinBlockTxModel> response = BitcoinService.getFunctionxClient().getTx(hash).execute();
            if (response.isSuccessful() && response.body() != null) {
                return response.body();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        BitcoinBlockTxModel pending = new BitcoinBlockTxModel();
        pending.setHash(hash);
        pending.setBlock_height("-1");
        pending.setConfirmations("0");
        return pending;
    }

    /** Confirmed balance in satoshi; Bitcoin has no tokens, so contract is not used. */
    @Override
    public String getBalance(String address, String contract) {
        return query(address, false).getFinal_balance();
    }

    /**
     * Size in bytes of the transaction that sends the amount: the fewest unspent outputs, largest
     * first, that cover it (all of them when none suffice, at least one), to the receiver plus
     * change. For example, one input gives 10 + 148 + 2 × 34 = 226.
     */
    @Override
    public Object getFee(TransationData data) {
        BitcoinTransationData bitcoinData = (BitcoinTransationData) data;
        BigInteger amount = new BigInteger(bitcoinData.getAmount());
        List<BitcoinTxModel> outputs = query(bitcoinData.getFromAddress(), true).getTxrefs();
        List<BitcoinTxModel> sorted = outputs == null ? new ArrayList<>() : new ArrayList<>(outputs);
        sorted.sort(Comparator.comparingLong(BitcoinTxModel::getValue).reversed());
        long inputs = 0;
        BigInteger sum = BigInteger.ZERO;
        for (BitcoinTxModel output : sorted) {
            if (sum.compareTo(amount) >= 0) {
                break;
            }
            sum = sum.add(BigInteger.valueOf(output.getValue()));
            inputs++;
        }
        return TX_OVERHEAD + Math.max(inputs, 1) * INPUT_SIZE + 2 * OUTPUT_SIZE;
    }
}
