package callback;

/**
 * Loading state shown while AddressVerifyPresenter runs its verification chain.
 */
public interface MnemonicImportCallback {

    void show();

    void hide();
}
