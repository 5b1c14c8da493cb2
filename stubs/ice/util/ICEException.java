// Stand-in for the outside HTML renderer library (no registry serves it): an error of the renderer, given by
// area, kind and detail codes.
package ice.util;

import java.io.IOException;

public class ICEException extends IOException {

    public ICEException(int area, int kind, int detail) {
        super("ICE error " + area + "." + kind + "." + detail);
    }
}
