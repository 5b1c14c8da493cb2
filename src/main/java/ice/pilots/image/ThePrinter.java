/*
 * Prints an image across as many pages as needed. The constructor wraps the pilot's image in an
 * ImageComponent and calls getPageCount, which scales the image, fitting it to the imageable width
 * when scale-to-fit is on, and cuts the scaled size into a grid of imageable-area tiles, one
 * region per page, row by row. printPage draws one tile inside the margins, then paints the page
 * decorations over the whole page. Zoom values use 256 for 1:1, and regions are rebuilt only when
 * the page format reports a changed imageable area.
 */
package ice.pilots.image;

import ice.debug.Debug;
import ice.storm.print.AbstractStormPrinter;
import ice.storm.print.PageDecoration;
import ice.storm.print.StormPageFormat;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.util.Vector;

class ThePrinter extends AbstractStormPrinter {

    /**
     * One Point array per page; element 0 is the top-left of that page's slice in scaled-image
     * coordinates.
     */
    private Vector pageRegions = new Vector();
    private ImageComponent imageComponent;

    ThePrinter(ThePilot pilot) {
        pageFormat = new StormPageFormat();
        this.imageComponent = new ImageComponent(pilot.getImage());
        // Builds the page regions now so numberOfPages is valid before any page is printed.
        this.getPageCount();
    }

    public void printPage(Graphics g, int pageIndex) {

        // Ensure page index is within valid range.

        int page = 0;

        // Out-of-range indexes are clamped, e.g. with 4 pages an index of 6 prints page 3 and -1
        // prints page 0.
        if (pageIndex < 0) {
            page = 0;
        } else if (pageIndex > numberOfPages - 1) {
            page = numberOfPages - 1;
        } else {
            page = pageIndex;
        }

        // Get the x and y co-ordinates of the screen region this
        // page represents.

        Point[] pageRegion = (Point[]) pageRegions.elementAt(page);

        // Create a graphics context just within page margins.

        Graphics visibleRegion =
                g.create((int) pageFormat.getMargin(2),
                        (int) pageFormat.getMargin(1),
                        (int) pageFormat.getImageableWidth(),
                        (int) pageFormat.getImageableHeight());

        // Use this graphics context to paint the image region
        // for the current page.  The imageComponent contains
        // information of the full image, size and location etc.

        visibleRegion.setClip(0, 0, (int) pageFormat.getImageableWidth(),
                (int) pageFormat.getImageableHeight());

        // Use a media tracker to ensure the image data has been
        // loaded before we draw it.

        MediaTracker mt = new MediaTracker(imageComponent);
        // Blocks until the scaled instance has loaded so its pixels are available for drawing.
        mt.addImage(imageComponent.getScaledImage(), 1);
        try {
            mt.waitForAll();
        } catch (InterruptedException ie) {
            Debug.p(" " + ie);
        }

        // Drawing at the negated region origin shifts this page's slice to the clipped area's
        // top-left corner.
        if (!mt.isErrorAny())
            visibleRegion.drawImage(imageComponent.getScaledImage(),
                    -(pageRegion[0].x), -(pageRegion[0].y),
                    imageComponent);
        else
            Debug.trace("Loading Image error");
        imageComponent.paint(visibleRegion);
        visibleRegion.dispose();

        // Create a graphics context for the rest of the
        // paintable page.

        Graphics pageArea =
                g.create(0, 0,
                        (int) pageFormat.getPageWidth(),
                        (int) pageFormat.getPageHeight());

        // Print the decorations.

        pageArea.translate(0, 0);
        pageArea.setClip(0, 0, (int) pageFormat.getPageWidth(),
                (int) pageFormat.getPageHeight());

        Vector v = pageFormat.getDecoration();

        // Decorations are painted from the last entry of the vector to the first.
        for (int i = v.size() - 1; i >= 0; i--)
            ((PageDecoration) v.elementAt(i)).paint(pageArea, page,
                    numberOfPages, pageFormat);

        pageArea.dispose();
    }

    public int getPageCount() {

        if (pageFormat == null)
            throw new NullPointerException();

        // Skipped when the imageable area has not changed, so repeated calls return the cached
        // count.
        if (pageFormat.hasImageableAreaChanged()) {

            double deviceScale = 1.0;

            if (pageFormat.isScaleToFitEnabled()) {

                // Get Scale to fit zoom (i.e. zoom required for one horizontal
                // page).

                deviceScale = (1 / (double) imageComponent.getWidth())
                        * pageFormat.getImageableWidth();
                // E.g. a 936-pixel-wide image and a 468-unit imageable width give a scale of 0.5,
                // one page across.
                pageFormat.setScale(deviceScale);
            }

            // Scale the image.

            imageComponent.rescale(pageFormat.getScale());

            pageRegions = new Vector();
            currentPageIndex = 0;
            int widthAccum = 0;
            int heightAccum = 0;
            Point[] coords = new Point[2];
            coords[0] = new Point(0, 0);
            coords[1] = new Point(0, (int) pageFormat.getImageableHeight());

            // Adds rows until the scaled height is covered and columns until the scaled width is;
            // e.g. a 1000 by 700 scaled image with a 468 by 648 imageable area gives 3 columns and
            // 2 rows, so 6 pages.
            while (heightAccum < imageComponent.getScaledHeight()) {

                while (widthAccum < imageComponent.getScaledWidth()) {

                    Point[] coordSquare = new Point[4];

                    widthAccum += (int) pageFormat.getImageableWidth();

                    coordSquare[0] = new Point(coords[0].x, coords[0].y);
                    coordSquare[1] = new Point(widthAccum, coords[0].y);
                    coordSquare[2] = new Point(coords[1].x, coords[1].y);
                    coordSquare[3] = new Point(widthAccum, coords[0].y);

                    pageRegions.addElement(coordSquare);

                    coords[0] = new Point(coordSquare[1].x, coordSquare[1].y);
                    coords[1] = new Point(coordSquare[3].x, coordSquare[3].y);
                }

                widthAccum = 0;
                heightAccum += (int) pageFormat.getImageableHeight();
                coords[0] = new Point(0, heightAccum);
                coords[1] =
                        new Point(0, heightAccum + (int) pageFormat.getImageableHeight());
            }
            currentPageIndex = -1;
            pageFormat.setImageableAreaChangedFlag(false);
            numberOfPages = pageRegions.size();
        }

        return numberOfPages;
    }

    public void print(Graphics g) {
        g.drawImage(imageComponent.getScaledImage(), 0, 0, null, null);
    }

    public Dimension getDimension() {
        return (new Dimension(imageComponent.getScaledWidth(),
                imageComponent.getScaledHeight()));

    }

    public void setZoom(int zoom) {
        // The sign is dropped; e.g. zoom 384 or -384 gives scale 1.5.
        double scale = Math.abs(zoom) / 256.;
        pageFormat.setScale(scale);
        // Update number of pages
        this.getPageCount();
    }

    /**
     * Recomputes the fit scale when scale-to-fit is on, so this getter also updates the page
     * format; a scale of 0.5 reports zoom 128.
     */
    public int getZoom() {

        // Update scale
        double deviceScale = 1.0;
        if (pageFormat.isScaleToFitEnabled()) {
            // Get Scale to fit zoom (i.e. zoom required for one horizontal
            // page).
            deviceScale = (1 / (double) imageComponent.getWidth())
                    * pageFormat.getImageableWidth();
            pageFormat.setScale(deviceScale);
        }
        return (int) Math.round(pageFormat.getScale() * 256);
    }

    public void dispose() {
    }

    // main component for displaying image
    class ImageComponent extends Component {

        /**
         * The scaled size starts as the source size and changes only in rescale.
         */
        private Image sourceImage;
        private Image scaledImage;
        private int scaledWidth;
        private int scaledHeight;

        ImageComponent(Image image) {

            sourceImage = image;
            scaledImage = image.getScaledInstance(-1, -1, Image.SCALE_REPLICATE);
            // getWidth and getHeight return -1 while the image size is not yet known.
            scaledWidth = image.getWidth(this);
            scaledHeight = image.getHeight(this);
        }

        public Dimension getPreferredSize() {

            return new Dimension(sourceImage.getWidth(this),
                    sourceImage.getHeight(this));
        }

        public Image getScaledImage() {
            return scaledImage;
        }

        public Image getImage() {
            return sourceImage;
        }

        public int getScaledWidth() {
            return scaledWidth;
        }

        public int getWidth() {
            return sourceImage.getWidth(this);
        }

        public int getHeight() {
            return sourceImage.getHeight(this);
        }

        public int getScaledHeight() {
            return scaledHeight;
        }

        private void rescale(double scale) {
            // Sizes are truncated, e.g. a 937-pixel width at scale 0.5 becomes 468.
            scaledWidth = (int) (sourceImage.getWidth(this) * scale);
            scaledHeight = (int) (sourceImage.getHeight(this) * scale);
            scaledImage = sourceImage.getScaledInstance(
                    scaledWidth, scaledHeight, Image.SCALE_SMOOTH);
        }
    }
}
