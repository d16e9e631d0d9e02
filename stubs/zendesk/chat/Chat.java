package zendesk.chat;

/**
 * Stand-in for the Zendesk Chat SDK (not served on Maven Central), a hosted support-chat
 * service. The app only resets the visitor and drops the local chat cache when a wallet is
 * reset; there is no chat service here, so nothing is held to reset.
 */
public final class Chat {

    public static final Chat INSTANCE = new Chat();

    private Chat() {
    }

    public void resetIdentity() {
    }

    public void clearCache() {
    }
}
