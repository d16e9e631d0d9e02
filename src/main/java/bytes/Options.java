package bytes;

import okio.ByteString;

/**
 * A set of byte strings for BufferedSource.select, which returns the index of the one that the
 * source starts with.
 */
public final class Options {
    final okio.Options delegate;

    private Options(okio.Options delegate) {
        this.delegate = delegate;
    }

    public static Options of(ByteString... byteStrings) {
        return new Options(okio.Options.of(byteStrings));
    }
}
