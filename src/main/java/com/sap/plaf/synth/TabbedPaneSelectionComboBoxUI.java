/*
 * Supplies the look for a small combo box that sits beside a tabbed pane: its popup lists the tab
 * titles, and the entry for the tab the pane currently shows is drawn checked. The popup, the
 * renderer and the list sync all cast the combo's model to
 * TabbedPaneSelectionCombobox.TabComboBoxModel and read the pane's selected index from it, so that
 * model must be installed before the popup opens or cells are painted. The UI also listens to the
 * combo's focus and to the popup's properties. It remembers where focus came from and hands focus
 * back there when the popup is hidden.
 */
package com.sap.plaf.synth;

import com.sap.plaf.common.LookAndFeelUtil;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;

/**
 * Combo box for Tab Control, shows the list of all tabs as popup and picking a tab there sets
 * the selected tab in the tab control to the picked one.
 *
 */
public class TabbedPaneSelectionComboBoxUI extends NovaComboBoxUI implements FocusListener {
        
    /**
     * Component that held focus just before the combo gained it, or null if focus came from
     * outside the window; focusGained sets it and propertyChange reads it.
     */
    protected Component focusOwner;

    
    /**
     * Creation of the UI as for other component UI it is done here.
     */
    public static ComponentUI createUI(JComponent c) {
        return new TabbedPaneSelectionComboBoxUI();
    }

    protected void installDefaults() {
        // Set before super.installDefaults() runs, so the property is already present while the
        // inherited defaults are installed.
        comboBox.putClientProperty("ComboBox.calculateMaxStringLength", Boolean.valueOf(true));
        super.installDefaults();
        comboBox.setFocusable(true);
        // With traversal keys disabled, Tab and Shift+Tab arrive as key events for the combo's own
        // bindings instead of moving focus away.
        comboBox.setFocusTraversalKeysEnabled(false);
    }

    public void installUI(JComponent c) {
        super.installUI(c);
        comboBox.putClientProperty("flavour", "ComboBoxNoStyle");
        comboBox.setOpaque(false);
    }

    protected void installListeners() {
        super.installListeners();
        // Needed so focusGained can record the previous focus owner that propertyChange later
        // restores.
        comboBox.addFocusListener(this);
    }

    protected void uninstallListeners() {
        super.uninstallListeners();
        comboBox.removeFocusListener(this);
    }

    protected LayoutManager createLayoutManager() {
        if (mLayouter == null) {
            mLayouter = new TabbedPaneSelectionComboBoxUI.SelectioButtonLayouter();
        }
        return new TabbedPaneSelectionComboBoxUI.SelectioButtonLayouter();
    }

    public void configureArrowButton() {
        super.configureArrowButton();
        // A fixed 17 by 17 button matches the 17 by 17 preferred size of
        // TabbedPaneSelectionCombobox, so the button fills the whole combo.
        arrowButton.setPreferredSize(new Dimension(17, 17));
        if (arrowButton != null) {
            arrowButton.putClientProperty("flavour", null);
        }
        arrowButton.setIcon(UIManager.getIcon("TabbedPane.listIcon"));
        arrowButton.setPressedIcon(UIManager.getIcon("TabbedPane.listIconPS"));
        arrowButton.setBackground(UIManager.getColor("TabbedPaneArea.background"));
        //make the button non-opaque only for Blue Crystal
        if ("Blue Crystal".equals(LookAndFeelUtil.getCurrentLAF())) {
        	arrowButton.setOpaque(false);
        }
    }

    public void paintCurrentValueBackground(Graphics g, Rectangle bounds, boolean hasFocus) {
        super.paintCurrentValueBackground(g, bounds, hasFocus);
    }

    public void paintCurrentValue(Graphics g, Rectangle bounds, boolean hasFocus) {
        super.paintCurrentValue(g, bounds, hasFocus);
    }

    public void paintBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
        super.paintBorder(context, g, x, y, w, h);
    }

    protected JButton createArrowButton() {
        return super.createArrowButton();
    }

    protected ListCellRenderer createRenderer() {
        TabbedPaneSelectionComboBoxUI.TabbedPaneSelectionComboBoxRenderer renderer
            = new TabbedPaneSelectionComboBoxUI.TabbedPaneSelectionComboBoxRenderer();
        return renderer;
    }

    protected ComboPopup createPopup() {
        BasicComboPopup popup = new TabbedPaneSelectionComboBoxUI.SelectionComboPopup(comboBox);
        // The popup reports its own property changes here; propertyChange reacts to "visible"
        // turning false.
        popup.addPropertyChangeListener(this);
        return popup;
    }



    /**
     * Popup whose list selection follows the selected tab of the tabbed pane.
     **/

    protected class SelectionComboPopup extends NovaComboPopup {
        public SelectionComboPopup(JComboBox combo) {
            super(combo);
        }

        protected void syncListSelectionWithComboBoxSelection() {
            // The list follows the tabbed pane rather than the combo's own selection; for example,
            // with tab 2 showing, row 2 is highlighted, and -1 (no tab selected) clears the
            // highlight.
            int selectedIndex = ((TabbedPaneSelectionCombobox.TabComboBoxModel)comboBox.getModel()).getSelectedIndexOfTabbedPane();
            if (selectedIndex == -1) {
                list.clearSelection();
            } else {
                list.setSelectedIndex(selectedIndex);
            }
        }
    }



    public class TabbedPaneSelectionComboBoxRenderer extends JCheckBoxMenuItem
        implements ListCellRenderer, UIResource {
        public Component getListCellRendererComponent(JList list, Object value, int index,
            boolean isSelected, boolean cellHasFocus) {
            setName("ComboBox.listRenderer");

            // Shared selection state is reset on every call because this one renderer instance
            // paints every row in turn.
            SynthLookAndFeel.resetSelectedUI();
            // Index -1 is the combo's own display area rather than a popup row, so it gets no
            // label flavour.
            if (index != -1) {
                putClientProperty("flavour", "ComboBoxLabel");
            } else {

                putClientProperty("flavour", null);
            }

            // the entry of the tab currently selected in the tabbed pane is shown checked
            setState(false);
            if (((TabbedPaneSelectionCombobox.TabComboBoxModel)comboBox.getModel()).getSelectedIndexOfTabbedPane() == index) {
                this.setState(true);
            }
            if (isSelected) {

                // The highlighted row is given the mouse-over look through the check box menu item
                // UI.
                SynthCheckBoxMenuItemUI ui = (SynthCheckBoxMenuItemUI)SynthLookAndFeel.getUIOfType(
                    getUI(), SynthCheckBoxMenuItemUI.class);
                SynthLookAndFeel.setMouseOverUI(ui, isSelected, cellHasFocus, list.isEnabled());

            }
            int state = getComponentState(comboBox);
            SynthContext context = getContext(comboBox, state);
            setForeground(context.getStyle().getColor(context, ColorType.TEXT_FOREGROUND));
            setFont(list.getFont());
            if (value instanceof Icon) {
                setIcon((Icon)value);
                setText("");
            } else {
                // A null or empty title is replaced by a single space so the cell always has text
                // to lay out.
                String text = (value == null) ? " " : value.toString();
                if ("".equals(text)) {
                    text = " ";
                }
                setText(text);
            }

            return this;
        }

    }


    public class SelectioButtonLayouter extends NovaComboBoxUI.Layouter {
        public void layoutContainer(Container parent) {
            JComboBox cb = (JComboBox)parent;
            Insets comboInsets = cb.getInsets();
            int width = cb.getWidth();
            int buttonSize = getArrowButtonWidth();
            if (arrowButton != null) {
                if (cb.getComponentOrientation().isLeftToRight()) {
                    // Left to right, the square button is placed against the right inset at the
                    // top; with width 17, right inset 0 and button size 17, it lands at x 0 and
                    // fills the combo.
                    arrowButton.setBounds(width - (buttonSize + comboInsets.right), 0, buttonSize, buttonSize);
                } else {
                    // Right to left, it sits at the left inset, one pixel down, and takes the
                    // combo's full height.
                    arrowButton.setBounds(comboInsets.left, 1, buttonSize, cb.getHeight());
                }
            }
            if (editor != null) {
                Rectangle cvb = rectangleForCurrentValue();

                editor.setBounds(cvb);
            }
        }
    }



    /**
     * Manage focus gained.
     * @param e
     */
    public void focusGained(FocusEvent e) {
        // The opposite component is the one losing focus to the combo, which is where focus should
        // return after the popup closes.
        focusOwner = e.getOppositeComponent();
    }

    /**
     * Manage focus lost.
     * @param e
     */
    public void focusLost(FocusEvent e) {

    }


    /**
     * Manage property changes.
     * @param e
     */
    public void propertyChange(PropertyChangeEvent e) {
        super.propertyChange(e);
        String propertyName = e.getPropertyName();
        if (propertyName.equals("visible")) {
            // Focus goes back only once the popup is hidden, and only if the previous owner is
            // still showing, since a component that is not showing cannot take focus.
            if (Boolean.FALSE.equals(e.getNewValue()) &&
                focusOwner != null && focusOwner.isShowing()) {
                focusOwner.requestFocusInWindow();
            }
        }

    }
                    
}
