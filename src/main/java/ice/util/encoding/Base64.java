/*
 * Converts between bytes and Base64 text using the A–Z, a–z, 0–9, '+', '/' alphabet with '='
 * padding. encode packs each 3 input bytes into 4 characters and pads the tail, while decode first
 * checks its input with encoded() and returns anything that fails unchanged. The String overloads
 * convert through the platform default charset.
 */
package ice.util.encoding;

public
class Base64
{
	private static final byte ALPHABET[] = {
		'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R',
		'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z',
		'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r',
		's', 't', 'u', 'v', 'w', 'x', 'y', 'z',
		'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '+', '/'
	};

	/**
	 * Lets indexOf map a character back to its 6-bit value, giving -1 for any byte outside the
	 * alphabet.
	 */
	private static final String alphabetString
		= new String(ALPHABET, 0, ALPHABET.length);

    public static
    byte[] decode(byte p[])
    {
		if (p == null)
			return null;
        // Input that fails encoded(), such as plain text, comes back as the same array, not
        // decoded.
        if (p.length == 0 || !encoded(p))
			return p;

        // Every 4 characters give 3 bytes, less one per trailing '='; "TWE=" gives 3 - 1 = 2
        // bytes.
        byte o[] = new byte[(p.length*3)/4 -
                            (p[p.length-2] == '=' ? 2 :
                                (p[p.length-1] == '=' ? 1 : 0))];
        int j = 0;
		int i = 0;

        for (; i < p.length; ) {
            int value = ((alphabetString.indexOf(p[i++]) & 0xff) << 18) |
                        ((alphabetString.indexOf(p[i++]) & 0xff) << 12) |
                        ((alphabetString.indexOf(p[i++]) & 0xff) <<  6) |
                        (alphabetString.indexOf(p[i++]) & 0xff);
            o[j++] = (byte) (value >>> 16);
			// These bounds stop the final group from writing bytes whose bits come from '='
			// padding.
			if (j < o.length)
            	o[j++] = (byte) ((value >>>  8) & 0xff);
			if (j < o.length)
                o[j++] = (byte)  (value & 0xff);
        }
        return o;
    }

    public static
    String decode(String s)
    {
		if (s == null)
			return null;
        return new String(decode(s.getBytes()));
    }

    public static
    byte[] encode(byte p[])
    {
		if (p == null)
			return null;
        if (p.length == 0)
			return p;

        // Rounds up to whole groups of four; 5 bytes give (5+2)/3*4 = 8 characters.
        byte o[] = new byte[(p.length + 2)/3 * 4];
        int j = 0;
        int length = p.length;
        int n = length % 3;
        // m covers the full 3-byte groups; the n leftover bytes go to the switch below.
        int m = length - n;

        for (int i = 0; i < m; ) {
            int value = ((p[i++] & 0xff) << 16) | ((p[i++] & 0xff) << 8) | (p[i++] & 0xff);
            o[j++] = ALPHABET[value >>> 18];
            o[j++] = ALPHABET[(value >>> 12) & 0x3f];
            o[j++] = ALPHABET[(value >>> 6) & 0x3f];
            o[j++] = ALPHABET[value & 0x3f];
        }

        switch (n)
        {
            case 1:
                // One leftover byte is padded to 12 bits, giving two characters and "=="; 'M'
                // (0x4D) becomes 0x4D0, so "TQ==".
                int value = (p[m] & 0xff) << 4;

                o[j++] = ALPHABET[value >>> 6];
                o[j++] = ALPHABET[value & 0x3f];
                o[j++] = '=';
                o[j++] = '=';
                break;

            case 2:
                // Two leftover bytes are padded to 18 bits, giving three characters and one '=';
                // "Ma" becomes "TWE=".
                value = (((p[m++] & 0xff) << 8) | ((p[m]) & 0xff)) << 2;
                o[j++] = ALPHABET[value >>> 12];
                o[j++] = ALPHABET[(value >>> 6) & 0x3f];
                o[j++] = ALPHABET[value & 0x3f];
                o[j]   = '=';
                break;
        }
        return o;
    }

    public static
    String encode(String s)
    {
		if (s == null)
			return null;
        return new String(encode(s.getBytes()));
    }

	public static
	boolean encoded(byte p[])
	{
		if (p == null)
			return false;

		// Accepts only lengths that are multiples of 4, bytes from the alphabet or '=', and no
		// alphabet byte after the first '='.
		if ((p.length%4) != 0)
			return false;

		int count = 0;
		boolean needMorePads = false;

		for (int i = 0; i < p.length; i++) {
			count = alphabetString.indexOf(p[i]);
			if ((count == -1 && p[i] != '=') || (count != -1 && needMorePads == true))
				return false;
			if (p[i] == '=' && needMorePads == false)
				needMorePads = true;
		}

		return true;
	}

	public static
	boolean encoded(String s)
	{
		if (s == null)
			return false;
		return encoded(s.getBytes());
	}
}
