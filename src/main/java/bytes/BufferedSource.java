/*
 * A Source and ReadableByteChannel backed by a Buffer that offers typed reads of bytes, integers,
 * numbers written as text, UTF-8 strings and byte strings, plus search and match methods.
 */
package bytes;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.ByteString;

public interface BufferedSource extends Source, ReadableByteChannel {
  Buffer getBuffer();

  boolean exhausted();

  /**
   * require declares EOFException for a shortfall, while request reports the outcome as a boolean.
   */
  void require(long byteCount) throws EOFException;

  boolean request(long byteCount);

  byte readByte() throws EOFException;

  short readShort() throws EOFException;

  int readInt() throws EOFException;

  long readLong() throws EOFException;

  long readDecimalLong() throws EOFException;

  long readHexadecimalUnsignedLong() throws EOFException;

  void skip(long byteCount);

  ByteString readByteString(long byteCount) throws EOFException;

  /**
   * The no-argument readByteArray and readUtf8 declare no EOFException, unlike their forms that
   * take a count.
   */
  byte[] readByteArray();

  byte[] readByteArray(long byteCount) throws EOFException;

  void readFully(byte[] sink) throws EOFException;

  void readFully(Buffer dst, long byteCount) throws EOFException;

  long readAll(Sink sink);

  String readUtf8();

  String readUtf8(long byteCount) throws EOFException;

  String readUtf8Line() throws EOFException;

  String readString(Charset charset);

  int select(Options options);

  long indexOf(ByteString byteString);

  long indexOfElement(ByteString targetBytes);

  boolean rangeEquals(long offset, ByteString bytes);

  InputStream inputStream();

  Buffer buffer();
}
