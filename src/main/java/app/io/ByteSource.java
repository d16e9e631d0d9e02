/*
 * Byte-at-a-time reading over one fixed buffer, filled on demand from a stream or preset to an
 * array slice; nextByte calls ensureData once buffered bytes run out and throws EOFException if
 * none arrive.
 */
package app.io;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public interface ByteSource
{
	boolean ensureData() throws IOException;
	
	byte nextByte() throws IOException;
	
	class InputStreamByteSource implements ByteSource
	{
		protected final InputStream input;
		
		protected final byte[] buffer;
		
		protected final int start;
		
		protected int position;
		
		protected int limit;
		
		public InputStreamByteSource(InputStream input, byte[] buffer)
		{
			this.input = input;
			this.buffer = buffer;
			this.start = 0;
			this.position = 0;
			this.limit = 0;
		}
		
		public InputStreamByteSource(byte[] buffer, int position, int length)
		{
			this.input = null;
			this.buffer = buffer;
			this.position = position;
			this.start = position;
			this.limit = position + length;
		}
		
		@Override
		public boolean ensureData() throws IOException
		{
			final int p = position;
			if(p < limit) return true;
			
			final InputStream in = input;
			if(in == null) return false;
			
			final byte[] b = buffer;
			// Stream data lands after the consumed bytes and is never shifted, so a full buffer
			// ends reading; the buffer length caps the total.
			final int l = b.length - p;
			if(l < 1) return false;
			
			final int c = in.read(b, p, l);
			if(c <= 0) return false;
			
			limit += c;
			return true;
		}
		
		public void rewind()
		{
			// Back to the first byte; stream bytes already read stay buffered and are replayed.
			position = start;
		}
		
		@Override
		public byte nextByte() throws IOException
		{
			if(position >= limit && !ensureData())
			{
				throw new EOFException("Failed auto-detect: could not read more than " + position + " bytes (max buffer size: " + buffer.length + ")");
			}
			
			return buffer[position++];
		}
	}
}
