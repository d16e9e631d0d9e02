package com.ralvovel.core.tron;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.ralvovel.core.factory.ITransation;
import com.ralvovel.core.factory.TransationData;
import com.ralvovel.core.model.TransactionTron;
import com.ralvovel.core.model.TronFee;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Balances and fee estimates on Tron through the full node's HTTP API (TronService).
 */
public class TronTransation implements ITransation {
    /** Bytes of a signed TRX transfer or freeze, and of a contract call before its data. */
    static final long TRANSFER_SIZE = 270;
    static final long CONTRACT_BASE_SIZE = 280;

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
