package com.sap.plaf.common;

import com.sap.plaf.frog.hueshift.SystemHueShift;
import com.sap.plaf.synth.signature.SigHueShiftUtil;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.UIManager;

/**
 * This class consists exclusively of static methods that get information from ui objects
 * 
 */
public class UIUtils {

    private static UIUtils mSingleton = null;
    private static Map mRenderingHints = null; 


    public static void drawDraggedDivider(Graphics g, Rectangle dividerBounds) {
        // use texturePaint for drawing dragDivider
        BufferedImage dragImage = new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB_PRE);
        // The new image starts fully transparent, so only the two black pixels drawn below cover
        // the white fill.
        Graphics2D big = dragImage.createGraphics();
        
        // paint white first
        g.setColor(Color.white);
        // White under a 2x2 black and transparent texture gives a one-pixel checkerboard.
        g.fillRect(dividerBounds.x, dividerBounds.y, dividerBounds.width, dividerBounds.height);
        
        // paint black pixels in dragImage
        big.setColor(Color.black);
        big.fillRect(0, 0, 1, 1); // 1x1
        big.fillRect(1, 1, 1, 1); // 1x1
        
        // make textureRect
        Rectangle r = new Rectangle(0, 0, 2, 2);
        // make texturePaint
        TexturePaint mDragDivider = new TexturePaint(dragImage, r);
        
        // g must be a Graphics2D, or this cast throws ClassCastException.
        Graphics2D g2 = (Graphics2D)g;
               
        g2.setPaint(mDragDivider);
        g2.fillRect(dividerBounds.x, dividerBounds.y, dividerBounds.width, dividerBounds.height);
    }
    

    /**
     * Sets the single instance for this class. Used to delegate certain functionality to other lafs.
     * @param utility the instance.
     */
    public static void setSingleton(UIUtils utility) {
        mSingleton = utility;
    }
    
    /**
     * Checks whether the passed component is modified to be different that the default laf.
     * For the synth laf, the component may be using other styles.
     * @param c
     * @return true if the component is custom modified
     */
    public static boolean isCustomModified(JComponent c) {
        // Without a registered singleton, no component counts as modified.
        if (mSingleton != null) {
            return mSingleton.isCustomModifiedHelper(c);
        }
        else {
            return false;
        }
    }
    /**
     * The actual helper which is called by the public method in the parent class.
     * @param c
     * @return true if the component is custom modified
     */
    protected boolean isCustomModifiedHelper(JComponent c) {
        // Subclasses registered through setSingleton override this.
        return false;
    }


    /**
     * Applies the RenderHints currently configured on Swing to a given graphics.
     * @param g Graphics to transfer the settings to  
     */
    static public void updateRenderingHints(Graphics g) {
        updateRenderingMap();
        // The desktop property can be null, in which case g is left unchanged.
        if(g instanceof Graphics2D && mRenderingHints != null) {
            ((Graphics2D)g).addRenderingHints(mRenderingHints);
        }
    }
    
    public static boolean mRenderingHintsCache = false; 
    public static DesktopListener mDesktopListener = null;
    
    public static class DesktopListener implements PropertyChangeListener {
        /** 
         * {@inheritDoc}
         */
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            if ("awt.font.desktophints".equals(evt.getPropertyName())) {
                // The cache is invalidated first so that updateRenderingMap rereads the property.
                mRenderingHintsCache = false;
                updateRenderingMap();
            }

        }
    };

    static public void updateRenderingMap() {
        // get antialiasing adapted to desktop
        if(!mRenderingHintsCache) {
            Toolkit tk = Toolkit.getDefaultToolkit();
            mRenderingHints = (Map)tk.getDesktopProperty("awt.font.desktophints");
            mRenderingHintsCache = true;
            // The listener is registered only once, on the first uncached read.
            if (mDesktopListener == null) {
                mDesktopListener = new DesktopListener();
                tk.addPropertyChangeListener("awt.font.desktophints", mDesktopListener);
            }
        }
    }
    
    /**
     * Converts a given image to a BufferedImage.
     * @param im The image to be converted.
     * @return The converted image.
     */
    static public BufferedImage 
    imageToBufferedImage (Image im) {
        // The image must already be loaded. Otherwise getWidth returns -1 and the BufferedImage
        // constructor throws.
        BufferedImage bi = new BufferedImage
            (im.getWidth(null),im.getHeight(null),
             BufferedImage.TYPE_INT_ARGB);
        Graphics bg = bi.getGraphics();
        bg.drawImage(im, 0, 0, null);
        bg.dispose();
        
        return bi;
    }

   static public ConvolveOp 
     getGaussianBlurFilter(int radius, 
                           boolean horizontal) {
    if (radius < 1) {
      throw new IllegalArgumentException( "Radius must be >= 1" );
    }
    
    // Radius 3 gives 7 taps, sigma 1.0 and twoSigmaSquare 2.0.
    int size = radius * 2 + 1;
    float[] data = new float[size];
    
    // sigma = radius / 3 places three standard deviations at the kernel edge.
    float sigma = radius / 3.0f;
    float twoSigmaSquare = 2.0f * sigma * sigma;
    float sigmaRoot = (float) Math.sqrt(twoSigmaSquare * Math.PI);
    float total = 0.0f;
    
    for (int i = -radius; i <= radius; i++) {
      float distance = i * i;
      int index = i + radius;
      data[index] = (float) Math.exp(-distance / twoSigmaSquare) / sigmaRoot;
      total += data[index];
    }
    
    // Normalising the weights to a sum of 1 keeps overall brightness, which also cancels the
    // sigmaRoot divisor.
    for (int i = 0; i < data.length; i++) {
      data[i] /= total;        
    }        
    Kernel kernel = null;        
    if (horizontal) {
      kernel = new Kernel(size, 1, data);
    } else {
      kernel = new Kernel(1, size, data);
    }
    
    // EDGE_NO_OP copies the border pixels that the kernel cannot cover without changing them.
    return new ConvolveOp(kernel, ConvolveOp.EDGE_NO_OP, null);    
  }

    static private HashMap<URL,BufferedImage> imageHash = new HashMap<URL, BufferedImage>();

    /**
     * will paint an background image on a Graphics object similar to setOpaque and paintComponent at the given
     * JComponent
     * <P>
     * if the JComponent contains a Property "backgroundimage" this will be used as the image
     * @param g Graphics
     * @param comp JComponent
     */
    public static void paintBackgroundImage(Graphics g, JComponent comp) {
        Image img = null; 
        double scaleWidth = 1;
        double scaleHeight = 1;
        double factor = 1;

        img = (Image)comp.getClientProperty("backgroundimage");
        if (img != null) {
            scaleWidth = (double) img.getWidth(null) / comp.getVisibleRect().getWidth();
            scaleHeight = (double) img.getHeight(null) / comp.getVisibleRect().getHeight();
  
            // The factor is the scale at which the image covers the visible rect. It starts by
            // fitting the width and switches to the height if the scaled height falls short. A
            // 200x100 image in 400x400 gives factor 2, whose height of 200 is under 400, so the
            // factor becomes 4 and the image is drawn at 800x400.
            factor = 1 / scaleWidth;
            if (1/scaleWidth * img.getHeight(null) < comp.getVisibleRect().getHeight()) {
                factor = 1 / scaleHeight;
            }
            if (1/scaleHeight * img.getWidth(null) < comp.getVisibleRect().getWidth()) {
                factor = 1 / scaleWidth;
            }
            // The image is drawn from the component origin, not the visible rect origin. Overflow
            // is left to the clip of g.
            g.drawImage(img, 0, 0, (int)(img.getWidth(null)*factor), (int)(img.getHeight(null)*factor), null);
        }
    }    

    /**
     * will tell the PersonasImageUrl
     * @param c Component
     * @return URL Null if no images exists in property
     */
    public static URL getPersonasImageUrl(JComponent c) {
        // This key is case-sensitive and separate from "backgroundimage" used by
        // paintBackgroundImage. A value that is not a URL counts as absent.
        Object o = c.getClientProperty("BackgroundImage");
        return o instanceof URL ? (URL) o : null;
    }

    /**
     * Returns if the "look and feel" is decorated or not
     */
    public static boolean isDefaultLookAndFeelDecorated() {
        // For Synth themes, including a null lookAndFeel value, the JFrame default is ignored.
        if(ThemeType.isSynth(UIManager.get("lookAndFeel"))) {
            // UIManager.getBoolean returns false when the key is missing, so Synth themes default
            // to undecorated.
            if (UIManager.getBoolean("novaWindowDecoration")) {
                return true;
            }
            return false;
        } else {
            return JFrame.isDefaultLookAndFeelDecorated();
        }
    }


    /**
     * Paints a background with Color.
<P>
     * if the JComponent contains a Property "paintTextBackground" this will be used for getting the background info
     * @param g Graphics
     * @param c JComponent
     */
    public static void paintTextBackground(Graphics g, JComponent c) {
        Object o = c.getClientProperty("paintTextBackground");
        Graphics2D g2d = (Graphics2D) g;
        
        if (o != null) {
            Color background;
            int y = 0;

            if (o instanceof Color) {
                background = (Color)o;
            }
            else {
                // Any value that is not a Color just enables painting with this fallback colour.
                background = new Color(0, 124, 192);
            }
            if (c instanceof AbstractButton && ((AbstractButton)c).getIcon() != null) {
                // For buttons with an icon, painting starts below the icon plus the top inset.
                y = ((AbstractButton)c).getIcon().getIconHeight() + c.getInsets().top;
            }

            // Alpha rises from 100 at the edges to 160 within 30 pixels of the middle.
            // GradientPaint is acyclic, so alpha stays at 160 across that 60-pixel centre band. A
            // width of 200 gives ramps over 0..70 and 130..200.
            g2d.setPaint(new GradientPaint(new Point(0, 0), new Color(background.getRed(), background.getGreen(), background.getBlue(), 100), 
                                           new Point(c.getWidth()/2 - 30, 0), new Color(background.getRed(), background.getGreen(), background.getBlue(), 160)));
            g2d.fillRect(0, y, c.getWidth()/2, c.getHeight()-y);

            g2d.setPaint(new GradientPaint(new Point(c.getWidth()/2 + 30, 0), new Color(background.getRed(), background.getGreen(), background.getBlue(), 160), 
                                           new Point(c.getWidth(), 0), new Color(background.getRed(), background.getGreen(), background.getBlue(), 100)));
            g2d.fillRect(c.getWidth()/2, y, c.getWidth()/2, c.getHeight()-y);
        }
    }


    /**
     * Returns the color of a UI resource, hue shifted where the current look and feel supports it.
     * @param c
     * @param uiResource
     * @return the color
     */
    public static Color getColor(JComponent c, String uiResource){

        // Signature Design is matched by display name and the other hue-shifting look and feel by
        // the ID "SAP_LF". Any other look and feel gets the plain UIManager colour.
        if("Signature Design".equals(UIManager.getLookAndFeel().getName())) {
            return SigHueShiftUtil.getHueColor(UIManager.getColor(uiResource),c);
        } else if(UIManager.getLookAndFeel().getID().equals("SAP_LF")) {
           return SystemHueShift.getColor(c, uiResource);
        }else {
           return UIManager.getColor(uiResource);
        }
    }
}
