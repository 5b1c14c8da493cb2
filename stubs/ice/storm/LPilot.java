// Stand-in for the outside HTML renderer library (no registry serves it): a pilot that paints itself
// (lightweight) instead of providing a ready-made Swing component.
package ice.storm;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

public abstract class LPilot extends Pilot {

    /** A component that the pilot paints, as large as the pilot says. */
    @Override
    public Component createComponent() {
        return new JComponent() {
            @Override
            protected void paintComponent(Graphics g) {
                LPilot.this.paint(g);
            }

            @Override
            public Dimension getPreferredSize() {
                return new Dimension(LPilot.this.getWidth(), LPilot.this.getHeight());
            }

            @Override
            public void setBounds(int x, int y, int width, int height) {
                super.setBounds(x, y, width, height);
                LPilot.this.setSize(width, height);
            }
        };
    }

    public abstract void paint(Graphics g);

    /** The size the viewport gives the pilot; pilots that lay themselves out ignore it. */
    public void setSize(int width, int height) {
    }

    public abstract int getWidth();

    public abstract int getHeight();
}
