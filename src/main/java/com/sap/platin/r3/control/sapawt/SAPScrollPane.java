package com.sap.platin.r3.control.sapawt;

import com.sap.platin.base.util.GuiLockListener;
import com.sap.platin.r3.cfw.GuiComponent;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Scroll pane of the scroll containers, the user area and the table control. Its scroll bars are
 * SAPScrollBars: with host scrolling the back end sets the bar values and a user change is sent
 * to the host as an ActionEvent; without it the bars move the view locally. While the gui is
 * locked the bars send nothing to the host.
 */
public class SAPScrollPane extends JScrollPane implements SAPResetI {

  private static final String uiClassID = "SAPScrollPaneUI";

  private boolean mVHostScrolling = false;
  private boolean mHHostScrolling = false;
  private boolean mTopLevelScrollPane = false;

  private final GuiLockListener mLockListener = new GuiLockListener() {
    public void guiLocked() {
      getVerticalSAPScrollBar().setSilentMode(true);
      getHorizontalSAPScrollBar().setSilentMode(true);
    }

    public void guiUnlocked() {
      getVerticalSAPScrollBar().setSilentMode(false);
      getHorizontalSAPScrollBar().setSilentMode(false);
    }
  };

  public SAPScrollPane() {
    this(null);
  }

  public SAPScrollPane(Component view) {
    super(view);
  }

  public String getUIClassID() {
    return uiClassID;
  }

  public JScrollBar createVerticalScrollBar() {
    return new SAPScrollBar(JScrollBar.VERTICAL);
  }

  public JScrollBar createHorizontalScrollBar() {
    return new SAPScrollBar(JScrollBar.HORIZONTAL);
  }

  public SAPScrollBar getVerticalSAPScrollBar() {
    return (SAPScrollBar)getVerticalScrollBar();
  }

  public SAPScrollBar getHorizontalSAPScrollBar() {
    return (SAPScrollBar)getHorizontalScrollBar();
  }

  public void addActionListenerToScrollBars(ActionListener l) {
    getVerticalSAPScrollBar().addActionListener(l);
    getHorizontalSAPScrollBar().addActionListener(l);
  }

  public void removeActionListenerFromScrollBars(ActionListener l) {
    getVerticalSAPScrollBar().removeActionListener(l);
    getHorizontalSAPScrollBar().removeActionListener(l);
  }

  /**
   * With true the bars show only when the view needs them, else always.
   */
  public void setScrollBarsAsNeeded(boolean asNeeded) {
    setVerticalScrollBarPolicy(asNeeded ? VERTICAL_SCROLLBAR_AS_NEEDED : VERTICAL_SCROLLBAR_ALWAYS);
    setHorizontalScrollBarPolicy(asNeeded ? HORIZONTAL_SCROLLBAR_AS_NEEDED : HORIZONTAL_SCROLLBAR_ALWAYS);
  }

  public void setSystem(String system) {
    putClientProperty("system", system);
  }

  public void setTheme(String theme) {
    putClientProperty("theme", theme);
  }

  public void setTopLevelScrollPane(boolean topLevel) {
    mTopLevelScrollPane = topLevel;
  }

  public boolean isTopLevelScrollPane() {
    return mTopLevelScrollPane;
  }

  /**
   * One scroll unit is one cell: a cell height vertically, a cell width horizontally.
   */
  public void syncScrollBarValues(int cellHeight, int cellWidth) {
    getVerticalSAPScrollBar().setUnitIncrement(cellHeight);
    getHorizontalSAPScrollBar().setUnitIncrement(cellWidth);
  }

  public void setVHostScrolling(boolean hostScrolling) {
    mVHostScrolling = hostScrolling;
    getVerticalSAPScrollBar().setHostScrolling(hostScrolling);
  }

  public boolean isVHostScrolling() {
    return mVHostScrolling;
  }

  public void setHHostScrolling(boolean hostScrolling) {
    mHHostScrolling = hostScrolling;
    getHorizontalSAPScrollBar().setHostScrolling(hostScrolling);
  }

  public boolean isHHostScrolling() {
    return mHHostScrolling;
  }

  /**
   * Sets the vertical bar to the values the host sends.
   */
  public void setVScrollValues(int value, int extent, int max) {
    getVerticalSAPScrollBar().setValuesByHost(value, extent, 0, max);
  }

  /**
   * Sets the horizontal bar to the values the host sends.
   */
  public void setHScrollValues(int value, int extent, int max) {
    getHorizontalSAPScrollBar().setValuesByHost(value, extent, 0, max);
  }

  public void setVScrollPosition(int value) {
    getVerticalSAPScrollBar().setValue(value);
  }

  public void setHScrollPosition(int value) {
    getHorizontalSAPScrollBar().setValue(value);
  }

  public int getVerticalScrollValue() {
    return getVerticalScrollBar().getValue();
  }

  public int getHorizontalScrollValue() {
    return getHorizontalScrollBar().getValue();
  }

  /**
   * Hands the mouse wheel events of this pane to the other pane (used when this pane has no
   * vertical scroll bar of its own).
   */
  public void dispatchMouseWheelEventsTo(final SAPScrollPane target) {
    setWheelScrollingEnabled(false);
    addMouseWheelListener(new MouseWheelListener() {
      public void mouseWheelMoved(MouseWheelEvent e) {
        target.dispatchEvent(SwingUtilities.convertMouseEvent(SAPScrollPane.this, e, target));
      }
    });
  }

  public GuiLockListener[] getLockListeners() {
    return new GuiLockListener[] { mLockListener };
  }

  public void reset() {
    setVisible(false);
    setBounds(0, 0, 0, 0);
  }

  public void reset(GuiComponent component) {
    reset();
  }
}
