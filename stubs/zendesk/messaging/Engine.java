package zendesk.messaging;

/**
 * Stand-in for the Zendesk Messaging SDK's engine type (not served): a conversation engine that
 * the messaging screen is opened with.
 */
public interface Engine {
}
