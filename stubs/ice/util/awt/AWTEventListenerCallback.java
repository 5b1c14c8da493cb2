// Stand-in for the outside HTML renderer library (no registry serves it): receives the AWT events that a
// global AWT event listener sees.
package ice.util.awt;

import java.awt.AWTEvent;

public interface AWTEventListenerCallback {

    void receiveEvent(AWTEvent e);
}
