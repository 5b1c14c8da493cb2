// Stand-in for the outside HTML renderer library (no registry serves it): a pilot that paints itself
// (lightweight) instead of providing a ready-made Swing component.
package ice.storm;

import java.awt.Graphics;

public abstract class LPilot extends Pilot {

    public abstract void paint(Graphics g);

    public abstract void setSize(int width, int height);

    public abstract int getWidth();

    public abstract int getHeight();
}
