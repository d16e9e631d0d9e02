/*
 * authenticate hands the crypto object and cancellation signal to FingerprintManagerCompat and
 * relays each of its four callbacks to the matching BiometricCallback method. The only translation
 * is on success, where the Cipher is unwrapped from the result. Each call builds a new bridge, so
 * one helper can serve repeated checks.
 */
package biometric;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import javax.crypto.Cipher;

/**
 * Runs the device's fingerprint check and reports its outcome; the app shows its own prompt.
 * Cancelling the signal stops the check.
 */
public class BiometricHelper {

    private final FingerprintManagerCompat fingerprintManager;

    public BiometricHelper(Context context) {
        fingerprintManager = FingerprintManagerCompat.from(context);
    }

    public void authenticate(FingerprintManagerCompat.CryptoObject cryptoObject, CancellationSignal signal, BiometricCallback callback) {
        // The flags argument is 0 and no Handler is passed.
        fingerprintManager.authenticate(cryptoObject, 0, signal, new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                callback.onError(errMsgId, errString);
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                callback.onHelp(helpMsgId, helpString);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                FingerprintManagerCompat.CryptoObject crypto = result.getCryptoObject();
                // When the check was started without a crypto object, as PromptInfo.build gives,
                // the result carries none and onSuccess receives null.
                callback.onSuccess(crypto == null ? null : crypto.getCipher());
            }

            @Override
            public void onAuthenticationFailed() {
                // A rejected finger; the check keeps running, unlike onError, after which it has
                // ended.
                callback.onFailed();
            }
        }, null);
    }

    public interface BiometricCallback {
        void onSuccess(Cipher cipher);

        void onError(int errCode, CharSequence errString);

        void onHelp(int helpMsgId, CharSequence helpString);

        void onFailed();
    }
}
