// Stand-in for the outside HTML renderer library (no registry serves it): something painted on every
// printed page (header, footer, page number).
package ice.storm.print;

import java.awt.Graphics;

public abstract class PageDecoration {

    public abstract void paint(Graphics g, int page, int numberOfPages, StormPageFormat pageFormat);
}
