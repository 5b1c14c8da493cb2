/*
 * Reads nested, length-prefixed binary records from a byte stream and checks that reads stay
 * inside the current record. Each record begins with a 4-byte header: a little-endian 16-bit id,
 * then a little-endian 16-bit payload length. openRecord or openNextRecord reads a header and
 * pushes an entry onto three parallel stacks. The typed read methods advance the innermost entry's
 * position and fail if it passes that record's end. closeRecord skips any unread rest of the
 * record and adds the record's full size to its parent's position. freezeRecord lets a record
 * already opened by openNextRecord be reopened by id without reading another header.
 */
package com.briviVex.io;

import com.briviVex.util.ICUtil;
import com.briviVex.util.ICVectorInt;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ICRecordInputStream {
	
	/**
	 * Public and never read or written inside this class; callers set and consult them.
	 */
	public int version;
	public int build;
	
	protected DataInputStream in;
	
	/**
	 * Parallel stacks with one entry per open record, innermost last: bytes consumed so far (the 4
	 * header bytes included), total size (header plus payload), and id.
	 */
	protected ICVectorInt recordPositions = new ICVectorInt();
	protected ICVectorInt recordLengths = new ICVectorInt();
	protected ICVectorInt recordIds = new ICVectorInt();
	
	/**
	 * Rows of {Integer id, String name}, used only by idToName to build readable error messages.
	 */
	protected Object recordSet[][];
	
	/**
	 * Set by freezeRecord after openNextRecord has peeked an id, so the following openRecord
	 * checks that id against the open record instead of reading a new header; closeRecord clears
	 * it.
	 */
	protected boolean recordFreezed = false;
	
	protected static final short HEADER_SIZE = 4;
	
	public ICRecordInputStream(InputStream in) {
		
		this.in = new DataInputStream(in);
	}
	
	public void registerRecordSet(Object recordSet[][]) {
		
		this.recordSet = recordSet;
	}
	
	public void freezeRecord() {
		
		recordFreezed = true;
	}
	
	public int getRecordSize() {
		
		// The size counts the 4 header bytes, so a payload of 10 gives 14.
		return recordLengths.getAt(recordLengths.getSize() - 1);
	}
	
	public boolean isRecordEndReached() {
		
		// Compares bytes consumed against the record's total size; since both include the header,
		// a freshly opened empty record (4 >= 4) is already at its end.
		return (recordPositions.getAt(recordPositions.getSize() - 1) >= recordLengths.getAt(recordLengths.getSize() - 1));
	}
	
	public String actualRecordName() {
		
		return idToName(recordIds.getAt(recordIds.getSize() - 1));
	}

	public void openRecord(int id) throws IOException {

		// While frozen, nothing is read or pushed: the record opened by openNextRecord is reused
		// and only its id is checked.
		if (recordFreezed) {
			
			if (recordIds.getAt(recordIds.getSize() - 1) != id) {
			
				throw new IOException("illegal record !!!\nexpected record is : " + idToName(id) + "\nstored record is : " + idToName(recordIds.getAt(recordIds.getSize() - 1)));
			}

		} else {
			
			int id2;

			// record header: little-endian id followed by little-endian length
			try {

				// The low byte comes first: bytes 0x34, 0x12 give id 0x1234; the masks keep the
				// result in 0..65535.
				id2 = ((in.readByte() & 0xFF) | ((in.readByte() << 8) & 0xFF00)) & 0xFFFF;

			} catch (IOException e) {

				throw new IOException(e.getMessage() + "\n" + "record name : " + idToName(id));
			}

			if (id2 != id) {

				throw new IOException("illegal record !!!\nexpected record is : " + idToName(id) + "\nstored record is : " + idToName(id2));
			}

			int length;

			try {

				length = ((in.readByte() & 0xFF) | ((in.readByte() << 8) & 0xFF00)) & 0xFFFF;

			} catch (IOException e) {

				throw new IOException(e.getMessage() + "\n" + "record name : " + idToName(id));
			}

			// Position starts at HEADER_SIZE because the header has already been consumed and the
			// stored length counts it.
			recordPositions.push(HEADER_SIZE);
			recordLengths.push(HEADER_SIZE + length);
			recordIds.push(id2);
		}
	}

	/**
	 * Unlike openRecord, any id is accepted, and the id is returned so the caller can decide how
	 * to handle the record, optionally calling freezeRecord and then openRecord with the expected
	 * id.
	 */
	public int openNextRecord() throws IOException {
		
		int id;
			
		if (recordFreezed) {
			
			id = recordIds.getAt(recordIds.getSize() - 1);
			
		} else {
			
			try {

				id = ((in.readByte() & 0xFF) | ((in.readByte() << 8) & 0xFF00)) & 0xFFFF;

			} catch (IOException e) {

				throw new IOException(e.getMessage() + "\n" + "record name : ???");
			}

			int length;

			try {

				length = ((in.readByte() & 0xFF) | ((in.readByte() << 8) & 0xFF00)) & 0xFFFF;

			} catch (IOException e) {

				throw new IOException(e.getMessage() + "\n" + "record name : " + idToName(id));
			}

			recordPositions.push(HEADER_SIZE);
			recordLengths.push(HEADER_SIZE + length);
			recordIds.push(id);
		}

		return (id);
	}

	public void closeRecord() throws IOException {
		
		try {

			recordFreezed = false;
			
			// Example: a record with a 10-byte payload of which one short was read has position 6
			// and length 14, so 8 bytes are skipped.
			int position = recordPositions.pop();
			int length = recordLengths.pop();

			int remaining = length - position;

			while (remaining > 0) {

				long skipped = in.skip(remaining);

				// InputStream.skip may skip nothing without being at the end of the stream;
				// reading one byte either makes progress or throws EOFException, so the loop
				// cannot spin forever.
				if (skipped <= 0) {

					in.readByte();
					skipped = 1;
				}

				remaining -= skipped;
			}

			recordIds.pop();

			// The parent record has consumed the whole child, header included, so its position
			// grows by the child's full length.
			if (recordPositions.getSize() > 0) {

				int parent = recordPositions.getSize() - 1;
				recordPositions.setAt(parent, recordPositions.getAt(parent) + length);
			}
			
		} catch (IOException e) {

			throw new IOException(e.getMessage() + "\n" + "record name : " + actualRecordName());
		}
	}

	public void skip(int l) throws IOException {

		try {

			int index = recordLengths.getSize() - 1;
			
			// The position is advanced and checked before any byte is read, so an overrun is
			// reported without consuming bytes beyond the record's end.
			recordPositions.setAt(index, recordPositions.getAt(index) + l);

			if (recordPositions.getAt(index) > recordLengths.getAt(index)) {

				throw new IOException("illegal record length !!!\n" + 
									  "actual record is : " + idToName(recordIds.getAt(index)) + "\n" + 
									  "actual length is : " + recordPositions.getAt(index) + "\n" + 
									  "stored length is : " + recordLengths.getAt(index));
			}

			in.readFully(new byte[l]);

		} catch (IOException e) {

			throw new IOException(e.getMessage() + "\n" + "record name : " + actualRecordName());
		}
	}

	public byte readByte() throws IOException {
		
		try {

			int index = recordLengths.getSize() - 1;
			
			// Every typed read follows this pattern: add its byte count to the innermost position,
			// then throw if that exceeds the record's total size.
			recordPositions.setAt(index, recordPositions.getAt(index) + 1);

			if (recordPositions.getAt(index) > recordLengths.getAt(index)) {

				throw new IOException("illegal record length !!!\n" + 
									  "actual record is : " + idToName(recordIds.getAt(index)) + "\n" + 
									  "actual length is : " + recordPositions.getAt(index) + "\n" + 
									  "stored length is : " + recordLengths.getAt(index));
			}

			return ((byte) (in.readByte() & 0xFF));

		} catch (IOException e) {

			throw new IOException(e.getMessage() + "\n" + "record name : " + actualRecordName());
		}
	}

	public byte[] readBytes(int l) throws IOException {

		try {

			int index = recordLengths.getSize() - 1;
			
			recordPositions.setAt(index, recordPositions.getAt(index) + l);

			if (recordPositions.getAt(index) > recordLengths.getAt(index)) {

				throw new IOException("illegal record length !!!\n" + 
									  "actual record is : " + idToName(recordIds.getAt(index)) + "\n" + 
									  "actual length is : " + recordPositions.getAt(index) + "\n" + 
									  "stored length is : " + recordLengths.getAt(index));
			}
			
			byte b[] = new byte[l];
			
			in.readFully(b, 0, l);

			return (b);

		} catch (IOException e) {

			throw new IOException(e.getMessage() + "\n" + "record name : " + actualRecordName());
		}
	}

	public short readShort() throws IOException {
		
		try {

			int index = recordLengths.getSize() - 1;
			
			recordPositions.setAt(index, recordPositions.getAt(index) + 2);

			if (recordPositions.getAt(index) > recordLengths.getAt(index)) {

				throw new IOException("illegal record length !!!\n" + 
									  "actual record is : " + idToName(recordIds.getAt(index)) + "\n" + 
									  "actual length is : " + recordPositions.getAt(index) + "\n" + 
									  "stored length is : " + recordLengths.getAt(index));
			}

			// Little-endian: the first byte is the low byte; the cast to short gives values above
			// 0x7FFF a negative sign.
			return ((short) (((in.readByte() & 0xFF) | ((in.readByte() << 8) & 0xFF00)) & 0xFFFF));

		} catch (IOException e) {

			throw new IOException(e.getMessage() + "\n" + "record name : " + actualRecordName());
		}
	}

	public short readUnsignedShort() throws IOException {
		
		try {

			int index = recordLengths.getSize() - 1;
			
			recordPositions.setAt(index, recordPositions.getAt(index)+ 2);

			if (recordPositions.getAt(index) > recordLengths.getAt(index)) {

				throw new IOException("illegal record length !!!\n" + 
									  "actual record is : " + idToName(recordIds.getAt(index)) + "\n" + 
									  "actual length is : " + recordPositions.getAt(index) + "\n" + 
									  "stored length is : " + recordLengths.getAt(index));
			}

			return ((short) (((in.readUnsignedByte() & 0xFF) | ((in.readUnsignedByte() << 8) & 0xFF00)) & 0xFFFF));

		} catch (IOException e) {

			throw new IOException(e.getMessage() + "\n" + "record name : " + actualRecordName());
		}
	}

	public int readInt() throws IOException {
		
		// Two 16-bit reads, each checked against the record bounds, are combined by
		// ICUtil.MAKEINT; readLong and readDouble build on this the same way.
		return (ICUtil.MAKEINT(readUnsignedShort(), readUnsignedShort()));
	}

	public long readLong() throws IOException {
		
		return (ICUtil.MAKELONG(readInt(), readInt()));
	}

	public double readDouble() throws IOException {
		
		return (Double.longBitsToDouble(readLong()));
	}

	public boolean readByteBoolean() throws IOException {
		
		return (readByte() != 0);
	}

	public boolean readIntBoolean() throws IOException {
		
		return (readInt() != 0);
	}

	public String readString() throws IOException {

		String s = "";

		byte b[] = null;

		// The string is a 2-byte length prefix followed by that many bytes, decoded with the
		// platform default charset; a length of 0 yields an empty string.
		b = readBytes(readShort());

		s = (new String(b));

		return (s);
	}
	
	/**
	 * Searches from the last row to the first, so a later row with a duplicate id wins; with no
	 * match or no registered set, the id is given in decimal, so 7 becomes "7".
	 */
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
