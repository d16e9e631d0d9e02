/*
 * Interface for padding: take optional randomness, pad a block in place, count the pad bytes.
 */
package crypto.cipher;

import java.security.SecureRandom;

import org.bouncycastle.crypto.InvalidCipherTextException;

public interface PaddingScheme {
    void init(SecureRandom random);

    int addPadding(byte[] block, int offset);

    int padCount(byte[] block) throws InvalidCipherTextException;
}
