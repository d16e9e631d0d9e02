package push;

/**
 * Base of the push message receivers; PushDispatcher is the one that hands received messages to
 * the registered PushListeners. It adds no members of its own.
 */
public abstract class BasePushReceiver {
}
