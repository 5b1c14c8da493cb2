/*
 * Shows one image from a content loader in a display component chosen by renderer name. parse
 * tries decoders in turn: a reflectively loaded PNG producer for image/png, then reflective JAI
 * calls for bmp, tiff, fpx and pnm on Java 1.3 or later, then buffering the whole stream and
 * letting the AWT toolkit decode it. The size starts at 20 by 20 and is corrected by the decoder
 * or by imageUpdate callbacks, each of which refreshes the viewport and component. paint, getWidth
 * and getHeight scale by the viewport zoom, where 256 means 1:1, unless setSize gave an explicit
 * size. createPrinter hands the loaded image to ThePrinter.
 */
package ice.pilots.image;

import ice.debug.Debug;
import ice.storm.ContentLoader;
import ice.storm.LPilot;
import ice.storm.StormPrinter;
import ice.storm.Viewport;
import ice.util.Defs;
import ice.util.ICEException;
import ice.util.JavaVersion;
import ice.util.memory.MemoryManager;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.awt.image.ImageProducer;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.ParameterBlock;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

public class ThePilot
        extends LPilot
        implements ImageObserver {

    /**
     * Shown while parse runs and restored in its finally block.
     */
    private static final Cursor waitCursor = new Cursor(Cursor.WAIT_CURSOR);
    private static final Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);

    // These are not _always_ correct.  IE: sizeWidth, sizeHeight, imageWidth
    // and imageHeight are used in that order to determine sizes- sizeWidth/Height
    // take precedence.
    private Image image = null;
    /**
     * Negative means no explicit size was set, so paint falls back to zoom scaling.
     */
    private int sizeWidth = -1;
    private int sizeHeight = -1;
    /**
     * Placeholder size used until a decoder or an imageUpdate call reports the real one.
     */
    private int imageWidth = 20;
    private int imageHeight = 20;
    private String rendererName;
    /**
     * Null until createComponent succeeds; callers check for null before updating it or setting
     * its cursor.
     */
    private ImageComponent component;
    private MemoryManager memoryManager = null;

    public ThePilot() {
    }

    /**
     * Must run before createComponent, which builds its class name from the stored renderer name.
     */
    public void init(String rendererName) {
        super.init(rendererName);
        memoryManager = MemoryManager.getInstance();
        this.rendererName = rendererName;
    }

    public Component createComponent() {
        // The renderer name picks a package, e.g. "awt" loads ice.pilots.image.awt.TheContainer.
        String className = "ice.pilots.image." + rendererName + ".TheContainer";

        try {
            this.component = (ImageComponent) Class.forName(className).newInstance();
            component.init(this);
        }
        catch (Exception e) {
            if (Debug.ex) {
                Debug.ex(e);
            }
            if (Debug.trace) {
                Debug.trace("Failed to create component: " + e);
            }
            // On failure retries once with the awt renderer; the recursive call stores its own
            // result in component, so its return value is not needed.
            if (!rendererName.equals("awt")) {
                rendererName = "awt";
                createComponent();
            }
        }

        return (Component) component;
    }

    public StormPrinter createPrinter() {
        // Returns null when no image is loaded, so there is nothing to print.
        ThePrinter p = null;
        if (image != null)
            p = new ThePrinter(this);
        return p;
    }

    /**
     * Releases the image's resources and sets the field to null; parse tests image for null
     * between decoders, so a leftover image would skip them.
     */
    void flushImage() {
        if (image != null) {
            image.flush();
            image = null;
        }
    }

    public void clear(String type) {
        flushImage();
    }

    public void parse(ContentLoader loader)
            throws IOException {

        try {
            // The cursor is restored in the finally block even when reading or decoding throws.
            this.setPilotCursor(waitCursor);
            firePropertyChange("location", null, loader.getLocation());
            firePropertyChange("title", null, loader.getLocation());

            InputStream is = loader.getInputStream();

            // No stream means nothing to show; the location and title events have already fired.
            if (is == null) {
                return;
            }
            // Records whether JAI produced the image, which selects the loading path at the end.
            boolean jaiDecoded = false;
            String contentType = loader.getContentType();

            // Attempt to use PNG decoder.

            if ("image/png".equalsIgnoreCase(contentType)) {
                // Null when the PNG class is missing or fails, which leaves image null so the next
                // decoder runs.
                ImageProducer ip = createPngImageProducer(loader);
                if (ip != null) {
                    image = Toolkit.getDefaultToolkit().createImage(ip);
                }
            }

            // Attempt to use JAI.

            if (image == null && JavaVersion.isV13orGreater()) {
                String format = null;
                // Drops the first six characters, so "image/tiff" leaves "tiff"; only the four
                // subtypes below go to JAI.
                String s = contentType.substring(6);

                if (s.equalsIgnoreCase("bmp")) {
                    format = "bmp";
                } else if (s.equalsIgnoreCase("tiff") || s.equalsIgnoreCase("tif")) {
                    format = "tiff";
                } else if (s.equalsIgnoreCase("vnd.fpx")) {
                    format = "fpx";
                } else if (s.equalsIgnoreCase("x-portable-anymap")) {
                    format = "pnm";
                }

                if (format != null) {
                    // If JAI fails, image stays null and the toolkit path below still runs on the
                    // same stream.
                    jaiDecoded = createJAIImage(is, format);
                }
            }

            // No image decoded yet, read the raw bytes and let the toolkit
            // decode them.

            if (image == null) {
                try {
                    // Checks memory for the two 8192-byte buffers before allocating them.
                    if (!memoryManager.canAllocate(16384)) {
                        throw new ICEException(1, 3, 2);
                    }
                    byte[] copyBuffer = new byte[8192];
                    byte[] buffer = new byte[8192];

                    int offset = 0;
                    int currbytes;
                    boolean finishedReading = false;
                    while (!finishedReading) {
                        currbytes = is.read(copyBuffer);
                        if (currbytes == -1) {
                            finishedReading = true;
                            continue;
                        }

                        // Strict test, so an exact fit also grows the buffer. E.g. with an
                        // 8192-byte buffer, offset 8000 and a 500-byte read, 192 is not greater
                        // than 500, so the buffer grows to 16384.
                        if (buffer.length - offset > currbytes) {
                            // This buffer does not need to be expanded.
                            System.arraycopy(copyBuffer, 0, buffer, offset, currbytes);
                            offset += currbytes;
                        }
                        else {
                            // Double the current array size to prevent every read
                            // from forcing an expansion.
                            int newArrayLength = Math.max(buffer.length * 2, buffer.length + currbytes);
                            // The grown size is cleared with the memory manager before the new
                            // array is made.
                            if (!memoryManager.canAllocate(newArrayLength)) {
                                throw new ICEException(1, 3, 2);
                            }
                            byte[] tmp = new byte[newArrayLength];
                            System.arraycopy(buffer, 0, tmp, 0, offset);
                            buffer = tmp;

                            // Copy the new data into the expanded array.
                            System.arraycopy(copyBuffer, 0, buffer, offset, currbytes);
                            offset += currbytes;
                        }
                    }

                    // Truncate unused bytes from the end and use this array.

                    if (!memoryManager.canAllocate(offset)) {
                        // Trims to exactly the bytes read, after one more memory check, so the
                        // toolkit gets no trailing zeros.
                        throw new ICEException(1, 3, 2);
                    }
                    byte[] tmp = new byte[offset];
                    System.arraycopy(buffer, 0, tmp, 0, offset);
                    buffer = tmp;

                    // Toolkit decoding is asynchronous; size and completion arrive later through
                    // imageUpdate.
                    image = Toolkit.getDefaultToolkit().createImage(buffer);
                }
                finally {
                    // The stream is closed here whether or not the read loop succeeded.
                    is.close();
                }
            }

            // If image was obtained...

            if (image != null) {

                // Use Swing and Java to prepare/load the image.

                if (!jaiDecoded) {

                    // Starts loading at native size with this object as observer; width or height
                    // may still be -1 afterwards, in which case the current values are kept.
                    Toolkit.getDefaultToolkit().prepareImage(this.image, -1, -1, this);

                    int w = image.getWidth(this);
                    int h = image.getHeight(this);

                    if (w > 0)
                        imageWidth = w;
                    if (h > 0)
                        imageHeight = h;

                    // Refreshes the pilot of the enclosing viewport, when there is one, after the
                    // size update.
                    Viewport viewport = getPilotViewport().getParent();
                    if (viewport != null) {
                        viewport.getPilot().refresh();
                    }
                }

                // Use JAI to prepare/load the image.

                else {
                    // Start loading the image, use imageWidth/Height as we'll need these later for scaling.
                    // imageWidth/Height was set when retrieving image information.
                    Toolkit.getDefaultToolkit().prepareImage(image, imageWidth, imageHeight, null);

                    // JAI has already set the real width and height, so the viewport and component
                    // are refreshed at once rather than waiting for callbacks.
                    refreshViewport();
                    if (component != null)
                        component.updateYourself();
                }
            }
        } finally {
            setPilotCursor(defaultCursor);
        }
    }

    public Image getImage() {
        return image;
    }

    public void dispose() {
        flushImage();
    }

    public int getWidth() {
        int zoom = getPilotViewport().getZoom();
        // Zoom is a fixed-point factor with 256 as 1:1, e.g. width 200 at zoom 384 gives
        // (200*384)>>8 = 300.
        int width = (imageWidth * zoom) >> 8;
        return width;
    }

    public int getHeight() {
        int zoom = getPilotViewport().getZoom();
        int height = (imageHeight * zoom) >> 8;
        return height;
    }

    public void setSize(int w, int h) {
        sizeWidth = w;
        sizeHeight = h;
    }

    /**
     * The zoom is read back from the viewport when sizing and painting, so the argument is unused
     * and only a refresh is needed.
     */
    protected void setZoom(int newZoom) {
        refreshViewport();
        if (component != null)
            component.updateYourself();
    }

    public void paint(Graphics g) {
        if (image != null) {
            int zoom = getPilotViewport().getZoom();

            // An explicit size from setSize wins when both parts are non-negative; otherwise the
            // zoom decides.
            if (sizeWidth < 0 || sizeHeight < 0) {
                if (zoom == 256) {
                    g.drawImage(image, 0, 0, imageWidth, imageHeight, this);
                }
                else {
                    // E.g. a 100 by 80 image at zoom 128 is drawn at 50 by 40.
                    int scaleWidth = (zoom * imageWidth) >> 8;
                    int scaleHeight = (zoom * imageHeight) >> 8;
                    g.drawImage(image, 0, 0, scaleWidth, scaleHeight, 0, 0, imageWidth, imageHeight, this);
                }
            }
            else {
                // Stretches the whole source to the given size regardless of zoom.
                g.drawImage(image, 0, 0, sizeWidth, sizeHeight, 0, 0, imageWidth, imageHeight, this);
            }
        }
    }

    /**
     * Called by AWT as image data arrives; width and height count only when their flag bit is set.
     */
    public boolean imageUpdate(Image image, int flags,
                               int x, int y, int width, int height) {

        if ((flags & WIDTH) != 0)
            this.imageWidth = width;

        if ((flags & HEIGHT) != 0)
            this.imageHeight = height;

        // Refreshes on size, frame or complete-image updates, but not on partial pixel updates
        // alone.
        if ((flags & (WIDTH | HEIGHT | FRAMEBITS | ALLBITS)) != 0) {
            refreshViewport();
            if (component != null) {
                component.updateYourself();
            }
        }

        // Returning false stops further callbacks once loading finishes, aborts or fails.
        return (flags & (ABORT | ERROR | ALLBITS)) == 0;
    }

    // Returns true if JAI used for parsing, false if Java fallback used.
    boolean createJAIImage(InputStream is, String format) {

        // All JAI classes are reached through reflection; any exception is logged and false is
        // returned.
        boolean jaiDecoded = false;
        try {
            Object ss;
            Class cls = Defs.getClass("com.sun.media.jai.codec.SeekableStream");
            // A missing SeekableStream class is only traced, and the method returns false.
            if (cls == null) {
                String s = "Java Advanced Imaging (JAI) classes not found.";
                Debug.trace(s);
            }
            else {
                String s = "wrapInputStream";
                Class a[] = new Class[2];
                a[0] = (inputStreamClass == null) ? (inputStreamClass = lookupClass("java.io.InputStream")) : inputStreamClass;
                a[1] = Boolean.TYPE;
                Method m = cls.getMethod(s, a);
                Object args[] = new Object[2];
                args[0] = is;
                args[1] = Boolean.TRUE;
                // Calls the static wrapInputStream(is, true) on SeekableStream; the result becomes
                // the only source in the parameter block.
                ss = m.invoke(null, args);
                cls = Defs.getClass("javax.media.jai.JAI");
                s = "create";
                a = new Class[2];
                a[0] = (stringClass == null) ? (stringClass = lookupClass("java.lang.String")) : stringClass;
                a[1] = (parameterBlockClass == null) ? (parameterBlockClass = lookupClass("java.awt.image.renderable.ParameterBlock")) : parameterBlockClass;
                m = cls.getMethod(s, a);
                ParameterBlock pb = new ParameterBlock();
                pb.add(ss);
                args = new Object[2];
                args[0] = format;
                args[1] = pb;
                // JAI.create gets the format as operation name, e.g. "tiff", with the wrapped
                // stream as its only parameter.
                Object op = m.invoke(null, args);
                if (op != null) {
                    RenderedImage ri = (RenderedImage) op;
                    cls = Defs.getClass("javax.media.jai.RenderedOp");
                    s = "getAsBufferedImage";
                    a = new Class[0];
                    m = cls.getMethod(s, a);
                    // Converts the result to a BufferedImage; the size is read from the same
                    // object viewed as a RenderedImage.
                    image = (BufferedImage) m.invoke(op);
                    int w = ri.getWidth();
                    int h = ri.getHeight();
                    if (w > 0)
                        imageWidth = w;
                    if (h > 0)
                        imageHeight = h;
                    // True only when a BufferedImage was produced.
                    if (image != null)
                        jaiDecoded = true;
                }
            }
        }
        catch (Exception e) {
            Debug.ex(e);
        }
        return jaiDecoded;
    }

    ImageProducer createPngImageProducer(ContentLoader loader) {
        ImageProducer ip = null;
        try {
            // Builds the decoder through a one-argument InputStream constructor; any failure,
            // including a missing class, is swallowed and yields null.
            ip = (ImageProducer) Class.forName("com.sixlegs.image.png.PngImage").
                    getConstructor(new Class[]{
            (inputStreamClass == null) ? (inputStreamClass = lookupClass("java.io.InputStream")) : inputStreamClass}).
                    newInstance(loader.getInputStream());
        }
        catch (Exception e) {
        }
        return ip;
    }
    
    /**
     * Does nothing before a component exists.
     */
    private void setPilotCursor(Cursor cursor) {
        if (component != null) {
            component.setCursor(cursor);
        }
    }
    
    /**
     * Class objects cached on first use through lookupClass.
     */
    static Class inputStreamClass;
    static Class stringClass;
    static Class parameterBlockClass;
    
    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so callers
     * need no try block.
     */
    static Class lookupClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
