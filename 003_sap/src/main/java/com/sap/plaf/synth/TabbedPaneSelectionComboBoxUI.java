/*
 * Swing Synth UI delegate for a combo box that lists the tabs of a tabbed pane and marks the one
 * that is open. installDefaults and installListeners set the style, make the box focusable and
 * register the delegate for its own focus events. The popup and the renderer both take the
 * selected row from the model's tabbed-pane index rather than from the combo box value.
 * focusGained remembers where focus came from, and propertyChange hands focus back there when the
 * popup reports that it has become invisible.
 */
package com.sap.plaf.synth;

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
 * UI Delegate for {@link TabbedPaneSelectionCombobox}
 */
public class TabbedPaneSelectionComboBoxUI extends NovaComboBoxUI implements FocusListener {
	/**
	 * Component that held focus just before the combo box gained it, or null when the focus event
	 * names no opposite component; written by focusGained and read by propertyChange.
	 */
	protected Component focusOwner;

	/**
	 * Factory Method needed by the UI Installation process
	 * 
	 * @param c the target component of this LAF 
	 * @return A TabbedPaneSelectionComboBoxUI instance
	 */
	public static ComponentUI createUI(JComponent c) {
		return new TabbedPaneSelectionComboBoxUI();
	}

	@Override
	protected void installDefaults() {
		comboBox.putClientProperty("ComboBox.calculateMaxStringLength", Boolean.TRUE);
		super.installDefaults();
		
		// The following themable Style used for the combo box
		comboBox.putClientProperty("flavour", "ComboBoxNoStyle");
		comboBox.setFocusable(true);
		// With traversal keys disabled, Tab and Shift-Tab arrive as ordinary key events at the
		// combo box instead of moving focus away.
		comboBox.setFocusTraversalKeysEnabled(false);
		comboBox.setOpaque(false);
	}

	@Override
	protected void installListeners() {
		super.installListeners();
		// The delegate listens to the combo box's own focus so that focusGained can record the
		// previous focus owner.
		comboBox.addFocusListener(this);
	}

	@Override
	protected void uninstallListeners() {
		super.uninstallListeners();
		comboBox.removeFocusListener(this);
	}

	@Override
	protected LayoutManager createLayoutManager() {
		if (mLayouter == null)
			mLayouter = new SelectioButtonLayouter();

		return new SelectioButtonLayouter();
	}

	@Override
	public void configureArrowButton() {
		super.configureArrowButton();
		// bigger and other icon for drop down button

		arrowButton.setPreferredSize(new Dimension(17, 17));
        if (arrowButton != null) 
        	arrowButton.putClientProperty("flavour", null);
        
        // UIManager.getIcon returns null for a missing key, which leaves the button without an
        // icon rather than failing.
        arrowButton.setIcon(UIManager.getIcon("TabbedPane.listIcon"));
    	arrowButton.setPressedIcon(UIManager.getIcon("TabbedPane.listIconPS"));
    	arrowButton.setBackground(UIManager.getColor("TabbedPaneArea.background"));
    	arrowButton.setOpaque(true);
        
	}

	@Override
	public void paintCurrentValueBackground(Graphics g, Rectangle bounds, boolean hasFocus) {
		super.paintCurrentValueBackground(g, bounds, hasFocus);
	}

	@Override
	public void paintCurrentValue(Graphics g, Rectangle bounds, boolean hasFocus) {
		super.paintCurrentValue(g, bounds, hasFocus);
	}

	@Override
	public void paintBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
		super.paintBorder(context, g, x, y, w, h);
	}

	@Override
	protected JButton createArrowButton() {
		return super.createArrowButton();
	}

	@Override
	protected ListCellRenderer createRenderer() {
		TabbedPaneSelectionComboBoxRenderer renderer = new TabbedPaneSelectionComboBoxRenderer();
		return renderer;
	}

	@Override
	protected ComboPopup createPopup() {
		BasicComboPopup popup = new SelectionComboPopup(comboBox);
		// The delegate listens to the popup as well as the combo box, so the popup's "visible"
		// change reaches propertyChange below.
		popup.addPropertyChangeListener(this);
		return popup;
	}
	
	protected class SelectionComboPopup extends NovaComboPopup {

		public SelectionComboPopup(JComboBox combo) {
			super(combo);
		}

		@Override
		protected int getPopupWidth() {
			// Popup width ignores the combo box width, for example a widest item of 120 pixels
			// gives 30 + 120 = 150.
			int retVal = 30 + getWidthOfMaxStringLength();
			return retVal;
		} 
		
    	@Override
		protected void syncListSelectionWithComboBoxSelection() {
    		// the selection is taken from the tabbed pane, not from the combo box value
    		int selectedIndex = ((TabbedPaneSelectionCombobox.TabComboBoxModel)comboBox.getModel()).getSelectedIndexOfTabbedPane();
    		if (selectedIndex == -1) {
    			list.clearSelection();
    		} else {
    			list.setSelectedIndex(selectedIndex);
    		}
    	}
		
		
	}
	
	// Renderer, which uses the TabPaneModels
	public class TabbedPaneSelectionComboBoxRenderer extends JCheckBoxMenuItem implements ListCellRenderer, UIResource
    {
        /**
         * One renderer instance paints every cell, so each call must reset the name, flavour,
         * check state, colours and text it sets.
         */
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
        {
            setName("ComboBox.listRenderer");
            SynthLookAndFeel.resetSelectedUI();
            
            // Index -1 is the combo box's own current-value area rather than a popup row, so it
            // gets no label flavour.
            if (index != -1) {
                putClientProperty("flavour", "ComboBoxLabel");
            } else {
                putClientProperty("flavour", null);
            }

            // marks the name of the item which is at the moment opened in one of
            // the tabs
            setState(false);
    		if (((TabbedPaneSelectionCombobox.TabComboBoxModel)comboBox.getModel()).getSelectedIndexOfTabbedPane() == index)
    			setState(true);

            if (isSelected)
                SynthLookAndFeel.setMouseOverUI((SynthCheckBoxMenuItemUI)SynthLookAndFeel.getUIOfType(getUI(), SynthCheckBoxMenuItemUI.class), isSelected, cellHasFocus, list.isEnabled());

            // The foreground comes from the combo box's Synth state, not from the list's selection
            // colours.
            int state = getComponentState(comboBox);
            SynthContext context = getContext(comboBox, state);
            setForeground(context.getStyle().getColor(context, ColorType.TEXT_FOREGROUND));
            setFont(list.getFont());

            if (value instanceof Icon) {
                setIcon((Icon)value);
                setText("");
            } else {
                // Null and empty values become a single space so the row keeps a text height.
                String text = (value == null) ? " " : value.toString();
                if ("".equals(text)) {	// ensure that zero-length strings have height
        			text = " ";
                }
                setText(text);
            }

            return this;
        }

    }
	
	public class SelectioButtonLayouter extends NovaComboBoxUI.Layouter
	{
        public void layoutContainer( Container parent ) 
        {
            JComboBox cb = (JComboBox)parent;
            Insets comboInsets = cb.getInsets();

            // Do the almost standard stuff - position the ArrowButton
            {
            	int width = cb.getWidth();
            	int buttonSize = getArrowButtonWidth();

            	if (arrowButton != null) {
            		if (cb.getComponentOrientation().isLeftToRight()) 
            		{
            			// Left to right, the button is a square at the top-right inside the right
            			// inset: width 200, size 17 and inset 2 give x = 181. Right to left, it
            			// sits at the left inset, one pixel down, with the full combo box height.
            			arrowButton.setBounds(width - (buttonSize + comboInsets.right), 0, buttonSize, buttonSize);
            		}
            		else 
            		{
            			arrowButton.setBounds(comboInsets.left, 1, buttonSize, cb.getHeight());
            		}
            	}
            }
                        
            // Use all available space as for the editor
            if (editor != null) 
            {
        		// The editor takes the whole current-value rectangle that the arrow button leaves
        		// free.
        		Rectangle cvb = rectangleForCurrentValue();
        		editor.setBounds(cvb);
            }
        }
	}


	/** {@inheritDoc} */
	public void focusGained(FocusEvent e) {
		// getOppositeComponent is the component that lost focus to the combo box, and it may be
		// null.
		focusOwner = e.getOppositeComponent();
	}

	/** {@inheritDoc} */
	public void focusLost(FocusEvent e) {
	}
	

	@Override
	public void propertyChange(PropertyChangeEvent e) {
		super.propertyChange(e);
		
		String propertyName = e.getPropertyName();
		 if (propertyName.equals("visible")) {
			 // Focus goes back only when the popup hides and the remembered component is still
			 // showing. requestFocusInWindow does not move focus to another window.
			 if (Boolean.FALSE.equals(e.getNewValue()) && focusOwner != null && focusOwner.isShowing())
				 focusOwner.requestFocusInWindow();
		 }
	}

}
