package zendesk.chat;

/**
 * Stand-in for the Zendesk Chat SDK (not served on Maven Central), a hosted support-chat
 * service. The app sets the visitor and department of a chat, and resets the visitor and drops
 * the local chat cache when a wallet is reset; there is no chat service here, so the settings are
 * only kept and nothing else is held to reset.
 */
public final class Chat {

    public static final Chat INSTANCE = new Chat();

    private ChatProvidersConfiguration chatProvidersConfiguration;

    private Chat() {
    }

    public void resetIdentity() {
    }

    public void clearCache() {
    }

    public void setChatProvidersConfiguration(ChatProvidersConfiguration configuration) {
        chatProvidersConfiguration = configuration;
    }
}
