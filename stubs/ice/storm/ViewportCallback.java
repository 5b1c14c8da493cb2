// Stand-in for the outside HTML renderer library (no registry serves it): lets the host program give each
// viewport its window (top-level container) and take it back.
package ice.storm;

import java.awt.Container;

public interface ViewportCallback {

    void init(StormBase base);

    Container createTopLevelContainer(Viewport viewport);

    void disposeTopLevelContainer(Viewport viewport);

    void processViewportMessage(Viewport viewport, String messageName, Object addArg, Object value);
}
