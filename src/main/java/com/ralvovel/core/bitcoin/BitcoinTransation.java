package com.ralvovel.core.bitcoin;

import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.bitcoin.model.BitcoinBalanceModel;
import com.ralvovel.core.bitcoin.model.BitcoinBlockTxModel;
import com.ralvovel.core.bitcoin.model.BitcoinResultModel;
import com.ralvovel.core.bitcoin.model.BitcoinTxModel;
import com.ralvovel.core.bitcoin.service.BitcoinService;
import com.ralvovel.core.factory.ITransation;
import com.ralvovel.core.factory.TransationData;
import com.ralvovel.core.factory.TransationResult;

import org.bitcoinj.core.Address;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.core.Transaction;
import org.bitcoinj.core.TransactionInput;
import org.bitcoinj.core.TransactionOutPoint;
import org.bitcoinj.core.TransactionWitness;
import org.bitcoinj.core.Utils;
import org.bitcoinj.crypto.TransactionSignature;
import org.bitcoinj.script.Script;
import org.bitcoinj.script.ScriptBuilder;
import org.bitcoinj.script.ScriptPattern;
import org.web3j.utils.Numeric;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Balances, fee sizes and sends on Bitcoin through the node's address API (BitcoinService).
 */
public class BitcoinTransation implements ITransation {
    /** Bytes of a pay-to-pubkey-hash transaction: overhead, each input, each output. */
    static final long TX_OVERHEAD = 10;
    static final long INPUT_SIZE = 148;
    static final long OUTPUT_SIZE = 34;
    /** Change below this (satoshi) is left to the miners rather than made an output. */
    static final long DUST_LIMIT = 546;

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
     * Spends the sender's unspent outputs, largest first, until they cover amount plus fee (both
     * in satoshi): the amount to the receiver and what is left, above the dust limit, back to the
     * sender. Each input is signed for the sender's own address kind (P2PKH, P2SH-wrapped or
     * native P2WPKH) and the transaction is pushed; the result's hash is its id. Too little
     * balance throws IllegalStateException.
     */
    @Override
    public TransationResult sendTransation(TransationData data) {
        BitcoinTransationData bitcoinData = (BitcoinTransationData) data;
        NetworkParameters params = FunctionxNodeConfig.getInstance().getNetworkParameters();
        ECKey key = ECKey.fromPrivate(Numeric.toBigInt(bitcoinData.getPrivateKey()));
        Script fromScript = ScriptBuilder.createOutputScript(Address.fromString(params, bitcoinData.getFromAddress()));
        long amount = Long.parseLong(bitcoinData.getAmount());
        long fee = new BigDecimal(bitcoinData.getFee()).longValue();

        List<BitcoinTxModel> outputs = query(bitcoinData.getFromAddress(), true).getTxrefs();
        List<BitcoinTxModel> sorted = outputs == null ? new ArrayList<>() : new ArrayList<>(outputs);
        sorted.sort(Comparator.comparingLong(BitcoinTxModel::getValue).reversed());
        List<BitcoinTxModel> spent = new ArrayList<>();
        long sum = 0;
        for (BitcoinTxModel output : sorted) {
            if (sum >= amount + fee) {
                break;
            }
            spent.add(output);
            sum += output.getValue();
        }
        if (sum < amount + fee) {
            throw new IllegalStateException("balance " + sum + " is below amount and fee " + (amount + fee));
        }

        Transaction tx = new Transaction(params);
        tx.addOutput(org.bitcoinj.core.Coin.valueOf(amount), Address.fromString(params, bitcoinData.getToAddress()));
        if (sum - amount - fee > DUST_LIMIT) {
            tx.addOutput(org.bitcoinj.core.Coin.valueOf(sum - amount - fee), fromScript);
        }
        for (BitcoinTxModel output : spent) {
            TransactionOutPoint outPoint = new TransactionOutPoint(params, output.getTxOutputN(), Sha256Hash.wrap(output.getTxHash()));
            tx.addInput(new TransactionInput(params, tx, new byte[0], outPoint, org.bitcoinj.core.Coin.valueOf(output.getValue())));
        }
        // Signed only once every input and output is in place: SIGHASH_ALL covers them all.
        for (int i = 0; i < spent.size(); i++) {
            TransactionInput input = tx.getInput(i);
            org.bitcoinj.core.Coin value = org.bitcoinj.core.Coin.valueOf(spent.get(i).getValue());
            if (ScriptPattern.isP2PKH(fromScript)) {
                TransactionSignature sig = tx.calculateSignature(i, key, fromScript, Transaction.SigHash.ALL, false);
                input.setScriptSig(ScriptBuilder.createInputScript(sig, key));
            } else {
                TransactionSignature sig = tx.calculateWitnessSignature(i, key, ScriptBuilder.createP2PKHOutputScript(key), value, Transaction.SigHash.ALL, false);
                input.setWitness(TransactionWitness.redeemP2WPKH(sig, key));
                if (ScriptPattern.isP2SH(fromScript)) {
                    input.setScriptSig(new ScriptBuilder().data(ScriptBuilder.createP2WPKHOutputScript(key).getProgram()).build());
                }
            }
        }

        Map<String, String> body = new HashMap<>();
        body.put("tx", Utils.HEX.encode(tx.bitcoinSerialize()));
        TransationResult result = new TransationResult();
        try {
            Response<BitcoinResultModel> response = BitcoinService.getFunctionxClient().pushTx(body).execute();
            BitcoinResultModel answer = response.body();
            if (response.isSuccessful() && answer != null && answer.getTx() != null) {
                result.setHash(answer.getTx().getHash());
            } else {
                result.setCode(response.code() == 0 ? 1 : response.code());
                result.setMsg(answer != null && answer.getError() != null ? answer.getError()
                        : response.errorBody() == null ? "HTTP " + response.code() : response.errorBody().string());
            }
            return result;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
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
