/*
 * Paints the split pane divider for the Frog look and feel and lays out and draws its two
 * one-touch buttons. paint fills a background chosen by rollover, focus or normal state, lets the
 * inherited paint draw the children, then draws a grip handle on top. FrogDividerLayout places the
 * buttons along the divider or parks them out of view when one-touch expanding is off. Each button
 * UI rebuilds, on every paint, a grid of color codes sized from the divider and plots it pixel by
 * pixel: the left arrow points up or left, the right one down or right.
 */
package com.sap.plaf.frog;

import com.sap.plaf.frog.hueshift.SystemHueShift;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JSplitPane;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * FrogLook and Feel implementation to draw the divider
 */
public class FrogSplitPaneDivider extends BasicSplitPaneDivider{

  /******************************************************************
  * Constants needed when drawing the arrows on the one touch buttons
  ******************************************************************/
   //The divider Size is constrained to be 8 by the One Touch Expandable button
  protected static final int ONE_TOUCH_SIZE = 8;
  /**
   * Subtracted from the clamped divider width when sizing an arrow's widest row.
   */
  protected static final int MIN_DIVIDER_SIZE = 4;
  protected static final int MIN_ONE_TOUCH_SIZE = 2;

  /**
   * Set only through setMouseEntered; when true it wins over focus in choosing the background.
   */
  protected boolean mMouseEntered;


  public FrogSplitPaneDivider(BasicSplitPaneUI ui){
    super(ui);

    this.setLayout(new FrogDividerLayout());
  }

  // Intentionally does nothing.
  protected void continueDrag(MouseEvent e){
  }

  /**
   * Paints the divider.
   */
  public void paint(Graphics g) {
    // Rollover color first, then the focus color when the split pane itself has focus, else the
    // normal background. The UIManager value is cast to ColorUIResource, so that key must hold
    // that type.
    if (mMouseEntered) {
      g.setColor(SystemHueShift.getColor(splitPane, "SplitPane.rolloverBackground"));
    } else {
      if(splitPane.hasFocus()) {
        g.setColor((ColorUIResource)UIManager.get("focusEnabledText"));
      }else{
        g.setColor(SystemHueShift.getColor(splitPane, "SplitPane.background"));
      }
    }

    g.fillRect(0,0,getWidth(),getHeight());

    // After the fill so the children paint on the new background, and before the handle so the
    // handle stays on top.
    super.paint(g);

    FrogUtils.drawSplitPaneDividerHandle(g, splitPane, splitPane.getOrientation(), getBounds());
    
  }

  /**
   * Creates and return an instance of JButton that can be used to
   * collapse the left component in the split pane.
   */
  protected JButton createLeftOneTouchButton() {
    JButton b = new LeftOneTouchButton();

    b.setUI(new LeftOneTouchButtonUI());
    return b;
  }

  /**
   * Called when the oneTouchExpandable property changes.  This removes
   * the current oneTouchExpandable buttons, and creates new ones, based
   * on the new value of the oneTouchExpandable property.
   */
  protected void oneTouchExpandableChanged() {
    super.oneTouchExpandableChanged();
    // ensure the rightButton propertychange listener is set
    if (this.rightButton != null) {
      // Only the right button gets the divider as a property change listener; after the superclass
      // call it refers to the newly created button.
      this.rightButton.addPropertyChangeListener(this);
    }
  }

  /**
   * Creates and return an instance of JButton that can be used to
   * collapse the right component in the split pane.
   */
  protected JButton createRightOneTouchButton() {
    JButton b = new RightOneTouchButton();

    b.setUI(new RightOneTouchButtonUI());
    return b;
  }

  protected class FrogDividerLayout implements LayoutManager {

    public void layoutContainer(Container c) {
      // Acts only on this divider with both buttons present; otherwise the buttons keep their
      // bounds.
      if(FrogSplitPaneDivider.this.leftButton != null &&
         FrogSplitPaneDivider.this.rightButton != null &&
         c == FrogSplitPaneDivider.this) {

        if(FrogSplitPaneDivider.this.splitPane.isOneTouchExpandable()) {

          Insets insets = FrogSplitPaneDivider.this.getInsets();

          if(FrogSplitPaneDivider.this.orientation == JSplitPane.VERTICAL_SPLIT) {
            // Buttons sit side by side along x; thickness is the divider size minus vertical
            // insets, capped at 8, centred in the height, and each button is twice as long. Size
            // 10, no insets: thickness 8, y 1, buttons at x 2 and x 18, each 16 wide. The right x
            // uses the cap of 8, so at size 6 the 12-wide buttons leave a gap from x 14 to 18.
            int center = (insets != null) ? insets.left : 0;
            int extraY2 = FrogSplitPaneDivider.this.getDividerSize();
            if(insets != null) {
              extraY2 -= (insets.top + insets.bottom);
            }
            extraY2 = Math.min(extraY2, ONE_TOUCH_SIZE);
            int extraY =(c.getSize().height  - extraY2) / 2;
            int blockSize = extraY2;
            FrogSplitPaneDivider.this.leftButton.setBounds(center + MIN_ONE_TOUCH_SIZE, extraY, 2*blockSize, extraY2);
            center = center +  MIN_ONE_TOUCH_SIZE + 2*ONE_TOUCH_SIZE;
            FrogSplitPaneDivider.this.rightButton.setBounds(center, extraY, 2*blockSize, extraY2);
          }
          else {
            int center = (insets != null) ? insets.top : 0;

            int extraX2 = FrogSplitPaneDivider.this.getDividerSize();
            if(insets != null) {
              extraX2 -= (insets.left + insets.right);
            }
            extraX2 = Math.min(extraX2, ONE_TOUCH_SIZE);

            int extraX =(c.getSize().width - extraX2) / 2;
            FrogSplitPaneDivider.this.leftButton.setBounds(
                extraX, center + MIN_ONE_TOUCH_SIZE, extraX2,  2*extraX2);
            center = center + MIN_ONE_TOUCH_SIZE +  2*ONE_TOUCH_SIZE;
            FrogSplitPaneDivider.this.rightButton.setBounds(
                extraX, center, extraX2, 2*extraX2);
          }
        } else {
          // With one-touch off the buttons stay in the container but move out of view at 1 by 1
          // pixel.
          FrogSplitPaneDivider.this.leftButton.setBounds(-5, -5, 1, 1);
          FrogSplitPaneDivider.this.rightButton.setBounds(-5, -5, 1, 1);
        }
      }
    }

    public void addLayoutComponent(String string, Component c) {
    }

    public void removeLayoutComponent(Component c) {
    }

    public Dimension preferredLayoutSize(Container c) {
      return new Dimension(0,0);
    }

    public Dimension minimumLayoutSize(Container c) {
      return new Dimension(0,0);
    }
  }

  public class LeftOneTouchButton extends JButton {

    /**
     * @see javax.swing.JComponent#updateUI()
     */
    public void updateUI() {
      // Reinstalls the arrow UI on look-and-feel updates instead of the button UI the look and
      // feel would supply.
      setUI(new LeftOneTouchButtonUI());
    }

    /**
     * @see javax.swing.JComponent#isFocusTraversable()
     */
    public boolean isFocusTraversable() {
      return false;
    }

  }
  public class LeftOneTouchButtonUI extends FrogButtonUI {

    /**
     * Grid of color codes, row then column; each code indexes the colors array in paint, and 0 is
     * never drawn.
     */
    int[][] buffer;
    int dividerWidth, triangleheight, hypotenuse;

    /**
     * Installs the UI and makes the button non-opaque.
     */
    public void installUI(JComponent c) {
      super.installUI(c);
      JButton b = (JButton)c;
      b.setOpaque(false);
    }

    private void calcBuffer() {
      // Size 8 gives 6 rows by 11 columns. The bottom row is 0 then all 3s; each row r above has a
      // 2 at column 4-r, then 1s up to column 4+r, and row 0 breaks after its 2s at columns 4 and
      // 5, leaving the rest 0. The result is a triangle widening downward with a left edge of 2s.
      dividerWidth = Math.min(10, getDividerSize());
      triangleheight = dividerWidth - 2;
      hypotenuse = (dividerWidth - MIN_DIVIDER_SIZE) * 2 + 2 + 1;
      buffer = new int[triangleheight][hypotenuse];

      for(int i = triangleheight - 1; i >= 0; i--){
        for(int j = 0; j < hypotenuse; j++){
          if(i == triangleheight - 1){ // last line always zero and 3
            if(j == 0){
              buffer[i][j] = 0;
            }else{
              buffer[i][j] = 3;
            }
          }else{ // other lines
            if(j == triangleheight - 2 - i && i == 0){ // first point to be drawn
              buffer[i][j] = 2;
              buffer[i][j+1] = 2;
              break;
            }else if((j == triangleheight - 2 - i)&&(i < triangleheight - 1)){
              buffer[i][j] = 2;
            }else if((j > triangleheight - 2 - i)&&(j <= hypotenuse - 1 - (triangleheight - 1 - i))&&(i < triangleheight - 1)){
              buffer[i][j] = 1;
            }else{ // draw nothing
              buffer[i][j] = 0;
            }
          }
        }
      }
    }

    public void paint(Graphics g, JComponent c) {
      // Rebuilt on every paint so the arrow follows the current divider size.
      calcBuffer();

      JSplitPane splitPane = getSplitPaneFromSuper();

      if (splitPane!=null) {
        int orientation = getOrientationFromSuper();

        int blockSize = triangleheight + 1;
        Color[] colors = new Color[]{
          c.getBackground(),
          FrogLookAndFeel.getPrimaryControlDarkShadow(),
          FrogLookAndFeel.getPrimaryControlInfo(),
          FrogLookAndFeel.getPrimaryControlHighlight()
        };

        // While pressed, code 1 takes the code-2 color, so the arrow turns solid.
        if (((JButton)c).getModel().isPressed()) {
          colors[1] = colors[2];
        }

        // Row r and column k land at (k+2, r+1); the other orientation swaps the axes, turning the
        // triangle to point left.
        if (orientation==JSplitPane.VERTICAL_SPLIT) {

          for(int i = 1; i <= buffer[0].length; i++){
            for(int j = 1; j < blockSize; j++){
              if(buffer[j - 1][i - 1] != 0){
                g.setColor(colors[buffer[j - 1][i - 1]]);
                g.drawLine(i + 1, j, i + 1, j);
              }
            }
          }
        } else {

          for(int i = 1; i <= buffer[0].length; i++){
            for(int j = 1; j < blockSize; j++){
              if(buffer[j - 1][i - 1] != 0){
                g.setColor(colors[buffer[j - 1][i - 1]]);
                g.drawLine(j, i+1, j, i+1);
              }
            }
          }
        }
      }
    }

  }

  public class RightOneTouchButton extends JButton {

    /**
     * @see javax.swing.JComponent#updateUI()
     */
    public void updateUI() {
      setUI(new RightOneTouchButtonUI());
    }

    /**
     * @see javax.swing.JComponent#isFocusTraversable()
     */
    public boolean isFocusTraversable() {
      return false;
    }

  }
  public class RightOneTouchButtonUI extends FrogButtonUI {

    int[][] buffer;
    int dividerWidth, triangleheight, hypotenuse;

    /**
     * Installs the UI and makes the button non-opaque.
     */
    public void installUI(JComponent c) {
      super.installUI(c);
      JButton b = (JButton)c;
      b.setOpaque(false);
    }

    private void calcBuffer() {
      dividerWidth = Math.min(10, getDividerSize());
      triangleheight = dividerWidth - 2;
      // One column narrower than the left grid: size 8 gives 6 rows by 10 columns. Row 0 is all
      // 2s; row r starts with r zeros, runs 1s and ends with a 3 at column 10-r, zeros after from
      // row 2 on. Row 2 reads 0011111130 and row 5 holds only the 3 at column 5, a triangle
      // narrowing downward.
      hypotenuse = (dividerWidth - MIN_DIVIDER_SIZE) * 2 +2 ;
      buffer = new int[triangleheight][hypotenuse];

      for(int i=0;i<triangleheight;i++){
        for(int j=0;j<hypotenuse;j++){
          if(i==0){ // first line always 2
            buffer[0][j] = 2;
            continue;
          }else{
            if(j<i){
              buffer[i][j]=0;
            }else if((j==hypotenuse-1-(i-1))&&(i>0)){
              buffer[i][j]=3;
            }else if((j>hypotenuse-1-(i-1))&&(i>1)){
              buffer[i][j]=0;
            }else{
              buffer[i][j]=1;
            }
          }
        }
      }
    }

    public void update(Graphics g, JComponent c) {
      // Goes straight to paint, skipping the background fill that ComponentUI.update performs for
      // opaque components.
      paint(g,c);
    }

    public void paint(Graphics g, JComponent c) {
      calcBuffer();

      JSplitPane splitPane = getSplitPaneFromSuper();

      if (splitPane!=null) {
        int orientation = getOrientationFromSuper();

        int blockSize = triangleheight + 1;
        Color[] colors = new Color[]{
          c.getBackground(),
          FrogLookAndFeel.getPrimaryControlDarkShadow(),
          FrogLookAndFeel.getPrimaryControlInfo(),
          FrogLookAndFeel.getPrimaryControlHighlight()
        };

        if (((JButton)c).getModel().isPressed()) {
          colors[1] = colors[2];
        }

        // Same pixel mapping as the left arrow; with the axes swapped the narrowing triangle
        // points right.
        if (orientation==JSplitPane.VERTICAL_SPLIT) {

          for(int i = 1; i <= buffer[0].length; i++){
            for(int j = 1; j < blockSize; j++){
              if(buffer[j - 1][i - 1] != 0){
                g.setColor(colors[buffer[j - 1][i - 1]]);
                g.drawLine(i + 1, j, i + 1, j);
              }
            }
          }
        }else {

          for(int i = 1; i <= buffer[0].length; i++){
            for(int j = 1; j < blockSize; j++){
              if(buffer[j - 1][i - 1] != 0){
                g.setColor(colors[buffer[j - 1][i - 1]]);
                g.drawLine(j, i+1, j, i+1);
              }
            }
          }
        }
      }
    }

  }

  /**
   * Drives the rollover background; it does not repaint by itself.
   */
  public void setMouseEntered(boolean entered) {
    mMouseEntered = entered;
  }


  // accessor methods for the protected fields of the super implementation
  int getOrientationFromSuper() { return orientation; }
  /**
   * These getters return the inherited protected fields as they are at call time; the button UIs
   * use the split pane and orientation while painting.
   */
  JSplitPane getSplitPaneFromSuper() { return splitPane; }
  public JButton getLeftButtonFromSuper() { return leftButton; }
  public JButton getRightButtonFromSuper() { return rightButton; }


}
