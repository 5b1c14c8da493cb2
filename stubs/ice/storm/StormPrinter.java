// Stand-in for the outside HTML renderer library (no registry serves it): prints a pilot's component page
// by page.
package ice.storm;

import java.awt.Component;
import java.awt.Graphics;

import ice.storm.print.StormPageFormat;

public class StormPrinter {

    private final Component component;
    private int pageWidth;
    private int pageHeight;
    private int nextTop;
    private int pageTop = -1;
    private StormPageFormat pageFormat;

    public StormPrinter(Component component) {
        this.component = component;
    }

    public void setStormPageFormat(StormPageFormat pageFormat) {
        this.pageFormat = pageFormat;
        setPageSize(pageFormat.getWidth(), pageFormat.getHeight());
    }

    public void setPageSize(int width, int height) {
        pageWidth = width;
        pageHeight = height;
    }

    /** Moves to the next page; false when the component has no more. */
    public boolean layoutNextPage() {
        if (nextTop >= component.getPreferredSize().height || pageHeight <= 0) {
            return false;
        }
        pageTop = nextTop;
        nextTop += pageHeight;
        return true;
    }

    public void printPage(Graphics g) {
        Graphics pg = g.create();
        pg.clipRect(0, 0, pageWidth, pageHeight);
        pg.translate(0, -pageTop);
        if (pageFormat == null || pageFormat.isBackgroundVisible()) {
            component.paint(pg);
        } else {
            component.printAll(pg);
        }
        pg.dispose();
    }

    public void dispose() {
    }
}
