/*
 * Paints and styles a Swing toolbar according to an Integer client property "toolbarType" (0 to
 * 4), and gives the buttons on it swappable rollover or plain borders. setToolbarDefaults installs
 * the border, colors and font for the type. It runs during install, on the first paint if a type
 * is set, and on each toolbarType change; update then paints over the background with a
 * type-specific color or image. Rollover mode, on by default, restyles the current children on
 * every mode change, and a container listener handles buttons added or removed later, saving each
 * replaced look-and-feel border in a table so it can be restored. Dragging to float only starts
 * from a 14-pixel grip strip, and arrow-key focus travel on untyped or type 3 toolbars also
 * reaches into panels.
 */
package com.sap.plaf.frog;

import com.sap.plaf.frog.hueshift.SystemHueShift;
import com.sap.plaf.frog.util.ThemeData;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.MouseInputListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicToolBarUI;

public class FrogToolBarUI extends BasicToolBarUI {

public static final String __PerforceId = "$Id:$";

  /**
   * Per-delegate flag, so the type-specific defaults are applied on the first paint only and not
   * on every paint.
   */
  protected boolean mDefaultsInitialized = false;

  /**
   * Shared by all delegates: only the first installDefaults call reads the static background
   * colors below from the UIManager, and reloadHueShiftDefaults refreshes some of them later.
   */
  private static boolean mNonHueShiftDefaultsInit = false;

  private boolean isToolbarTypeSet = false;
  /**
   * Toolbar style from the "toolbarType" client property: 0 uses the plain toolbar keys, 1 the
   * application toolbar keys, 2 the title bar keys with an image background, and 3 and 4 the
   * control border keys; null means no type was set.
   */
  private Integer mToolbarType = null;
  /**
   * One shared border instance per mode serves every toolbar, so the setBorderTo methods can tell
   * by identity (==) that this class put a button's border there.
   */
  private static Border rolloverBorder = FrogBorders.getRolloverButtonBorder();
  private static Border nonRolloverBorder = FrogBorders.getButtonBorder();
  protected ContainerListener contListener;
  protected PropertyChangeListener rolloverListener;
  protected PropertyChangeListener mPropertyChangeHandler;

  /**
   * Maps each button to the look-and-feel border it had before a rollover or non-rollover border
   * replaced it, so setBorderToNormal can restore that border.
   */
  private Hashtable borderTable = new Hashtable();
  private boolean rolloverBorders = false;
  /**
   * Client property watched by FrogRolloverListener to switch between the two border modes.
   */
  private static String IS_ROLLOVER = "JToolBar.isRollover";
  private static int IS_TOOLBAR =0;
  private static int IS_APPLICATIONTOOLBAR =1;

  /**
   * Cached backgrounds by toolbar type; update reads types 0, 1 and 4 from here, while type 3 is
   * looked up fresh on each paint and type 2 draws an image.
   */
  private static Color mBackgroundColorType0 = null;
  private static Color mBackgroundColorType1 = null;
  private static Color mBackgroundColorType2 = null;
  private static Color mBackgroundColorType3 = null;
  private static Color mBackgroundColorType4 = null;


  public static ComponentUI createUI(JComponent c) {
    return new FrogToolBarUI();
  }

  /*
   * Overriding update just to handle opaque
   */
  public void update(Graphics g, JComponent c) {
    // Re-read on every paint so the fill below follows the current client property.
    mToolbarType = (Integer)toolBar.getClientProperty("toolbarType");
    // Apply the type specific defaults once, on the first paint
    if(!mDefaultsInitialized) {
          // On a new delegate, installDefaults ran while the type field was still null, so the
          // type-specific border and colors are applied here; with no type set, the plain toolbar
          // defaults already installed stay in place.
          if(mToolbarType!=null) {
            setToolbarDefaults();
          }
          mDefaultsInitialized = true;
    }
    // For an opaque component the parent update fills with the background color first; the
    // branches below then paint over it with the type's own fill.
    super.update(g,c);

    if (c.isOpaque()) {

      Dimension size = c.getSize();

      if(mToolbarType!=null)
        {
            // Type 2 stretches the source rectangle given by the image data's left, top, right and
            // bottom edges over the whole toolbar, so one image covers any toolbar size.
            if(mToolbarType.intValue()==2)
                g.drawImage(FrogLookAndFeel.getImageFromData(c, ThemeData.getImageData(c, "Title.Bgnd")),
                            0, 0, size.width, size.height,
                            ThemeData.getImageData(c, "Title.Bgnd").getLeft(),
                            ThemeData.getImageData(c, "Title.Bgnd").getTop(),
                            ThemeData.getImageData(c, "Title.Bgnd").getRight(),
                            ThemeData.getImageData(c, "Title.Bgnd").getBottom(),
                            null);


            else if(mToolbarType.intValue()==3)
                {
                     // The graphics color is saved and restored around each fill so the caller's
                     // color is unchanged afterwards.
                     Color temp = g.getColor();
                     // Type 3 asks the hue shift on each paint instead of using a cached color, so
                     // it follows the current shift.
                     g.setColor(SystemHueShift.getColor(c, "ToolBar.controlbackground"));
                     g.fillRect(0, 0, size.width, size.height);
                     g.setColor(temp);
                }

            else if(mToolbarType.intValue()==0)
            {
                    Color temp = g.getColor();
                    g.setColor(mBackgroundColorType0);
                    g.fillRect(0, 0, size.width, size.height);
                    g.setColor(temp);
            }
            else if(mToolbarType.intValue()==1)
            {
                    Color temp = g.getColor();
                    g.setColor(mBackgroundColorType1);
                    g.fillRect(0, 0, size.width, size.height);
                    g.setColor(temp);
            }
            else if(mToolbarType.intValue()==4)
            {
                     Color temp = g.getColor();
                     g.setColor(mBackgroundColorType4);
                     g.fillRect(0, 0, size.width, size.height);
                     g.setColor(temp);
           }

            else
            {
                // Any other type number falls back to the component's own background color.
                Color temp = g.getColor();
                g.setColor(c.getBackground());
                g.fillRect(0, 0, size.width, size.height);
                g.setColor(temp);
            }
       }

            // With no type set, the toolbar is filled with its own background color.
            if(mToolbarType==null)
            {
                    Color temp = g.getColor();
                    g.setColor(c.getBackground());
                    g.fillRect(0, 0, size.width, size.height);
                    g.setColor(temp);
            }

    }
  }

  /**
   * Installs the border, colors and font for the current mToolbarType. Null and 0 share the plain
   * toolbar keys. The LookAndFeel install helpers only replace values that are null or UIResource,
   * so settings made by the application survive. Type 1 instead sets the UIManager values directly
   * and overwrites whatever the toolbar had. A type outside 0 to 4 changes nothing.
   */
  private void setToolbarDefaults()
  {
      if(mToolbarType==null)
        {
          // Install border to toolbar
          LookAndFeel.installBorder(toolBar, "ToolBar.border");
          // Install colors to toolbar
          LookAndFeel.installColorsAndFont(toolBar, "ToolBar.background", "ToolBar.foreground", "ToolBar.font");
        }
    else if(mToolbarType.intValue()==0)
        {
          // Install border to toolbar
          LookAndFeel.installBorder(toolBar, "ToolBar.border");
          // Install colors to toolbar
          LookAndFeel.installColorsAndFont(toolBar, "ToolBar.background", "ToolBar.foreground", "ToolBar.font");
        }

    else if(mToolbarType.intValue()==1)
            {
                    toolBar.setBorder((Border)UIManager.get("ToolBar.applicationborder"));
                    toolBar.setBackground((Color)UIManager.get("ToolBar.applicationbackground"));
                    toolBar.setForeground((Color)UIManager.get("ToolBar.foreground"));
            }

    else if(mToolbarType.intValue()==2)
        {
                // Install border to toolbar
                LookAndFeel.installBorder(toolBar, "TitleBar.titleborder");
                // Install colors to toolbar
                LookAndFeel.installColorsAndFont(toolBar, "TitleBar.background", "TitleBar.foreground", "ToolBar.font");
            }
            else if(mToolbarType.intValue()==3)
            {
                // Install border to toolbar
                LookAndFeel.installBorder(toolBar, "ToolBar.controlborder");
                // Install colors to toolbar
                LookAndFeel.installColorsAndFont(toolBar, "ToolBar.controlbackground", "ToolBar.foreground", "ToolBar.font");
            }
          else if(mToolbarType.intValue()==4)
            {
                    // Install border to toolbar
                    LookAndFeel.installBorder(toolBar, "ToolBar.controlborder");
                    // Install colors to toolbar
                    LookAndFeel.installColorsAndFont(toolBar, "userAreaBackground", "ToolBar.foreground", "ToolBar.font");
          }

    isToolbarTypeSet=true;

  }
 /**
  * Installs the UI for a component.
  *
  * @param c the component where this UI delegate is being installed
  */
  public void installUI(JComponent c) {
          super.installUI(c);

          // The type is read only after the parent install, so the installDefaults call that
          // install made used the field's earlier value, which is null on a new delegate.
          toolBar = (JToolBar)c;
          mToolbarType = (Integer)toolBar.getClientProperty("toolbarType");

      /***************************************************************************
       * Removing the default separators in the toolbar
       ***************************************************************************/
      if((mToolbarType!=null) &&
          (mToolbarType.intValue()==0))
      {
            // On a type 0 toolbar with more than four children and separators at indices 1 and 3,
            // both separators are removed. remove(1) shifts later children down by one, so the old
            // index 3 separator now sits at index 2: [a, sep, b, sep, c] becomes [a, b, c].
            if(  (toolBar.getComponentCount()>4 ) &&
                  ( (toolBar.getComponent(1) instanceof JToolBar.Separator ) &&
                    (toolBar.getComponent(3) instanceof JToolBar.Separator ) )   )
            {
                      toolBar.remove(1);
                      toolBar.remove(2);
            }
      }

  }

  public void uninstallUI(JComponent c) {
    super.uninstallUI(c);

    // Gives buttons back the look-and-feel borders saved in borderTable.
    installNormalBorders(c);

  }

  protected void installDefaults() {

    // Colors that are unset or come from the look and feel are
    // taken from the UIManager
    if ((dockingColor == null) || (dockingColor instanceof UIResource)) {
      dockingColor = UIManager.getColor("ToolBar.dockingBackground");
    }
    if ((floatingColor == null) || (floatingColor instanceof UIResource)) {
      floatingColor = UIManager.getColor("ToolBar.floatingBackground");
    }

    if ((dockingBorderColor == null) || (dockingBorderColor instanceof UIResource)) {
      dockingBorderColor = UIManager.getColor("ToolBar.dockingForeground");
    }

    if ((floatingBorderColor == null) || (floatingBorderColor instanceof UIResource)) {
      floatingBorderColor = UIManager.getColor("ToolBar.floatingForeground");
    }
    // Rollover is the default mode, and this call swaps the borders of any buttons already on the
    // toolbar.
    setRolloverBorders(true);

    // Runs once per class, so later delegates reuse the colors read by the first install; types 1,
    // 3 and 4 can be refreshed through reloadHueShiftDefaults.
    if(!mNonHueShiftDefaultsInit) {
          mBackgroundColorType0 = UIManager.getColor("ToolBar.background");
          mBackgroundColorType1 = UIManager.getColor("ToolBar.applicationbackground");
          mBackgroundColorType2 = UIManager.getColor("TitleBar.background");
          mBackgroundColorType3 = UIManager.getColor("ToolBar.controlbackground");
          mBackgroundColorType4 = UIManager.getColor("userAreaBackground");

          mNonHueShiftDefaultsInit = true;
    }

    // On a new delegate mToolbarType is still null here, so the plain toolbar keys are installed;
    // the type-specific ones follow on the first paint or on a toolbarType change.
    setToolbarDefaults();
  }

  protected PropertyChangeListener createPropertyChangeHandler() {
    return new PropertyChangeHandler();
  }

  /**
   * Typed toolbars other than type 3 use the basic arrow-key navigation. Untyped and type 3
   * toolbars use the same walk, which also accepts a visible, non-focusable panel that does not
   * manage focus and whose first child is focusable, and then moves focus to that child.
   */
  protected void navigateFocusedComp(int direction) {
    if (  (mToolbarType!=null) &&
          ( mToolbarType.intValue()!=3)  )
          super.navigateFocusedComp(direction);

    else  {
              int j;
              int nComp = toolBar.getComponentCount();
              Component comp;

              switch (direction) {
              case NORTH:
              case WEST:
                // Nothing happens when the tracked focused index is out of range, for example
                // negative.
                if (focusedCompIndex >= 0 && focusedCompIndex < nComp) {
                    // Backward search with wraparound that stops once it is back at the focused
                    // index. Example: with 3 children and focus on 0, j starts at -1, wraps to 2,
                    // tries 2 and then 1, and stops at 0.
                    j = focusedCompIndex - 1;
                  /* Search backwards from focused component for component that will
                        * accept focus.
                        */
                  while (j != focusedCompIndex) {
                    if (j < 0) {
                      j = nComp - 1;
                    }

                    comp = toolBar.getComponentAtIndex(j--);
                    if (comp != null && comp.isFocusTraversable() && comp.isEnabled()) {
                      comp.requestFocus();
                      break;
                    }
                    else if (comp!= null && comp instanceof JPanel && (!comp.isFocusTraversable()) && comp.isVisible() && (!((JComponent)comp).isManagingFocus()) && (((Container)comp).getComponentCount()>0) && ((((JPanel)comp).getComponent(0)).isFocusTraversable())) {
                      ((JPanel)comp).getComponent(0).requestFocus();
                      break;
                    }

                  }
                }
                break;
              case SOUTH:
              case EAST:
                if (focusedCompIndex >= 0 && focusedCompIndex < nComp) {
                  // Forward counterpart: with 3 children and focus on 2, j starts at 3, wraps to
                  // 0, tries 0 and then 1, and stops at 2.
                  j = focusedCompIndex + 1;
                  /* Search forwards from focused component for component that will
                        * accept focus.
                        */
                  while (j != focusedCompIndex) {
                    if (j >= nComp) {
                      j = 0;
                    }
                    comp = toolBar.getComponentAtIndex(j++);
                    if (comp != null && comp.isFocusTraversable() && comp.isEnabled()) {
                      comp.requestFocus();
                      break;
                    }
                    else if (comp!= null && comp instanceof JPanel && (!comp.isFocusTraversable()) && comp.isVisible() && (!((JComponent)comp).isManagingFocus()) && (((Container)comp).getComponentCount()>0) && ((((JPanel)comp).getComponent(0)).isFocusTraversable())) {
                      ((JPanel)comp).getComponent(0).requestFocus();
                      break;
                    }


                  }
                }

            }
    }

  }

  /**
   * Refreshes only the cached colors for types 1, 3 and 4 from the UIManager; types 0 and 2 keep
   * the values read at first install. It is static, so it affects every toolbar, and each toolbar
   * shows the new colors on its next paint.
   */
  static public void reloadHueShiftDefaults() {
    // Update the values now
    mBackgroundColorType1 = UIManager.getColor("ToolBar.applicationbackground");
    mBackgroundColorType3 = UIManager.getColor("ToolBar.controlbackground");
    mBackgroundColorType4 = UIManager.getColor("userAreaBackground");

  }

  protected void installListeners() {
    super.installListeners();

    // These three listeners are registered in addition to the ones the parent installs, and
    // uninstallListeners removes them again.
    contListener = createContainerListener();
    if (contListener != null)
      toolBar.addContainerListener(contListener);

    rolloverListener = createRolloverListener();
    if (rolloverListener != null)
      toolBar.addPropertyChangeListener(rolloverListener);

    mPropertyChangeHandler = createPropertyChangeHandler();
    if ( mPropertyChangeHandler != null )
      toolBar.addPropertyChangeListener(mPropertyChangeHandler);

  }

  protected void uninstallListeners() {
    super.uninstallListeners();

    if (contListener != null)
      toolBar.removeContainerListener(contListener);
    contListener = null;

    if (rolloverListener != null)
      toolBar.removePropertyChangeListener(rolloverListener);
    rolloverListener = null;

    if ( mPropertyChangeHandler != null )
      toolBar.removePropertyChangeListener(mPropertyChangeHandler);
  }

  protected ContainerListener createContainerListener() {
    return new FrogContainerListener();
  }

  protected PropertyChangeListener createRolloverListener() {
    return new FrogRolloverListener();
  }

  protected MouseInputListener createDockingListener() {
    return new FrogDockingListener(toolBar);
  }

  /**
   * Creates the drag window lazily, on the first press, before passing the offset to it.
   */
  protected void setDragOffset(Point p) {
    if (dragWindow == null)
        dragWindow = createDragWindow(toolBar);
    dragWindow.setOffset(p);
  }

  public boolean isRolloverBorders() {
    return rolloverBorders;
  }

  /**
   * Stores the mode, which FrogContainerListener uses for buttons added later, and restyles the
   * current children at once.
   */
  public void setRolloverBorders(boolean rollover) {
    rolloverBorders = rollover;

    if (rolloverBorders) {
      installRolloverBorders(toolBar);
    } else {
      installNonRolloverBorders(toolBar);
    }
  }

  protected void installRolloverBorders(JComponent c) {

    // Each JComponent child has updateUI called before its border is swapped; children that are
    // not JComponents are skipped.
    Component[] components = c.getComponents();
    for (int i = 0; i < components.length; i++) {
      if (components[i] instanceof JComponent) {
        ((JComponent)components[i]).updateUI();
        setBorderToRollover(components[i]);
      }
    }
  }

  protected void installNonRolloverBorders(JComponent c) {

    Component[] components = c.getComponents();
    for (int i = 0; i < components.length; i++) {
      if (components[i] instanceof JComponent) {
        ((JComponent)components[i]).updateUI();
        setBorderToNonRollover(components[i]);
      }
    }
  }

  /**
   * Unlike the two methods above, this one does not refresh children with updateUI.
   */
  protected void installNormalBorders(JComponent c) {

    Component[] components = c.getComponents();
    for (int i = 0; i < components.length; i++) {
        setBorderToNormal(components[i]);
    }
  }

  /**
   * Acts only on JButtons whose UI is FrogButtonUI. A look-and-feel (UIResource) border is saved
   * and then replaced, and the shared non-rollover border is swapped out. Any other border the
   * application set is kept, though rollover is still enabled.
   */
  protected void setBorderToRollover(Component c) {

    if (c instanceof JButton) {
      JButton b = (JButton)c;
      if (b.getUI() instanceof FrogButtonUI) {

        if (b.getBorder() instanceof UIResource) {
          borderTable.put(b, b.getBorder());
        }

        if ( (b.getBorder() instanceof UIResource) ||
             (b.getBorder() == nonRolloverBorder)) {

          b.setBorder(rolloverBorder);
        }

        b.setRolloverEnabled(true);
      }
    }
  }

  /**
   * Mirror of setBorderToRollover: a look-and-feel or shared rollover border is replaced with the
   * shared plain border, and rollover is turned off.
   */
  protected void setBorderToNonRollover(Component c) {

    if (c instanceof JButton) {
      JButton b = (JButton)c;
      if (b.getUI() instanceof FrogButtonUI) {

          if (b.getBorder() instanceof UIResource) {
            borderTable.put(b, b.getBorder());
          }

          if ( (b.getBorder() instanceof UIResource) ||
               (b.getBorder() == rolloverBorder)) {

            b.setBorder(nonRolloverBorder);
          }

          b.setRolloverEnabled(false);
      }
    }
  }

  /**
   * Restores a border only while the button still carries one of the two shared borders;
   * Hashtable.remove both returns and drops the saved entry, so each saved border is restored
   * once.
   */
  protected void setBorderToNormal(Component c) {

    if (c instanceof JButton) {
      JButton b = (JButton)c;
      if (b.getUI() instanceof FrogButtonUI) {

        if ( (b.getBorder() == rolloverBorder) ||
             (b.getBorder() == nonRolloverBorder)  ) {

          b.setBorder((Border)borderTable.remove(b));
        }

        b.setRolloverEnabled(false);
      }
    }
  }

  /**
   * Keeps buttons added or removed after install in step with the current border mode.
   */
  protected class FrogContainerListener implements ContainerListener {
    public void componentAdded(ContainerEvent e) {
      Component c = e.getChild();

      if ( rolloverBorders )
        setBorderToRollover(c);
      else
        setBorderToNonRollover(c);
    }

    public void componentRemoved(ContainerEvent e) {
      Component c = e.getChild();

      setBorderToNormal(c);
    }
  }

  protected class FrogRolloverListener implements PropertyChangeListener {

    public void propertyChange(PropertyChangeEvent e) {
      String name = e.getPropertyName();

      // A null new value, as when the property is cleared, turns rollover off; a value that is not
      // a Boolean fails the cast.
      if (name.equals(IS_ROLLOVER)) {
        if (e.getNewValue() != null)
          setRolloverBorders(((Boolean)e.getNewValue()).booleanValue() );
        else
          setRolloverBorders(false);
      }

    }
  }

  protected class FrogDockingListener extends BasicToolBarUI.DockingListener {

    /**
     * Whether the last enabled press landed in the grip strip; only then does dragging move the
     * toolbar.
     */
    private boolean pressedInBumps = false;

    public FrogDockingListener(JToolBar t) {
      super(t);
    }

    public void mousePressed(MouseEvent e) {
      super.mousePressed(e);

      if (!toolBar.isEnabled())
        return;

      setDragOffset(e.getPoint());

      pressedInBumps = false;

      Rectangle bumpRect = new Rectangle();

      // The grip is a 14-pixel strip at the leading edge: the left side of a horizontal toolbar
      // (height not above width), or the top of a vertical one. Example: on a 300x24 toolbar the
      // strip is (0,0,14,24), so a press at x=10 can drag and a press at x=20 cannot.
      if (toolBar.getSize().height <= toolBar.getSize().width) {
        bumpRect.setBounds(0, 0, 14, toolBar.getSize().height);
      } else {
        bumpRect.setBounds(0, 0, toolBar.getSize().width, 14);
      }

      if (bumpRect.contains(e.getPoint())) {
        pressedInBumps = true;
      }

    }

    public void mouseDragged(MouseEvent e) {

      // Drags that start outside the strip never reach the basic docking logic.
      if ( pressedInBumps )
        super.mouseDragged(e);

    }

  }

  protected class PropertyChangeHandler implements PropertyChangeListener
  {
    Integer toolbartype = null;
    public void propertyChange(PropertyChangeEvent e) {
        if(  (e.getPropertyName().equals("toolbarType") )
                  && (e.getSource() instanceof JToolBar))
        {
            // The new value must be an Integer or null; null sends setToolbarDefaults to the plain
            // toolbar keys. The shared field is updated before the defaults are reapplied.
            toolbartype = (Integer)e.getNewValue();
            mToolbarType = toolbartype;
            setToolbarDefaults();
       }
    }
  }

}
