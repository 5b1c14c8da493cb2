package com.sap.platin.r3.plaf.frog;

import com.sap.plaf.frog.FrogComboPopup;
import com.sap.platin.r3.control.GuiComboBox;
import com.sap.platin.r3.control.accessibility.AccSAPContextDispatcherFactory;
import com.sap.platin.r3.dataprovider.valueset.GuiValueSet;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * 
 * The <code>FrogSAPComboPopup</code> is a standard Frog combopopup
 * whose list is enabled or disabled dynamically when the changeable
 * attribute of the combobox is changed. 
 * 
 *
 */
public class FrogSAPComboPopup extends FrogComboPopup implements PropertyChangeListener {

    /**
     * Listens to the combo box so the list follows its "changeable" property.
     */
    public FrogSAPComboPopup(JComboBox comboBox) {
        super(comboBox);
        comboBox.addPropertyChangeListener(this);
    }

    @Override
    public void uninstallingUI() {
        super.uninstallingUI();
        comboBox.removePropertyChangeListener(this);
    }
    
    /**
     * Returns the widest item text in pixels in the combo box font, plus the scroll bar width when
     * there are more items than visible rows.
     */
    protected int getWidthOfMaxStringLength() {
        int maxWidth = 0;
        int currentWidth = 0;
        Font componentFont = comboBox.getFont();
        FontMetrics fontMetric = Toolkit.getDefaultToolkit().getFontMetrics(componentFont);
        for (int i = 0; i < list.getModel().getSize(); i++) {
            Object element = list.getModel().getElementAt(i);
            // The list model must be a GuiComboBox. Its numerical flag selects how GuiValue items
            // are turned into text.
            boolean numerical = ((GuiComboBox) list.getModel()).isNumerical();
            if(element instanceof GuiValueSet.GuiValue) {
                currentWidth = SwingUtilities.computeStringWidth( 
                                 fontMetric, ((GuiValueSet.GuiValue)element).toString(numerical));
            }
            else {
                currentWidth = SwingUtilities.computeStringWidth( 
                                 fontMetric, element.toString());
            }
            if(maxWidth < currentWidth) {
                maxWidth = currentWidth;
            }
        }
        if(comboBox.getMaximumRowCount() < comboBox.getModel().getSize()) {
            // For example, a widest item of 120 px with 12 items, 8 visible rows and a 16 px
            // scroll bar gives 136.
            maxWidth +=   UIManager.getInt("ScrollBar.width");
        }
        
        return maxWidth;
    }
    
    /*
     * Enables or disables the list when the changeable attribute is changed.
     */
    public void propertyChange(PropertyChangeEvent evt)
    {
        String propName = evt.getPropertyName();
        // Only Boolean values are applied, so the list is enabled exactly when the box is
        // changeable.
        if(("changeable".equals(propName)) && (evt.getNewValue() instanceof Boolean)) {
            list.setEnabled(((Boolean) evt.getNewValue()));           
        }
    }
    
    protected JList createList() {
        return new FrogSAPComboPopupList(comboBox.getModel());
    }

    @Override
    protected void configureList() {
        super.configureList();
        // Uses the combo box font, so the widths measured in getWidthOfMaxStringLength match what
        // the list shows.
        list.setFont(comboBox.getFont());
    }
    
    protected class  FrogSAPComboPopupList extends JList {

        public FrogSAPComboPopupList(ComboBoxModel model) {
            super(model);
        }

        public void processMouseEvent(MouseEvent e) {
            // The XOR clears the Control bit, which is known to be set, so a Control click acts as
            // a plain click and cannot toggle or extend the list selection.
            if (e.isControlDown()) {
                // Toggle off the control modifier before the list processes the event
                e = new MouseEvent((Component) e.getSource(), e.getID(),
                            e.getWhen(), e.getModifiers() ^ InputEvent.CTRL_MASK,
                            e.getX(), e.getY(),
                            e.getClickCount(),
                            e.isPopupTrigger());
            }
            super.processMouseEvent(e);
        }

        // Returns the accessible context of this list
        public AccessibleContext getAccessibleContext() {
            if (accessibleContext == null) {
                accessibleContext = new AccessibleFrogSAPComboPopupList();
            }
            return accessibleContext;
        }

        // inner class extends JList.AccessibleJList to implement accessibility support
        protected class AccessibleFrogSAPComboPopupList extends AccessibleJList {
            Vector<PropertyChangeListener> mListeners = new Vector<PropertyChangeListener>();

            protected AccessibleFrogSAPComboPopupList() {
                super();
            }

            // Implementation of javax.accessibility.Accessible
            public Accessible getAccessibleChild(int i) {
                // An index at or past the model size yields null. Each call creates a new child
                // object.
                if (i >= getModel().getSize()) {
                    return null;
                }
                else {
                    return (Accessible)(new AccessibleFrogSAPComboPopupListItem(FrogSAPComboPopupList.this, i));
                }
            }

            /**
             * Returns the Accessible child contained at the local coordinate
             * Point, if one exists.
             *
             * @param p the point defining the top-left corner of the Accessible,
             *      given in the coordinate space of the object's parent.
             * @return the Accessible, if it exists, at the specified location;
             *      else null
             */
            public Accessible getAccessibleAt(Point p) {
                int i = locationToIndex(p);
                // locationToIndex gives -1 when no cell is found, which yields null.
                if (i >= 0) {
                    return (Accessible)new AccessibleFrogSAPComboPopupListItem(FrogSAPComboPopupList.this, i);
                }
                else {
                    return null;
                }
            }

            // Accessible list item whose name is provided by the SAP accessibility dispatcher
            protected class AccessibleFrogSAPComboPopupListItem extends AccessibleJList.AccessibleJListChild
                {
                    public AccessibleFrogSAPComboPopupListItem(FrogSAPComboPopupList list, int i) {
                        super(list, i);
                    }

                        @Override
                          public String getAccessibleName() {
                            // The dispatcher receives the key "AccSAP.Combobox.ITEM", the combo
                            // box and the list's own item name.
                            AccSAPContextDispatcherFactory acd = AccSAPContextDispatcherFactory.getInstance();
                            return acd.getAccName("AccSAP.Combobox.ITEM", comboBox, super.getAccessibleName());
                        }
                }
            }
        }
    }
