package listener;

/**
 * State of the WalletConnect session that DappWebSocketService holds, told to each screen that
 * added itself with addWebSocketListener.
 */
public interface WalletConnectListener {

    /** The link to the bridge is up; the peer's session request has not come yet. */
    void onConnected();

    /** The peer asked for a session: its meta and chain id are in DappWebSocketService now. */
    void onSessionStarted();

    /** The peer ended the session (after onDisconnectRequested). */
    void onSessionEnded();

    /** The peer ended the session; onSessionEnded follows. */
    void onDisconnectRequested();

    /** The link to the bridge dropped. */
    void onDisconnected();

    /** The session could not be opened, failed, or the wallet closed it. */
    void onClose();
}
