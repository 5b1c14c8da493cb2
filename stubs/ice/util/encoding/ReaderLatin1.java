// Stand-in for the outside HTML renderer library (no registry serves it): an ISO-8859-1 reader over a
// byte stream; in Windows-1252 mode the bytes 0x80-0x9F are read as Windows-1252.
package ice.util.encoding;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.charset.Charset;

public class ReaderLatin1 extends Reader {

    private final InputStream in;
    private boolean win1252;

    public ReaderLatin1(InputStream in, int bufferSize) {
        this.in = in;
    }

    public void setWin1252Mode() {
        win1252 = true;
    }

    @Override
    public int read(char[] cbuf, int off, int len) throws IOException {
        byte[] b = new byte[len];
        int n = in.read(b, 0, len);
        if (n <= 0) {
            return n;
        }
        String s = new String(b, 0, n, Charset.forName(win1252 ? "windows-1252" : "ISO-8859-1"));
        s.getChars(0, s.length(), cbuf, off);
        return s.length();
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
