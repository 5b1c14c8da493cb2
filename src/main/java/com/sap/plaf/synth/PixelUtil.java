/*
 * Paints Synth component borders, backgrounds and progress-bar fills as rounded rectangles, and
 * also works as a plain Swing Border, with one shared default instance returned by getPixelUtil.
 * The per-component Synth callbacks mostly pick a default corner radius and delegate to the
 * generic background and border routines. Those routines read thickness, radius, anti-aliasing and
 * pressed or selected state from the SynthStyle, derive a BorderType naming the open sides, and
 * adjust the bounds to the screen scale of the Graphics device. Every painting route reaches
 * paintRectangle, which pushes open sides outside the painted area and then draws or fills the
 * shape. Fields such as stroke, hints and mColor are overwritten while painting, so an instance
 * carries state from one paint call into the next.
 */
package com.sap.plaf.synth;

import com.sap.plaf.common.ThemeType;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.io.Serializable;

import javax.swing.JComponent;
import javax.swing.JProgressBar;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.UIResource;

/**
 * Base class for providing paint functionality and border insets. It also
 * provides a singleton instance to access the functionality.
 */
public class PixelUtil extends SynthPainter implements Border, Serializable, UIResource
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Colour used by paintBorder; null means it is resolved on first paint from the component's
     * borderColor client property, or else light grey.
     */
    protected Color mColor = null;
    /**
     * Corner radius in the converted form produced by calculateRadius; -1 marks it as unset, so
     * updateRadius fills it from Button.borderRadius.
     */
    protected int mRadius = -1;
    /**
     * Anti-aliasing hints; the constructor creates them only for a positive radius, and
     * paintRectangle replaces them on every call.
     */
    protected RenderingHints hints;
    /**
     * Stroke built from the constructor's thickness and style; paintRectangle rebuilds it from the
     * thickness it is given each time.
     */
    protected BasicStroke stroke = null;
    /**
     * Half the constructed thickness, e.g. 0.5 for a width of 1.
     */
    protected float strokePad;
    /**
     * Extra space added to each side of the thickness-based insets in getBorderInsets; changed
     * through setBorderInsets.
     */
    protected Insets mInsets = new Insets(0, 0, 0, 0);
    /**
     * Line width; a negative constructor width becomes 1, while 0 stays 0 and makes paintBorder
     * draw nothing.
     */
    protected float mThickness = 1.0f;
    /**
     * Line style: "dotted" gives a dashed stroke with 4-unit dashes and gaps, "none" suppresses
     * paintBorder and makes getBorderThickness return 0.
     */
    protected String mStyle = null;
    /**
     * Button.ColorDisabledAlpha is read as a percentage and stored as a fraction, e.g. 40 becomes
     * 0.4.
     */
    protected float mDisabledAlpha = 0.0f;
    /**
     * Evaluated once when the class loads; when os.name starts with mac, getBorderType tries the
     * borderTypeMac style key first.
     */
    private static boolean IsMac = System.getProperty("os.name").toLowerCase().startsWith("mac");

    /**
     * Describes which sides of a border are painted.
     */
    public enum BorderType
    {
        LEFTOPEN,
        RIGHTOPEN,
        TOPOPEN,
        BOTTOMOPEN,
        RIGHTEDGEDCORNER,
        LEFTEDGEDCORNER,
        BOTTOMONLY,
        TOPBOTTOMONLY,
        RIGHTONLY,
        RIGHTBOTTOMONLY,
        LEFTBOTTOMONLY,
        TOPONLY,
        LEFTRIGHTONLY,
        UNDEFINED;

        /**
         * Maps a four-character side code from the style to a constant; read against the constant
         * names, the positions stand for top, left, bottom and right, 1 marks a painted side, 0 an
         * open one and 2 an edged corner, so "1110" leaves only the right side open. Null and any
         * unlisted code give UNDEFINED.
         */
        public static BorderType getBorderType(String val) {
            BorderType retVal = UNDEFINED;
            
            if (val == null) {
                return retVal;
            }
            
            switch (val) {
                case "0111":
                    retVal = TOPOPEN;
                    break;
                case "1011":
                    retVal = LEFTOPEN;
                    break;
                case "1101":
                    retVal = BOTTOMOPEN;
                    break;
                case "1110":
                    retVal = RIGHTOPEN;
                    break;
                case "1112":
                    retVal = RIGHTEDGEDCORNER;
                    break;
                case "1211":
                    retVal = LEFTEDGEDCORNER;
                    break;
                case "0010":
                    retVal = BOTTOMONLY;
                    break;
                case "1010":
                    retVal = TOPBOTTOMONLY;
                    break;
                case "1000":
                    retVal = TOPONLY;
                    break;
                case "0001":
                    retVal = RIGHTONLY;
                    break;
                case "0011":
                    retVal = RIGHTBOTTOMONLY;
                    break;
                case "0110":
                    retVal = LEFTBOTTOMONLY;
                    break;
                case "0101":
                    retVal = LEFTRIGHTONLY;
                    break;
                default:
                    retVal = UNDEFINED;
                    break;
            }
            
            return retVal;
        }
    };

    /** Singleton instance for accessing the utility class. */
    static PixelUtil mPIXELUTIL = new PixelUtil();

    /**
     * Static method returning the pixel util singleton.
     * 
     * @return utility class
     */
    public static PixelUtil getPixelUtil()
    {
        // The shared instance is built at class load with the default constructor: black, radius
        // unset, width 1.
        return mPIXELUTIL;
    }

    /**
     * Constructor taking rounded rect info.
     * 
     * @param color
     * @param radius
     * @param width
     */
    public PixelUtil(Color color, int radius, int width, String style)
    {
        // The radius is converted before it is stored, so mRadius holds the calculateRadius
        // result, e.g. 4 becomes 7; the stroke and strokePad below use the width after a negative
        // value has been replaced by 1.
        mColor = color;
        mThickness = width > -1 ? width : 1.0f;
        mRadius = calculateRadius(radius);
        mStyle = style;
        mDisabledAlpha = UIManager.getInt("Button.ColorDisabledAlpha")/100f;
        
        if ("dotted".equals(style)) {
            stroke = new BasicStroke(mThickness, BasicStroke.CAP_BUTT,
                    BasicStroke.JOIN_BEVEL, 0.0f, new float[] { 4.0f }, 0.0f);
        } else {
            stroke = new BasicStroke(mThickness);
        }
        strokePad = mThickness / 2.0f;

        // Hints are prepared only for rounded corners; paintBorder applies them when present.
        if (radius > 0)
        {
            hints = new RenderingHints(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
        }
    }

    /**
     * Constructor defaulting color and size.
     */
    public PixelUtil()
    {
        // Radius -1 passes through calculateRadius unchanged, so mRadius stays unset and
        // updateRadius later takes it from the UI defaults.
        this(Color.black, -1, 1, null);
    }

    /**
     * Converts radius value to adjust for BorderFactory input.
     * 
     * @param radius
     * @return
     */
    protected int calculateRadius(int radius)
    {
        // Positive even radii map to 2r-1 except 6, which maps to 10 (2 gives 3, 4 gives 7, 8
        // gives 15); odd radii 1, 3 and 5 map to 0, 4 and 8; anything else, including 0, negatives
        // and odd values above 5, passes through unchanged.
        int retVal = radius;
        if (radius > 0 && radius % 2 == 0)
        {
            if (radius == 6)
            {
                retVal = 10;
            } else
            {
                retVal = 2 * radius - 1;
            }
        } else
        {
            switch (radius)
            {
                case 1:
                    retVal = 0;
                    break;
                case 2:
                    retVal = 2;
                    break;
                case 3:
                    retVal = 4;
                    break;
                case 4:
                    retVal = 6;
                    break;
                case 5:
                    retVal = 8;
                    break;
                case 6:
                    retVal = 10;
                    break;
            }
        }
        return retVal;
    }

    /**
     * Returns the stroke width as whole pixels, truncating e.g. 1.5 to 1, or 0 when the style is
     * "none".
     */
    public int getBorderThickness()
    {
        if ("none".equals(mStyle)) {
            return 0;
        }
        return (int)mThickness;
    }

    /**
     * Resolves which sides are painted: on a mac the borderTypeMac style key is tried first with
     * borderType as fallback, elsewhere only borderType is read. When no known code is found,
     * client properties and the region decide; each later test overwrites the earlier result, so
     * the last match wins and a tree cell region ends up BOTTOMONLY even when a flavour also
     * matched. A null context yields UNDEFINED.
     */
    BorderType getBorderType(SynthContext context) {
        String val = null;
        if (context != null) {
            if (IsMac) {
                val = context.getStyle().getString(context, "borderTypeMac", null);    
            }
            if (! IsMac || val == null) {
                val = context.getStyle().getString(context, "borderType", null);    
            }
        }
        
        BorderType retVal = BorderType.getBorderType(val); 
                    
        if (retVal == BorderType.UNDEFINED && context != null) {
            Object flav = context.getComponent().getClientProperty("flavour");
            Region region = context.getRegion();
            if (Boolean.TRUE.equals(context.getComponent().getClientProperty("F4Button"))) {
                retVal = BorderType.RIGHTOPEN;
            }
            if (isF4Button(context)) {
                retVal = BorderType.LEFTOPEN;
            }
            if ("ClickButton".equals(flav)) {
                retVal = BorderType.RIGHTOPEN;
            }
            if ("choice".equals(flav)) {
                retVal = BorderType.LEFTEDGEDCORNER;
            }
            if (region.equals(Region.TREE_CELL)) {
                retVal = BorderType.BOTTOMONLY;
            }
        }
        return retVal;
    }
    
    /**
     * True for the two F4 button flavour values, which getBorderType turns into LEFTOPEN.
     */
    private boolean isF4Button(SynthContext context)
    {
        boolean retVal = false;
        Object flavor = context.getComponent().getClientProperty("flavour");
        if ("SAPF4Button".equals(flavor) || "SAPF4ButtonTypeAhead".equals(flavor)) {
            retVal = true;
        }
        return retVal;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void paintTreeCellBorder(SynthContext context, Graphics g,
            int x, int y, int w, int h)
    {
        // Tree cells pass radius 0, though a borderRadius style value still replaces it inside
        // paintComponentBorder.
        int radius = 0;
        paintComponentBorder(context, g, radius, x, y, w, h, null, null);
    }
    

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintArrowButtonBorder(SynthContext context, Graphics g,
            int x, int y, int w, int h)
    {
        paintComponentBorder(context, g, x, y, w, h);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintArrowButtonBackground(SynthContext context, Graphics g,
            int x, int y, int w, int h)
    {
        paintComponentBackground(context, g, x, y, w, h);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintButtonBorder(SynthContext context, Graphics g, int x, int y, int w,
            int h)
    {
        // Button.borderRadius is only the default; a style borderRadius overrides it, and
        // paintComponentBorder reads that key again with this value as fallback, so the style
        // value wins either way.
        int radius = UIManager.getInt("Button.borderRadius");
        radius = context.getStyle().getInt(context,"borderRadius", radius);
        paintComponentBorder(context, g, radius, x, y, w, h, null, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintButtonBackground(SynthContext context, Graphics g,
            int x, int y, int w, int h)
    {
        // NOTE: button radius is to be taken from the UIManager not from
        // constructor args like with other components
        int radius = UIManager.getInt("Button.borderRadius");
        radius = context.getStyle().getInt(context, "borderRadius", radius);
        paintComponentBackground(context, g, radius, x, y, w, h, null, null);
    }

    /**
     * Paints border using context style values.
     */
    public void paintComponentBorder(SynthContext context, Graphics g, int x,
            int y, int w, int h)
    {
        // Radius is 0 unless the style sets borderRadius; the callbacks that delegate here all
        // share this rule.
        int radius = context.getStyle().getInt(context, "borderRadius", 0);
        paintComponentBorder(context, g, radius, x, y, w, h, null, null);
    }

    /**
     * Paints background using context style values.
     */
    public void paintComponentBackground(SynthContext context, Graphics g,
            int x, int y, int w, int h)
    {
        // Same radius rule as for borders: the style's borderRadius or 0.
        int radius = context.getStyle().getInt(context, "borderRadius", 0);
        paintComponentBackground(context, g, radius, x, y, w, h, null, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintLabelBackground(SynthContext context, Graphics g, int x, int y,
            int w, int h)
    {
        paintComponentBackground(context, g, x, y, w, h);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintLabelBorder(SynthContext context, Graphics g, int x, int y, int w,
            int h)
    {
        paintComponentBorder(context, g, x, y, w, h);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintMenuBackground(SynthContext context, Graphics g, int x, int y,
            int w, int h)
    {
        // Menus are painted with the button radius default rather than 0.
        paintButtonBackground(context, g, x, y, w, h);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintMenuBorder(SynthContext context, Graphics g, int x, int y, int w,
            int h)
    {
        paintButtonBorder(context, g, x, y, w, h);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintMenuBarBackground(SynthContext context, Graphics g, int x, int y,
            int w, int h)
    {
        paintComponentBackground(context, g, x, y, w, h);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintMenuBarBorder(SynthContext context, Graphics g, int x, int y, int w,
            int h)
    {
        paintComponentBorder(context, g, x, y, w, h);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintMenuItemBackground(SynthContext context, Graphics g, int x, int y,
            int w, int h)
    {
        int radius = context.getStyle().getInt(context, "borderRadius", 0);
        paintComponentBackground(context, g, radius, x, y, w, h, null, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintMenuItemBorder(SynthContext context, Graphics g, int x, int y, int w,
            int h)
    {
        int radius = context.getStyle().getInt(context, "borderRadius", 0);
        paintComponentBorder(context, g, radius, x, y, w, h, null, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintCheckBoxMenuItemBackground(SynthContext context, Graphics g,
            int x, int y, int w, int h)
    {
        paintButtonBackground(context, g, x, y, w, h);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintCheckBoxMenuItemBorder(SynthContext context, Graphics g, int x,
            int y, int w, int h)
    {
        paintButtonBorder(context, g, x, y, w, h);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintRadioButtonMenuItemBackground(SynthContext context, Graphics g,
            int x, int y, int w, int h)
    {
        paintButtonBackground(context, g, x, y, w, h);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintRadioButtonMenuItemBorder(SynthContext context, Graphics g, int x,
            int y, int w, int h)
    {
        paintButtonBorder(context, g, x, y, w, h);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintToggleButtonBackground(SynthContext context, Graphics g, int x, int y,
            int w, int h)
    {
        // NOTE: button radius is to be taken from the UIManager not from
        // constructor args like with other components
        int radius = UIManager.getInt("Button.borderRadius");
        radius = context.getStyle().getInt(context, "borderRadius", radius);
        // The border type computed here is passed on, but paintComponentBackground derives the
        // type again from the context.
        BorderType paintType = getBorderType(context);
        paintComponentBackground(context, g, radius, x, y, w, h, paintType, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintToggleButtonBorder(SynthContext context, Graphics g, int x, int y,
            int w, int h)
    {
        // NOTE: button radius is to be taken from the UIManager not from
        // constructor args like with other components
        int radius = UIManager.getInt("Button.borderRadius");
        radius = context.getStyle().getInt(context, "borderRadius", radius);
        paintComponentBorder(context, g, radius, x, y, w, h, null, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintToolBarBackground(SynthContext context, Graphics g, int x, int y,
            int w, int h)
    {
        int radius = context.getStyle().getInt(context, "borderRadius", 0);
        paintComponentBackground(context, g, radius, x, y, w, h, null, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintToolBarBorder(SynthContext context, Graphics g, int x, int y, int w,
            int h)
    {
        int radius = context.getStyle().getInt(context, "borderRadius", 0);
        paintComponentBorder(context, g, radius, x, y, w, h, null, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintComboBoxBorder(SynthContext context, Graphics g, int x, int y, int w,
            int h)
    {
        // NOTE: button radius is to be taken from the UIManager not from
        // constructor args like with other components
        int radius = UIManager.getInt("ComboBox.borderRadius");
        radius = context.getStyle().getInt(context,"borderRadius", radius);
        paintComponentBorder(context, g, radius, x, y, w, h, null, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintComboBoxBackground(SynthContext context, Graphics g, int x, int y,
            int w, int h)
    {
        // NOTE: button radius is to be taken from the UIManager not from
        // constructor args like with other components
        int radius = UIManager.getInt("ComboBox.borderRadius");
        radius = context.getStyle().getInt(context, "borderRadius", radius);
        paintComponentBackground(context, g, radius, x, y, w, h, null, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintTabbedPaneTabAreaBorder(SynthContext context, Graphics g, int x,
            int y, int w, int h)
    {
        int radius = context.getStyle().getInt(context, "borderRadius", 0);
        paintComponentBorder(context, g, radius, x, y, w, h, null, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintTabbedPaneTabAreaBackground(SynthContext context, Graphics g,
            int x, int y, int w, int h)
    {
        int radius = context.getStyle().getInt(context, "borderRadius", 0);
        paintComponentBackground(context, g, radius, x, y, w, h, null, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintTextFieldBorder(SynthContext context, Graphics g, int x, int y, int w,
            int h)
    {
        // The text field border default is the button radius minus 3, e.g. 4 becomes 1; a style
        // borderRadius still overrides it in paintComponentBorder.
        int radius = UIManager.getInt("Button.borderRadius") - 3;
        paintComponentBorder(context, g, radius, x, y, w, h, null, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintTextFieldBackground(SynthContext context, Graphics g, int x, int y,
            int w, int h)
    {
        context.getComponent();
        // The background default is the button radius minus 1, two more than the text field border
        // default.
        int radius = UIManager.getInt("Button.borderRadius") - 1;

        paintComponentBackground(context, g, radius, x, y, w, h, null, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintFormattedTextFieldBorder(SynthContext context, Graphics g, int x,
            int y, int w, int h)
    {
        // Formatted text fields use the button radius minus 1 for their border, unlike plain text
        // fields.
        int radius = UIManager.getInt("Button.borderRadius") - 1;
        paintComponentBorder(context, g, radius, x, y, w, h, null, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintTextAreaBackground(SynthContext context, Graphics g, int x, int y,
            int w, int h)
    {
        paintComponentBackground(context, g, x, y, w, h);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintTextAreaBorder(SynthContext context, Graphics g, int x, int y, int w,
            int h)
    {
        paintComponentBorder(context, g, x, y, w, h);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintPanelBackground(SynthContext context, Graphics g, int x, int y,
            int w, int h)
    {
        int radius = context.getStyle().getInt(context, "borderRadius", 0);
        paintComponentBackground(context, g, radius, x, y, w, h, null, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintPanelBorder(SynthContext context, Graphics g, int x, int y, int w,
            int h)
    {
        int radius = context.getStyle().getInt(context, "borderRadius", 0);
        paintComponentBorder(context, g, radius, x, y, w, h, null, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintPopupMenuBackground(SynthContext context, Graphics g, int x, int y,
            int w, int h)
    {
        paintComponentBackground(context, g, x, y, w, h);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintPopupMenuBorder(SynthContext context, Graphics g, int x, int y, int w,
            int h)
    {
        paintComponentBorder(context, g, x, y, w, h);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintProgressBarBackground(SynthContext context, Graphics g, int x, int y,
            int w, int h)
    {
        paintComponentBackground(context, g, x, y, w, h);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintProgressBarBorder(SynthContext context, Graphics g, int x, int y,
            int w, int h)
    {
        paintComponentBorder(context, g, x, y, w, h);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintProgressBarForeground(SynthContext context, Graphics g, int x, int y,
            int w, int h, int orientation)
    {
        // While incomplete, RIGHTEDGEDCORNER makes paintRectangle square off the right end of the
        // fill and draw a line at x = w; above 0.99 the type becomes UNDEFINED and the plain
        // rounded shape is filled. The component must be a JProgressBar or the cast fails.
        int radius = 12;
        BorderType currentType = BorderType.RIGHTEDGEDCORNER;
        JProgressBar pb = (JProgressBar) context.getComponent();
        if (pb.getPercentComplete() > 0.99)
        {
            currentType = BorderType.UNDEFINED;
        }
        paintComponentForeground(context, g, radius, x, y, w, h, currentType, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintRootPaneBackground(SynthContext context, Graphics g, int x, int y,
            int w, int h)
    {
        paintComponentBackground(context, g, x, y, w, h);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintRootPaneBorder(SynthContext context, Graphics g, int x, int y, int w,
            int h)
    {
        paintComponentBorder(context, g, x, y, w, h);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintFormattedTextFieldBackground(SynthContext context, Graphics g, int x,
            int y, int w, int h)
    {
        int radius = UIManager.getInt("Button.borderRadius") - 1;
        paintComponentBackground(context, g, radius, x, y, w, h, null, null);
    }

    @Override
    public void paintListBorder(SynthContext context, Graphics g, int x, int y, int w,
            int h)
    {
        // Lists use the button radius minus 1 for both border and background.
        int radius = UIManager.getInt("Button.borderRadius") - 1;
        paintComponentBorder(context, g, radius, x, y, w, h, null, null);

    }

    @Override
    public void paintListBackground(SynthContext context, Graphics g, int x, int y, int w,
            int h)
    {
        int radius = UIManager.getInt("Button.borderRadius") - 1;
        paintComponentBackground(context, g, radius, x, y, w, h, null, null);

    }

    /**
     * Update rounded rectangle radius from UI default if not set explicitly
     * through a constructor (and hence the volitile mRadius is not -1).
     */
    protected void updateRadius()
    {
        // Only the -1 sentinel is replaced, so a radius given to the constructor is kept; the UI
        // default goes through the same calculateRadius conversion.
        if (mRadius == -1)
        {
            mRadius = calculateRadius(UIManager.getInt("Button.borderRadius"));
        }
    }

    /**
     * Fills with the foreground colour, or col if given, using zero stroke width. The radius
     * survives only when the component's border is a SynthBorder. Anti-aliasing starts from
     * generalAntiAliasing and is overridden by the antiAliasing and then the
     * antiAliasingBackground style keys. With anti-aliasing the shape starts at (0.5, 1.0),
     * without it at (0, 0.5), and it is one pixel wider than w.
     */
    private void paintComponentForeground(SynthContext context, Graphics g, int radius, int x, int y, int w, int h, BorderType paintType,
            Color col)
    {

        float currentThickness = 0.0F;
        paintType = paintType == null ? getBorderType(context) : paintType;

        radius = context.getComponent().getBorder() instanceof SynthBorder ? radius : 0;

        boolean antiAliasing = context.getStyle().getBoolean(context, "antiAliasing", UIManager.getBoolean("generalAntiAliasing"));
        antiAliasing = context.getStyle().getBoolean(context, "antiAliasingBackground", antiAliasing);
        BorderType pt = paintType == null ? BorderType.UNDEFINED : paintType;

        SynthStyle style = context.getStyle();
        Color color = col != null ? col : style.getColor(context, ColorType.FOREGROUND);

        double rx = antiAliasing ? 0.5 : 0.0;
        double ry = antiAliasing ? 0.5 : 0.0;
        
        // LEFTOPEN pins x to 0 before paintRectangle pushes the left side further out.
        if (paintType == BorderType.LEFTOPEN) {
            rx = 0.0; 
        }
        
        // Nothing is painted unless NovaUtilities reports the component as one whose background is
        // painted.
        if (NovaUtilities.isBackgroundPaintedSAPComp(context) || NovaUtilities.isBackgroundPaintedSwingComp(context))
        {
            paintRectangle(g, context, color, rx, ry + 0.5, w + 1, h + 0.0, currentThickness, radius, true, pt, antiAliasing);
        }
    }

    /**
     * Paints background using the given parameters.
     */
    private void paintComponentBackground(SynthContext context, Graphics g, int radius, int x, int y, int w, int h, BorderType paintType,
            Color col)
    {
        // Thickness and radius start from the instance and the caller but are replaced by the
        // borderThickness and borderRadius style values when present; the thickness key is read as
        // an int, so values such as 1.5 or 2.1 arise from the pressed-state scaling below.
        float currentThickness = mThickness;

        // new clipped support for key currentThickness
        currentThickness = context.getStyle().getInt(context, "borderThickness", (int)currentThickness);
        radius = context.getStyle().getInt(context, "borderRadius", radius);
        boolean pressedBorderThicker = context.getStyle().getBoolean(context, "pressedBorderThicker",UIManager.getBoolean("pressedBorderThicker"));

        pressedBorderThicker = context.getStyle().getBoolean(context, "pressedBorderThicker",UIManager.getBoolean("pressedBorderThicker"));
        // 4 = pressed state, 0x200 = selected state
        boolean isPressed = (context.getComponentState() & 4) == 4;
        boolean isSelected = (context.getComponentState() & 0x200) == 512;
        if (pressedBorderThicker && (isPressed || isSelected) )
        {
            if (ThemeType.isBelizeHCBHCW(UIManager.getLookAndFeel().getName()))
            {
                currentThickness = 2.1f * mThickness;
            } else
            {
                currentThickness = 1.5f * mThickness;
            }
        }
        SynthStyle style = context.getStyle();

        Color color = col != null ? col : style.getColor(context, ColorType.BACKGROUND);

        // Square corners unless the component's border is a SynthBorder.
        radius = context.getComponent().getBorder() instanceof SynthBorder ? radius : 0;
        double delta = 0.0;
        
        // calculate for the display size, and adjust x,y,w,h...
        Rectangle2D.Double result = calcBoundsForDisplaySize(g, context, x, y, w, h, false);
        double rx =  result.x;
        double ry = result.y;
        double rw = result.width;
        double rh = result.height;
        
        // The type used comes from the context, whatever paintType the caller passed.
        paintType = getBorderType(context) ;

        BorderType pt = paintType == null ? BorderType.UNDEFINED : paintType;
        
        if (paintType == BorderType.LEFTOPEN)
        {
            rx = 0.0; 
        }

        // do not paint background, if background wanted to be painted by a parent panel!!
        // always paint, in case of SAP components (which need a background painted in any case),
        // or when personas background has been set
        // of if default backgroundColor surely has been set for swing compos
        if (NovaUtilities.isPersonasBackgroundSet(context) || NovaUtilities.isBackgroundPaintedSAPComp(context) || NovaUtilities.isBackgroundPaintedSwingComp(context) )
        {
            // Three sizing rules by thickness: at 1 the fill shrinks by half a pixel in width and
            // height, at 1.5 it covers the full bounds, otherwise it is inset by half the
            // thickness and shrinks by 1.5 times it, e.g. thickness 2 on (0,0,100,20) fills
            // (1,1,97,17). Backgrounds are always filled without anti-aliasing.
            if (currentThickness == 1.0f)
            {
                paintRectangle(g, context, color, rx, ry, rw - currentThickness / 2.0f + delta, rh - currentThickness / 2.0f + delta,
                               currentThickness, radius, true, pt, false);
            } else if (currentThickness == 1.5d)
            {
                paintRectangle(g, context, color, rx, ry, rw + delta, rh + delta, currentThickness, radius, true, pt, false);
            } else
            {
                paintRectangle(g, context, color, rx + currentThickness / 2.0f, ry + currentThickness / 2.0f, rw + delta - currentThickness
                        - currentThickness / 2.0f, rh + delta - currentThickness - currentThickness / 2.0f, currentThickness, radius, true, pt, false);
            }
        }
      
    }
    

    /**
     * Paints border using parameters given with informations from the given
     * context on the border color.
     */
    public void paintComponentBorder(SynthContext context, Graphics g, int radius, int x, int y, int w, int h, BorderType paintType, Color col)
    {
        
        // new clipped support for key currentThickness
        float currentThickness = mThickness;
        // As for backgrounds, style values replace the instance thickness and the caller's radius;
        // a radius of -1 or any other negative value then becomes 0.
        currentThickness = context.getStyle().getInt(context, "borderThickness", (int)currentThickness);
        radius = context.getStyle().getInt(context, "borderRadius", radius);
        boolean pressedBorderThicker = false;
        
        Color color = col;

        boolean antiAliasing = false;
        // The paintType argument is replaced by the type resolved from the context.
        paintType = getBorderType(context) ;
        radius = radius == -1 ? 0 : radius;
        radius = radius < 0 ? 0 : radius;
        BorderType pt = paintType == null ? BorderType.UNDEFINED : paintType;
        
        if (context != null) 
        {  
            // Anti-aliasing defaults to generalAntiAliasing, then the antiAliasing and
            // antiAliasingBorder style keys override it in turn.
            antiAliasing = context.getStyle().getBoolean(context, "antiAliasing", UIManager.getBoolean("generalAntiAliasing"));
            antiAliasing = context.getStyle().getBoolean(context, "antiAliasingBorder", antiAliasing);
            pressedBorderThicker = context.getStyle().getBoolean(context, "pressedBorderThicker",UIManager.getBoolean("pressedBorderThicker"));
            // 4 = pressed state, 0x200 = selected state
            boolean isPressed = (context.getComponentState() & 4) == 4;
            boolean isSelected = (context.getComponentState() & 0x200) == 512;
            // Pressed or selected components thicken the line by the same factors as in
            // paintComponentBackground.
            if (pressedBorderThicker && (isPressed || isSelected) )
            {
                if (ThemeType.isBelizeHCBHCW(UIManager.getLookAndFeel().getName()))
                {
                    currentThickness = 2.1f * mThickness;
                } else
                {
                    currentThickness = 1.5f * mThickness;
                }
            }

            SynthStyle style = context.getStyle();
            // An explicit col wins over the style's BORDER colour.
            color = col != null ? col : style.getColor(context, ColorType.BORDER);
        }
        // calculate for the display size, and adjust x,y,w,h...
        Rectangle2D.Double result = calcBoundsForDisplaySize(g, context, x, y, w, h, true);
        double rx =  result.x;
        double ry = result.y;
        double rw = result.width;
        double rh = result.height;
        
        
        // The bounds are already adjusted for menu items and combo buttons; the impl then applies
        // the scale-dependent pixel offsets.
        paintComponentBorderImpl(g, context, color, rx, ry, rw, rh, currentThickness, radius, pt, antiAliasing);

    }
    
    /**
     * Paints border using parameters given without any context (painted without context)
     */
    public void paintComponentBorder(boolean antialiasing, Graphics g, int radius, int x, int y, int w, int h, BorderType paintType, Color col)
    {
        // Context-free variant used by paintBorder: the instance thickness is used as is,
        // RIGHTOPEN forces square corners, negative radii become 0, and col is used as given with
        // no fallback colour.
        float currentThickness = mThickness;
        radius = radius == -1 ? 0 : radius;
        radius = paintType == BorderType.RIGHTOPEN ? 0 : radius;
        radius = radius < 0 ? 0 : radius;
        BorderType pt = paintType == null ? BorderType.UNDEFINED : paintType;
        boolean antiAliasing = antialiasing;
        Color color = col;
        
        paintComponentBorderImpl(g, null, color, x, y, w, h, currentThickness, radius, pt, antiAliasing);
    }
    
    
    /**
     * Paints the border rectangle, adjusting offsets to the display scale of
     * the current graphics device.
     */
    public void paintComponentBorderImpl(Graphics g, SynthContext context, Color color, double x, double y, double w, double h, float currentThickness,
            int radius, BorderType pt, boolean antiAliasing)
    {
        
        // The scale comes from the device configuration's default transform, e.g. 2.0 on a 200%
        // display, not from the Graphics transform; the first bucket whose lower bound the scale
        // reaches supplies the offsets, and anything below 1.25 keeps the 100% values.
        Graphics2D g2 = (Graphics2D) g;
        GraphicsConfiguration gc2 = g2.getDeviceConfiguration();
        AffineTransform tx = gc2.getDefaultTransform();
        double uiScaleX = tx.getScaleX();

        // Defaults for 100%
        float deltaScreenXY = 0.0f;
        float deltaScreenWH = -0.5f;
        float deltaScreenAAOFFXY = 0.0f;
        float deltaScreenAAOFFWH = -1.0f;

        // Recalculate based on different UI scales
        if (uiScaleX >= 3.5)  // 400%
        {
            deltaScreenXY = 0.6f;
            deltaScreenWH = -1.25f;
            deltaScreenAAOFFXY = 0.5f;
            deltaScreenAAOFFWH = -1.5f;
            if (currentThickness == 1.5)
            {
                deltaScreenXY = 0.45f;
                deltaScreenWH = -1.0f;
            }
        } else if (uiScaleX >= 3.0)  // 300%
        {
            deltaScreenXY = 0.5f;
            deltaScreenWH = -1.5f;
            deltaScreenAAOFFXY = 0.5f;
            deltaScreenAAOFFWH = -1.25f;
            if (currentThickness == 1.5)
            {
                deltaScreenXY = 0.45f;
                deltaScreenWH = -1.0f;
            }
        } else if (uiScaleX >= 2.5)  // 250%
        {
            deltaScreenXY = 0.5f;
            deltaScreenWH = -1.5f;
            deltaScreenAAOFFXY = 0.5f;
            deltaScreenAAOFFWH = -1.25f;
            if (currentThickness == 1.5)
            {
                deltaScreenXY = 0.38f;
                deltaScreenWH = -1.1f;
            }
        } else if (uiScaleX >= 2.25)  // 225%
        {
            deltaScreenXY = 0.5f;
            deltaScreenWH = -1.5f;
            deltaScreenAAOFFXY = 0.5f;
            deltaScreenAAOFFWH = -0.85f;
            if (currentThickness == 1.5)
            {
                deltaScreenXY = 0.4f;
                deltaScreenWH = -1.0f;
            }
        } else if (uiScaleX >= 2.0)  // 200%
        {
            deltaScreenXY = 0.75f;
            deltaScreenWH = -1.5f;
            deltaScreenAAOFFXY = 0.5f;
            deltaScreenAAOFFWH = -1.1f;
            if (currentThickness == 1.5)
            {
                deltaScreenXY = 0.5f;
                deltaScreenWH = -1.0f;
            }
        } else if (uiScaleX >= 1.75)  // 175%
        {
            deltaScreenXY = 1.0f;
            deltaScreenAAOFFXY = 0.5f;
            deltaScreenWH = -2.5f;
            deltaScreenAAOFFWH = -1.25f;
            if (currentThickness == 1.5)
            {
                deltaScreenXY = 0.75f;
                deltaScreenWH = -1.5f;
            }
        } else if (uiScaleX >= 1.5)  // 150%
        {
            deltaScreenXY = 0.75f;
            deltaScreenAAOFFXY = 0.5f;
            deltaScreenWH = -2.0f;
            deltaScreenAAOFFWH = -1.0f;
            if (currentThickness == 1.5)
            {
                deltaScreenXY = 0.5f;
                deltaScreenWH = -1.5f;
            }
        } else if (uiScaleX >= 1.25)  // 125%
        {
            deltaScreenXY = 1.0f;
            deltaScreenAAOFFXY = 0.0f;
            deltaScreenWH = -2.5f;
            deltaScreenAAOFFWH = -1.0f;
        }
        
        // Offsets are multiplied by the thickness and differ for anti-aliased and plain drawing;
        // the 1.5 overrides change only the anti-aliased pair. At 200% with anti-aliasing and
        // thickness 1.5, x and y move by 0.5 * 1.5 = 0.75 and width and height shrink by 1.5; at
        // 100% without anti-aliasing and thickness 1, only width and height shrink, by 1.
        double deltaXY = antiAliasing ? deltaScreenXY * currentThickness : deltaScreenAAOFFXY * currentThickness;
        double deltaWH = antiAliasing ? deltaScreenWH * currentThickness : deltaScreenAAOFFWH * currentThickness;

        // thicknesses between 1 and 2 use the scale dependent offsets
        if (currentThickness >= 1.0f && currentThickness <= 2.0f)
        {
            paintRectangle(g, context, color, x + deltaXY, y + deltaXY, w + deltaWH, h + deltaWH, currentThickness, radius, false, pt, antiAliasing);
        } else
        {
            // Outside 1 to 2 the path is inset by half the thickness and shrunk by the full
            // thickness so the stroke's outer edge lies on the bounds, e.g. thickness 3 on width
            // 100 gives x + 1.5 and width 97.
            paintRectangle(g, context, color, x + currentThickness / 2.0f, y + currentThickness / 2.0f, w - currentThickness, h - currentThickness,
                           currentThickness, radius, false, pt, antiAliasing);
        }

        // With the borderBottom style flag, an extra strip in Button.foreground is filled from x 0
        // starting one pixel above h, using the truncated w and h rather than the stroke.
        if (context!=null && context.getStyle() != null && context.getStyle().getBoolean(context, "borderBottom", Boolean.FALSE))
        {
            g.setColor(UIManager.getColor("Button.foreground"));
            g.fillRect(0, (int)h - 1, (int)w, (int)h);
        }
    }
    

    /**
     * Paints a border on the given component. If an explicit color has been set
     * through the constructor this is used. If not the clientProperty
     * <i>borderColor </i> of the passed in component is used. If the
     * clientProperty does not contain a Color, LIGHT_GRAY is used by default.
     */
    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int w, int h)
    {
        
        updateRadius();

        // A "none" style or a non-positive thickness paints nothing.
        if ("none".equals(mStyle) || mThickness <= 0.0f)
        {
            return;
        }
        
        Graphics2D g2 = (Graphics2D) g;

        if (hints != null)
        {
            g2.setRenderingHints(hints);
        }

        // The client property is read only while mColor is null; once resolved the colour stays in
        // the field, so later components painted by this instance reuse it. The component must be
        // a JComponent at that point or the cast fails.
        if (mColor == null)
        {
            Object obj = ((JComponent) c).getClientProperty("borderColor");
            if (obj instanceof Color)
            {
                mColor = (Color) obj;
            }
        }

        // Default to light gray if nothing provided.
        if (mColor == null)
        {
            mColor = Color.LIGHT_GRAY;
        }
        
        // Painted without a SynthContext, without anti-aliasing, with radius 0, and with the type
        // UNDEFINED because null maps to it.
        paintComponentBorder(false, g2, 0, x, y, w, h, null, mColor);
    }

    /**
     * Common routine to paint the border. Subclasses can overwrite this method,
     * and get indicated about the type of the border through openType.
     */
    protected void paintRectangle(Graphics g, SynthContext context, Color color, double x, double y, double w, double h, float currentThickness, int radius, boolean fill, BorderType openType, boolean al)
    {

        // Draws (fill false) or fills the rounded rectangle; openType pushes open sides 10 or more
        // pixels beyond the given bounds so the clip hides them. The Graphics hints and stroke are
        // saved and restored, but the stroke and hints fields are replaced on every call.
        Graphics2D g2 = (Graphics2D) g;
        Line2D.Double line = null;

        double calcX = x;
        double calcY = y;
        double calcW = w;
        double calcH = h;
        // The stroke is rebuilt from currentThickness, so the constructor's stroke matters only
        // until the first call.
        if ("dotted".equals(mStyle))
        {
            stroke = new BasicStroke(currentThickness, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 0.0f, new float[]
            { 4.0f }, 0.0f);
        } else
        {
            stroke = new BasicStroke(currentThickness);
        }
        // open sides are pushed outside the painted area
        if (openType == BorderType.LEFTOPEN)
        {
            // LEFTOPEN and LEFTEDGEDCORNER start the shape 10 pixels left of x and widen it by the
            // same amount, keeping the right edge in place.
            calcX -= 10;
            calcW += 10;
        } else if (openType == BorderType.LEFTEDGEDCORNER)
        {
            calcX -= 10;
            calcW += 10;
        } else if (!fill && (openType == BorderType.RIGHTOPEN || openType == BorderType.RIGHTEDGEDCORNER))
        {
            // Right-open outlines extend 20 pixels to the right; fills keep their width and get
            // their right corners squared off further down instead.
            calcW += 20;
        } else if (openType == BorderType.BOTTOMONLY)
        {
            // For a fill, BOTTOMONLY removes thickness minus 1 from the height. For an outline it
            // becomes a sliver of height thickness/2 - 0.001 placed at h - thickness + 1 whatever
            // y is, stretched 2000 pixels wide so its stroke shows as a single bottom line;
            // thickness 1 and h 20 give y 20 and height 0.499.
            if (fill)
            {
                calcH = calcH - currentThickness + 1;
            }else {
                
                calcX -= 10.0;
                calcW += 2000.0;
                
                calcY = 0.0 + h - currentThickness + 1;
                calcH = currentThickness / 2.0f - 0.001;
            }
        } else if (openType == BorderType.TOPBOTTOMONLY)
        {
            // TOPBOTTOMONLY extends 10 pixels past each side so only the top and bottom lines stay
            // visible.
            calcX -= 10;
            calcW += 20;
        } else if (openType == BorderType.TOPONLY)
        {
            // TOPONLY also extends both sides and pushes the bottom 20 pixels down.
            calcX -= 10;
            calcW += 20;
            calcH += 20;
        } else if (openType == BorderType.RIGHTONLY)
        {
            // The remaining types push each open side out by 10 pixels, e.g. RIGHTONLY moves the
            // left, top and bottom edges outward and keeps the right edge at x + w.
            calcX -= 10;
            calcW += 10;
            calcY -= 10;
            calcH += 20;
        } else if (openType == BorderType.LEFTRIGHTONLY)
        {
            calcY -= 10;
            calcH += 20;
        } else if (openType == BorderType.RIGHTBOTTOMONLY)
        {
            calcX -= 10;
            calcW += 10;
            calcY -= 10;
            calcH += 10;
        } else if (openType == BorderType.LEFTBOTTOMONLY)
        {
            calcY -= 10;
            calcW += 10;
            calcH += 10;
        } else if (openType == BorderType.TOPOPEN)
        {
            calcY -= 10;
            calcH += 10;
        } else if (openType == BorderType.BOTTOMOPEN)
        {
            calcH += 10;
        }

        // Arc width and height both equal radius, so a radius of 10 rounds each corner over 5
        // pixels.
        RoundRectangle2D.Double borderRect = new RoundRectangle2D.Double(calcX, calcY, calcW, calcH, radius, radius);
        Area borderArea = new Area(borderRect);
        // Edged corners add a vertical line at x = w or x = 0 running from thickness to h -
        // thickness, independent of x and y.
        if (BorderType.RIGHTEDGEDCORNER == openType)
        {
            line = new Line2D.Double(w, currentThickness, w, h - currentThickness);
        } if (BorderType.LEFTEDGEDCORNER == openType)
        {
            line = new Line2D.Double(0, currentThickness, 0, h - currentThickness);
        }

        RenderingHints orig = g2.getRenderingHints();

        Stroke origStroke = g2.getStroke();

        // adjust to anti aliassing functionality
        if (al)
        {
            // The al flag decides anti-aliasing for this shape and overwrites the hints field, so
            // the constructor's hints no longer apply after the first call.
            hints = new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        } else
        {
            hints = new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        }

        if (hints != null)
        {
            g2.setRenderingHints(hints);
        }

        g2.setColor(color);
        g2.setStroke(stroke);

        if (!fill)
        {
            g2.draw(borderArea);
        } else
        {
            g2.fill(borderArea);
            // Right-open fills also paint a square-cornered block as wide as the radius at the
            // right end, which squares off the rounded right corners.
            if (openType == BorderType.RIGHTOPEN || openType == BorderType.RIGHTEDGEDCORNER)
            {
                borderRect = new RoundRectangle2D.Double(x + calcW - (radius), y, radius, h, 0, 0);
                borderArea = new Area(borderRect);
                g2.fill(borderArea);
            }
        }
        if (line != null)
        {
            g2.draw(line);
        }
        // Hints and stroke are restored, so the caller's Graphics is left changed only in its
        // colour.
        g2.setRenderingHints(orig);

        if (com.sap.platin.trace.T.race("TBCOLOR"))
        {
            com.sap.platin.trace.T.race("TBCOLOR", "PixelUtil.resetStroke");
        }
        g2.setStroke(origStroke);
    }

    /**
     * Sets the insets of the border to the passed in insets or to default
     * values if one is missing.
     */
    public Insets getBorderInsets(Component c, Insets insets)
    {
        // Each side gets thickness minus 1 when the thickness exceeds 1, else 1, plus the matching
        // mInsets side; thickness 3 with mInsets.left 2 gives left 4, while 1.5 truncates to a
        // base inset of 0. The given insets object is overwritten and returned.
        if (mThickness > 1.0f) //for thickness greater 1
        {
            int i = (int)mThickness - 1;
            insets.bottom = i;
            insets.right= i;
            insets.top = i;
            insets.left = i;
        } else
        {
            insets.bottom = 1;
            insets.right = 1;
            insets.top = 1;
            insets.left = 1;
        }
        insets.left += mInsets.left;
        insets.right += mInsets.right;
        insets.top += mInsets.top;
        insets.bottom += mInsets.bottom;
        return insets;
    }

    /**
     * @see javax.swing.border.Border#getBorderInsets
     */
    @Override
    public Insets getBorderInsets(Component c)
    {
        // A new Insets each call, so callers may modify the result.
        return getBorderInsets(c, new Insets(0, 0, 0, 0));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isBorderOpaque()
    {
        // False tells Swing the border does not fill its whole area, so what lies behind it must
        // be painted.
        return false;
    }
    
    /**
     * Calculate display size dependent values. This is complicated cause we have to deal with multiple monitor settings and different displays
     */
    Rectangle2D.Double calcBoundsForDisplaySize( Graphics g, SynthContext context, float x, float y, float w, float h, boolean isBorder) 
    {
        
        // Uses the device default scale as paintComponentBorderImpl does, and needs a non-null
        // context. Menu items, by region or MenuItem flavour, shrink on all sides: borders only
        // above 100%, backgrounds always, by 2.2 in height above 100% and by 1 at 100%, so a 100%
        // background at (0,0,100,20) becomes (1,1,98,19). Combo box buttons shrink only their
        // background and only above 100%, e.g. (0,0,20,20) to (2,1,17,18). Other regions pass
        // through unchanged.
        Region region = context.getRegion();
        Object flavour = context.getComponent().getClientProperty("flavour");
        
        // calc the real width & height from display size
        Graphics2D g2 = (Graphics2D) g;
        GraphicsConfiguration gc2 = g2.getDeviceConfiguration();
        AffineTransform tx = gc2.getDefaultTransform();
        double uiScaleX = tx.getScaleX();
        
        // adjust
        if (region.getName().equals(Region.MENU_ITEM.getName())||region.getName().equals(Region.CHECK_BOX_MENU_ITEM.getName())||"MenuItem".equals(flavour))
        {
            if (isBorder)
            {
                if (uiScaleX > 1.0)
                {
                    x = (float) (x+1.0);
                    w -= 2;
                    y += 1;
                    h -= 2.2;
                }
            } else {
                if (uiScaleX > 1.0)
                {
                    x = (float) (x+1.0);
                    w -= 2;
                    y += 1;
                    h -= 2.2;
                } else 
                {
                    x = (float) (x+1.0);
                    w -= 2;
                    y += 1;
                    h -= 1.0;
                }
            }
        } else if (("SAPComboBoxButton".equals(flavour)||"ComboBoxButton".equals(flavour)) && ! isBorder)
        {
            if (uiScaleX > 1.0)
            {
                x = (float) (x+2.0);
                w -= 3;
                y += 1;
                h -= 2.0;
            }
        }

        return new Rectangle2D.Double(x, y, w, h);
    }

    /**
     * Sets the additional insets added to the border insets.
     */
    public void setBorderInsets(Insets insets)
    {
        // The four values are copied, so later changes to the argument do not affect this border;
        // a null argument throws NullPointerException.
        mInsets.left = insets.left;
        mInsets.right = insets.right;
        mInsets.top = insets.top;
        mInsets.bottom = insets.bottom;
    }
    
}
