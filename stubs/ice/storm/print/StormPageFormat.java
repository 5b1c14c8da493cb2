// Stand-in for the outside HTML renderer library (no registry serves it): the page a document is printed on:
// page size, margins (0 right, 1 top, 2 left, 3 bottom), scale, decorations (headers, footers).
package ice.storm.print;

import java.awt.print.PageFormat;
import java.util.Vector;

public class StormPageFormat {

    private double pageWidth;
    private double pageHeight;
    private final double[] margins = new double[4];
    private double scale = 1.0;
    private boolean scaleToFit;
    private boolean imageableAreaChanged = true;
    private boolean backgroundVisible = true;
    private final Vector decoration = new Vector();

    /** The page of Java's default page format. */
    public StormPageFormat() {
        this(new PageFormat());
    }

    public StormPageFormat(PageFormat pf) {
        pageWidth = pf.getWidth();
        pageHeight = pf.getHeight();
        margins[2] = pf.getImageableX();
        margins[1] = pf.getImageableY();
        margins[0] = pf.getWidth() - pf.getImageableX() - pf.getImageableWidth();
        margins[3] = pf.getHeight() - pf.getImageableY() - pf.getImageableHeight();
    }

    public double getPageWidth() {
        return pageWidth;
    }

    public double getPageHeight() {
        return pageHeight;
    }

    public void setPageSize(double width, double height) {
        pageWidth = width;
        pageHeight = height;
        imageableAreaChanged = true;
    }

    public double getMargin(int side) {
        return margins[side];
    }

    public double getImageableWidth() {
        return pageWidth - margins[0] - margins[2];
    }

    public double getImageableHeight() {
        return pageHeight - margins[1] - margins[3];
    }

    public boolean hasImageableAreaChanged() {
        return imageableAreaChanged;
    }

    public void setImageableAreaChangedFlag(boolean changed) {
        imageableAreaChanged = changed;
    }

    public boolean isScaleToFitEnabled() {
        return scaleToFit;
    }

    public double getScale() {
        return scale;
    }

    public void setScale(double scale) {
        if (scale != this.scale) {
            this.scale = scale;
            imageableAreaChanged = true;
        }
    }

    public Vector getDecoration() {
        return decoration;
    }

    public void setBackgroundVisible(boolean visible) {
        backgroundVisible = visible;
    }

    public boolean isBackgroundVisible() {
        return backgroundVisible;
    }
}
