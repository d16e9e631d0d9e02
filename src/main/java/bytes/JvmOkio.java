/*
 * Each factory opens an okio source or sink and adapts it with fromOkio. File openers run inside
 * io, so a FileNotFoundException reaches callers unchecked, while the socket factories declare
 * IOException themselves.
 */
package bytes;

import static bytes.RealBufferedStream.fromOkio;
import static bytes.RealBufferedStream.io;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Sources and sinks over sockets, files and streams, made by okio.
 */
final class JvmOkio {

    private JvmOkio() {
    }

    static Source source(Socket socket) throws IOException {
        return fromOkio(okio.Okio.source(socket));
    }

    static Sink sink(Socket socket) throws IOException {
        return fromOkio(okio.Okio.sink(socket));
    }

    static boolean isAndroidGetsocketnameError(AssertionError e) {
        return okio.Okio.isAndroidGetsocknameError(e);
    }

    static Source source(File file) {
        return fromOkio(io(() -> okio.Okio.source(file)));
    }

    static Sink fileSink(File file) {
        return sink(file, false);
    }

    /** Bit 1 of mask replaces append by its default, false. */
    static Sink sinkDefault(File file, boolean append, int mask, Object marker) {
        // Mask bit 1 overrides the given append: mask 1 with append true opens for overwrite, mask
        // 0 keeps true.
        return sink(file, (mask & 1) == 0 && append);
    }

    /**
     * Append true adds to the file's end; false replaces its content.
     */
    static Sink sink(File file, boolean append) {
        return fromOkio(io(() -> okio.Okio.sink(file, append)));
    }

    static Sink sink(OutputStream out) {
        return fromOkio(okio.Okio.sink(out));
    }

    static Source source(InputStream in) {
        return fromOkio(okio.Okio.source(in));
    }
}
