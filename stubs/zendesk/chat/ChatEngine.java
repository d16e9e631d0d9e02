package zendesk.chat;

import zendesk.messaging.Engine;

/**
 * Stand-in for the Zendesk Chat SDK's messaging engine (a hosted support chat, not served).
 */
public final class ChatEngine implements Engine {

    private ChatEngine() {
    }

    public static ChatEngine engine() {
        return new ChatEngine();
    }
}
