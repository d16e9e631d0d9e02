/*
 * A Sink and WritableByteChannel backed by a Buffer that offers typed writes of bytes, UTF-8 text
 * and integers; each write returns a BufferedSink, so calls can be chained.
 */
package bytes;

import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

import okio.ByteString;

public interface BufferedSink extends Sink, WritableByteChannel {
  Buffer getBuffer();

  BufferedSink write(ByteString byteString);

  BufferedSink write(byte[] source);

  BufferedSink write(byte[] source, int offset, int byteCount);

  long writeAll(Source source);

  BufferedSink writeUtf8(String string);

  BufferedSink writeUtf8(String string, int beginIndex, int endIndex);

  BufferedSink writeByte(int b);

  BufferedSink writeShort(int s);

  BufferedSink writeInt(int i);

  BufferedSink writeHexadecimalLong(long v);

  BufferedSink writeDecimalLong(long v);

  BufferedSink emitCompleteSegments();

  BufferedSink emit();

  OutputStream outputStream();

  /**
   * flush is redeclared without IOException, so callers through this type need not catch it.
   */
  @Override
  void flush();
}
