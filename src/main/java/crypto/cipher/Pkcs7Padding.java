/*
 * PKCS#7 padding: every pad byte holds the number of pad bytes, and the randomness passed to init
 * is ignored. addPadding fills from offset to the end, so offset 5 in a 16-byte block writes
 * eleven bytes of value 11 and returns 11.
 */
package crypto.cipher;

import java.security.SecureRandom;

import org.bouncycastle.crypto.InvalidCipherTextException;

public class Pkcs7Padding implements PaddingScheme{
    @Override
    public void init(SecureRandom random) {

    }

    @Override
    public int addPadding(byte[] block, int offset) {
        int blockSize = block.length;
        byte toAdd = (byte) (blockSize - offset);

        while (offset < blockSize) {
            block[offset] = toAdd;
            offset++;
        }
        return toAdd;
    }

    @Override
    public int padCount(byte[] block) throws InvalidCipherTextException {
        // The mask reads the last byte as 0 to 255. The count must be between 1 and the block
        // length.
        int count = block[block.length - 1] & 0xff;
        byte countAsbyte = (byte) count;

        boolean failed = (count > block.length) | (count == 0);

        // Every byte is checked without early exit so the check does not leak where the padding is wrong.
        for (int i = 0; i < block.length; i++)
        {
            // Only the last count bytes have to equal the count; earlier bytes are ignored.
            failed |= (block.length - i <= count) & (block[i] != countAsbyte);
        }

        if (failed) {
            throw new InvalidCipherTextException("pad block corrupted");
        }

        return count;
    }
}
