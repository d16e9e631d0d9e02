package zendesk.chat;

/**
 * Stand-in for the Zendesk Chat SDK's providers (see Chat): only the push provider is called.
 */
public final class Providers {
    private final PushNotificationsProvider pushNotificationsProvider = new PushNotificationsProvider();

    Providers() {
    }

    public PushNotificationsProvider pushNotificationsProvider() {
        return pushNotificationsProvider;
    }
}
