package com.sap.platin.r3.control.sapawt;

import com.sap.platin.base.control.accessibility.basic.GroupContainerI;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.control.GuiUserArea;
import com.sap.platin.r3.personas.PersonasDataI;
import com.sap.platin.r3.personas.PersonasImageConsumerI;
import com.sap.platin.r3.personas.PersonasManager;
import com.sap.platin.trace.T;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * A specialized user area that can be reset for reuse.
 */
public class SAPUserArea extends SAPListPanel implements SAPResetI, GroupContainerI,
                                               PersonasDataI, PersonasSAPUserAreaI, PersonasImageConsumerI 
{
    /**
     * Perforce revision id of this file.
     */
    public static final String __PerforceId =
        "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/sapawt/SAPUserArea.java#8 $";

    /** URL of a background image attached to this user area */ 
    private String    mBackgroundImageUrl;
    
    private Image     mBackgroundImage;
    
    private String    mBackgroundImagePos;
    private String    mBackgroundImageRepeat;
    private String    mBackgroundImageSize;

    /** Enumeration containing possible image types for this component */
    protected enum imageType {
      BACKGROUND;
    };

    /**
     * Default constructor. Uses no layout manager.
     */
    public SAPUserArea() {
        super();
        // With no layout manager, children keep the bounds set on them explicitly.
        setLayout ( null ) ;
    }

    /**
     * Reset the component back to initialized state.
     */
    public void reset() {
        // set size and visibility to zero, so that it does not show up again
        // after reset is called before it is reused.
        setVisible ( false );
        // Zero bounds together with invisibility keep a pooled area from showing stale content
        // before it is reused.
        setBounds ( 0, 0, 0, 0 );
    } 

    /**
     * Reset the component back to initialized state and detach
     * listeners attached to the component by its model.
     */
    public void reset(GuiVComponent component) {
        // Model listeners are detached before the reset.
        component.detachListeners(this);
        reset();
    } 


    // The grid metric depends on the list mode, which is read from the host
    // component. The host component is kept in a weak reference.
    @Override
    public void paint(Graphics g) {
        super.paint(g);
        
        if (T.race("GUA_R")) {
            paintGrid(g, Color.orange);
        }
    }
    
    @Override
    protected void paintGrid(Graphics g, Color c) {
        int metric = 0;
        // The "guihostcomponent" property must be set before a grid is painted. A cleared
        // reference leaves the metric at 0.
        WeakReference<Object> wgua = (WeakReference) this.getClientProperty("guihostcomponent");
        GuiUserArea gua = (GuiUserArea) wgua.get();
        if (gua != null && gua.isListMode()) {
            metric = 1;
        }// end of if ()
    
        super.paintGrid(metric, g, c);
    }

    /* Implementation of the PersonasDataI-interface */
    public Map<Integer, Map<Integer, String>> getPersonasData() {
      return null;      
    }

    /* Implementation of the PersonasSAPUserAreaI-interface */
    
    @Override
    public void setBackgroundUrl(String url, PersonasManager url_man) {
        // This compares references, so an equal URL in a different String instance still reloads
        // the image. A null URL clears the image at once instead of going through the loader.
        if (mBackgroundImageUrl != url) {
              mBackgroundImageUrl = url;
              if (url != null) {
                  // The loader hands the image back through setPersonasImage() with BACKGROUND as
                  // the cookie.
                  url_man.loadImage(url, this, imageType.BACKGROUND);
              } else {
                  setPersonasImage(null, null, imageType.BACKGROUND);
              }// end of else
        }// end of if ()
    }
    
    @Override
    public void setBackgroundColor(String color) {
        Color c = null;
        if (color != null) {
            try {
                c = Color.decode(color);
            } catch (NumberFormatException ex) {
                c = null;
            }
        }
        if (c != null) {
            setOpaque(true);
        }
        setBackground(c);
    }

    @Override
    public void setBackgroundSize(String size) {
        // Reference comparison; an equal value in a new instance passes the check, but
        // firePropertyChange sends nothing for equal values.
        if (mBackgroundImageSize != size) {
            String oldValue = mBackgroundImageSize;
            mBackgroundImageSize = size;
            firePropertyChange("backgroundsize", oldValue, mBackgroundImageSize);
        }
    }

    @Override
    public void setBackgroundRepeat(String repeat) {
        if (mBackgroundImageRepeat != repeat) {
            String oldValue = mBackgroundImageRepeat;
            mBackgroundImageRepeat = repeat;
            firePropertyChange("backgroundrepeat", oldValue, mBackgroundImageRepeat);
        }
    }

    @Override
    public void setBackgroundPosition(String pos) {
        if (mBackgroundImagePos != pos) {
            String oldValue = mBackgroundImagePos;
            mBackgroundImagePos = pos;
            firePropertyChange("backgroundimagepos", oldValue, mBackgroundImagePos);
        }// end of if ()
    }

    /* Implementation of the PersonasImageConsumerI-interface */
    public void setPersonasImage(String url, Image image, Object cookie) {
      // Images arriving with any other cookie are ignored.
      if (imageType.BACKGROUND.equals(cookie)) {
        Image oldImage;
        oldImage = mBackgroundImage;
        mBackgroundImage = image;
        // The image is stored as a client property as well, so it can be read through
        // getClientProperty("backgroundimage").
        putClientProperty("backgroundimage", mBackgroundImage);
        firePropertyChange("backgroundimage", oldImage, image);
        // an image that arrives later is painted then
        repaint();
      }
    }
    
  /**
   * Paints the flavor's background image: scaled to cover the area where its size is "cover",
   * else at its own size, placed at its position (keywords left, center, right, top, bottom,
   * percentages of the free space or pixels; the top left corner by default) and repeated as its
   * repeat gives it (repeat, repeat-x, repeat-y, no-repeat; repeat by default).
   */
  @Override
  protected void paintBackgroundImage(Graphics g) {
    Image img = mBackgroundImage;
    if (img == null || img.getWidth(null) <= 0 || img.getHeight(null) <= 0) {
      return;
    }
    if ("cover".equals(mBackgroundImageSize)) {
      super.paintBackgroundImage(g);
      return;
    }
    int w = img.getWidth(null);
    int h = img.getHeight(null);
    String[] pos = (mBackgroundImagePos == null) ? new String[0] : mBackgroundImagePos.trim().split("\\s+");
    String px = pos.length > 0 ? pos[0] : "left";
    String py = pos.length > 1 ? pos[1] : (pos.length > 0 ? "center" : "top");
    if ("top".equals(px) || "bottom".equals(px) || "left".equals(py) || "right".equals(py)) {
      // the vertical keyword first ("top", "bottom left")
      String t = px;
      px = (pos.length > 1) ? py : "center";
      py = t;
    }
    int x = positionOffset(px, getWidth() - w);
    int y = positionOffset(py, getHeight() - h);
    String repeat = (mBackgroundImageRepeat == null) ? "repeat" : mBackgroundImageRepeat.trim();
    boolean repeatX = "repeat".equals(repeat) || "repeat-x".equals(repeat);
    boolean repeatY = "repeat".equals(repeat) || "repeat-y".equals(repeat);
    // a repeated image starts left of (above) the area, in line with its position
    int x0 = repeatX ? ((x % w) + w) % w - w : x;
    int y0 = repeatY ? ((y % h) + h) % h - h : y;
    for (int ty = y0; ty < (repeatY ? getHeight() : y0 + 1); ty += h) {
      for (int tx = x0; tx < (repeatX ? getWidth() : x0 + 1); tx += w) {
        g.drawImage(img, tx, ty, null);
      }
    }
  }

  /** The offset of a position value: a keyword, a percentage of the free space or pixels. */
  private static int positionOffset(String value, int free) {
    switch (value) {
      case "left":
      case "top":
        return 0;
      case "center":
        return free / 2;
      case "right":
      case "bottom":
        return free;
      default:
        try {
          if (value.endsWith("%")) {
            return free * Integer.parseInt(value.substring(0, value.length() - 1)) / 100;
          }
          return Integer.parseInt(value.endsWith("px") ? value.substring(0, value.length() - 2) : value);
        } catch (NumberFormatException e) {
          return 0;
        }
    }
  }

  /**
   * @return Returns the mBackgroundImage.
   */
  public Image getBackgroundImage() {
    return mBackgroundImage;
  } // end of getBackgroundImage()
    
} // end of class
