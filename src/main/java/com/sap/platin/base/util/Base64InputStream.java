package com.sap.platin.base.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A BASE64 decoding input stream.
 *
 */
public class Base64InputStream extends FilterInputStream {

    // last byte to be read - keep state for subsequent calls.
    private int lastRead = 0;
 
    
    // decoding state - position within the current group / pending bits
    private int decoded, surplus;

    public Base64InputStream(InputStream _in) {
        super(_in);
        decoded = 0;
    }

    // No decoding can be done without knowing the whole data first.
    public int available() throws IOException {
        // Returns 0 because the number of decoded bytes is not known before the input is read.
        return 0;
    }
    
    // Mark is not supported.
    public boolean markSupported() {
        return false;
    }

    // Delegate with a byte array but decode just one byte.
    public int read() throws IOException {
        // Returns the decoded byte as 0..255, or -1 at end of stream.
        byte [] b = new byte[1];
        int res = read(b);
        if (res < 0) return res;
        return b[0] & 0xff;
    }

    /**
     * Implements decoding in a stream. Overwrites existing method for a byte array.
     * @param data byte array to return read data
     * @param off offset in data to place read data
     * @param len maximum amount of data to return
     * @return amount of data returned, -1 at end of stream
     * @throws IOException exception thrown for IO errors
     */    
    public int read(byte [] data, int off, int len) throws IOException {
        int pos = off;
        // lastRead is negative after end of input or padding; from then on every call returns -1.
        if (lastRead < 0) return -1;

        // Process available data by decoding.
        for(; len > 0 && decoded > 0 && lastRead >= 0; len--) {
            int b = decodeByte();    
            if (b < 0)
                break;
            data[pos++] = (byte) b;   
        }
        
        // Decode blocks of four bytes.
        while (len >= 3 && lastRead >= 0) {
            int ch;
			int grp0 = 0, grp1 = 0, grp2 = 0, grp3 = 0;
            int gotCnt = 0;
    
            // Characters outside the alphabet, such as line breaks, are skipped and do not count
            // toward the group.
            while (gotCnt < 4) {        
                lastRead = in.read();
                if (lastRead < 0) {
				    break;
				}
                if (lastRead == '=') {
				    // We have found padding, so truncate data							
					if (gotCnt == 2) {  // Read the second byte of padding if only one byte is found.
					    in.read();
					}
					lastRead = -1;
					break;
				}
				else if ((ch = codedBits((char) lastRead)) >= 0) {

                    switch(gotCnt++) {
                    case 0:
                         {grp0 = ch;}
                         break;
                    case 1:
                         {grp1 = ch;}
                         break;
                    case 2:
                         {grp2 = ch;}
                         break;
                    case 3:
                         {grp3 = ch;}                
                    }
                }
            }
            

            // Falls through on purpose: 4 characters give 3 bytes, 3 give 2, 2 give 1, and 0 or 1
            // give none. Example: groups 19, 22, 5, 46 give (19<<2)|(22>>>4)=77, then
            // (22<<4)|(5>>>2)=353, which the byte cast keeps as 97, then (5<<6)|46=366, which
            // becomes 110.
            switch(gotCnt) {
            case 4:
				data[pos + 2] = (byte) (((grp2 << 6) | grp3));            
            case 3:
			    data[pos + 1] = (byte) (((grp1 << 4) | (grp2 >>> 2)));            
            case 2: 
			    data[pos] = (byte) ((( grp0 << 2) | (grp1 >>> 4)));
                pos += (gotCnt - 1);
                len  -= (gotCnt - 1);
            }
        }

        // Process remaining data by decoding.
        for(; len > 0 && lastRead >= 0; len--) {
            int b = decodeByte();   
            if (b < 0)
                break;
            data[pos++] = (byte) b;        
        }
        
        // end of stream reached without new data.
        if (len > 0 && pos == off)
            return -1;
            
        return pos - off;
    }

    // Decode one byte of data from the input, keeping the remaining bits pending
    private int decodeByte() throws IOException {
        int r;

        switch(decoded) {
        case 0:                
             { while (true) {
                 lastRead = in.read();
			     if (lastRead < 0) {
				     break;		
				 }
                 if (lastRead == '=') {
					 lastRead = -1;  
					 break;					
				 }
                 int b;
                 if ((b = codedBits((char) lastRead)) >= 0) {                                                     
                      r = b << 2;  // Have one valid char
                      while (true) {         
                          lastRead = in.read();
                          if (lastRead < 0) {
                              lastRead = -1;                  
                              break;
                          }
                          if (lastRead == '=') {
                              lastRead = -1;
                              break;									
                          }
                          if ((surplus = codedBits((char) lastRead)) >= 0) {        
        		               r |= (surplus >>> 4);                           
                               surplus &= 0xf;
                               decoded = 1;
                               return r;
                          }
                      }                                 
                      return -1;
                 }            
             }
             } // end of case
             lastRead = -1;
             return -1;

        case 1: r = surplus << 4;
                while(true) {
                    lastRead = in.read();
			        if (lastRead < 0) {
					    break;
					}
                    if (lastRead == '=') {
                         break;						
				    }                    
                    if ((surplus = codedBits((char) lastRead)) >= 0) {        
		                 r |= surplus >>> 2;            
		                 surplus &= 3;
                         decoded = 2;
			             return r;
				    }                    
                }                        
                // After a first '=' in state 1 (input "xx=="), the second padding character is
                // consumed.
                if (lastRead == '=')
				    in.read();  // Read the second byte of padding							
                lastRead = -1;
                return -1;
        case 2: r = surplus << 6;
				while(true) {
					lastRead = in.read();
					if (lastRead < 0)
					    break;		
                    if (lastRead == '=') {
                         lastRead = -1;
                         break;						
				    }
                    if ((surplus = codedBits((char) lastRead)) >= 0) {        
		                r |= surplus;  
                        decoded = 0;
			            return r;
				    }                   
                }                     
                lastRead = -1;
                return -1;
        }
	    return -1;
    }

	/**
	 * Maps a character of the source to its bits.
	 * @param c character to decode
	 * @return decoded bits, -1 for characters outside the alphabet
	 */    
	private int codedBits(char c) {
		// Standard Base64 alphabet; every other character maps to -1 and is skipped by the
		// callers.
		if ('A' <= c && c <= 'Z')
			return c - 'A';
		if ('a' <= c && c <= 'z')
			return c - 'a' + 26;
		if ('0' <= c && c <= '9')
			return c - '0' + 52;

		if (c == '+')
			return 62;
		if (c == '/')
			return 63;

		return -1;
	}
}
