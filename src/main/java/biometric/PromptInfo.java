package biometric;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

/**
 * What the fingerprint check works with. The check carries no crypto object: callers encrypt
 * or decrypt with their own keys once it has succeeded.
 */
public class PromptInfo {

    public FingerprintManagerCompat.CryptoObject build() {
        return null;
    }
}
