/*
 * Static entry points that wrap sockets, files and streams as a Source or Sink and add buffering;
 * every method only forwards to JvmOkio or PlatformOkio, which hold the behavior.
 */
package bytes;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public final class Okio {
    /**
     * Both socket adapters declare IOException, unlike the file and stream ones.
     */
    public static Source source(Socket socket) throws IOException {
        return JvmOkio.source(socket);
    }

    public static Sink sink(Socket socket) throws IOException {
        return JvmOkio.sink(socket);
    }

    public static boolean isAndroidGetsocketnameError(AssertionError e) {
        return JvmOkio.isAndroidGetsocketnameError(e);
    }

    public static Source source(File file) {
        return JvmOkio.source(file);
    }

    public static Sink fileSink(File file) {
        return JvmOkio.fileSink(file);
    }

    public static Sink sink(File file) {
        // Goes through sinkDefault with append false and mask 1, while sink(file, append) calls
        // JvmOkio.sink directly.
        return sinkDefault(file, false, 1, null);
    }

    // Variant taking a mask of the arguments to be replaced by their defaults
    public static Sink sinkDefault(File file, boolean append, int mask, Object marker) {
        return JvmOkio.sinkDefault(file, append, mask, marker);
    }

    public static Sink sink(File file, boolean append) {
        return JvmOkio.sink(file, append);
    }

    public static Sink sink(OutputStream out) {
        return JvmOkio.sink(out);
    }

    public static Source source(InputStream in) {
        return JvmOkio.source(in);
    }

    /**
     * Buffering and the blackhole sink come from PlatformOkio, and the socket, file and stream
     * adapters come from JvmOkio.
     */
    public static BufferedSink buffer(Sink sink) {
        return PlatformOkio.buffer(sink);
    }

    public static BufferedSource buffer(Source source) {
        return PlatformOkio.buffer(source);
    }

    public static Sink blackhole() {
        return PlatformOkio.blackhole();
    }
}
