package callback;

/**
 * Told by TermsOfServiceDialogFragment whether the terms were confirmed or the dialog dismissed.
 */
public interface TermsOfServiceCallback {

    void onConfirm();

    void onDismiss();
}
