package bytes;

/**
 * How long a Source or Sink may wait; it hands on to the okio timeout of the stream beneath.
 */
public class Timeout {
    final okio.Timeout delegate;

    Timeout(okio.Timeout delegate) {
        this.delegate = delegate;
    }
}
