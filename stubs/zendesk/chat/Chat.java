package zendesk.chat;

/**
 * Stand-in for the Zendesk Chat SDK (not served on Maven Central), a hosted support-chat
 * service. The app sets the visitor and department of a chat, and resets the visitor and drops
 * the local chat cache when a wallet is reset; there is no chat service here, so the settings are
 * only kept and nothing else is held to reset. Its push provider claims no push message, as no chat
 * is open to receive one.
 */
public final class Chat {

    public static final Chat INSTANCE = new Chat();

    private ChatProvidersConfiguration chatProvidersConfiguration;

    private final Providers providers = new Providers();

    private Chat() {
    }

    public void resetIdentity() {
    }

    public void clearCache() {
    }

    public Providers providers() {
        return providers;
    }

    public void setChatProvidersConfiguration(ChatProvidersConfiguration configuration) {
        chatProvidersConfiguration = configuration;
    }
}
