/*
 * Paints toolbar separators: a vertical separator shows a themed image stretched to the component
 * height, and a horizontal one shows a grey line across its middle. The image is loaded once into
 * a static field by the first constructor call. Each instance keeps its own size, which
 * installDefaults sets and a property listener recomputes whenever the separator's orientation
 * changes. That one Dimension object is returned as the preferred, minimum and maximum size.
 * Sizing a vertical separator needs the image's width and height, so the image must be loaded
 * before updateSize runs.
 */
package com.sap.plaf.frog;

import com.sap.plaf.frog.util.ThemeData;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSeparatorUI;

/**
 * Toolbar separator UI that paints a themed image for vertical separators
 * and a line for horizontal ones.
 */
public class FrogToolBarSeparatorUI extends BasicSeparatorUI
                                           implements PropertyChangeListener{    
  public static final String __PerforceId= "$Id:$" ;


  /**
   * Shared by all instances; set by initializeImages from the "Toolbar.Separator" theme data.
   */
  private static Image mSeparatorImage= null;
    /**
     * Null until installDefaults calls updateSize; after that, the three size getters hand out
     * this same object.
     */
    private Dimension mSize = null;

    /**
     * Static, so only the first instance loads the image; later instances reuse it.
     */
    protected static boolean mImagesInitialized = false;
    protected static Color SEPARATORCOLOR = new Color(140,140,140);


    //----------------------------------------------------------------------------
    // constructors
    //----------------------------------------------------------------------------
    /**
     * The constructor.
     */
    public FrogToolBarSeparatorUI(){
        super();


        // Runs before createUI returns, so the image exists by the time installDefaults sizes a
        // vertical separator from it.
        if(!mImagesInitialized){
            initializeImages();
            mImagesInitialized=true;
        }
    }

    //----------------------------------------------------------------------------
    // UI methods - overwrite
    //----------------------------------------------------------------------------
    // createUI
    //----------------------------------------------------------------------------
    /**
     * Returns a new instance of the UI delegate for the specified component.
     */
    public static ComponentUI createUI (JComponent c) {
        return new FrogToolBarSeparatorUI();
    }

    //----------------------------------------------------------------------------
    // installDefaults
    //----------------------------------------------------------------------------
    /**
     * Sets the separator size according to its orientation.
     */
    protected void installDefaults(JSeparator s) {
        // Does not call the superclass; only the size is set here.
        updateSize(s);
     }

    //----------------------------------------------------------------------------
    // installListeners
    //----------------------------------------------------------------------------
    /**
     * Installs listeners on the <code>JSeparator</code>. For the <code>FrogSeparatorUI</code>
     * the <code>PropertyChangeListener</code> is the significant listener that
     * is installed.
     *
     * @param s A separator.
     */
   protected void installListeners (JSeparator s) {
       super.installListeners(s);
       // Registered so that an "orientation" change recomputes mSize through propertyChange.
       s.addPropertyChangeListener(this);
    }

    //----------------------------------------------------------------------------
    // uninstallListeners
    //----------------------------------------------------------------------------
    /**
     * Uninstalls the registered listeners from the separator.
     *
     * @param s The separator.
     */
     protected void uninstallListeners (JSeparator s) {
       super.uninstallListeners(s);
       s.removePropertyChangeListener(this);
    }

    //----------------------------------------------------------------------------
    // additional methods
    //----------------------------------------------------------------------------
    // paint
    //----------------------------------------------------------------------------
     public void paint(Graphics g, JComponent c) {
    // Source is the whole image and the target runs from x 5 to 5 + image width and from y 3 to
    // height - 2. For example, a 2x20 image in a 30-pixel-high separator lands in x 5–7, y 3–28,
    // stretched from 20 to 25 pixels high.
    if (((JSeparator)c).getOrientation() == SwingConstants.VERTICAL) {
        Insets insets = c.getInsets();
        
    g.drawImage(mSeparatorImage,
        5,3,
        5+ mSeparatorImage.getWidth(null),c.getHeight()-2,
        0,0,
        mSeparatorImage.getWidth(null),mSeparatorImage.getHeight(null),
        null);
    } else {
        Dimension size = c.getPreferredSize();
        g.setColor(SEPARATORCOLOR);
        // Line at half the height using integer division, e.g. height 9 draws at y 4, the centre
        // of the 35x9 horizontal size.
        g.drawLine(0,c.getHeight()/2,c.getWidth(),c.getHeight()/2);
         }  
 }

    //----------------------------------------------------------------------------
    // getPreferredSize
    //----------------------------------------------------------------------------
    public Dimension getPreferredSize(JComponent c) {
        // May be null if installDefaults has not yet run for this instance.
        return mSize;
    }

    //----------------------------------------------------------------------------
    // getMinimumSize
    //----------------------------------------------------------------------------
    public Dimension getMinimumSize(JComponent c) {
         return getPreferredSize(c);
    }

    //----------------------------------------------------------------------------
    // getMaximumSize
    //----------------------------------------------------------------------------
    public Dimension getMaximumSize(JComponent c) {
        return getPreferredSize(c);
    }

    //----------------------------------------------------------------------------
    // initializeImages
    //----------------------------------------------------------------------------
    private void initializeImages(){
        mSeparatorImage= FrogLookAndFeel.getCropImage(null, ThemeData.getImageData(null,"Toolbar.Separator"));
    }

    //----------------------------------------------------------------------------
    // updateSize
    //----------------------------------------------------------------------------
    protected void updateSize (JSeparator s) {
    if (s.getOrientation() == SwingConstants.HORIZONTAL) {
            // Horizontal separators get a fixed 35x9 size and, unlike vertical ones, their
            // separator size is not set.
            mSize = new Dimension(35,9);
    } else {
        // Width is the image width plus 9, e.g. a 2-pixel image gives 11; height equals the image
        // height. The cast requires a vertical separator to be a JToolBar.Separator.
        mSize = new Dimension(mSeparatorImage.getWidth(null)+9, mSeparatorImage.getHeight(null));
        ((JToolBar.Separator)s).setSeparatorSize(mSize);
    }
    }
    public void propertyChange(PropertyChangeEvent evt) {
        String propName = evt.getPropertyName();
        // Other property changes are ignored; only orientation affects the size.
        if ("orientation".equals(propName)){
            updateSize((JSeparator)evt.getSource());
        }
    }
}
