// Stand-in for the outside HTML renderer library (no registry serves it): a printer that knows its pages:
// subclasses count them and print one by index.
package ice.storm.print;

import ice.storm.StormPrinter;

import java.awt.Graphics;

public abstract class AbstractStormPrinter extends StormPrinter {

    protected StormPageFormat pageFormat;
    protected int numberOfPages;
    protected int currentPageIndex = -1;

    public abstract void printPage(Graphics g, int pageIndex);

    public abstract int getPageCount();

    @Override
    public void setStormPageFormat(StormPageFormat pageFormat) {
        this.pageFormat = pageFormat;
        pageFormat.setImageableAreaChangedFlag(true);
    }

    @Override
    public void setPageSize(int width, int height) {
        pageFormat.setPageSize(width, height);
    }

    @Override
    public boolean layoutNextPage() {
        getPageCount();
        return ++currentPageIndex < numberOfPages;
    }

    @Override
    public void printPage(Graphics g) {
        printPage(g, currentPageIndex);
    }
}
