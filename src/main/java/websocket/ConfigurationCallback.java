package websocket;

/**
 * The user's answer on the WalletConnect session screens: connect to the peer or leave it.
 */
public interface ConfigurationCallback {

    void onConnect();

    void onDisconnect();
}
