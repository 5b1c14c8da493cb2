/*
 * Builds the strip at the top of the preferences view area. It is a panel that fills its
 * background with a look-and-feel color, draws a line border and holds at most one title component
 * in a left-aligned horizontal box. It also builds back and forward history buttons, each paired
 * with a drop-down button. Their enabled state starts from the lengths of the shared
 * PrefHistoryManager's back and forward lists, and setBackwardHistoryEnabled and
 * setForwardHistoryEnabled change it later. When a history action actually moves the history, a
 * link_pressed property change carrying the target node goes to PrefFrame's view listener.
 */
package com.sap.platin.base.preference;

import com.sap.platin.base.preference.util.LayoutUtilities;
import com.sap.platin.base.preference.util.PrefHistoryManager;
import com.sap.platin.base.preference.util.PrefListNode;
import com.sap.platin.base.preference.views.basics.AbstractTitleComponent;

import java.awt.BorderLayout;
import java.awt.Color;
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
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;

public class PrefTitleBar extends JPanel {

    /**
     * Height in pixels that the WEST strut forces on the bar. PrefFrame reuses it for the strut in
     * its overview header so both headers come out the same height.
     */
    public static final int TITLE_HEIGHT                     = 55;

    /**
     * Read from UIManager once, when the class loads, so a later look-and-feel change does not
     * update it. paintComponent fills the whole bar with it.
     */
    private static final Color TITLE_BGR_COLOR               = UIManager.getColor("preference.titleBar.BGR.COLOR");

    /**
     * Color of the line border set at the end of initComponents. It is read once, like the
     * background color.
     */
    private static final Color TITLE_BORDER_BGR              = UIManager.getColor("preference.titleBar.BORDER.COLOR");

    /**
     * Steps one entry back in the history. It is paired with mBackStack, which lists all back
     * entries in a popup.
     */
    private JButton mBackButton;

    private JButton mForwardButton;

    private JPanel mTitleComponentPanel;

    private JButton mBackStack;

    /**
     * Drop-down for the forward list. It shares the stack icon with mBackStack and is enabled
     * together with mForwardButton.
     */
    private JButton mForwardStack;

    public PrefTitleBar() {
        super();

        initComponents();
    }

    /**
     * The history manager is fetched first because each button's initial enabled state comes from
     * the current list lengths. The bar's own layout, strut and border are set last.
     */
    private void initComponents() {
        PrefHistoryManager hm = PrefHistoryManager.getInstance();

        // left aligned container panel for pref title
        // components
        mTitleComponentPanel = new JPanel();
        // Transparent so the background filled by paintComponent shows through behind the title
        // component.
        mTitleComponentPanel.setOpaque(false);
        // X_AXIS BoxLayout lines the title component up from the left edge.
        mTitleComponentPanel.setLayout(new BoxLayout(mTitleComponentPanel, BoxLayout.X_AXIS));

        JSeparator separator = new JSeparator(SwingConstants.VERTICAL);

        Box hBox = Box.createHorizontalBox();

        // create history button
        ImageIcon backIcon = LayoutUtilities.getIcon("PrefFrame_back");

        mBackButton = new HistoryButton(backIcon);
        // Enabled only when the back list has entries. A list of length 0 disables it; one entry
        // or more enables it.
        mBackButton.setEnabled(hm.getBackList().length > 0);
        mBackButton.addActionListener(new HistoryNavigationAction(true));
        // One icon object serves both drop-down buttons.
        ImageIcon stackIcon = LayoutUtilities.getIcon("PrefFrame_down");
        mBackStack = new HistoryButton(stackIcon);
        mBackStack.setEnabled(hm.getBackList().length > 0);
        mBackStack.addActionListener(new PopupMenuAction(true));
        // BorderLayout puts the arrow in CENTER and the drop-down in EAST, so the drop-down sits
        // directly right of its arrow.
        JPanel backPanel = new JPanel(new BorderLayout());
        backPanel.add(mBackButton, BorderLayout.CENTER);
        backPanel.add(mBackStack, BorderLayout.EAST);

        ImageIcon forwardIcon = LayoutUtilities.getIcon("PrefFrame_forward");
        mForwardButton = new HistoryButton(forwardIcon);
        mForwardButton.setEnabled(hm.getForwardList().length > 0);
        mForwardButton.addActionListener(new HistoryNavigationAction(false));
        mForwardStack = new HistoryButton(stackIcon);
        mForwardStack.setEnabled(hm.getForwardList().length > 0);
        mForwardStack.addActionListener(new PopupMenuAction(false));
        JPanel forwardPanel = new JPanel(new BorderLayout());
        forwardPanel.add(mForwardButton, BorderLayout.CENTER);
        forwardPanel.add(mForwardStack, BorderLayout.EAST);

        // Places the separator and the back and forward groups in a horizontal box, with 3-pixel
        // struts between them.
        hBox.add(Box.createVerticalGlue());
        hBox.add(separator);
        hBox.add(Box.createHorizontalStrut(3));
        hBox.add(backPanel);
        hBox.add(Box.createHorizontalStrut(3));
        hBox.add(forwardPanel);
        hBox.add(Box.createHorizontalStrut(3));
        hBox.add(Box.createVerticalGlue());

        // In this BorderLayout the zero-width strut in WEST raises the bar's height to at least
        // TITLE_HEIGHT. The title panel in CENTER takes the remaining width.
        setLayout(new BorderLayout());

        // add a dummy component for higher titlepanel
        super.add(Box.createVerticalStrut(TITLE_HEIGHT), BorderLayout.WEST);
        super.add(mTitleComponentPanel, BorderLayout.CENTER);

        // border
        super.setBorder(new LineBorder(TITLE_BORDER_BGR));
    }

    /**
     * Replaces whatever title component was shown, and passing null just empties the panel.
     * Afterwards the panel holds at most one child, which changeFont relies on. validate and
     * repaint follow because changing the children of a showing container does not relay it out by
     * itself.
     */
    public void setTitleComponent(AbstractTitleComponent titleComp) {
        mTitleComponentPanel.removeAll();

        if (titleComp != null) {
            mTitleComponentPanel.add(titleComp);
        }

        mTitleComponentPanel.validate();
        mTitleComponentPanel.repaint();
    }

    /**
     * Switches the arrow and its drop-down together so the pair always agrees. The forward method
     * below does the same for its pair.
     */
    public void setBackwardHistoryEnabled(boolean enabled) {
        mBackButton.setEnabled(enabled);
        mBackStack.setEnabled(enabled);
    }

    public void setForwardHistoryEnabled(boolean enabled) {
        mForwardButton.setEnabled(enabled);
        mForwardStack.setEnabled(enabled);
    }

    /**
     * Only the first child is checked, since setTitleComponent leaves at most one. The genFont
     * font is looked up in UIManager at call time, so the current setting is used.
     */
    public void changeFont() {
        if (mTitleComponentPanel.getComponentCount() > 0) {
            Component c = mTitleComponentPanel.getComponent(0);

            if (c != null && c instanceof AbstractTitleComponent) {
                ((AbstractTitleComponent) c).updateFont(UIManager.getFont("genFont"));
            }
        }
    }

    /**
     * Keeps the full maximum width but caps the height at the minimum height. A vertical
     * BoxLayout, such as PrefFrame's right column, then does not stretch the bar and gives the
     * spare height to its other children.
     */
    public Dimension getMaximumSize() {
        Dimension min = super.getMinimumSize();
        Dimension max = super.getMaximumSize();
        return new Dimension(max.width, min.height);
    }

    /**
     * Fills the whole bounds with the title color without calling super, which replaces the
     * default background painting. The line border is painted separately, after this.
     */
    protected void paintComponent(Graphics g) {
        // fill background
        g.setColor(TITLE_BGR_COLOR);
        g.fillRect(0, 0, getWidth(), getHeight());
    }

    //
    // Internal helper classes
    //

    /*
     * --------------------------------------------- Helper classes for
     * history ---------------------------------------------
     */

    private class HistoryMenuItem extends JMenuItem implements ActionListener {
        /**
         * History entry this menu item jumps to when chosen.
         */
        private PrefListNode mNode;

        /**
         * The label is the node's toString text. The item registers itself as its own action
         * listener.
         */
        public HistoryMenuItem(PrefListNode node) {
            super(node.toString());

            mNode = node;
            setFont(UIManager.getFont("genFont"));
            addActionListener(this);
        }

        public void actionPerformed(ActionEvent e) {
            // switchToHistoryItem reports whether the history actually moved. On false no event is
            // sent and the view stays as it is.
            boolean hasSwitched = PrefHistoryManager.getInstance().switchToHistoryItem(mNode);

            if (hasSwitched) {
                // update links in the main frame
                PropertyChangeEvent evt = new PropertyChangeEvent(this, "link_pressed", null, mNode);

                // Goes through the same view listener as HistoryNavigationAction, so picking an
                // entry from the menu updates the view the same way as the arrow buttons.
                PrefFrame.getInstance().getViewListener().propertyChange(evt);
            }
        }
    }

    /**
     * Shows the back or forward list as a popup under the drop-down button; mIsBack picks the
     * list.
     */
    private class PopupMenuAction extends AbstractAction {

        private boolean mIsBack;

        /**
         * Created on first use and reused for every later click.
         */
        private JPopupMenu mPopupMenu = null;

        public PopupMenuAction(boolean back) {
            mIsBack = back;
        }

        /**
         * Works as a toggle: a click while the popup is visible hides it. Otherwise the popup is
         * refilled from the current history and shown below the clicked button.
         */
        public void actionPerformed(ActionEvent e) {
            Component source = (Component) e.getSource();

            JPopupMenu popup = getPopupMenu();

            if (popup.isVisible()) {
                popup.setVisible(false);
            } else {
                Point location = getPopupLocation(source);

                // Refilled on every opening so the menu reflects history changes made since the
                // last one.
                preparePopupElements(popup);

                popup.show(source, location.x, location.y);
            }
        }

        private JPopupMenu getPopupMenu() {
            if (mPopupMenu == null) {
                mPopupMenu = new JPopupMenu("History");
            }

            return mPopupMenu;
        }

        private void preparePopupElements(JPopupMenu popup) {
            PrefHistoryManager hm = PrefHistoryManager.getInstance();

            PrefListNode[] nodes;
            if (mIsBack) {
                nodes = hm.getBackList();
            } else {
                nodes = hm.getForwardList();
            }

            // Old entries are cleared first so repeated openings do not pile up duplicates. An
            // empty list leaves an empty popup.
            popup.removeAll();

            for (int i = 0; i < nodes.length; i++) {
                popup.add(new HistoryMenuItem(nodes[i]));
            }
        }

        /**
         * Returns a point at x 0 and y bounds.y plus bounds.height, which show interprets in the
         * source's coordinate space. For a button at y 0 with height 20 the result is (0, 20), the
         * button's bottom-left corner.
         */
        private Point getPopupLocation(Component source) {
            Rectangle bounds = source.getBounds();

            return new Point(0, bounds.y + bounds.height);
        }
    }

    private class HistoryButton extends JButton {

        public HistoryButton(ImageIcon backIcon) {
            super(backIcon);
        }

        /**
         * Reapplies the flat style after super.updateUI reinstalls the look-and-feel defaults.
         * This runs from the JButton constructor and again on every updateComponentTreeUI, so the
         * style survives a look-and-feel switch.
         */
        public void updateUI() {
            super.updateUI();
            initButton();
        }

        /**
         * Flat icon style: no border, not opaque, never takes focus.
         */
        private void initButton() {
            setOpaque(false);
            setBorder(null);
            setFocusable(false);
        }
    }

    /**
     * Handles a click on the back or forward arrow by asking the history manager to step to the
     * neighbouring entry.
     */
    private class HistoryNavigationAction implements ActionListener {

        private boolean mIsBack;

        public HistoryNavigationAction(boolean back) {
            mIsBack = back;
        }

        public void actionPerformed(ActionEvent e) {
            PrefHistoryManager hm = PrefHistoryManager.getInstance();

            PrefListNode node = null;

            if (mIsBack) {
                // A null result means nothing was switched, and then no event is sent.
                node = hm.getPreviousStackItem_SwitchHistory();
            } else {
                node = hm.getNextStackItemSet_SwitchHistory();
            }

            // update links in the main frame
            if (node != null) {
                PropertyChangeEvent evt = new PropertyChangeEvent(this, "link_pressed", null, node);

                PrefFrame.getInstance().getViewListener().propertyChange(evt);
            }
        }
    }
}
