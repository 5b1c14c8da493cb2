/*
 * Builds a title bar whose center holds one swappable title component, with a zero-width strut on
 * the west fixing its height. It also creates back and forward history buttons, each paired with a
 * drop-down stack button. Their enabled state is first read from the shared PrefHistoryManager
 * instance's back and forward lists and later set through the two setters. A navigation click or a
 * chosen popup entry makes the history manager switch position. A "link_pressed"
 * PropertyChangeEvent carrying the target node then goes to PrefFrame's view listener.
 */
package com.sap.platin.base.preference;

import com.sap.platin.base.preference.util.LayoutUtilities;
import com.sap.platin.base.preference.util.PrefHistoryManager;
import com.sap.platin.base.preference.util.PrefListNode;
import com.sap.platin.base.preference.views.basics.AbstractTitleComponent;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class PrefTitleBar extends JPanel
  {

    /**
     * Height in pixels of the west strut, so the bar's minimum height, and through getMaximumSize
     * its maximum height, is at least this value.
     */
    public final static int TITLE_HEIGHT = 55;

    /**
     * Holds at most one title component: setTitleComponent empties it before adding, and
     * changeFont only looks at index 0.
     */
    private JPanel mTitleComponentPanel;

    private JButton mBackButton;
    private JButton mForwardButton;
    private JButton mBackStack;
    private JButton mForwardStack;

    public PrefTitleBar()
      {
        initComponents();
      }

    private void initComponents()
      {
        // Enabled states are read once here; after construction they change only through
        // setBackwardHistoryEnabled and setForwardHistoryEnabled.
        PrefHistoryManager hm = PrefHistoryManager.getInstance();
        mTitleComponentPanel = new JPanel();
        mTitleComponentPanel.setOpaque(false);
        mTitleComponentPanel.setLayout(new BoxLayout(mTitleComponentPanel,
            BoxLayout.X_AXIS));

        JSeparator separator = new JSeparator(SwingConstants.VERTICAL);

        Box hBox = Box.createHorizontalBox();

        Icon backIcon = LayoutUtilities.getIcon("PrefFrame_back");
        mBackButton = new HistoryButton(backIcon);
        // Disabled when the back list is empty, since there is nothing to return to.
        mBackButton.setEnabled(hm.getBackList().length > 0);
        mBackButton.addActionListener(new HistoryNavigationAction(true));

        // This one icon instance is shared by both stack buttons; the forward stack button reuses
        // it.
        Icon stackIcon = LayoutUtilities.getIcon("PrefFrame_down");
        mBackStack = new HistoryButton(stackIcon);
        mBackStack.setEnabled(hm.getBackList().length > 0);
        // true makes the popup list the back history; the forward stack passes false.
        mBackStack.addActionListener(new PopupMenuAction(true));

        // Create panel with back and popup button
        JPanel backPanel = new JPanel(new BorderLayout());
        // The main button takes the stretchable center and the narrow stack arrow sits at its east
        // edge.
        backPanel.add(mBackButton, BorderLayout.CENTER);
        backPanel.add(mBackStack, BorderLayout.EAST);

        Icon forwardIcon = LayoutUtilities.getIcon("PrefFrame_forward");
        mForwardButton = new HistoryButton(forwardIcon);
        mForwardButton.setEnabled(hm.getForwardList().length > 0);
        mForwardButton.addActionListener(new HistoryNavigationAction(false));

        mForwardStack = new HistoryButton(stackIcon);
        mForwardStack.setEnabled(hm.getForwardList().length > 0);
        mForwardStack.addActionListener(new PopupMenuAction(false));

        // Create panel with forward and popup button
        JPanel forwardPanel = new JPanel(new BorderLayout());
        forwardPanel.add(mForwardButton, BorderLayout.CENTER);
        forwardPanel.add(mForwardStack, BorderLayout.EAST);

        // Assemble everything
        hBox.add(Box.createVerticalGlue());

        hBox.add(separator);
        hBox.add(Box.createHorizontalStrut(3));
        hBox.add(backPanel);
        hBox.add(Box.createHorizontalStrut(3));
        hBox.add(forwardPanel);
        hBox.add(Box.createHorizontalStrut(3));
        hBox.add(Box.createVerticalGlue());

        setLayout(new BorderLayout());
        // A rigid area of width 0 and height TITLE_HEIGHT; super.add places it directly on this
        // panel.
        super.add(Box.createVerticalStrut(TITLE_HEIGHT), BorderLayout.WEST);

        // The center region gets all remaining width for the title component.
        super.add(mTitleComponentPanel, BorderLayout.CENTER);
        putClientProperty("flavour","ContainerToolBar");
      }

    /**
     * Sets the title component. A previous component is removed.
     *
     * @param titleComp The title component which should go to the center of the panel
     */
    public void setTitleComponent(com.sap.platin.base.preference.views.basics.AbstractTitleComponent titleComp)
      {
        // Removing first keeps the single-component rule; a null argument just leaves the panel
        // empty.
        mTitleComponentPanel.removeAll();
        if (titleComp != null)
          mTitleComponentPanel.add(titleComp);
        // The child list changed after layout, so validate lays it out again before the repaint.
        mTitleComponentPanel.validate();
        mTitleComponentPanel.repaint();
      }

    /**
     * Activates or disables the buttons for backward history.
     *
     * @param enabled
     */
    public void setBackwardHistoryEnabled(boolean enabled)
      {
        mBackButton.setEnabled(enabled);
        mBackStack.setEnabled(enabled);
      }

    /**
     * Activates or disables the buttons for forward history.
     *
     * @param enabled
     */
    public void setForwardHistoryEnabled(boolean enabled)
      {
        mForwardButton.setEnabled(enabled);
        mForwardStack.setEnabled(enabled);
      }

    /** This method should be called after a change of the font.
     * It informs always the first component of this panel about a change
     * of the font.
     *
     */
    public void changeFont()
      {
        // An empty panel is skipped; components that are not AbstractTitleComponent are left
        // untouched.
        if (mTitleComponentPanel.getComponentCount() > 0)
          {
            Component c = mTitleComponentPanel.getComponent(0);
            if (c != null && c instanceof AbstractTitleComponent)
              {
                ((AbstractTitleComponent)c).updateFont(
                    UIManager.getFont("genFont"));
              }
          }
      }

    /**
     * The maximum size is only the height of the minimum size.
     * The width is not scaled.
     *
     * @return The max size
     */
    public Dimension getMaximumSize()
      {
        // Example: minimum height 55 and maximum 32767 by 32767 give 32767 by 55, so width can
        // grow while height stays at the minimum.
        Dimension min = super.getMinimumSize();
        Dimension max = super.getMaximumSize();
        return new Dimension(max.width, min.height);
      }

    protected void paintComponent(Graphics g)
      {
        super.paintComponent(g);
      }
    /**
     * Transparent, borderless and non-focusable button used for the
     * history navigation.
     */
    private class HistoryButton extends JButton
      {

        /**
         * Used for all four buttons, whatever the icon shows.
         */
        public HistoryButton(Icon backIcon)
          {
            super(backIcon);
          }

        /**
         * JButton's constructor and every look-and-feel change call updateUI, and installing the
         * UI can reset border and opacity. Reapplying the settings afterwards keeps the button
         * transparent, borderless and unfocusable.
         */
        public void updateUI()
          {
            super.updateUI();
            initButton();
          }

        private void initButton()
          {
            setOpaque(false);
            setBorder(null);
            setFocusable(false);
          }

      }

    /**
     * One instance per navigation button; mIsBack picks the direction.
     */
    private class HistoryNavigationAction implements ActionListener
      {
        private boolean mIsBack;

        public HistoryNavigationAction(boolean isBack)
          {
            mIsBack = isBack;
          }

        public void actionPerformed(ActionEvent e)
          {
            PrefHistoryManager hm = PrefHistoryManager.getInstance();
            PrefListNode node;

            if (mIsBack)
              {
                // A null node means there is nowhere to go, and no event is sent.
                node = hm.getPreviousStackItem_SwitchHistory();
              }
            else
              {
                node = hm.getNextStackItemSet_SwitchHistory();
              }

            if (node != null)
              {
                // Send the property event to switch the panels
                PropertyChangeEvent evt = new PropertyChangeEvent(this,
                    "link_pressed", null,
                    node);
                PrefFrame.getInstance().getViewListener().propertyChange(evt);
              }
          }
      }

    private class HistoryMenuItem extends JMenuItem implements ActionListener
      {
        private PrefListNode mNode;

        public HistoryMenuItem(PrefListNode node)
          {
            // The menu text is the node's toString.
            super(node.toString());
            mNode = node;
            setFont(UIManager.getFont("genFont"));
            addActionListener(this);
          }

        public void actionPerformed(ActionEvent e)
          {
            // The panels are switched only when the history manager accepts the switch.
            if (PrefHistoryManager.getInstance().switchToHistoryItem(mNode))
              {
                // Send the property event to switch the panels
                PropertyChangeEvent evt = new PropertyChangeEvent(this,
                    "link_pressed", null,
                    mNode);
                PrefFrame.getInstance().getViewListener().propertyChange(evt);
              }
          }
      }

    /**
     * Each stack button has its own instance and therefore its own popup.
     */
    private class PopupMenuAction extends AbstractAction
      {
        private boolean mIsBack;
        private JPopupMenu mPopupMenu = null;

        public PopupMenuAction(boolean isBack)
          {
            mIsBack = isBack;
          }

        public void actionPerformed(ActionEvent e)
          {
            Component source = (Component)e.getSource();

            JPopupMenu popup = getPopupMenu();
            // A second click on the stack button closes the open popup instead of reopening it.
            if (popup.isVisible())
              {
                popup.setVisible(false);
              }
            else
              {
                Point location = getPopupLocation(source);
                // The entries are rebuilt just before showing, so they match the history as it is
                // now.
                preparePopupElements(popup);
                popup.show(source, location.x, location.y);
              }
          }

        private JPopupMenu getPopupMenu()
          {
            if (mPopupMenu == null)
              {
                // Created lazily once and reused on every later click.
                mPopupMenu = new JPopupMenu("History");
              }
            return mPopupMenu;
          }

        private void preparePopupElements(JPopupMenu popup)
          {
            PrefHistoryManager hm = PrefHistoryManager.getInstance();
            PrefListNode[] nodes;
            if (mIsBack)
              {
                nodes = hm.getBackList();
              }
            else
              {
                nodes = hm.getForwardList();
              }
            // Clearing first avoids duplicates from earlier openings; an empty list yields an
            // empty popup.
            popup.removeAll();
            for (int i = 0; i < nodes.length; i++)
              {
                popup.add(new HistoryMenuItem(nodes[i]));
              }
          }

        private Point getPopupLocation(Component source)
          {
            Rectangle bounds = source.getBounds();
            // Coordinates are relative to the source button. Example: bounds with y 0 and height
            // 20 give the point (0, 20), placing the popup directly under the button's left edge.
            return new Point(0, bounds.y + bounds.height);
          }

      }

  } // End of PrefTitleBar
