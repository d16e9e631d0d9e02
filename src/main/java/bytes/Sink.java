/*
 * Destination that takes bytes from a Buffer and has a timeout; flush and close drop the
 * IOException of Flushable and Closeable.
 */
package bytes;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable {
  void write(Buffer source, long byteCount);

  @Override
  void flush();

  Timeout timeout();

  @Override
  void close();
}
