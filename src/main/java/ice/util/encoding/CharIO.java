package ice.util.encoding;

import ice.debug.Debug;
import ice.util.Defs;
import ice.util.alg.HashArray;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.text.BreakIterator;
import java.util.Locale;

/**
 * Character encoding helpers: reader creation, encoding name
 * normalization, encoding languages and UTF-8 conversion.
 *
 * @see ReaderUTF8
 */

public
class CharIO
{

	// Constants
	// =========

	public static final int DEFAULT_DECODING_BUFFER_SIZE = 4096;

	public static final String ENC_UTF8 = "UTF8";

	public static final String ENC_ISO8859_1 = "ISO8859_1";

	private static final char EMPTY_BYTE_ARRAY[] = {};

    /**
     * Languages of the character ranges held in pairs in EMPTY_BYTE_ARRAY.
     */
    private static final String localeLanguages[] = new String[] {"",
        "", "", "", "", "",
        "", "", "", "", "",
        "", "", "", ""};



	// Static Data
	// ===========

 	private static final String defaultEncoding = detectDefaultEncoding();

    private static HashArray aliases;
	private static HashArray languages;

	/**
	 * Lock for the lazy creation of the maps.
	 */
	private static final Object LOCK = new Object();

	// Methods
	// =======

	/**
	 * Detects the default encoding used by <code>InputStreamReader</code>.
	 */
	private static
    String detectDefaultEncoding()
	{
		ByteArrayInputStream buffer = new ByteArrayInputStream(Defs.EMPTY_BYTE_ARRAY);
		InputStreamReader reader = new InputStreamReader(buffer);
		return normalizeEncoding(reader.getEncoding(), true);
	}

	public static
	String getDefaultEncoding()
	{
		return defaultEncoding;
	}

	/**
	 * Finds common encoding alias and converts it to canonical name.
	 * @param name Encoding name, e.g. "UTF8".
	 * @param exactEncoding If true then do not convert an encoding name.
	 * @return Canonical encoding name, e.g. "UTF8".
	 * @exception NullPointerException if a parameter name is null.
	 */
    private static
    String normalizeEncoding(String name, boolean exactEncoding)
	{
        String en = ENC_ISO8859_1;
        String m = null;

        int len = name.length();
        switch (len) {
        case 4:
            m = ENC_UTF8;
            en = ENC_UTF8;
            break;
        case 5:
            switch (name.charAt(0)) {
            case 'A':
            case 'a':
                m = "ASCII";
                break;
            case 'U':
            case 'u':
                m = "UTF_8";
                en = ENC_UTF8;
                break;
            }
            break;
        case 6:
            switch (name.charAt(0)) {
            case '8':
                m = "8859_1";
                break;
            case 'L':
            case 'l':
                m = "LATIN1";
                break;
            }
            break;
        case 7:
            switch (name.charAt(0)) {
            case 'L':
            case 'l':
                m = "LATIN_1";
                break;
            case 'U':
            case 'u':
                m = "UNICODE";
                en = ENC_UTF8;
                break;
            }
            break;
        case 8:
            m = "US_ASCII";
            break;
        case 9:
            m = ENC_ISO8859_1;
            break;
        case 10:
            m = "ISO_8859_1";
            break;
        }
        if (m != null && sameName(name, m, len))
            return en;

		if (!exactEncoding) {

			if (len == defaultEncoding.length()
					&& sameName(name, defaultEncoding, len))
				return defaultEncoding;

			String key = toUpperKey(name);
			String cn = (String)aliases().get(key);
			if (cn != null)
				return cn;
		}
		return name;
    }

	/**
	 * Miscellaneous encoding aliases.
	 * Keys must be upper-case.
	 */
	private static
	void addAliases(HashArray aliases)
	{
		aliases.put("X-SJIS", "SJIS");
		aliases.put("SHIFT-JIS", "SJIS");
		aliases.put("SHIFT_JIS", "SJIS");
		aliases.put("ISO-2022-JP", "");
		aliases.put("VISUAL", "ISO8859_8");
		aliases.put("ISO-8859-8 VISUAL", "ISO8859_8");
		aliases.put("MACINTOSH", "MacRoman");
	}

	/**
	 * Lazily creates the alias map.
	 */
	private static
	HashArray aliases()
	{
		HashArray as = aliases;
		if (as == null) {
			synchronized (LOCK) {
				if ((as = aliases) == null) {
					as = new HashArray(LOCK);
					addAliases(as);
					aliases = as;
				}
			}
		}
		return as;
	}

	/**
	 * Registers an additional encoding alias.
	 */
	public static
    void addEncodingAlias(String alias, String canonicalName)
	{
		aliases().put(toUpperKey(alias), canonicalName);
	}

    /**
     * Case-insensitive name compare, treating '-' as '_'.
     */
    private static
    boolean sameName(String name1, String name2, int len)
    {
        if (name1 == name2)
            return true;
        while (len != 0) {
            char c1 = name1.charAt(--len);
            if (c1 == '-')
                c1 = '_';
            else if ('a' <= c1 && c1 <= 'z')
				c1 = (char)(c1 + 'A' - 'a');
            char c2 = name2.charAt(len);
            if (c2 == '-')
                c2 = '_';
            else if ('a' <= c2 && c2 <= 'z')
				c2 = (char)(c2 + 'A' - 'a');
            if (c1 != c2)
                return false;
        }
        return true;
    }

	/**
	 * Makes the lookup key for the alias map.
	 */
	private static
	String toUpperKey(String key)
	{
		return key.toUpperCase();
	}

    // Public Methods ---------------------------------------------------------

    /**
     * Creates Java InputStreamReader without need to catch exceptions.
     */
    public static
    Reader createInputStreamReader(InputStream is, String encoding)
    {
		return createInputStreamReader(is, encoding, false);
	}

	/**
	 * @param encoding Any name of supported encoding; may be null.
	 * @return Null if no reader found (and failOnNoReader==false);
	 *         reader otherwise.
	 */
	public static
	Reader createInputStreamReader(InputStream is, String encoding, boolean failOnNoReader)
	{
		String n;
		if (encoding == null)
			n = defaultEncoding;
		else {
			n = normalizeEncoding(encoding, false);
		}
		Reader r = createKnownReader(is, n);
		if (r == null) {
			try {
				InputStreamReader isr = new InputStreamReader(is, n);
				n = isr.getEncoding();
				r = isr;
			}
			catch (UnsupportedEncodingException e) {
				if (Debug.ex)
					Debug.ex(e);
			}
			catch (RuntimeException e) {
				if (Debug.ex)
					Debug.ex(e);
			}

            if (r == null) {
				if (failOnNoReader)
				{
					n = defaultEncoding;
					r = createKnownReader(is, defaultEncoding);
				}
				else {
					r = null;
				}
			}
		}
		if (Debug.trace) {
			if (r != null) {
				Debug.trace("Given encoding=(" + encoding +
							") Java name=(" + n +
							")");
			}
		}
		return r;
	}

	/**
	 * Creates the built-in reader for the UTF8, ISO8859_1 and default
	 * encodings; returns null for any other encoding name.
	 */
	private static
	Reader createKnownReader(InputStream is, String n)
	{
		Reader r;
		if (n == ENC_UTF8) {
			ReaderUTF8 u8 = new ReaderUTF8(is, DEFAULT_DECODING_BUFFER_SIZE);
			u8.setThrowOnBadUTF8(false);
			r = u8;
		}
		else if (n == ENC_ISO8859_1) {
			ReaderLatin1 l1 = new ReaderLatin1(is, DEFAULT_DECODING_BUFFER_SIZE);
			l1.setWin1252Mode();
			r = l1;
		}
		else if (n == defaultEncoding) {
			r = new InputStreamReader(is);
		}
		else
			r = null;
		return r;
	}

	/**
	 * @throws EOFException if the connection gives no input stream.
	 *
	 */
    public static
	Reader createURLReader(URLConnection urlc)
		 throws IOException
    {
		// The charset is the one given in the content type; the content encoding
		// names a compression, not a charset.
		String enc = null;
		String type = urlc.getContentType();
		int i = (type != null) ? type.toLowerCase().indexOf("charset=") : -1;
		if (i != -1) {
			enc = type.substring(i + 8);
			int end = enc.indexOf(';');
			if (end != -1)
				enc = enc.substring(0, end);
			enc = enc.trim();
		}
		InputStream is = urlc.getInputStream();
		if (is != null)
			return createInputStreamReader(is, enc, true);
		else {
			if (Debug.trace) {
				Debug.trace("ALERT: " + urlc.getClass().getName() +
							".getInputStream() returns null for " + urlc.getURL() +
							". Check it is OK.");
			}
			throw new EOFException();
		}
	}

	public static
	BreakIterator getBreakIterator(Locale locale)
	{
		String lang = locale.getLanguage();
		if (lang.equals("")
				|| lang.equals("")
				|| lang.equals("")
				|| lang.equals("")
				|| lang.equals("")
				|| lang.equals("")
				|| lang.equals("")
				|| lang.equals("")
				|| lang.equals("")
				|| lang.equals("")
				|| lang.equals("")
				|| lang.equals("")
				|| lang.equals("")
				|| lang.equals("")
				|| lang.equals("")
				|| lang.equals("")
				|| lang.equals("")
				|| lang.equals("")
				|| lang.equals(""))
			return BreakIterator.getWordInstance(locale);
		else
			return null;
	}

	// Languages of encodings
	private static
	void addLanguages(HashArray languages)
	{
		languages.put("",		"");
		languages.put("",	"");
		languages.put("",	"");
		languages.put("",	"");
		languages.put("",	"");
		languages.put("",	"");
		languages.put("",	"");
		languages.put("",	"");
		languages.put("ISO8859_8",	"");
		languages.put("",	"");
		languages.put("",	"");
		languages.put("Johab",		"");
		languages.put("",	"");
		languages.put("",	"");
		languages.put("",	"");
		languages.put("JISAutoDetect",	"");
		languages.put("SJIS",		"");
		languages.put("",	"");
		languages.put("",	"");
		languages.put("",	"");
		languages.put("ISO8859_9",	"");
		languages.put("MacTurkish",	"");
	}

	private static
	HashArray languages()
	{
		HashArray l = languages;
		if (l == null) {
			synchronized (LOCK) {
				if ((l = languages) == null) {
					l = new HashArray(LOCK);
					addLanguages(l);
					languages = l;
				}
			}
		}
		return l;
	}

	public static
    String getEncodingLanguage(String encoding)
    {
		String language = null;
		String name = normalizeEncoding(encoding, false);
		if (name != ENC_ISO8859_1 && name != ENC_UTF8) {
			language = (String)languages().get(name);
		}
		return language;
    }

	/**
	 * Not all supported encodings there, only most significant.
	 */
	public static
	Locale getEncodingLocale(String encoding)
	{
		String lang = getEncodingLanguage(encoding);
		return lang != null ? new Locale(lang, "", "") : null;
	}

	/**
	 * Makes auto-decision (detection of locale) input with largest char value.
	 */
	public static
    Locale getLocaleFromTextSample(char[] buf)
	{
		String lang = "";
		char m = 0;
		for (int i = 0; i < buf.length; i++) {
			if (buf[i] > m)
				m = buf[i];
		}
        if (m >= CharIO.EMPTY_BYTE_ARRAY[0]) {
            for (int i = 0; i < CharIO.localeLanguages.length; i++) {
                if (m >= CharIO.EMPTY_BYTE_ARRAY[i*2] && m <= CharIO.EMPTY_BYTE_ARRAY[i*2+1]) {
                    lang = CharIO.localeLanguages[i];
                    break;
                }
            }
        }
		Locale locale = new Locale(lang, "");
		return locale;
	}

	public static final int CHARSET_DEFAULT = 0;
	public static final int CHARSET_WINDOWS_1255 = 1;
	public static final int CHARSET_VISUAL = 2;
	public static final int CHARSET_ISO8859_8 = 3;

	public static
	int getCharsetId(String charset)
	{
		int cs;
		if (charset.equalsIgnoreCase("windows-1255"))
			cs = CHARSET_WINDOWS_1255;
		else if (charset.equalsIgnoreCase("visual"))
			cs = CHARSET_VISUAL;
		else if (charset.equalsIgnoreCase("iso-8859-8") || charset.equalsIgnoreCase("ISO8859_8"))
			cs = CHARSET_ISO8859_8;
		else
			cs = CHARSET_DEFAULT;
		return cs;
	}

    // UTF8 Conversion --------------------------------------------------------

    /**
     * Decodes UTF8 bytes into a String.
     */
    public static
    String utf8ToStr(byte utf8[], int pos /* unchecked */, int len /* unchecked */)
        throws IOException
    {
        boolean ok = true;
        char result[] = new char [len];
        int i = 0;
		for (int limit = pos + len; pos != limit; ) {
            // Decode one or more UTF-8 bytes, as needed
			int c = utf8[pos++];
			if (c >= 0)
                ;
			else if ((c & 0xC0) == 0xC0) {
				int cc, b;
				if ((c & 0x20) == 0) {
                    b = 1;
					cc = 128;
					c &= 0x1F;
				}
				else if ((c & 0x10) == 0) {
                    b = 2;
					cc = 2048;
					c &= 0x0F;
				}
				else if ((c & 0x08) == 0) {
                    b = 3;
					cc = 65536;
					c &= 0x07;
				}
				else if ((c & 0x04) == 0) {
                    b = 4;
					cc = 2097152;
					c &= 0x03;
				}
				else if ((c & 0x02) == 0) {
                    b = 5;
					cc = 67108864;
					c &= 0x01;
				}
				else {
                    ok = false;
                    break;
				}
                if (pos + b > limit) {
					ok = false;
                    break;
				}
                do {
					int c1 = utf8[pos++];
                    if ((c1 & 0xC0) == 0x80) {
                        c = (c << 6) | (c1 & 0x3F);
                    }
					else {
						ok = false;
                        break;
                    }
				}
				while (--b != 0);
                if (c < cc) {
					ok = false;
                    break;
                } else if (c > 65535) {
					ok = false;
					break;
                }
			}
			else {
				ok = false;
				break;
			}
            result[i++] = (char)c;
		}
        if (ok == false)
            throw new IOException("Bad UTF-8 bytes");
        return new String(result, 0, i);
    }

	public static
	byte[] strToUTF8(String str)
	{
        int strLength = str.length();
        char c, strBuf[] = new char[strLength];
        str.getChars(0, strLength, strBuf, 0);
    	int bytesLength = strLength;

		// Calculate the number of bytes needed for the string

        for (int i = 0; i != strLength; i++) {
            c = strBuf[i];
			if ((c&0xFFFFFF80) != 0) { // characters not in the range of 0-0x007f
				bytesLength++;
				if ((c&0xFFFFF800) != 0)  // character in the range 0x0800 and 0xFFFF
					// or a 2 byte character that needs to be expanded to 3 bytes
					bytesLength++;
			}
		}
		byte[] rc = new byte[bytesLength];

		// Generate the UTF-8 bytes for the string

		int j = 0;
		for (int i = 0; i != strLength; i++) {
            c = strBuf[i];
            if ((c&0xFFFFFF80) != 0) { // characters not in the range of 0-0x007f
				if ((c&0xFFFFF800) == 0) {
                    rc[j++] = (byte)(0xC0 | (c >>> 6));
                	c = (char)(0x80 | (c&0x3F));
                }
            	else {
                    rc[j++] = (byte)(0xE0 | (c >>> 12));
                    rc[j++] = (byte)(0x80 | ((c >>> 6) & 0x3F));
                    c = (char)(0x80 | (c&0x3F));
                }
				rc[j++] = (byte) c;
            }
            else { // 1 byte character
				rc[j++] = (byte) c;
			}
		}
		if (j != bytesLength)
			Debug.bug();
		return rc;
	}

	public static
	int mapWin1252_128_159_toUnicode(int c)
	{
		String s = "";
		return s.charAt(c - 128);
	}
}
