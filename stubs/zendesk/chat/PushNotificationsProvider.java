package zendesk.chat;

import java.util.Map;

/**
 * Stand-in for the Zendesk Chat SDK's push provider (see Chat). With no chat service there is no
 * chat whose push message this could be, so it claims none and returns null, leaving every
 * message to the app's own dispatcher.
 */
public final class PushNotificationsProvider {

    PushNotificationsProvider() {
    }

    public PushData processPushNotification(Map<String, String> data) {
        return null;
    }
}
