package zendesk.chat;

/**
 * Stand-in for the Zendesk Chat SDK's parsed chat push message (see Chat); none is ever made here.
 */
public final class PushData {

    private PushData() {
    }
}
