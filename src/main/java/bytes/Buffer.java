package bytes;

/**
 * Bytes held in memory: a BufferedSource and BufferedSink over the same bytes, read in the order
 * written. Its work is done by okio's Buffer.
 */
public final class Buffer extends RealBufferedStream {
    final okio.Buffer delegate;

    public Buffer() {
        this(new okio.Buffer());
    }

    Buffer(okio.Buffer delegate) {
        super(delegate, delegate);
        this.delegate = delegate;
    }

    @Override
    public Buffer getBuffer() {
        return this;
    }

    @Override
    public Buffer buffer() {
        return this;
    }
}
