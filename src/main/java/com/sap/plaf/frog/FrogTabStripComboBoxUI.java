package com.sap.plaf.frog;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicLabelUI;
import javax.swing.plaf.basic.ComboPopup;

/**
  * <p>Specialized UI for combo boxes in tab strips. A listener has to be registered in order
  * to know when the tab specific popup is shown, so that tab related popup pre-actions
  * (like "scroll lists to front") can be performed in order to optimize the tab specific
  * popup.</p>
  *
  * <p>Keyboard actions for the up and down keys are registered to scroll the list and
  * to call the popup.</p>
 * @see javax.swing.plaf.basic.BasicComboBoxUI
 * @see FrogComboBoxUI
 */

public class FrogTabStripComboBoxUI extends FrogComboBoxUI {

  ///////////////////////////////////////////////////////////////////////////////////////////////////
  /// REVISIT: Variables.                                                                         ///
  ///////////////////////////////////////////////////////////////////////////////////////////////////

  private Vector               mListenerList = new Vector();
  private TabStripComboPopup   mTabStripComboPopup;
  protected JTabbedPane        mInvoker = null;

  ///////////////////////////////////////////////////////////////////////////////////////////////////
  /// Class methods overwritten of superclass.                                                    ///
  ///////////////////////////////////////////////////////////////////////////////////////////////////

  /**
    * Creates a new instance of this ui-delegate.
    * @param  c  component to create UI instance of.
    * @return  an instance of <code>FrogTabStripComboBoxUI</code>.
    */
  public static ComponentUI createUI(JComponent c) {

    // A new instance per combo box, because it holds the popup, the listener list and the invoker.
    return new FrogTabStripComboBoxUI();
  }

  /**
    * Specifies that the component should be painted with a dotted line when focused.
    * @param  g  graphics context to paint in.
    * @param  c  component to paint.
    */
  public void paint(Graphics g, JComponent c) {

    // Only the focus decoration is drawn; super.paint is not called here.
    if (c.hasFocus() || arrowButton.hasFocus()) {
      FrogBorders.FocusBorder.drawFocus(g, c);
    }
  }

  ///////////////////////////////////////////////////////////////////////////////////////////////////
  /// Protected class methods overwritten of superclass.                                          ///
  ///////////////////////////////////////////////////////////////////////////////////////////////////

  /**
    * Tab strip combo boxes change the focus rectangle.
    * @return the newly created button
    * @see #arrowButton
    * @see BasicComboBoxUI#createArrowButton
    */
  protected JButton createArrowButton() {

    JButton button = new JButton() {

      /**
       * The arrow button never takes the focus itself.
       */
      public boolean isFocusable () {
        // The arrow button never takes focus, so focus is drawn from the combo box's state.
        return false;
      }

      public void paint(Graphics g) {
        super.paint(g);

        if (comboBox.hasFocus() || arrowButton.hasFocus()) {
          FrogBorders.FocusBorder.drawFocus(g, this);
        }
      }
    };
    return button;
  }

  /**
    * Selects the tabstrip's list behavior.
    * @return  an instance of the combo box popup object.
    */
  protected ComboPopup createPopup() {

    // Kept so showXIPopup can reach the popup; createPopup must have run before it.
    mTabStripComboPopup = new TabStripComboPopup(comboBox);
    return mTabStripComboPopup;
  }

  /**
    * Makes the combo box to use the list cell renderer instance of <py>FrogTabStripComboBoxRenderer</py>.
    * @return  an instance of the list cell renderer.
    */
  protected ListCellRenderer createRenderer() {

    return new FrogTabStripComboBoxRenderer();
  }

  ///////////////////////////////////////////////////////////////////////////////////////////////////
  /// Classes used internally.                                                                    ///
  ///////////////////////////////////////////////////////////////////////////////////////////////////

  /**
    * Inherits from <py>FrogComboBoxRenderer</py> and modifies the
    * rendering process in the combobox popup of the tab strip order window.
    */
  public class FrogTabStripComboBoxRenderer extends FrogComboBoxRenderer {

    int                           maxIconWidth = 0;
    FrogTabStripComboBoxRendererUI  mRendererUI;

    /**
      * Sets the empty border to provide space for the icons around the component that represents it in the
      * combo box of tab orders window.
      */
    public FrogTabStripComboBoxRenderer() {

      super();
      mRendererUI = new FrogTabStripComboBoxRendererUI();
      setUI(mRendererUI);
      setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
    }

    /**
      * <py>FrogTabStripComboBoxRenderer</py> provides the tab icons in the tab order combo box.
      * @see javax.swing.ListCellRenderer#getListCellRendererComponent
      * @see javax.swing.plaf.basic.BasicComboBoxRenderer#getListCellRendererComponent
      * @see FrogComboBoxRenderer#getListCellRendererComponent
      */
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {

      Component comp = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
      if (mInvoker != null && index >= 0) {    // REVISIT: this test makes sure that popup has been setup correctly
        // Assumes a list row's index equals its tab index in the invoking tabbed pane.
        setIcon(mInvoker.getIconAt(index));
      }
      return comp;
    }

    /**
      * Sets a specified maximum icon width in the render's ui.
      * @param maxWidth  maximal width of all icons in this UI.
      */
    public void setMaxIconWidth(int maxWidth) {

      maxIconWidth = maxWidth;

      mRendererUI.setMaxIconWidth(maxIconWidth);
    }

    /**
      * Gets the maximum icon width.
      * @return  maximal icon width.
      */
    public int getMaxIconWidth() {

      return maxIconWidth;
    }
  }

  public class FrogTabStripComboBoxRendererUI extends BasicLabelUI {

    int maximumIconWidth;

    public void setMaxIconWidth(int maxIconWidth) {

      maximumIconWidth = maxIconWidth;
    }

    protected String layoutCL(JLabel label, FontMetrics fontMetrics, String text, Icon icon, Rectangle viewR, Rectangle iconR, Rectangle textR) {

      String retValue = SwingUtilities.layoutCompoundLabel(label, fontMetrics,
            text, icon, label.getVerticalAlignment(),
            label.getHorizontalAlignment(),
            label.getVerticalTextPosition(),
            label.getHorizontalTextPosition(),
            viewR, iconR, textR, label.getIconTextGap());

      if (maximumIconWidth > 0) {
        // All texts start after the widest icon plus the gap, whatever this row's icon is. For
        // example, a widest icon of 16 and a gap of 4 put the text at x 20. With 0, the computed
        // layout stays unchanged.
        textR.x = maximumIconWidth + UIManager.getInt("Button.textIconGap");
      }
      return retValue;
    }
  }

  public class TabStripComboPopup extends FrogComboPopup {

    JTabbedPane  mTabbedPane;
    int          mMaxIconWidth = 0;
    /**
     * -1 means no position has been set through setupPopup.
     */
    int          mPopupY = -1;
    int          mPopupX = -1;

    TabStripComboPopup(JComboBox combo) {

      super(combo);
      setRequestFocusEnabled(true);
    }

    /**
      * Displays the popup under the combo box. You can use the standard part of this call, but you want
      * to do something else.
      */
    public void show() {

      super.show();

      /* In this case we recalculate the icon width. */
      mMaxIconWidth = 0;

      // Notifies the listeners registered on the outer UI, so tab-related pre-actions run once the
      // popup is shown.
      fireActionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "showPopup"));
    }

    /**
      * Displays the popup relative to the tabbed pane that invoked it.
      * @param invoker        component that invokes this popup.
      * @param x              x coordinate.
      * @param y              y coordinate.
      */
    public void show(Component invoker, int x, int y) {

      // The invoker argument is ignored; the tabbed pane stored by setupPopup is used instead.
      super.show(mInvoker, x, y);
    }

    /**
      * Hides the popup.
      */
    public void hide() {

      // "hidePopup" is sent only for a visible popup, and before it is actually hidden.
      if (mPopup.isVisible()) {
        fireActionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "hidePopup"));
      }
      super.hide();
    }

    /**
      * Gets the maximum width.
      * @param  comp  reference Component.
      * @return maxWidth.
      */
    public int getMaxIconWidth(Component comp) {

      int maxIconWidth = 0;

      // Side effect: a tabbed pane argument is remembered. Any other argument, including null,
      // keeps the previous one.
      if ((comp instanceof JTabbedPane) ) {
        mTabbedPane = (JTabbedPane)comp;
      }

      // Either the pane's client property or the UIManager default can suppress icons, giving a
      // width of 0.
      if( mTabbedPane != null &&
          !Boolean.TRUE.equals(mTabbedPane.getClientProperty("ignoreIconsInList")) &&
          !Boolean.TRUE.equals(UIManager.get("TabbedPane.ignoreIconsInList"))) {
        for (int i = 0;i < mTabbedPane.getTabCount();i++) {
          Icon currentIcon = mTabbedPane.getIconAt(i);
          if (currentIcon != null) {
            int currentIconWidth = currentIcon.getIconWidth();
            if (currentIconWidth > maxIconWidth) {
              maxIconWidth = currentIconWidth;
            }
          }
        }
      }
      return maxIconWidth;
    }

    /** returns the space needed to display the widest string length
      * @return width  the width of the widest string length in this direction (orig. BasicComboBoxUI)
      */
    protected int getWidthOfMaxStringLength() {

      int maxWidth = 0;
      int maxIcoWidth = getMaxIconWidth(mTabbedPane);

      maxWidth =  super.getWidthOfMaxStringLength();

      if(maxIcoWidth > 0) {
        // For example, an 80 pixel string, a 16 pixel icon and a gap of 4 give 100.
        maxWidth += maxIcoWidth + UIManager.getInt("Button.textIconGap");
      }
      return maxWidth;
    }

    /**
      * Calculates the upper left location of the popup window.
      */
    protected Rectangle computePopupBounds(int px,int py,int pw,int ph) {

      // concrete invoker: TabbedPane_Invoker:
      if(mPopupY != -1 && mPopupX != -1) {
        py = mPopupY;
        px = mPopupX;
      }

      Rectangle  absBounds = new Rectangle();
      // The returned bounds use the stored position when set, else the given one, and the given width and height.
      Rectangle  r = new Rectangle(px, py, pw, ph);
      Point      p =  new Point (0,0);
      Dimension  scrSize = Toolkit.getDefaultToolkit().getScreenSize();

      SwingUtilities.convertPointFromScreen(p, comboBox);

      absBounds.x = p.x;
      absBounds.y = p.y;
      absBounds.width = scrSize.width;
      absBounds.height = scrSize.height;

      // REVISIT: do we need the stuff above?
      return r;
    }

    /**
      * Sets new values in the popup window, does <b>not</b> display it.
      * @param x x coordinate.
      * @param y y coordinate.
      * @param invoker componet that required a popup.
      */
    public void setupPopup(int x, int y, Component invoker) {

      /*
       * Here, the direct info about the invoker is saved
       */
      mPopupX = x;
      mPopupY = y;
      // A non-tabbed invoker leaves the previous invoker in place.
      if ( invoker instanceof JTabbedPane) {
        mInvoker = (JTabbedPane)invoker;
      }
    }
  }

  /**
    * Configures the internal arrow button. Used to set the icons.
    */
  public void configureArrowButton() {

    super.configureArrowButton();

    if (arrowButton != null)  {
      arrowButton.setOpaque(false);
      arrowButton.setBorder(null);
      arrowButton.setPressedIcon(UIManager.getIcon("TabbedPane.listIconButtonPS"));
      arrowButton.setIcon(UIManager.getIcon("TabbedPane.listIconButton"));
    }
  }

  protected void installKeyboardActions() {

    super.installKeyboardActions();

    // Down selects the next value when the popup is open or the list is sorted; otherwise it opens
    // the popup. A disabled combo box ignores it.
    ActionListener downAction= new ActionListener() {

        public void actionPerformed( ActionEvent e ) {
          if (comboBox.isEnabled()) {
            if (isPopupVisible(comboBox)) {
              selectNextPossibleValue();
            }
            else if (comboBox.getClientProperty("SortedList") != null) {
              selectNextPossibleValue();
            }
            else {
              setPopupVisible( comboBox, true );
            }
          }
        }
      };
    comboBox.registerKeyboardAction(downAction, KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

    ActionListener altAction= new ActionListener() {

        public void actionPerformed( ActionEvent e ) {
          int currentScrolledIndex = -1; // -1 is an invalid index

          String typedText = (String)comboBox.getEditor().getItem();
          popup.getList();

          // Alt+Down and Alt+Up both toggle the popup.
          togglePopup();
        }
      };
    comboBox.registerKeyboardAction(altAction, KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, InputEvent.ALT_MASK),
                                    JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    comboBox.registerKeyboardAction(altAction, KeyStroke.getKeyStroke(KeyEvent.VK_UP, InputEvent.ALT_MASK),
                                    JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

    // Up never opens the popup.
    ActionListener upAction= new ActionListener() {

        public void actionPerformed( ActionEvent e ) {
          if (comboBox.getClientProperty("SortedList") != null && comboBox.isEnabled()) {
            selectPreviousPossibleValue();
          }
          else if (comboBox.isEnabled() && isPopupVisible(comboBox)) {
            selectPreviousPossibleValue();
          }
        }
      };
    comboBox.registerKeyboardAction(upAction, KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
  }

  public  void addActionListener(ActionListener l) {

    // Duplicates are allowed, and removeActionListener removes only the first occurrence.
    mListenerList.addElement(l);
  }

  public void removeActionListener(ActionListener l) {

      mListenerList.removeElement(l);
  }

  protected void fireActionPerformed(ActionEvent e) {

    Enumeration en = mListenerList.elements();

    while (en.hasMoreElements()) {
      ActionListener listener = (ActionListener)en.nextElement();
      listener.actionPerformed(e);
    }
  }

  /**
    * Sets new values in the popup window and shows it.
    * @param x x coordinate.
    * @param y y coordinate.
    * @param invoker componet that required a popup.
    */
  public void showXIPopup(int x, int y, Component invoker) {

    // The order matters: store position and invoker, size the icon column from the invoker, then
    // show. The renderer must be a FrogTabStripComboBoxRenderer.
    mTabStripComboPopup.setupPopup(x, y, invoker);
    ((FrogTabStripComboBoxRenderer)comboBox.getRenderer()).setMaxIconWidth(mTabStripComboPopup.getMaxIconWidth(invoker));
    mTabStripComboPopup.show();
  }

}
