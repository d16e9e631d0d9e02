package crypto.cipher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.params.KeyParameter;
import org.junit.Test;

/** AES with PKCS#7 through BouncyCastle's BufferedBlockCipher calls. */
public class PaddedBlockCipherTest {

    private static final KeyParameter KEY = new KeyParameter(new byte[16]);

    private static byte[] run(BufferedBlockCipher cipher, boolean encrypt, byte[] in, int split)
            throws InvalidCipherTextException {
        cipher.init(encrypt, KEY);
        byte[] out = new byte[cipher.getOutputSize(in.length)];
        int len = cipher.processBytes(in, 0, split, out, 0);
        len += cipher.processBytes(in, split, in.length - split, out, len);
        len += cipher.doFinal(out, len);
        return Arrays.copyOf(out, len);
    }

    @Test
    public void alignedInputGainsAPadBlockAndDecryptsBack() throws Exception {
        byte[] plain = new byte[32];
        Arrays.fill(plain, (byte) 7);
        byte[] sealed = run(new PaddedBlockCipher(new AESEngine()), true, plain, 5);
        assertEquals(48, sealed.length);
        assertArrayEquals(plain, run(new PaddedBlockCipher(new AESEngine()), false, sealed, 16));
    }

    @Test(expected = InvalidCipherTextException.class)
    public void badPaddingIsRejected() throws Exception {
        byte[] sealed = run(new PaddedBlockCipher(new AESEngine()), true, new byte[3], 1);
        sealed[sealed.length - 1] ^= 1;
        run(new PaddedBlockCipher(new AESEngine()), false, sealed, 0);
    }
}
