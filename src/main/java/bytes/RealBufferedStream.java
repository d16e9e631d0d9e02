/*
 * Each method forwards to the okio stream beneath and runs it through io, so okio's checked
 * IOException reaches callers unchecked. The static toOkio and fromOkio adapters convert between
 * this package's Source/Sink and okio's, wrapping okio buffers in a new Buffer on each call so
 * both sides work on the same bytes. Source methods need a source and sink methods need a sink:
 * PlatformOkio builds instances with only one side set, and Buffer passes the same okio.Buffer as
 * both.
 */
package bytes;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import okio.ByteString;

/**
 * A buffered source or sink (or both, for Buffer) that hands each call on to the okio stream
 * beneath. An IOException from okio passes through unchanged, though these methods don't declare
 * it.
 */
class RealBufferedStream implements BufferedSource, BufferedSink {
    /**
     * Null when this instance is sink-only; sink is null when it is source-only.
     */
    private final okio.BufferedSource source;
    private final okio.BufferedSink sink;

    RealBufferedStream(okio.BufferedSource source, okio.BufferedSink sink) {
        this.source = source;
        this.sink = sink;
    }

    /**
     * A call that may throw IOException, for io to run.
     */
    interface Io<T> {
        T run() throws IOException;
    }

    /**
     * The cast to E is erased at run time, so this throws the original checked exception
     * unchanged; the RuntimeException return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable e) throws E {
        throw (E) e;
    }

    /**
     * Returns the call's value; calls with no result return null from their lambda.
     */
    static <T> T io(Io<T> call) {
        try {
            return call.run();
        } catch (IOException e) {
            // Naming RuntimeException as E makes the compiler see no checked exception, though e
            // is still the IOException.
            throw RealBufferedStream.<RuntimeException>rethrow(e);
        }
    }

    /** A bytes.Sink as an okio.Sink. */
    static okio.Sink toOkio(Sink sink) {
        // Each write wraps okio's buffer in a new Buffer over the same bytes, so what the target
        // sink consumes leaves okio's buffer.
        return new okio.Sink() {
            @Override
            public void write(okio.Buffer source, long byteCount) {
                sink.write(new Buffer(source), byteCount);
            }

            @Override
            public void flush() {
                sink.flush();
            }

            @Override
            public okio.Timeout timeout() {
                // Unwraps the okio timeout that the bytes.Timeout holds.
                return sink.timeout().delegate;
            }

            @Override
            public void close() {
                sink.close();
            }
        };
    }

    /** A bytes.Source as an okio.Source. */
    static okio.Source toOkio(Source source) {
        return new okio.Source() {
            @Override
            public long read(okio.Buffer sink, long byteCount) {
                // The target source fills okio's own buffer through the wrapping Buffer.
                return source.read(new Buffer(sink), byteCount);
            }

            @Override
            public okio.Timeout timeout() {
                return source.timeout().delegate;
            }

            @Override
            public void close() {
                source.close();
            }
        };
    }

    /** An okio.Sink as a bytes.Sink. */
    static Sink fromOkio(okio.Sink sink) {
        return new Sink() {
            @Override
            public void write(Buffer source, long byteCount) {
                // Runs through io so the okio sink's IOException passes unchanged.
                io(() -> { sink.write(source.delegate, byteCount); return null; });
            }

            @Override
            public void flush() {
                io(() -> { sink.flush(); return null; });
            }

            @Override
            public Timeout timeout() {
                // A new wrapper on each call, around the same okio timeout.
                return new Timeout(sink.timeout());
            }

            @Override
            public void close() {
                io(() -> { sink.close(); return null; });
            }
        };
    }

    /** An okio.Source as a bytes.Source. */
    static Source fromOkio(okio.Source source) {
        return new Source() {
            @Override
            public long read(Buffer sink, long byteCount) {
                return io(() -> source.read(sink.delegate, byteCount));
            }

            @Override
            public Timeout timeout() {
                return new Timeout(source.timeout());
            }

            @Override
            public void close() {
                io(() -> { source.close(); return null; });
            }
        };
    }

    @Override
    public Buffer getBuffer() {
        // The returned Buffer shares the okio stream's internal buffer; bytes added to it are
        // bytes the stream will emit or has already read ahead.
        return new Buffer(source != null ? source.getBuffer() : sink.getBuffer());
    }

    @Override
    public Buffer buffer() {
        return getBuffer();
    }

    // Source and sink

    @Override
    public long read(Buffer sink, long byteCount) {
        return io(() -> source.read(sink.delegate, byteCount));
    }

    @Override
    public void write(Buffer source, long byteCount) {
        io(() -> { sink.write(source.delegate, byteCount); return null; });
    }

    @Override
    public Timeout timeout() {
        // The source's timeout is used when there is one.
        return new Timeout(source != null ? source.timeout() : sink.timeout());
    }

    @Override
    public void flush() {
        io(() -> { sink.flush(); return null; });
    }

    @Override
    public void close() {
        // Closes the source when set, otherwise the sink; for Buffer both are the same object, so
        // one close covers it.
        io(() -> { if (source != null) source.close(); else sink.close(); return null; });
    }

    @Override
    public boolean isOpen() {
        return source != null ? source.isOpen() : sink.isOpen();
    }

    /**
     * Channel read into a ByteBuffer; like every source method, it needs source to be set.
     */
    @Override
    public int read(ByteBuffer dst) {
        return io(() -> source.read(dst));
    }

    @Override
    public int write(ByteBuffer src) {
        return io(() -> sink.write(src));
    }

    // BufferedSource

    @Override
    public boolean exhausted() {
        return io(source::exhausted);
    }

    @Override
    public void require(long byteCount) throws EOFException {
        // Throws EOFException when the source ends before byteCount bytes are buffered; that is an
        // IOException, so io lets it through.
        io(() -> { source.require(byteCount); return null; });
    }

    @Override
    public boolean request(long byteCount) {
        // Unlike require, reports a short source by returning false rather than throwing.
        return io(() -> source.request(byteCount));
    }

    @Override
    public byte readByte() throws EOFException {
        return io(source::readByte);
    }

    @Override
    public short readShort() throws EOFException {
        return io(source::readShort);
    }

    @Override
    public int readInt() throws EOFException {
        return io(source::readInt);
    }

    @Override
    public long readLong() throws EOFException {
        return io(source::readLong);
    }

    @Override
    public long readDecimalLong() throws EOFException {
        return io(source::readDecimalLong);
    }

    @Override
    public long readHexadecimalUnsignedLong() throws EOFException {
        return io(source::readHexadecimalUnsignedLong);
    }

    @Override
    public void skip(long byteCount) {
        io(() -> { source.skip(byteCount); return null; });
    }

    @Override
    public ByteString readByteString(long byteCount) throws EOFException {
        return io(() -> source.readByteString(byteCount));
    }

    @Override
    public byte[] readByteArray() {
        return io(source::readByteArray);
    }

    @Override
    public byte[] readByteArray(long byteCount) throws EOFException {
        return io(() -> source.readByteArray(byteCount));
    }

    @Override
    public void readFully(byte[] sink) throws EOFException {
        io(() -> { source.readFully(sink); return null; });
    }

    @Override
    public void readFully(Buffer dst, long byteCount) throws EOFException {
        io(() -> { source.readFully(dst.delegate, byteCount); return null; });
    }

    @Override
    public long readAll(Sink sink) {
        // The target is adapted with toOkio; the result is the number of bytes moved.
        return io(() -> source.readAll(toOkio(sink)));
    }

    @Override
    public String readUtf8() {
        return io(source::readUtf8);
    }

    @Override
    public String readUtf8(long byteCount) throws EOFException {
        return io(() -> source.readUtf8(byteCount));
    }

    @Override
    public String readUtf8Line() throws EOFException {
        return io(source::readUtf8Line);
    }

    @Override
    public String readString(Charset charset) {
        return io(() -> source.readString(charset));
    }

    @Override
    public int select(Options options) {
        // okio consumes the matching option and returns its index, or returns -1 and consumes
        // nothing.
        return io(() -> source.select(options.delegate));
    }

    @Override
    public long indexOf(ByteString byteString) {
        return io(() -> source.indexOf(byteString));
    }

    @Override
    public long indexOfElement(ByteString targetBytes) {
        return io(() -> source.indexOfElement(targetBytes));
    }

    @Override
    public boolean rangeEquals(long offset, ByteString bytes) {
        return io(() -> source.rangeEquals(offset, bytes));
    }

    @Override
    public InputStream inputStream() {
        // Not run through io: okio's InputStream declares IOException itself.
        return source.inputStream();
    }

    // BufferedSink

    @Override
    public BufferedSink write(ByteString byteString) {
        // io discards the okio sink that write returns; returning this keeps chained calls on this
        // wrapper.
        io(() -> sink.write(byteString));
        return this;
    }

    @Override
    public BufferedSink write(byte[] source) {
        io(() -> sink.write(source));
        return this;
    }

    @Override
    public BufferedSink write(byte[] source, int offset, int byteCount) {
        io(() -> sink.write(source, offset, byteCount));
        return this;
    }

    @Override
    public long writeAll(Source source) {
        return io(() -> sink.writeAll(toOkio(source)));
    }

    @Override
    public BufferedSink writeUtf8(String string) {
        io(() -> sink.writeUtf8(string));
        return this;
    }

    @Override
    public BufferedSink writeUtf8(String string, int beginIndex, int endIndex) {
        io(() -> sink.writeUtf8(string, beginIndex, endIndex));
        return this;
    }

    @Override
    public BufferedSink writeByte(int b) {
        io(() -> sink.writeByte(b));
        return this;
    }

    @Override
    public BufferedSink writeShort(int s) {
        io(() -> sink.writeShort(s));
        return this;
    }

    @Override
    public BufferedSink writeInt(int i) {
        io(() -> sink.writeInt(i));
        return this;
    }

    @Override
    public BufferedSink writeHexadecimalLong(long v) {
        // Maps to okio's unsigned form, so -1 writes "ffffffffffffffff".
        io(() -> sink.writeHexadecimalUnsignedLong(v));
        return this;
    }

    @Override
    public BufferedSink writeDecimalLong(long v) {
        io(() -> sink.writeDecimalLong(v));
        return this;
    }

    @Override
    public BufferedSink emitCompleteSegments() {
        // Pushes only full segments on to the sink beneath, while emit pushes every buffered byte;
        // neither flushes.
        io(sink::emitCompleteSegments);
        return this;
    }

    @Override
    public BufferedSink emit() {
        io(sink::emit);
        return this;
    }

    @Override
    public OutputStream outputStream() {
        // Like inputStream, okio's stream is returned as is, outside io.
        return sink.outputStream();
    }
}
