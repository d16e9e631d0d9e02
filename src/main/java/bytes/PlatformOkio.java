package bytes;

import static bytes.RealBufferedStream.fromOkio;
import static bytes.RealBufferedStream.toOkio;

/**
 * Buffering over any Source or Sink, and the sink that drops what it is given, made by okio.
 */
final class PlatformOkio {

    private PlatformOkio() {
    }

    static BufferedSink buffer(Sink sink) {
        return new RealBufferedStream(null, okio.Okio.buffer(toOkio(sink)));
    }

    static BufferedSource buffer(Source source) {
        return new RealBufferedStream(okio.Okio.buffer(toOkio(source)), null);
    }

    static Sink blackhole() {
        return fromOkio(okio.Okio.blackhole());
    }
}
