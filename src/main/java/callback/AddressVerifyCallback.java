package callback;

/**
 * Receives the outcome of AddressVerifyPresenter's verification chain.
 */
public interface AddressVerifyCallback<T> {

    void onAddressVerified(T data);

    void onError(int code);
}
