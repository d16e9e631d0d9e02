/*
 * Origin of bytes read into a Buffer, with a timeout; close declares no IOException.
 */
package bytes;

import java.io.Closeable;

public interface Source extends Closeable {
  long read(Buffer sink, long byteCount);

  Timeout timeout();

  @Override
  void close();
}
