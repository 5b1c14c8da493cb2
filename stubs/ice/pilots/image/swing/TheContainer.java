// Stand-in for the outside HTML renderer library (no registry serves it): the Swing component of the image
// pilot: the pilot paints the image into it at the pilot's size.
package ice.pilots.image.swing;

import ice.pilots.image.ImageComponent;
import ice.pilots.image.ThePilot;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

public class TheContainer extends JComponent implements ImageComponent {

    private ThePilot pilot;

    @Override
    public void init(ThePilot pilot) {
        this.pilot = pilot;
    }

    @Override
    public void updateYourself() {
        revalidate();
        repaint();
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(pilot.getWidth(), pilot.getHeight());
    }

    @Override
    protected void paintComponent(Graphics g) {
        pilot.paint(g);
    }
}
