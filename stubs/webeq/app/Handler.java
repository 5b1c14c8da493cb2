// Stand-in for the outside MathML library WebEQ (no registry serves it): the host of an equation: the
// container it is shown in and the space it may take.
package webeq.app;

import java.awt.Container;
import java.awt.Dimension;

public class Handler {

    private Container container;

    public void setParameters(Container container, Object parameters) {
        this.container = container;
    }

    public Dimension size() {
        return container == null ? new Dimension(400, 100) : container.getSize();
    }
}
