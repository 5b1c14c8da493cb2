package com.sap.plaf.frog;

import com.sap.plaf.common.UIUtils;
import com.sap.plaf.frog.hueshift.SystemHueShift;

import java.awt.BasicStroke;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.TexturePaint;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JSplitPane;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
  * Frog  implementation of Swing's split pane UI.
 * @see javax.swing.plaf.basic.BasicSplitPaneUI
 * @see FrogSplitPaneDivider
 */
public class FrogSplitPaneUI  extends BasicSplitPaneUI
                                    implements ContainerListener
                                                ,MouseListener,PropertyChangeListener,FocusListener
                                                                                               {

    // mouse events are added directly to the divider and therefore we need access to them
    // this is solved either by overriding a few methods from the superclass or

    // rather using a delegate and overriding the createDefaultDivider method


    protected Component mLeftComponent = null;
    protected Component mRightComponent = null;

    private boolean mMouseEntered = false;
    private boolean mFocusGained = false;
    private TexturePaint mDragDivider;

    /**
     * A new instance per pane, because this UI keeps per-pane state and is itself the registered
     * listener.
     */
    public static ComponentUI createUI(JComponent x) {
        return new FrogSplitPaneUI();
    }

    /**
     * Registers this UI on the pane's children and on the divider and its own children, so hover
     * also tracks the one-touch buttons. Every registration here must be undone in uninstallUI.
     */
    public void installUI(JComponent c){
        super.installUI(c);
        c.addContainerListener(this);
        if (divider != null) {
            divider.addMouseListener(this);
            // of course it is quite easy to add MouseListener in the way we want (step by step) to the divider item
            for (int i = 0 ; i<divider.getComponentCount(); i++) {
                ((JComponent)divider.getComponent(i)).addMouseListener(this); // danger of memory leak if not removed!!
            }
        }

        // With neither side set, the divider is collapsed to 0x0 so nothing shows between empty
        // sides.
        if (splitPane.getLeftComponent() == null && splitPane.getRightComponent() == null) {
              divider.setSize(0,0);
        }

        // 2x2 ARGB checkerboard: pixels (0,0) and (1,1) are black and the other two stay
        // transparent. TexturePaint tiles it from the origin, giving the dotted drag indicator.
        BufferedImage dragImage = new BufferedImage(2,2,BufferedImage.TYPE_INT_ARGB);
        Graphics2D big = dragImage.createGraphics();
        big.setColor(Color.black);
        big.fillRect(0,0,1,1);
        big.fillRect(1,1,1,1);
        Rectangle r = new Rectangle(0,0,2,2);
        mDragDivider = new TexturePaint(dragImage, r);

        // Opaque is required because update() fills the whole bounds with the background before
        // painting.
        c.setOpaque(true);
        // Caches the divider's size in the inherited field that the drag repaint and drag canvas
        // use.
        dividerSize = divider.getDividerSize();

    }

    /**
     * Property and focus listeners are added here and removed in uninstallListeners, always as a
     * pair.
     */
    protected void installListeners() {
        super.installListeners();
        splitPane.addPropertyChangeListener(this);
        splitPane.addFocusListener(this);
    }

    protected void uninstallListeners() {
        super.uninstallListeners();
        splitPane.removePropertyChangeListener(this);
        splitPane.removeFocusListener(this);
    }

    /**
     * Listeners are removed before super.uninstallUI, while divider still refers to the divider
     * they were added to.
     */
    public void uninstallUI(JComponent c){
        if (divider != null) {
            divider.removeMouseListener(this);
            for (int i = 0 ; i<divider.getComponentCount(); i++) {
                ((JComponent)divider.getComponent(i)).removeMouseListener(this); // listeners MUST be removed I guess
                Component comp = divider.getComponent(i);
                comp = null;
            }
        }
        super.uninstallUI(c);
        if (c!=null) c.removeContainerListener(this);
    }



// ================================= needed for routing some mouse-events from divider-comps to our split-pane

    protected void installDividerCompListener(){
         // Called when one-touch expansion is switched on and the arrow buttons exist. Each call
         // adds again, so it must be paired with uninstallDividerCompListener. Every divider child
         // must be a JComponent.
         if (divider != null) {
            for (int i = 0 ; i<divider.getComponentCount(); i++) {
                ((JComponent)divider.getComponent(i)).addMouseListener(this); // danger of memory leak if not removed!!
            }
        }
    }

    protected void uninstallDividerCompListener(){
         if (divider != null) {
            for (int i = 0 ; i<divider.getComponentCount(); i++) {
                ((JComponent)divider.getComponent(i)).removeMouseListener(this); // listeners MUST be removed I guess
            }
        }
    }



// ================================= overpowered the delegate method from the superclass in order to set the Frog hue shift divider

    public BasicSplitPaneDivider createDefaultDivider() {
        // propertyChange and the mouse handlers rely on the divider being a FrogSplitPaneDivider.
        return new FrogSplitPaneDivider(this);
    }






// ================================= need overpowered methods in order to modify behaviour of NON_CONTINUOUS_LAYOUT

    protected void setNonContinuousLayoutDivider(Component newDivider)  {
        super.setNonContinuousLayoutDivider(newDivider);
    }

    protected void setNonContinuousLayoutDivider(Component newDivider, boolean rememberSizes) {
        super.setNonContinuousLayoutDivider(newDivider,rememberSizes);
    }

    /**
     * Heavyweight indicator used during non-continuous drags over heavyweight children. It paints
     * only while a drag is active; -1 means no drag.
     */
    protected Component createDefaultNonContinuousLayoutDivider()  {
        return new Canvas() {
            public void paint(Graphics g) {
                if (!isContinuousLayout() && getLastDragLocation() != -1) {
                    Dimension size = splitPane.getSize();
                    if (getOrientation() == JSplitPane.HORIZONTAL_SPLIT) {
                        g.fillRect(0, 0, dividerSize - 1, size.height - 1);
                    }
                    else {
                        g.fillRect(0, 0, size.width - 1, dividerSize - 1);
                    }
                }
            }
        };
    }

    /**
     * Lightweight drag indicator drawn over the children at the last drag location. It is skipped
     * for heavyweight drags, which use the canvas. For example, in a 300x200 vertical pane with an
     * 8 pixel divider dragged to 120, the rectangle is (0,120,299,8).
     */
    public void finishedPaintingChildren(JSplitPane jc, Graphics g) {
        if (jc == splitPane && getLastDragLocation() != -1 &&
            !isContinuousLayout() && !draggingHW) {
            Dimension size = splitPane.getSize();
            Graphics2D g2 = (Graphics2D)g;
            g2.setPaint(mDragDivider);
            if (getOrientation() == JSplitPane.HORIZONTAL_SPLIT) {
                UIUtils.drawDraggedDivider(g,new Rectangle(getLastDragLocation(),0,splitPane.getDividerSize(),size.height - 1));
            }
            else {
                Rectangle2D r = new Rectangle2D.Double(0, getLastDragLocation(),
                                                    size.width - 1,
                                                    splitPane.getDividerSize());
                g2.setPaint(mDragDivider);
                UIUtils.drawDraggedDivider(g,new Rectangle((int)r.getX(),(int)r.getY(),(int)r.getWidth(),(int)r.getHeight()));
            }
        }
    }

    public void update(Graphics g, JComponent c ){
        // Fills the whole pane with the hue-shifted background before the normal paint.
        g.setColor(SystemHueShift.getColor(c,"SplitPane.background"));
        g.fillRect(0,0,c.getWidth(),c.getHeight());
        paint(g,c);
    }

    public void paint(Graphics g, JComponent jc){
        super.paint(g,jc);
        // Any non-null "avoidSwingBug" client property makes every paint check the layout.
        if (jc.getClientProperty("avoidSwingBug") != null) avoidBug();
        // While focused, the divider gets a dashed outline of one pixel on and one off. Stroke and
        // color are restored afterwards so later painting is unaffected.
        if (mFocusGained) {
            Graphics2D g2 = (Graphics2D)g;
            Stroke origStroke = g2.getStroke();

            Color origColor = g.getColor();
            float[] dp = { 1.0f, 1.0f };
            Stroke stroke = new BasicStroke(
                                  1.0f,
                                  BasicStroke.CAP_BUTT,
                                  BasicStroke.JOIN_ROUND,
                                  1.0f, dp, 0.0f);
            g2.setStroke(stroke);
            Rectangle r = divider.getBounds();
            g.setColor(Color.black);
            // Width and height minus one keep the outline inside the divider bounds.
            g2.drawRect(r.x,r.y,r.width-1,r.height-1);

            g2.setColor(origColor);
            g2.setStroke(origStroke);
        }
    }
    /**
      * ContainerListener method: remembers the current left and right components and restores
      * the divider size once both are present.
      */
    public void componentAdded(ContainerEvent evt) {
            // Runs for any added child, including the divider, so both sides are re-read each
            // time. The divider size is restored only once both sides exist.
            mLeftComponent = getSplitPane().getLeftComponent();
            mRightComponent = getSplitPane().getRightComponent();

            if (mLeftComponent != null && mRightComponent != null)  {
                divider.setDividerSize(splitPane.getDividerSize());
            }

    }
    public void componentRemoved(ContainerEvent evt) {
        // would be much nicer if we could add the invokation of the super stuff each time we call some method in our code
        if (evt.getChild() == mLeftComponent) {
            mLeftComponent = null;
        }
        else if (evt.getChild() == mRightComponent) {
            mRightComponent = null;
        }
        if (mLeftComponent == null || mRightComponent == null)  {
            divider.setDividerSize(0);
        }
    }

    /**
     * Moves the divider to the preferred height of the top component (vertical) or the preferred
     * width of the left one (horizontal). For example, a left preferred width of 150 puts it at
     * 150. Nothing happens when that component is null or c is not a split pane.
     */
    public void bugRemove(JComponent c) {
        int finishedPoint = 0;

        if (c instanceof JSplitPane) {
            Component splitcomp = null;
            // search for splitpanes
            if (c instanceof JSplitPane) {
                // check the orientation
                if (((JSplitPane)c).getOrientation() == JSplitPane.VERTICAL_SPLIT) {
                    // get the top component ??
                    splitcomp = ((JSplitPane)c).getTopComponent();

                    if (splitcomp != null) {
                        // super.startDragging is called explicitly because this class's
                        // startDragging does nothing.
                        super.startDragging();
                        // set the divider location
                        finishedPoint = (int)splitcomp.getPreferredSize().getHeight();
                        dragDividerTo(finishedPoint);
                    }
                }
                else {
                    // get the left component..
                    splitcomp = ((JSplitPane)c).getLeftComponent();
                    if (splitcomp != null) {
                        super.startDragging();
                        // set the divider location
                        finishedPoint = (int)splitcomp.getPreferredSize().getWidth();
                        dragDividerTo(finishedPoint);
                    }
                }
                if (splitcomp != null) {
                    // finishDraggingTo commits the location and ends the drag started above.
                    super.finishDraggingTo(finishedPoint);
                    // revalidate the pane
                    c.revalidate();
                    c.repaint();
                }
            } // end checking for split pane
        }
    }

    protected void dragDividerTo(int location) {
        // when using hardware weight divider we have to set the locations
        // directly
        if(getLastDragLocation() != location) {
            if(isContinuousLayout()) {
                splitPane.setDividerLocation(location);
                setLastDragLocation(location);
            }
            else {
                int lastLoc = getLastDragLocation();
                setLastDragLocation(location);
                if(splitPane.getOrientation() ==
                   JSplitPane.HORIZONTAL_SPLIT) {
                    if (draggingHW) {
                        nonContinuousLayoutDivider.setLocation
                            (getLastDragLocation(), 0);
                    }
                    else {
                        int splitHeight = splitPane.getHeight();
                        //because of blitting we repaint only the
                        //changed parts of the divider
                        splitPane.repaint(lastLoc, 0, dividerSize, splitHeight);
                        splitPane.repaint(location, 0, dividerSize, splitHeight);
                    }
                }
                else {
                    if (draggingHW) {
                        nonContinuousLayoutDivider.setLocation
                            (0, getLastDragLocation());
                    }
                    else {
                        int splitWidth = splitPane.getWidth();
                        //because of blitting we repaint only the
                        //changed parts of the divider
                        splitPane.repaint(0, lastLoc, splitWidth, dividerSize);
                        splitPane.repaint(0, location, splitWidth, dividerSize);
                    }
                }
            }
        }
    }


    /**
     * The layout counts as consistent when the second side starts exactly one divider past the
     * first. For example, a first side of width 150 with a 5 pixel divider means the second side
     * must be at x 155. Any other value re-runs bugRemove. Nothing is checked while either tracked
     * side is null.
     */
    protected void avoidBug(){
        int dividerSize = getSplitPane().getDividerSize();
        boolean removeBug = false ;
        if (mLeftComponent != null && mRightComponent != null) {
            if (getSplitPane().getOrientation() == JSplitPane.VERTICAL_SPLIT) {
                if (mLeftComponent.getBounds().y+mLeftComponent.getBounds().height+dividerSize != mRightComponent.getBounds().y) removeBug = true ;
            } else {
                if (mLeftComponent.getBounds().x+mLeftComponent.getBounds().width+dividerSize != mRightComponent.getBounds().x) removeBug = true ;
            }
        }
        if (removeBug) bugRemove(getSplitPane());
    }


  // ================================================================================================================
  // we place here a few MouseListener events in order to be able to paint the Divider properly
  // must be from the proper splitpane to be able to find the divider with ease

  public void mouseClicked(MouseEvent e){

  }
  /**
   * Moving from the divider onto one of its buttons fires exit then enter, so the hover flag ends
   * true.
   */
  public void mouseEntered(MouseEvent e){
      mMouseEntered = true;
      if(divider instanceof FrogSplitPaneDivider) ((FrogSplitPaneDivider)divider).setMouseEntered(mMouseEntered);
      divider.repaint();
  }
  public void mouseExited(MouseEvent e){
      mMouseEntered = false;
      if(divider instanceof FrogSplitPaneDivider) ((FrogSplitPaneDivider)divider).setMouseEntered(mMouseEntered);
      divider.repaint();
  }
  public void mousePressed(MouseEvent e){

  }
  public void mouseReleased(MouseEvent e){

  }

  /**
   * bugRemove bypasses this by calling super.startDragging directly.
   */
  protected void startDragging() {
      // we don't call super here because we do not want the stuff fired there

   }

  // =============================================== the PropertyChangeListener implementation

   public void propertyChange(PropertyChangeEvent evt){
       // Compared by identity, which matches the constant JSplitPane fires with. The new value
       // must be a non-null Boolean.
       if(evt.getPropertyName() == JSplitPane.ONE_TOUCH_EXPANDABLE_PROPERTY) {
            if (((Boolean)evt.getNewValue()).booleanValue()) {
                installDividerCompListener();
            } else {
               uninstallDividerCompListener();
           }
      }
      // The divider must be a FrogSplitPaneDivider. The buttons get a focus border when the
      // property is true and no border otherwise.
      if("oneTouchFocusable".equals(evt.getPropertyName())) {
          if(Boolean.TRUE.equals(evt.getNewValue())) {
              ((FrogSplitPaneDivider)divider).getLeftButtonFromSuper().setBorder(new FrogBorders.LabelFocusBorder());
              ((FrogSplitPaneDivider)divider).getRightButtonFromSuper().setBorder(new FrogBorders.LabelFocusBorder());
          }
          else {
              ((FrogSplitPaneDivider)divider).getLeftButtonFromSuper().setBorder(null);
              ((FrogSplitPaneDivider)divider).getRightButtonFromSuper().setBorder(null);
          }
      }
   }

   public void focusGained(FocusEvent e) {
       // This flag drives the dashed divider outline in paint, so the whole pane is repainted.
       mFocusGained = true;
       splitPane.repaint();
   }
   public void focusLost(FocusEvent e) {
       mFocusGained = false;
       splitPane.repaint();
   }


}
