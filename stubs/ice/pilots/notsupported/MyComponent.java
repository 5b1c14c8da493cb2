// Stand-in for the outside HTML renderer library (no registry serves it): the component of the "not
// supported" pilot; the pilot paints it and gets its size.
package ice.pilots.notsupported;

import java.awt.Component;
import java.awt.Graphics;

public class MyComponent extends Component {

    private final ThePilot pilot;

    public MyComponent(ThePilot pilot) {
        this.pilot = pilot;
    }

    @Override
    public void setBounds(int x, int y, int width, int height) {
        super.setBounds(x, y, width, height);
        pilot.setSize(width, height);
    }

    @Override
    public void paint(Graphics g) {
        pilot.paint(g);
    }
}
