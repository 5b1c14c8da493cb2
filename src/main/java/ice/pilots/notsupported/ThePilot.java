package ice.pilots.notsupported;

import ice.debug.Debug;
import ice.storm.ContentLoader;
import ice.storm.Hint;
import ice.storm.LPilot;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.IOException;

/**
 * This class is a Pilot that handles contents with mime-types
 * for which no other pilot is configured. It shows an error icon
 * and the unsupported mime-type.
 */
public class ThePilot extends LPilot {
  
  /**
   * Keep a reference to the component attached to this Pilot.
   */
  private MyComponent component = null;

  /**
   * Keep content type of this Pilot.
   */
  private String contentType;

  private int    width = 32;
  private int    height = 32;

  private ContentLoader loader;

  protected static final String noPilotMessage = "No pilot configured for";
  protected static final Color BACKGROUND_COLOR = new Color (0xE6E6E6);
  protected static final Color BORDER_COLOR = Color.lightGray;
  protected static final Color MESSAGE_COLOR = Color.darkGray;
  protected static final Font  MESSAGE_FONT = new Font ("SanSerif", Font.PLAIN, 10);
  protected static FontMetrics fontMetrics;
  protected static int         textHeight = 12;

  private static Image errorImage;
  private static int   errorImageWidth = 0;
  private static int   errorImageHeight = 0;

  private static Image errorImageSmall;
  private static int   smallImageWidth = 0;
  private static int   smallImageHeight = 0;

  /**
   * The images and sizes are static and load before any instance exists, so one shared lightweight
   * component serves as MediaTracker target and ImageObserver.
   */
  private static final Component observer = new LWComponent();

  /**
   * Remember the content type of the content to be shown.
   */
  public void clear ( String contentType ) {
    this.contentType = contentType;
  }

  /**
   * This method records the content type of the loaded content
   * and reports that no pilot is configured for it.
   *
   * @exception IOException if any error occur
   */
  public void parse ( ContentLoader loader ) 
    throws IOException {    
    this.loader = loader;
    contentType = this.loader.getContentType();
    // Both location and title are set to the content's location.
    firePropertyChange ( "location", null, loader.getLocation() );
    firePropertyChange ( "title", null, loader.getLocation() );
    Hint hint = new Hint(this, loader);
    hint.setCustomDescription (noPilotMessage + " \"" + contentType + "\"");
    firePropertyChange("hint", null, hint);
    refreshViewport();
  }

  static Class thePilotClass;

  private static void init() {
    Toolkit toolkit = Toolkit.getDefaultToolkit();

    fontMetrics = toolkit.getFontMetrics(MESSAGE_FONT);
    textHeight = fontMetrics.getHeight();

    // Load the error images relative to this class
    Class cc;
    // The class object is cached, so later calls skip Class.forName.
    if (null == thePilotClass) {
      thePilotClass = loadClass ("ice.pilots.notsupported.ThePilot");
    }
    cc = thePilotClass;
    
    // The resource paths resolve relative to this class's package.
    errorImage = toolkit.getImage (cc.getResource("res/pilot-error.gif"));
    errorImageSmall = toolkit.getImage (cc.getResource("res/pilot-error-small.gif"));
    try {    
      MediaTracker tracker = new MediaTracker(observer);
      tracker.addImage(errorImage, 0);
      tracker.addImage(errorImageSmall, 1);
      // This blocks class initialization until both images finish loading, so their sizes are
      // valid afterwards. If it is interrupted, the sizes stay 0.
      tracker.waitForAll();
      errorImageWidth = errorImage.getWidth(observer);
      errorImageHeight = errorImage.getHeight(observer);
      smallImageWidth = errorImageSmall.getWidth(observer);
      smallImageHeight = errorImageSmall.getHeight(observer);
    } 
    catch (InterruptedException e) {
      if (Debug.ex) Debug.ex(e);
    }
  }

  static {
    init();
  }

  public void paint(Graphics g) {
    g.setColor(BACKGROUND_COLOR);
    // The border is 2 pixels on each side, painted over the background.
    g.fillRect(0, 0, width, height);
    g.setFont (MESSAGE_FONT);
    g.setColor(BORDER_COLOR);
    // Draw a border
    g.fillRect (0, 0, width, 2); // Top
    g.fillRect (width - 2, 0, 2, height); // Right
    g.fillRect (0, height - 2, width, 2); // Bottom
    g.fillRect (0, 0, 2, height); // Left

    g.setColor(MESSAGE_COLOR);

    // Fallback order: large icon with two text lines, then the small icon centred, then a "?"
    // whose baseline sits at textHeight.
    if ( ! drawLargeIconWithMessage(g) && ! drawSmallIcon(g)) {
        g.drawString ("?", 3, textHeight);
    }
  }

  private boolean drawSmallIcon(Graphics g) {


    if (errorImageSmall == null) return false;

    // The small icon is centred even if it is larger than the area, in which case x and y go
    // negative.
    int x = (width - smallImageWidth) / 2;
    int y = (height - smallImageHeight) / 2;

    g.drawImage (errorImageSmall, x, y, observer);
    return true;
  }

  private boolean drawLargeIconWithMessage(Graphics g) {
    if (errorImage == null) return false;

    int linesHeight = 2 * textHeight + errorImageHeight;

    // The image plus two text heights must be strictly less than the height, or the large layout is
    // skipped.
    if (linesHeight >= height) {
        return false;
    }

    String mimeStr = "'" + mimeType() + "'";

    int strWidth1 = fontMetrics.stringWidth (noPilotMessage);
    int strWidth2 = fontMetrics.stringWidth (mimeStr);

    // Each line must be strictly narrower than the pilot, or the large layout is skipped.
    if (strWidth1 >= width || strWidth2 >= width) {
        // Strings do not fit into the width
        return false;
    }

    int x = (width - errorImageWidth) / 2;
    int y = (height - linesHeight) / 2;

    g.drawImage (errorImage, x, y, observer);

    x = (width - strWidth1) / 2;
    // drawString positions by baseline. The first line's baseline is one textHeight below the
    // image bottom, and the second is one textHeight lower.
    y += errorImageHeight + textHeight;

    g.drawString (noPilotMessage, x, y);
    g.drawString (mimeStr, (width - strWidth2) / 2, y + textHeight);

    return true;
  }

  /**
   * Get the MIME type of the content loaded by this instance of Pilot
   */
  private String mimeType() {
    // Parameters are dropped, so "text/x-foo; charset=utf-8" gives "text/x-foo". A null type gives
    // an empty string.
    if (contentType == null) return "";
    int i = contentType.indexOf(";");
    if (i < 0) return contentType;
    return contentType.substring(0, i);
  }

  /**
   * Create a canvas.
   */
  public Component createComponent() {
    // The component is created once and the same instance is returned on every later call.
    if (this.component != null) return component;
    this.component = new MyComponent(this);
    return this.component;
  }
  /**
   * Set visual size.
   */
  public void setSize(int width, int height) {
        // These sizes drive all layout in paint.
        this.width = width;
        this.height = height;
  }

  public int getHeight(){return height;}
  public int getWidth(){return width;}

    // Load a class, turning a missing class into NoClassDefFoundError
    static Class loadClass(String clsName) {
      try {
        // A missing class becomes an Error, which fails the static initializer.
        return Class.forName(clsName);
      } catch(ClassNotFoundException ex) {
        throw new NoClassDefFoundError(ex.getMessage());
      }
    }
}
