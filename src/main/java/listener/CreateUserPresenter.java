package listener;

/**
 * Actions of the pages in AllPayBlockActivity: hide the screen, go on with the send, or abort.
 */
public interface CreateUserPresenter {

    void onHide();

    void onEnforce();

    void onAbort();
}
