package event;

/**
 * Posted on the EventBus by the identity-check pages to VerifyIdentityView: the command
 * ("complete", "next" or "close"), the data the page collected (the PIN or password), the verify
 * type, and the 1-based page to go to, or -1 for the page after the current one.
 */
public class VerifyEvent {

    private final String command;
    private final Object data;
    private final int type;
    private final int position;

    public VerifyEvent(String command, String data, int type) {
        this(command, data, type, -1);
    }

    public VerifyEvent(String command, String data, int type, int position) {
        this.command = command;
        this.data = data;
        this.type = type;
        this.position = position;
    }

    public String getCommand() {
        return command;
    }

    public Object getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}
