package crypto.cipher;

import de.o_2;

import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.OutputLengthException;

import vd.b_2;
import vd.c_2;
import vd.d_2;

/**
 * One block is held back, so the final call can add padding when encrypting or strip it when
 * decrypting.
 */
public class PaddedBlockCipher extends c_2 {

    PaddingScheme padding;

    /**
     * Defaults to PKCS#7 padding.
     */
    public PaddedBlockCipher(b_2 cipher) {
        this(cipher, new Pkcs7Padding());
    }

    public PaddedBlockCipher(
            b_2 cipher,
            PaddingScheme padding) {
        this.d = cipher;
        this.padding = padding;

        this.a = new byte[d.getBlockSize()];
        this.b = 0;
    }

    @Override
    public int e(byte[] in, int inOff, int len, byte[] out, int outOff)
            throws DataLengthException, IllegalStateException {
        if (len < 0) {
            throw new IllegalArgumentException("Can't have a negative input length!");
        }

        int blockSize = b();
        int length;

        int gLength = getOutputLength(len);
        // The output space is checked before any input is consumed, so a too-short buffer leaves
        // the state unchanged.
        if ((gLength > 0) && ((outOff + gLength) > out.length)) {
            throw new OutputLengthException("output buffer too short");
        }

        int resultLen;
        length = a.length - b;
        // Blocks are processed only when the input overflows the free space. Input that exactly
        // fills it stays buffered.
        if (len > length) {
            System.arraycopy(in, inOff, a, b, length);

            resultLen = d.processBlock(a, 0, out, outOff);

            b = 0;
            len -= length;
            inOff += length;

            // The last block is kept buffered so that padding can be handled on the final call.
            while (len > a.length) {
                resultLen += d.processBlock(in, inOff, out, outOff + resultLen);
                len -= blockSize;
                inOff += blockSize;
            }
        } else {
            resultLen = 0;
        }

        System.arraycopy(in, inOff, a, b, len);

        b += len;
        return resultLen;

    }

    @Override
    public int a(byte[] out, int outOff)
            throws DataLengthException, IllegalStateException,
            InvalidCipherTextException {
        int blockSize = d.getBlockSize();
        int resultLen = 0;
        // When encrypting, a full pending block is flushed first, so padding always gets at least
        // one byte. Block-aligned input therefore gains a whole padding block.
        if (c) {
            if (b == blockSize) {
                if ((outOff + 2 * blockSize) > out.length) {
                    f();

                    throw new OutputLengthException("output buffer too short");
                }

                resultLen = d.processBlock(a, 0, out, outOff);
                b = 0;
            }

            padding.addPadding(a, b);

            resultLen += d.processBlock(a, 0, out, outOff + resultLen);
        } else {
            // Decrypting needs exactly one full pending block. It is decrypted in place and the
            // pad bytes are dropped before copying out.
            if (b == blockSize) {
                int aLen = d.processBlock(a, 0, a, 0);
                b = 0;
                try {
                    resultLen = aLen - padding.padCount(a);
                    System.arraycopy(a, 0, out, outOff, resultLen);
                } catch (Throwable t) {
                    // f() runs on every exit, including a padding failure, before the exception
                    // propagates.
                    f();
                    throw t;
                }
            } else {
                f();

                throw new DataLengthException("last block incomplete in decryption");
            }
        }

        f();

        return resultLen;
    }

    /**
     * The bytes e() emits now: the whole blocks of pending plus new input, minus a last full block
     * that is held back. With 16-byte blocks, 5 pending + 27 new = 32 gives 16, and 5 + 20 = 25
     * gives 16.
     */
    public int getOutputLength(int len) {
        int total = len + b;
        int leftOver = total % a.length;

        if (leftOver == 0) {
            return Math.max(0, total - a.length);
        }

        return total - leftOver;
    }


    /**
     * The final output size. Aligned input gains a padding block when encrypting, so 32 gives 48,
     * and 25 rounds up to 32.
     */
    @Override
    public int c(int len) {
        int total = len + b;
        int leftOver = total % a.length;

        if (leftOver == 0) {
            if (c) {
                return total + a.length;
            }

            return total;
        }

        return total + a.length - leftOver;
    }

    @Override
    public void d(
            boolean forEncryption,
            d_2 params) {
        c = forEncryption;

        f();

        // With o_2 params, p.b() goes to the padding and p.a() to the cipher. Otherwise the
        // padding receives null.
        if (params instanceof o_2) {
            o_2 p = (o_2) params;

            padding.init(p.b());

            d.a(forEncryption, p.a());
        } else {
            padding.init(null);
            d.a(forEncryption, params);
        }
    }
}
