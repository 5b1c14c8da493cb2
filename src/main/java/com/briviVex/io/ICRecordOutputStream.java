/*
 * Writes nested binary records in the layout that the matching input stream reads. Each record
 * gets a 4-byte header of a little-endian 16-bit id and a declared 16-bit payload size. openRecord
 * pushes the record's start offset, size and id onto parallel stacks. closeRecord pops them and
 * pads the record out to its declared size with 0xFF bytes, or throws if more was written than
 * declared, so every record takes exactly its declared size. All multi-byte values are written low
 * byte first.
 */
package com.briviVex.io;

import com.briviVex.util.ICUtil;
import com.briviVex.util.ICVectorInt;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ICRecordOutputStream {
	
	public int version;
	public int build;
	
	protected DataOutputStream out;

	/**
	 * Parallel stacks, innermost last: the output offset where each record's header starts, its
	 * declared size including the header, and its id.
	 */
	protected ICVectorInt recordPositions = new ICVectorInt();
	protected ICVectorInt recordLengths = new ICVectorInt();
	protected ICVectorInt recordIds = new ICVectorInt();

	protected Object recordSet[][];
	
	protected static final short HEADER_SIZE = 4;
	
	public ICRecordOutputStream(OutputStream out) {
		
		this.out = new DataOutputStream(out);
	}

	public void registerRecordSet(Object recordSet[][]) {
		
		this.recordSet = recordSet;
	}
	
	public String actualRecordName() {
		
		return idToName(recordIds.getAt(recordIds.getSize() - 1));
	}
	
	public void openRecord(int id, int maximum) throws IOException {
		
		try {

			openRecord((short) id, (short) maximum);
			
		} catch (IOException e) {
			
			throw new IOException(e.getMessage() + "\n" + "record name : " + actualRecordName());
		}
	}

	/**
	 * The offset is taken before the header is written, so the record's measured length counts the
	 * 4 header bytes, just as the stored size does.
	 */
	public void openRecord(short id, short maximum) throws IOException {
		
		recordPositions.push(out.size());
		recordLengths.push(maximum + HEADER_SIZE);
		recordIds.push(id);

		writeShort(id);
		writeShort(maximum);
	}

	public void closeRecord() throws IOException {
		
		try {

			int position = recordPositions.pop();
			int l = out.size();
			int maximum = recordLengths.pop();
			int length = l - position;
			int id = recordIds.pop();

			// Example: openRecord(5, 10) then writeInt leaves length 8 against a maximum of 14, so
			// 6 bytes of 0xFF are written.
			if (length - maximum < 0) {

				// pad the unused rest of the record
				for (int i = (maximum - length) - 1; i >= 0; i--) {

					out.write(0xFF);
				}

			} else if (length - maximum > 0) {

				throw new IOException("illegal record length stored !!!\n" + 
									  "actual record is : " + idToName(id) + "\n" + 
									  "actual length is : " + length + "\n" + 
									  "stored length is : " + maximum);
			}

		} catch (IOException e) {

			// When no record remains open after the pops, the exception is rethrown unchanged
			// rather than naming a record.
			if (recordIds.getSize() == 0) {

				throw e;
			}

			throw new IOException(e.getMessage() + "\n" + "record name : " + actualRecordName());
		}
	}
	
	public void flush() throws IOException {
		
		try {
			
			out.flush();
		
		} catch (IOException e) {

			throw new IOException(e.getMessage() + "\n" + "record name : " + actualRecordName());
		}
		
	}

	public void write(byte b, int l) throws IOException {
		
		try {

			byte b2[] = new byte[l];
			
			// Fills an array of l copies of b and writes it in one call; l of 0 writes nothing.
			for (int i = l - 1; i >= 0; i--) {
				
				b2[i] = b;
			}

			out.write(b2);

		} catch (IOException e) {

			throw new IOException(e.getMessage() + "\n" + "record name : " + actualRecordName());
		}
	}

	public void writeByte(byte b) throws IOException {
		
		try {
			
			out.write(b);

		} catch (IOException e) {

			throw new IOException(e.getMessage() + "\n" + "record name : " + actualRecordName());
		}
	}

	public void writeBytes(byte b[]) throws IOException {
		
		try {

			out.write(b, 0, b.length);

		} catch (IOException e) {

			throw new IOException(e.getMessage() + "\n" + "record name : " + actualRecordName());
		}
	}

	public void writeShort(short s) throws IOException {
		
		try {
			
			// Low byte first, matching the reader's header and short decoding.
			out.write(ICUtil.LOBYTE(s));
			out.write(ICUtil.HIBYTE(s));

		} catch (IOException e) {

			throw new IOException(e.getMessage() + "\n" + "record name : " + actualRecordName());
		}
	}
	
	public void writeInt(int i) throws IOException {
		
		writeShort(ICUtil.LOWORD(i));
		writeShort(ICUtil.HIWORD(i));
	}

	public void writeLong(long l) throws IOException {
		
		writeInt(ICUtil.LOINT(l));
		writeInt(ICUtil.HIINT(l));
	}
	
	public void writeDouble(double d) throws IOException {
		
		writeLong(Double.doubleToLongBits(d));
	}
	
	public void writeByteBoolean(boolean b) throws IOException {
		
		writeByte(b ? (byte) 1 : 0);
	}

	public void writeIntBoolean(boolean b) throws IOException {
		
		writeInt(b ? 1 : 0);
	}

	/**
	 * Encodes with the platform default charset and writes the byte count, not the character
	 * count, as a 2-byte prefix; the cast to short truncates lengths above 65535.
	 */
	public void writeString(String s) throws IOException {
		
		byte b[] = s.getBytes();

		writeShort((short) b.length);
		writeBytes(b);
	}

	protected String idToName(int id) {
		
		if (recordSet != null) {
			
			for (int i = recordSet.length - 1; i >= 0; i--) {
				
				if (((Integer)recordSet[i][0]).intValue() == id) {
					
					return ((String)recordSet[i][1]);
				}
			}
		}
		
		return (id + "");
	}
}
