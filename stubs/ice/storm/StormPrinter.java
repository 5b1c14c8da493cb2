// Stand-in for the outside HTML renderer library (no registry serves it): prints what a pilot shows, page by
// page; this base prints the pilot's component in strips of the page height.
package ice.storm;

import java.awt.Component;
import java.awt.Graphics;

import ice.storm.print.StormPageFormat;

public class StormPrinter {

    private final Component component;
    private StormPageFormat pageFormat = new StormPageFormat();
    private int pageTop = -1;
    private int nextTop;

    protected StormPrinter() {
        this(null);
    }

    public StormPrinter(Component component) {
        this.component = component;
    }

    public void setStormPageFormat(StormPageFormat pageFormat) {
        this.pageFormat = pageFormat;
    }

    public void setPageSize(int width, int height) {
        pageFormat.setPageSize(width, height);
    }

    /** Moves to the next page; false when the component has no more. */
    public boolean layoutNextPage() {
        int height = (int) pageFormat.getImageableHeight();
        if (nextTop >= component.getPreferredSize().height || height <= 0) {
            return false;
        }
        pageTop = nextTop;
        nextTop += height;
        return true;
    }

    public void printPage(Graphics g) {
        Graphics pg = g.create();
        pg.clipRect(0, 0, (int) pageFormat.getImageableWidth(), (int) pageFormat.getImageableHeight());
        pg.translate(0, -pageTop);
        if (pageFormat.isBackgroundVisible()) {
            component.paint(pg);
        } else {
            component.printAll(pg);
        }
        pg.dispose();
    }

    public void dispose() {
    }
}
