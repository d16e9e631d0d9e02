package websocket;

import com.mykey.id.walletconnect.Session;
import com.ralvovel.functionx.enums.WalletConnectType;

/**
 * Requests the peer of the WalletConnect session sends, told to each screen that added itself with
 * DappWebSocketService.addWebSocketActionListener. Each is answered with approveRequest or
 * rejectRequest and the call's id.
 */
public interface SignTransactionListener {

    void onSendTransaction(Session.MethodCall.SendTransaction sendTransaction);

    void onSignMessage(Session.MethodCall.SignMessage signMessage);

    /** Any other method that WalletConnectType names. */
    void onCustom(WalletConnectType walletConnectType, Session.MethodCall.Custom custom);
}
