package com.sap.platin.r3.plaf.frog;

import com.sap.plaf.frog.FrogUtils;
import com.sap.plaf.frog.hueshift.SystemHueShift;
import com.sap.platin.r3.cet.splitter.SplitterDivider;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.PanelUI;

/**
 * Frog Look & Feel of a SplitPaneDivider.<br>
 *
 */
public class FrogSAPSplitPaneDividerUI extends PanelUI {
  
  /**
   * Shared UI instance.
   */
  protected static FrogSAPSplitPaneDividerUI frogSAPSplitPaneDividerUI = new FrogSAPSplitPaneDividerUI();

   /**
   * Constructor
   */
   public FrogSAPSplitPaneDividerUI() {
     super();
   }

  /**
   * Returns the shared UI instance
   *
   * @param c  The component to view
   * @return The ui for this divider
   */
  public static ComponentUI createUI(JComponent c) {
    // One instance serves every divider, and this class keeps no per-component fields.
    return frogSAPSplitPaneDividerUI;
  }

  /**
   * Fills the background of the divider and paints it
   *
   * @param g  The "pen" to paint the divider with
   * @param c The component to paint
   */
  public void update(Graphics g, JComponent c) {
    // A focused divider is filled with focusEnabledText, otherwise with the hue-shifted
    // SplitPane.background. The fill covers the whole component before paint draws the handle.
    if(c.hasFocus()){
      g.setColor(UIManager.getColor("focusEnabledText"));
    }else{
      g.setColor(SystemHueShift.getColor(c, "SplitPane.background"));
    }

    g.fillRect(0, 0, c.getWidth(), c.getHeight());
    paint(g, c);
  }

 /**
   * Paints the SplitPaneDivider
   *
   * @param g  The "pen" to paint the divider with
   * @param c The component to paint
   */
  public void paint(Graphics g, JComponent c) {
      super.paint(g, c);
      
      // The origin is 0,0 because the graphics context is in component coordinates, and only the
      // size is taken from getBounds.
      Rectangle bounds = new Rectangle(0, 0, c.getBounds().width, c.getBounds().height);
      // The cast requires the component to be a SplitterDivider.
      FrogUtils.drawSplitPaneDividerHandle(g, c, ((SplitterDivider)c).getOrientation(), bounds);
  }

}
