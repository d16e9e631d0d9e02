package event;

/**
 * Posted on the EventBus by ImportWaletPathFragment's buttons: "next", "close" or "setting".
 */
public class ImportPathEvent {
    private String action;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
