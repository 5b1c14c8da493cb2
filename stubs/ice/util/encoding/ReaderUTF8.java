// Stand-in for the outside HTML renderer library (no registry serves it): a UTF-8 reader over a byte
// stream; bad input is replaced unless throwing is switched on.
package ice.util.encoding;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

public class ReaderUTF8 extends InputStreamReader {

    public ReaderUTF8(InputStream in) {
        super(in, StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPLACE)
                  .onUnmappableCharacter(CodingErrorAction.REPLACE));
    }

    public ReaderUTF8(InputStream in, int bufferSize) {
        this(in);
    }

    public void setThrowOnBadUTF8(boolean throwOnBad) {
    }
}
