// Stand-in for the outside HTML renderer library (no registry serves it): stream helpers.
package ice.util.io;

import java.io.IOException;
import java.io.InputStream;

public class IOKit {

    public static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }
}
