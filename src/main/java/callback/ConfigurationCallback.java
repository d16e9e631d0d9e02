package callback;

/**
 * Steps of the XPOS authorizing flow: each fragment moves the flow on or cancels it.
 */
public interface ConfigurationCallback {

    void onNext();

    void onCancel();
}
