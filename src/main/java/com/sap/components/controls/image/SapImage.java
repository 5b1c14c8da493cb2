package com.sap.components.controls.image;

import com.sap.components.util.IconUtil;
import com.sap.guiservices.GuiServiceI;
import com.sap.guiservices.GuiServiceUserI;
import com.sap.guiservices.scripting.r3.GuiScriptEventI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceUserI;
import com.sap.platin.trace.T;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The picture control: shows the image the back end gives by URL (or an icon by name) in one of
 * the display modes, and reports clicks on the picture and on the control area beside it, double
 * clicks and the context menu to the back end.
 */
@SuppressWarnings("serial")
public class SapImage extends JPanel implements GuiServiceUserI, GuiScriptServiceUserI {

  /** Display modes: original size at the top left, stretched to the control, fitted (aspect kept). */
  public static final int DISPLAY_MODE_NORMAL = 0;
  public static final int DISPLAY_MODE_STRETCH = 1;
  public static final int DISPLAY_MODE_FIT = 2;
  public static final int DISPLAY_MODE_NORMAL_CENTER = 3;
  public static final int DISPLAY_MODE_FIT_CENTER = 4;
  private static final String[] DISPLAY_MODES = { "NORMAL", "STRETCH", "FIT", "NORMAL_CENTER", "FIT_CENTER" };

  private final Jic mJic;
  private final List<SapImageListener> mListeners = new ArrayList<SapImageListener>();
  private GuiServiceI mGuiService;
  private GuiScriptServiceI mGuiScriptService;
  private boolean mLocked;
  private int mDisplayMode;
  private String mUrl;
  private String mIcon;
  private int mDragDropHandleControl;
  private int mDragDropHandlePicture;

  public SapImage() {
    super(null);
    mJic = new Jic(this);
    add(mJic);
    mJic.addMouseListener(new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent e) {
        if (e.isPopupTrigger()) {
          contextMenu(e.getX(), e.getY());
        }
      }

      @Override
      public void mouseReleased(MouseEvent e) {
        if (e.isPopupTrigger()) {
          contextMenu(e.getX(), e.getY());
        }
      }

      @Override
      public void mouseClicked(MouseEvent e) {
        if (!SwingUtilities.isLeftMouseButton(e)) {
          return;
        }
        Point p = toPicture(e.getPoint());
        if (e.getClickCount() == 2) {
          if (p != null) {
            doubleClickPictureArea(p.x, p.y);
          } else {
            doubleClickControlArea(e.getX(), e.getY());
          }
        } else if (e.getClickCount() == 1) {
          if (p != null) {
            clickPictureArea(p.x, p.y);
          } else {
            clickControlArea(e.getX(), e.getY());
          }
        }
      }
    });
  }

  void trace(String text) {
    if (T.race("IMG")) {
      T.race("IMG", "SapImage: " + text);
    }
  }

  //======================================================================
  // image and display mode
  //======================================================================

  /** Shows the image at this URL, read through the GUI's data provider when there is a service. */
  public void setUrl(String url) {
    trace("setUrl(" + url + ")");
    mUrl = url;
    mIcon = null;
    ImageIcon image = null;
    if (url != null && url.length() > 0) {
      try {
        ImageLoader loader = new ImageLoader(mGuiService);
        image = mGuiService != null ? loader.loadImageDP(url) : loader.loadImage(url);
      } catch (Exception ex) {
        T.raceError("SapImage.setUrl(): cannot load " + url, ex);
      }
    }
    showImage(image);
  }

  public String getUrl() {
    return mUrl;
  }

  /** Shows the GUI's icon of this name. */
  public void setIcon(String name) {
    mIcon = name;
    mUrl = null;
    Icon icon = name == null ? null : IconUtil.getIcon(mGuiService, name);
    showImage(icon instanceof ImageIcon ? (ImageIcon) icon : null);
  }

  public String getIcon() {
    return mIcon;
  }

  /** Removes the image. */
  public void clearPicture() {
    mUrl = null;
    mIcon = null;
    showImage(null);
  }

  private void showImage(ImageIcon image) {
    if (image == null) {
      mJic.clearImage();
    } else {
      mJic.setImage(image);
    }
    revalidate();
    doLayout();
    repaint();
  }

  /** One of the DISPLAY_MODE_* constants; others are taken as normal. */
  public void setDisplayMode(int mode) {
    mDisplayMode = (mode >= 0 && mode < DISPLAY_MODES.length) ? mode : DISPLAY_MODE_NORMAL;
    mJic.setDisplayMode(mDisplayMode);
    doLayout();
    repaint();
  }

  /** The display mode's name: NORMAL, STRETCH, FIT, NORMAL_CENTER or FIT_CENTER. */
  public String getDisplayMode() {
    return DISPLAY_MODES[mDisplayMode];
  }

  /** Places the picture in the control as the display mode says. */
  @Override
  public void doLayout() {
    int w = getWidth(), h = getHeight();
    mJic.setBounds(0, 0, w, h);
    if (!mJic.hasImage()) {
      return;
    }
    Dimension orig = mJic.getOriginalSize();
    Dimension size = orig;
    if (mDisplayMode == DISPLAY_MODE_STRETCH) {
      size = new Dimension(w, h);
    } else if (mDisplayMode == DISPLAY_MODE_FIT || mDisplayMode == DISPLAY_MODE_FIT_CENTER) {
      double scale = Math.min((double) w / orig.width, (double) h / orig.height);
      size = new Dimension((int) (orig.width * scale), (int) (orig.height * scale));
    }
    mJic.setScaledSize(size);
    if (mDisplayMode == DISPLAY_MODE_NORMAL_CENTER || mDisplayMode == DISPLAY_MODE_FIT_CENTER) {
      mJic.setDrawPosition(new Point((w - size.width) / 2, (h - size.height) / 2));
    } else {
      mJic.setDrawPosition(new Point(0, 0));
    }
  }

  /** The point in picture coordinates, or null if it lies beside the picture. */
  private Point toPicture(Point p) {
    if (!mJic.hasImage() || mJic.getDrawSize() == null) {
      return null;
    }
    Point pos = mJic.getDrawPosition();
    Rectangle r = new Rectangle(pos, mJic.getDrawSize());
    return r.contains(p) ? new Point(p.x - pos.x, p.y - pos.y) : null;
  }

  //======================================================================
  // events
  //======================================================================

  public void addSapImageListener(SapImageListener l) {
    mListeners.add(l);
  }

  public void removeSapImageListener(SapImageListener l) {
    mListeners.remove(l);
  }

  private interface Fire {
    void to(SapImageListener l, SapImageEvent e);
  }

  private void fire(Fire f, Object... args) {
    if (mLocked) {
      trace("event dropped, events are locked");
      return;
    }
    SapImageEvent e = new SapImageEvent(this, args);
    for (SapImageListener l : new ArrayList<SapImageListener>(mListeners)) {
      f.to(l, e);
    }
  }

  public void click() {
    fire(SapImageListener::handleClick);
  }

  public void doubleClick() {
    fire(SapImageListener::handleDoubleClick);
  }

  public void clickPictureArea(int x, int y) {
    fire(SapImageListener::handlePictureClick, x, y);
  }

  public void doubleClickPictureArea(int x, int y) {
    fire(SapImageListener::handlePictureDoubleClick, x, y);
  }

  public void clickControlArea(int x, int y) {
    fire(SapImageListener::handleControlClick, x, y);
  }

  public void doubleClickControlArea(int x, int y) {
    fire(SapImageListener::handleControlDoubleClick, x, y);
  }

  public void contextMenu(int x, int y) {
    fire(SapImageListener::handleContextMenu, x, y);
  }

  public void selectContextMenuItem(String id) {
    fire(SapImageListener::handleContextMenuSelected, id);
  }

  //======================================================================
  // drag and drop
  //======================================================================

  public void setDragDropHandleControl(int handle) {
    mDragDropHandleControl = handle;
    mJic.setDragDropHandleControl(handle);
  }

  public void setDragDropHandlePicture(int handle) {
    mDragDropHandlePicture = handle;
    mJic.setDragDropHandleImage(handle);
  }

  /** The drag and drop behaviour of the control as a whole. */
  public int getDragDropHandle() {
    return mDragDropHandleControl;
  }

  /** The drag and drop behaviour at this point: the picture's on the picture, else the control's. */
  int getHandle(Point pos) {
    return toPicture(pos) != null ? mDragDropHandlePicture : mDragDropHandleControl;
  }

  /** Where a drag starts: X and Y in picture coordinates if on the picture; empty beside it. */
  Hashtable<String, String> getDragSourcePropertyBag(Point pos) {
    Hashtable<String, String> bag = new Hashtable<String, String>();
    Point p = toPicture(pos);
    if (p != null) {
      bag.put("X", String.valueOf(p.x));
      bag.put("Y", String.valueOf(p.y));
    }
    return bag;
  }

  //======================================================================
  // GuiServiceUserI, GuiScriptServiceUserI
  //======================================================================

  public void setGuiService(GuiServiceI guiService) {
    mGuiService = guiService;
  }

  public void lockEvents() {
    mLocked = true;
  }

  public void unlockEvents() {
    mLocked = false;
  }

  public void requestBeanFocus() {
    mJic.requestFocusInWindow();
  }

  public String getBeanSubtype() {
    return null;
  }

  public void destroy() {
    mListeners.clear();
    mJic.clearImage();
    removeAll();
  }

  public void setSystem(String system) {
    putClientProperty("system", system);
  }

  public void setTheme(String theme) {
    putClientProperty("theme", theme);
  }

  public void setClient(String client) {
    putClientProperty("client", client);
  }

  public void setGuiScriptService(GuiScriptServiceI guiScriptService) {
    mGuiScriptService = guiScriptService;
  }

  public GuiScriptServiceI getGuiScriptService() {
    return mGuiScriptService;
  }

  public GuiScriptEventI fireValueChanges() {
    return null;
  }
}
