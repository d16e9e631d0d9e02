package com.ralvovel.core.tron;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralvovel.core.factory.ITransation;
import com.ralvovel.core.factory.TransationData;
import com.ralvovel.core.model.TransactionTron;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.model.TronFee;

import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.core.Utils;
import org.web3j.utils.Numeric;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;

/**
 * Balances, fee estimates and sends on Tron through the full node's HTTP API (TronService).
 */
public class TronTransation implements ITransation {
    /** Bytes of a signed TRX transfer or freeze, and of a contract call before its data. */
    static final long TRANSFER_SIZE = 270;
    static final long CONTRACT_BASE_SIZE = 280;
    /** Most TRX (in sun) a contract call may burn when the data names no fee limit: 100 TRX. */
    static final long DEFAULT_FEE_LIMIT = 100_000_000L;
    /** Days TRX stays frozen: the least the network takes. */
    static final int FREEZE_DAYS = 3;

    /**
     * The node's info on hash as a TransactionTron: status 1 when it went through (a contract
     * call's receipt says SUCCESS; a plain transfer has no receipt result), 0 when it failed, and
     * NOT_FOUND while the node has no info on it or can't be reached, so a poll asks again later.
     */
    @Override
    public Object getTxs(String hash) {
        try {
            JSONObject info = TronService.getInstance().getTransactionInfoById(hash);
            if (!info.isEmpty()) {
                JSONObject receipt = info.getJSONObject("receipt");
                String receiptResult = receipt == null ? null : receipt.getString("result");
                boolean failed = "FAILED".equals(info.getString("result"))
                        || (receiptResult != null && !"SUCCESS".equals(receiptResult));
                return new TransactionTron(failed ? 0 : 1, String.valueOf(info.getLongValue("fee")));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new TransactionTron(TransactionTron.NOT_FOUND, "0");
    }

    /** TRX balance in sun when contract is empty, else the TRC-20 balance. */
    @Override
    public String getBalance(String address, String contract) {
        TronService service = TronService.getInstance();
        try {
            if (TextUtils.isEmpty(contract)) {
                return String.valueOf(service.getAccount(address).getLongValue("balance"));
            }
            return service.getTrc20Balance(contract, address);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Has the node build the TRX transfer (amount in sun) or the contract call (ABI data, fee
     * limit in sun), or the freeze of amount (sun) for the resource of to (the receiver, when
     * not the sender itself), signs its txID with the private key (r, s and v = recovery id + 27)
     * and broadcasts it; the result's hash is the txID.
     */
    @Override
    public TransationResult sendTransation(TransationData data) {
        TronTransationData tronData = (TronTransationData) data;
        TronService service = TronService.getInstance();
        JSONObject body = new JSONObject();
        body.put("owner_address", tronData.getFrom());
        body.put("visible", true);
        TransationResult result = new TransationResult();
        try {
            JSONObject transaction;
            if (tronData.getTronTranserType() == TronTranserType.TRANSFER) {
                body.put("to_address", tronData.getTo());
                body.put("amount", Long.parseLong(tronData.getAmount()));
                transaction = service.post("/wallet/createtransaction", body);
            } else if (tronData.getTronTranserType() == TronTranserType.TRANSFER_CONTRACT) {
                body.put("contract_address", tronData.getTo());
                body.put("data", Numeric.cleanHexPrefix(tronData.getData()));
                body.put("call_value", TextUtils.isEmpty(tronData.getAmount()) ? 0 : Long.parseLong(tronData.getAmount()));
                body.put("fee_limit", TextUtils.isEmpty(tronData.getFeeLimit()) ? DEFAULT_FEE_LIMIT : Long.parseLong(tronData.getFeeLimit()));
                transaction = service.post("/wallet/triggersmartcontract", body).getJSONObject("transaction");
            } else {
                if (!tronData.getTo().equals(tronData.getFrom())) {
                    body.put("receiver_address", tronData.getTo());
                }
                body.put("frozen_balance", Long.parseLong(tronData.getAmount()));
                body.put("frozen_duration", FREEZE_DAYS);
                body.put("resource", tronData.getResourceCode().name());
                transaction = service.post("/wallet/freezebalance", body);
            }
            if (transaction == null || !transaction.containsKey("txID")) {
                throw new IOException("no transaction built: " + transaction);
            }
            String txId = transaction.getString("txID");
            ECKey key = ECKey.fromPrivate(Numeric.toBigInt(tronData.getPrivateKey()));
            ECKey.ECDSASignature sig = key.sign(Sha256Hash.wrap(txId));
            int recId = -1;
            for (int i = 0; i < 4 && recId < 0; i++) {
                ECKey recovered = ECKey.recoverFromSignature(i, sig, Sha256Hash.wrap(txId), false);
                if (recovered != null && Arrays.equals(recovered.getPubKeyPoint().getEncoded(false), key.getPubKeyPoint().getEncoded(false))) {
                    recId = i;
                }
            }
            byte[] signature = new byte[65];
            System.arraycopy(Utils.bigIntegerToBytes(sig.r, 32), 0, signature, 0, 32);
            System.arraycopy(Utils.bigIntegerToBytes(sig.s, 32), 0, signature, 32, 32);
            signature[64] = (byte) (recId + 27);
            JSONArray signatures = new JSONArray();
            signatures.add(Numeric.toHexStringNoPrefix(signature));
            transaction.put("signature", signatures);
            JSONObject answer = service.post("/wallet/broadcasttransaction", transaction);
            if (answer.getBooleanValue("result")) {
                result.setHash(txId);
            } else {
                result.setCode(1);
                String message = answer.getString("message");
                result.setMsg(answer.getString("code") + (message == null ? "" : ": " + new String(Numeric.hexStringToByteArray(message))));
            }
            return result;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * What the send burns beyond the sender's resources: the bytes of bandwidth when neither its
     * free nor its staked bandwidth alone covers the transaction, the energy a contract call
     * needs beyond the sender's energy, the energy price (getEnergyFee), and for a TRX transfer
     * to an address not yet on chain the account creation fee, with newAccount set.
     */
    @Override
    public Object getFee(TransationData data) {
        TronTransationData tronData = (TronTransationData) data;
        TronService service = TronService.getInstance();
        TronFee fee = new TronFee();
        try {
            JSONObject resource = service.getAccountResource(tronData.getFrom());
            long freeNet = resource.getLongValue("freeNetLimit") - resource.getLongValue("freeNetUsed");
            long stakedNet = resource.getLongValue("NetLimit") - resource.getLongValue("NetUsed");
            long size = TRANSFER_SIZE;
            if (tronData.getTronTranserType() == TronTranserType.TRANSFER_CONTRACT) {
                size = CONTRACT_BASE_SIZE + (TextUtils.isEmpty(tronData.getData()) ? 0 : tronData.getData().length() / 2);
                long energy = service.estimateEnergy(tronData.getFrom(), tronData.getTo(), tronData.getData());
                long ownEnergy = resource.getLongValue("EnergyLimit") - resource.getLongValue("EnergyUsed");
                fee.setEnergy(Math.max(0, energy - ownEnergy));
            } else if (tronData.getTronTranserType() == TronTranserType.TRANSFER && service.getAccount(tronData.getTo()).isEmpty()) {
                fee.setNewAccount(true);
                fee.setFee(service.getChainParameter("getCreateAccountFee"));
            }
            fee.setBandwidth(freeNet >= size || stakedNet >= size ? 0 : size);
            fee.setGasPrice(service.getChainParameter("getEnergyFee"));
            return fee;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
