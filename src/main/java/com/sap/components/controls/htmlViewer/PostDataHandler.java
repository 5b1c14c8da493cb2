package com.sap.components.controls.htmlViewer;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

/**
 * Handle POST parameter data that need to be transfered from sapevents to SAP backends.
 */
public class PostDataHandler {
	
	/**
	 * data
	 */

	private byte[] m_postData = null;
	private String m_location = "";


	private static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

	private static final String PERCENT_SIGN = "%25";
	private static final String AMPERSAND = "%26";
	private static final String EQUAL_SIGN = "%3D";
	private static final String QUESTIONMARK = "%3F";
	
	/**
	 * Returns post data as stream and clears the stored data.
	 *
	 */
	public synchronized InputStream getPostDataAsStream() {
		InputStream result;
		if (m_postData != null) {
			result = new ByteArrayInputStream(m_postData);
		} else {
			result = new ByteArrayInputStream(EMPTY_BYTE_ARRAY);
		}
		// clear so the data is not submitted twice
		m_postData = null;
		return result;
	}
	/**
	 * Returns post data as byte array.
	 * Intended for internal usage.
	 *
	 */
	public byte[] getPostData() {
		// Unlike getPostDataAsStream, this neither clears the data nor synchronizes.
		return(m_postData);
	}
	/**
	 * Sets data. Will raise exception if not polled before.
	 * @param data
	 * @param locationString
	 * @param encoding
	 */
	public synchronized void setPostData(byte[] data, String locationString, String encoding) throws LockedException {
		// Only one data set can be pending; it must be taken by getPostDataAsStream or reset
		// first.
		if (m_postData != null) {
			throw new LockedException("postData already set");
		}
		String decoded = decodeDataLikeIE(data, encoding);
		try {
			// The decoded text is stored as bytes of the same encoding.
			m_postData = decoded.getBytes(encoding);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalArgumentException(e);
		}
		m_location = locationString;
	}
	/**
	 * Returns location where post data is posted to.
	 *
	 */
	public synchronized String getLocation() {
		return m_location;
	}

	public synchronized void reset() {
		m_postData = null;
		m_location = "";
	}
	
	// decodes URL encoded data; "%26", "%3D" and "%3F" stay encoded
	public static String decodeData(String data, String encoding) throws Exception {
		String decoded = decodeDataLikeIE(data.getBytes("ISO8859-1"), encoding);
		return decoded;
	}

	private static String decodeDataLikeIE(byte[] bytes, String encoding)
	{
		String data = "";
		try {
			// ISO8859-1 maps each byte to exactly one char 0-255, so the bytes come back unchanged
			// at the final getBytes.
			data = new String(bytes, "ISO8859-1");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		StringBuffer decoded = new StringBuffer();
		char ch;
		int len = data.length();
	    for (int i = 0; i < len; i++) {
	    	ch = data.charAt(i);
	    	// A '+' becomes a space.
	    	if (ch == '+') { // accepted for robustness
	    		decoded.append(' ');
	    	} else if (ch == '%') {
	    		// A '%' among the last two characters throws StringIndexOutOfBoundsException;
	    		// non-hex digits throw IllegalArgumentException.
	    		String percentSequence = data.substring(i, i + 3);
	    		if (percentSequence.equalsIgnoreCase(AMPERSAND)
	    			|| percentSequence.equalsIgnoreCase(EQUAL_SIGN)
	    			|| percentSequence.equalsIgnoreCase(QUESTIONMARK)) {
	    			decoded.append(percentSequence);
	    		} else {
			    	try {
			    			// "%C3%A4" gives the chars 0xC3 and 0xA4; with encoding UTF-8, the
			    			// conversion at the end turns them into one 'ä'.
			    			decoded.append((char) Integer.parseInt(data.substring(i+1, i+3), 16));
			    	} catch (NumberFormatException x) {
			    		throw new IllegalArgumentException();
			    	}
	    		}
		    	// Skips the two hex digits just handled.
		    	i +=2;
	    	} else {
	    		decoded.append(ch);
	    	}
		}
	    
		String result="";
		try {
			result = new String(decoded.toString().getBytes("ISO8859-1"), encoding);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalArgumentException(e);
		}
		return result;
	}
}
