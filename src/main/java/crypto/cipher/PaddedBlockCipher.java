/*
 * Buffers input in one block-sized array so a block cipher can take data of any length, and pads
 * the last block through a pluggable scheme. init sets the direction, clears the buffer and passes
 * any randomness to the padding. processBytes emits whole blocks but holds back up to one block in
 * buf. doFinal then pads and encrypts that block, or decrypts it and strips its padding. buf and
 * bufOff carry state between calls, and doFinal resets them before returning.
 */
package crypto.cipher;

import org.bouncycastle.crypto.params.ParametersWithRandom;

import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.OutputLengthException;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.CipherParameters;

public class PaddedBlockCipher extends BufferedBlockCipher {

    PaddingScheme padding;

    /**
     * Uses PKCS#7 padding when no scheme is given.
     */
    public PaddedBlockCipher(BlockCipher cipher) {
        this(cipher, new Pkcs7Padding());
    }

    public PaddedBlockCipher(
            BlockCipher cipher,
            PaddingScheme padding) {
        this.cipher = cipher;
        this.padding = padding;

        // The buffer holds exactly one block of the wrapped cipher.
        this.buf = new byte[cipher.getBlockSize()];
        this.bufOff = 0;
    }

    @Override
    public int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff)
            throws DataLengthException, IllegalStateException {
        if (len < 0) {
            throw new IllegalArgumentException("Can't have a negative input length!");
        }

        int blockSize = getBlockSize();
        int length;

        int gLength = getOutputLength(len);
        // The buffer check uses getOutputLength, so only bytes emitted now must fit; doFinal
        // checks its own needs.
        if ((gLength > 0) && ((outOff + gLength) > out.length)) {
            throw new OutputLengthException("output buffer too short");
        }

        int resultLen;
        length = buf.length - bufOff;
        // Example with 16-byte blocks, 5 bytes pending and 40 new: 11 bytes complete the buffer
        // and are encrypted, and one more block runs in the loop. The last 13 bytes are buffered,
        // and 32 is returned. With 11 new bytes the buffer fills but is not flushed.
        if (len > length) {
            System.arraycopy(in, inOff, buf, bufOff, length);

            resultLen = cipher.processBlock(buf, 0, out, outOff);

            bufOff = 0;
            len -= length;
            inOff += length;

            // The last block is kept buffered so that padding can be handled on the final call.
            while (len > buf.length) {
                resultLen += cipher.processBlock(in, inOff, out, outOff + resultLen);
                len -= blockSize;
                inOff += blockSize;
            }
        } else {
            resultLen = 0;
        }

        System.arraycopy(in, inOff, buf, bufOff, len);

        bufOff += len;
        return resultLen;

    }

    @Override
    public int doFinal(byte[] out, int outOff)
            throws DataLengthException, IllegalStateException,
            InvalidCipherTextException {
        int blockSize = cipher.getBlockSize();
        int resultLen = 0;
        if (forEncryption) {
            // A full buffer is sent first, and then a whole block of padding follows. That is why
            // room for two blocks is needed.
            if (bufOff == blockSize) {
                if ((outOff + 2 * blockSize) > out.length) {
                    reset();

                    throw new OutputLengthException("output buffer too short");
                }

                resultLen = cipher.processBlock(buf, 0, out, outOff);
                bufOff = 0;
            }

            // With 5 bytes buffered, PKCS#7 fills 11 bytes of value 11, and one 16-byte block is
            // written.
            padding.addPadding(buf, bufOff);

            resultLen += cipher.processBlock(buf, 0, out, outOff + resultLen);
        } else {
            if (bufOff == blockSize) {
                // Decrypts in place in buf, so the padding can be checked before any plaintext
                // reaches out.
                int aLen = cipher.processBlock(buf, 0, buf, 0);
                bufOff = 0;
                try {
                    // Only the bytes before the padding are copied. A count of 16 yields zero
                    // output bytes.
                    resultLen = aLen - padding.padCount(buf);
                    System.arraycopy(buf, 0, out, outOff, resultLen);
                } catch (Throwable t) {
                    // reset() runs on every exit, including a padding failure, before the exception
                    // propagates.
                    reset();
                    throw t;
                }
            } else {
                // Ciphertext must end on a block boundary. A partial or empty buffer fails here.
                reset();

                throw new DataLengthException("last block incomplete in decryption");
            }
        }

        reset();

        return resultLen;
    }

    /**
     * The bytes processBytes() emits now: the whole blocks of pending plus new input, minus a last full block
     * that is held back. With 16-byte blocks, 5 pending + 27 new = 32 gives 16, and 5 + 20 = 25
     * gives 16.
     */
    public int getOutputLength(int len) {
        int total = len + bufOff;
        int leftOver = total % buf.length;

        if (leftOver == 0) {
            return Math.max(0, total - buf.length);
        }

        return total - leftOver;
    }


    @Override
    public int getOutputSize(int len) {
        int total = len + bufOff;
        int leftOver = total % buf.length;

        if (leftOver == 0) {
            if (forEncryption) {
                return total + buf.length;
            }

            return total;
        }

        return total + buf.length - leftOver;
    }

    @Override
    public void init(
            boolean forEncryption,
            CipherParameters params) {
        this.forEncryption = forEncryption;

        // Any bytes buffered from earlier use are dropped before the new keys are applied.
        reset();

        // With ParametersWithRandom, p.getRandom() goes to the padding and p.getParameters() to the
        // cipher. Otherwise the padding receives null.
        if (params instanceof ParametersWithRandom) {
            ParametersWithRandom p = (ParametersWithRandom) params;

            padding.init(p.getRandom());

            cipher.init(forEncryption, p.getParameters());
        } else {
            padding.init(null);
            cipher.init(forEncryption, params);
        }
    }
}
