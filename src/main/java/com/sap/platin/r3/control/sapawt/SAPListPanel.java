/*
 * Paints a list area where labels and lines are not child components but entries of two tables
 * keyed by their bounds. On each paint, one shared label renderer or line renderer is set up per
 * entry through setupListComponent and stamped at the entry's bounds with a CellRendererPane.
 * Mouse moves look up the label under the pointer to set the tooltip and the cursor.
 * paintFocusableLabel and setLineRect mark one label and one line to draw highlighted. Leaving
 * list mode drops both tables and both marks. The accessibility group-container queries get fixed
 * answers.
 */
package com.sap.platin.r3.control.sapawt;

import com.sap.platin.base.control.accessibility.basic.GroupContainerI;
import com.sap.platin.r3.cfw.GuiVComponentI;
import com.sap.platin.r3.control.GuiListContainer;
import com.sap.platin.r3.control.accessibility.AccSAPContextDispatcherFactory;
import com.sap.platin.r3.util.GuiColor;
import com.sap.plaf.common.FontInfo;
import com.sap.plaf.common.UIUtils;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.lang.ref.WeakReference;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.CellRendererPane;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.UIManager;

/**
 * Panel of a list container. In list mode the labels and lines of the list are not components
 * of their own: the panel paints them in their bounds, with one renderer set up by each
 * element in turn. Only the element being edited gets a real editor component.
 */
public class SAPListPanel extends SAPPanel implements GroupContainerI {

  private static final String uiClassID = "SAPListPanelUI";

  /**
   * A weak reference, so the panel does not keep its host alive, and getHostContainer returns null
   * once the host is collected.
   */
  private WeakReference<GuiListContainer> mHostContainer;
  /**
   * Keys are bounds in panel pixels, and point lookups scan every key. Rectangle equality by value
   * is what matches a key to mFocusRect or mLineRect.
   */
  private Hashtable<Rectangle, GuiVComponentI> mLabels;
  private Hashtable<Rectangle, GuiVComponentI> mLines;
  private Rectangle mLineRect;
  private Rectangle mFocusRect;
  private boolean mListMode = false;
  private boolean mInitialFocused = false;
  private boolean mAccessListenerEnabled = true;

  /**
   * One renderer of each kind serves every element, so each element's setup must set every
   * property it depends on.
   */
  private final CellRendererPane mRendererPane = new CellRendererPane();
  private final ListLabel mLabelRenderer = new ListLabel();
  private final ListLine mLineRenderer = new ListLine();

  public SAPListPanel() {
    super();
  }

  public String getUIClassID() {
    return uiClassID;
  }

  public void setHostContainer(GuiListContainer host) {
    mHostContainer = host != null ? new WeakReference<GuiListContainer>(host) : null;
  }

  public GuiListContainer getHostContainer() {
    return mHostContainer != null ? mHostContainer.get() : null;
  }

  public void setListMode(boolean listMode) {
    boolean old = mListMode;
    mListMode = listMode;
    // After this, switching back to list mode paints no elements until setListElements is called
    // again.
    if (!listMode) {
      mLabels = null;
      mLines = null;
      mFocusRect = null;
      mLineRect = null;
    }
    firePropertyChange("listMode", old, listMode);
    repaint();
  }

  public boolean isListMode() {
    return mListMode;
  }

  /**
   * Sets the list elements: labels and lines by their bounds in pixels of this panel.
   */
  public void setListElements(Hashtable<Rectangle, GuiVComponentI> labels, Hashtable<Rectangle, GuiVComponentI> lines) {
    mLabels = labels;
    mLines = lines;
    repaint();
  }

  /** Bounds of the active line, drawn highlighted; null for none. */
  public void setLineRect(Rectangle rect) {
    // No repaint is triggered here, so the new highlight appears at the next repaint, such as the
    // one setListElements causes.
    mLineRect = rect;
  }

  /**
   * Highlights the label at the given point (the one an editor is opened for).
   */
  public void paintFocusableLabel(int x, int y) {
    // A point outside every label, or having no labels at all, sets the mark to null and removes
    // the highlight.
    mFocusRect = findRect(mLabels, x, y);
    repaint();
  }

  public void setAccessListenerEnabled(boolean enabled) {
    mAccessListenerEnabled = enabled;
  }

  public boolean isAccessListenerEnabled() {
    return mAccessListenerEnabled;
  }

  /**
   * Shows the tooltip of the label under the mouse and a hand cursor over a hotspot.
   */
  public void processMouseMoved(MouseEvent e) {
    Rectangle rect = findRect(mLabels, e.getX(), e.getY());
    if (rect == null) {
      setToolTipText(null);
      setCursor(Cursor.getDefaultCursor());
      return;
    }
    // The label renderer doubles as a probe: setting it up copies the element's tooltip and
    // hotspot flag into its fields, which are read right after.
    mLabels.get(rect).setupListComponent(mLabelRenderer);
    setToolTipText(mLabelRenderer.mToolTip);
    setCursor(mLabelRenderer.mHotspot ? Cursor.getPredefinedCursor(Cursor.HAND_CURSOR) : Cursor.getDefaultCursor());
  }

  public void setForeColor(Color color) {
    setForeground(color);
  }

  /**
   * Returns the first key containing the point in Hashtable iteration order, so with overlapping
   * bounds which one wins is not fixed.
   */
  private static Rectangle findRect(Hashtable<Rectangle, GuiVComponentI> table, int x, int y) {
    if (table == null)
      return null;
    for (Rectangle r : table.keySet()) {
      if (r.contains(x, y))
        return r;
    }
    return null;
  }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    paintBackgroundImage(g);
    if (!mListMode)
      return;
    // The pane is added once, on the first list-mode paint, so the renderers have a parent to be
    // painted in.
    if (mRendererPane.getParent() != this)
      add(mRendererPane);
    // Lines are painted before labels, so labels lie on top where they overlap.
    if (mLines != null) {
      for (Map.Entry<Rectangle, GuiVComponentI> en : mLines.entrySet()) {
        Rectangle r = en.getKey();
        mLineRenderer.mActive = r.equals(mLineRect);
        en.getValue().setupListComponent(mLineRenderer);
        mRendererPane.paintComponent(g, mLineRenderer, this, r.x, r.y, r.width, r.height, true);
      }
    }
    if (mLabels != null) {
      for (Map.Entry<Rectangle, GuiVComponentI> en : mLabels.entrySet()) {
        Rectangle r = en.getKey();
        // Clears opacity, icon, tooltip and hotspot left by the previous label; font, colours and
        // text are not reset here.
        mLabelRenderer.reset();
        en.getValue().setupListComponent(mLabelRenderer);
        // The focused label is recoloured after its setup, so the selection colour overrides any
        // list background the element chose.
        if (r.equals(mFocusRect)) {
          mLabelRenderer.setOpaque(true);
          mLabelRenderer.setBackground(UIManager.getColor("List.selectionBackground"));
        }
        // The final true makes the renderer get validated at the rectangle's size before it
        // paints.
        mRendererPane.paintComponent(g, mLabelRenderer, this, r.x, r.y, r.width, r.height, true);
      }
    }
  }

  /**
   * Paints the image of the client property "backgroundimage" over the background, below the
   * list and the children (see UIUtils.paintBackgroundImage).
   */
  protected void paintBackgroundImage(Graphics g) {
    UIUtils.paintBackgroundImage(g, this);
  }

  // ---------------------------------------------------------------- GroupContainerI

  public boolean isGroupingContainer() {
    return true;
  }

  public boolean shouldMindComponentsOnSameLevel() {
    return false;
  }

  public boolean isInitialFocused() {
    return mInitialFocused;
  }

  public void setInitialFocused(boolean focused) {
    mInitialFocused = focused;
  }

  public boolean shouldReceiveEndMarker() {
    return true;
  }

  public String getComponentKey() {
    return "AccSAP.UserArea";
  }

  public AccSAPContextDispatcherFactory getContextDispatcher() {
    return AccSAPContextDispatcherFactory.getInstance();
  }

  // ---------------------------------------------------------------- renderers

  private static Color listColor(int code) {
    // Returns null when the look and feel has no colour under the key for this code; each renderer
    // handles that case itself.
    return UIManager.getColor(GuiColor.getColorString(code));
  }

  /**
   * Renderer of the labels and text fields of a list.
   */
  private static class ListLabel extends JLabel implements SAPListComponentI {
    private static final long serialVersionUID = 1L;
    String mToolTip;
    boolean mHotspot;

    /**
     * setListColorBackground turns opacity on, so without this reset one coloured label would
     * leave the labels painted after it opaque.
     */
    void reset() {
      setOpaque(false);
      setIcon(null);
      mToolTip = null;
      mHotspot = false;
    }

    public boolean isListMode() {
      return true;
    }

    public void setFontIndex(int fontIndex) {
      setFont(UIManager.getFont(FontInfo.getFontString(fontIndex)));
    }

    public void setListColorForeground(int colorCode) {
      Color c = listColor(colorCode);
      // An unknown code keeps the foreground the renderer already has.
      if (c != null)
        setForeground(c);
    }

    public void setListColorBackground(int colorCode) {
      Color c = listColor(colorCode);
      // Only a known colour makes the label opaque; otherwise its background stays transparent.
      if (c != null) {
        setBackground(c);
        setOpaque(true);
      }
    }

    public void setToolTip(String tooltip) {
      mToolTip = tooltip;
    }

    public void setChangeable(boolean changeable) {
    }

    public void setHighlighted(boolean highlighted) {
      // False leaves the font as it is, and a later setFontIndex replaces the bold font.
      if (highlighted)
        setFont(getFont().deriveFont(java.awt.Font.BOLD));
    }

    public void setContentEncoding(String encoding) {
    }

    public void setHotspot(boolean hotspot) {
      mHotspot = hotspot;
    }

    public void setFromCenter(boolean fromCenter) {
    }

    public void setToCenter(boolean toCenter) {
    }

    public void setIsVertical(boolean vertical) {
    }
  }

  /**
   * Renderer of the lines of a list.
   */
  private static class ListLine extends JComponent implements SAPListComponentI {
    private static final long serialVersionUID = 1L;
    boolean mFromCenter;
    boolean mToCenter;
    boolean mVertical;
    boolean mActive;

    public boolean isListMode() {
      return true;
    }

    protected void paintComponent(Graphics g) {
      // The active line uses the list selection colour; the others use the foreground from
      // setListColorForeground.
      g.setColor(mActive ? UIManager.getColor("List.selectionBackground") : getForeground());
      int w = getWidth(), h = getHeight();
      if (mVertical) {
        int x = w / 2;
        // The line runs down the middle of the width. From-centre starts half a width down, capped
        // at the height. To-centre stops half a width above the bottom, but never above the start.
        // For example, w 10 and h 40 with both flags give 5 to 35, while h 4 gives 4 to max(-1, 4)
        // = 4, a single point.
        int from = mFromCenter ? Math.min(w / 2, h) : 0;
        int to = mToCenter ? Math.max(h - w / 2, from) : h;
        g.drawLine(x, from, x, to);
      } else {
        int y = h / 2;
        // Same rule turned sideways: for example, w 60 and h 20 with both flags give y 10 and x
        // from 10 to 50.
        int from = mFromCenter ? Math.min(h / 2, w) : 0;
        int to = mToCenter ? Math.max(w - h / 2, from) : w;
        g.drawLine(from, y, to, y);
      }
    }

    public void setFontIndex(int fontIndex) {
    }

    public void setListColorForeground(int colorCode) {
      Color c = listColor(colorCode);
      // An unknown code falls back to the label foreground, so the previous line's colour does not
      // carry over.
      setForeground(c != null ? c : UIManager.getColor("Label.foreground"));
    }

    public void setListColorBackground(int colorCode) {
    }

    public void setText(String text) {
    }

    public void setToolTip(String tooltip) {
    }

    public void setChangeable(boolean changeable) {
    }

    public void setHighlighted(boolean highlighted) {
    }

    public void setIcon(Icon icon) {
    }

    public void setContentEncoding(String encoding) {
    }

    public void setHotspot(boolean hotspot) {
    }

    public void setFromCenter(boolean fromCenter) {
      mFromCenter = fromCenter;
    }

    public void setToCenter(boolean toCenter) {
      mToCenter = toCenter;
    }

    public void setIsVertical(boolean vertical) {
      mVertical = vertical;
    }
  }
}
