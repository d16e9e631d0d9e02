package com.ralvovel.functionx.web3.dapp.web3;

import app.walletconnect.WalletConnectEvent;

/**
 * Signature requests of a Web3View page. The event's label is the data to sign and its timestamp
 * the request id that the reply (sendSignResult, sendSignCancel, sendSignError) carries.
 */
public interface SignListener {

    /** eth_sign: the label is the hex data. */
    void onSignMessage(WalletConnectEvent event);

    /** personal_sign: the label is the message, hex or text. */
    void onSignPersonalMessage(WalletConnectEvent event);

    /** eth_signTypedData_v3/_v4: the label is {"from": address, "data": typed data}. */
    void onSignTypedMessage(WalletConnectEvent event);
}
