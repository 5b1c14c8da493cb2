package com.sap.plaf.synth;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.util.HashSet;
import java.util.Set;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.plaf.UIResource;

/**
 * Combo box for tab control, shows all tabs and lets you choose back and forth.
 *
 */
public class TabbedPaneSelectionCombobox extends JComboBox implements UIResource, NovaFocusPaintI {
    public TabbedPaneSelectionCombobox() {
        super();

    }

    @Override
    public void updateUI() {
        // Always installs this UI whatever the UIManager defaults are, because that UI casts the
        // model and relies on the fixed layout.
        setUI(new TabbedPaneSelectionComboBoxUI());
    }


    @Override
    public Dimension getPreferredSize() {
        // Fixed size, equal to the 17x17 arrow button set in the UI.
        return new Dimension(17, 17);
    }

    @Override
    public Set getFocusTraversalKeys(int id) {
        java.util.Set tKeys =  super.getFocusTraversalKeys(id);
        // The set returned by Component.getFocusTraversalKeys is unmodifiable, so a copy is edited
        // instead.
        tKeys = new HashSet(tKeys);
        // Keys bound in the ancestor input map are dropped from the traversal keys so those
        // bindings receive them.
        KeyStroke[] inputKeys = getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).allKeys();
        if (inputKeys != null) {
            for (int i=0; i<inputKeys.length; i++) {
                KeyStroke inputKey = inputKeys[i];
                if (tKeys.contains(inputKey)) {
                    tKeys.remove(inputKey);
                }
                
            }
        }
       
        return tKeys;
    }


    /**
     * Replaces the content model with one backed by the given tabbed pane.
     * @param tabPane
     */
    public void updateModel(JTabbedPane tabPane) {
        // The model is installed before it is connected. While setModel runs, getSize sees no
        // tabbed pane and returns 0.
        setModel(new TabComboBoxModel());
        ((TabComboBoxModel)getModel()).setDataModel(tabPane);

    }

    


    /**
     * model to connect to the content of the tabbed pane.
     *
     */
    public class TabComboBoxModel extends DefaultComboBoxModel  implements ActionListener, ContainerListener {
        
        /**
         * Item chosen in the popup, or null.
         */
        Object selectedObject;
                
        /**
         * tabbed pane for which this model contains as tab data model.
         */
        JTabbedPane mTabbedPane;

        /**
        * No args constructor.
        */
        TabComboBoxModel() {

        }

        /**
         * Handles the opening and closing of the popup.
         * @param e
         */
        public void actionPerformed(ActionEvent e) {
            // Expects a selected tab: getTitleAt(-1) throws when the pane has no selection.
            if (e.getActionCommand().equals("showPopup")) {
                if (mTabbedPane != null) {
                    setSelectedItem(mTabbedPane.getTitleAt(mTabbedPane.getSelectedIndex()));
                }
            } else if (e.getActionCommand().equals("hidePopup")) {
                // Tabs are matched by title. With duplicate titles the first matching tab is
                // selected. Nothing changes if the chosen title is already the current tab's.
                if (mTabbedPane != null && selectedObject != null &&
                    !((mTabbedPane.getTitleAt(mTabbedPane.getSelectedIndex())).equals(selectedObject))) {
                    for (int i = 0; i < mTabbedPane.getTabCount() - 0; i++) {
                        if (mTabbedPane.getTitleAt(i).equals(selectedObject)) {
                            mTabbedPane.setSelectedIndex(i);
                            break;
                        }
                    }
                }
            }
        }

        /**
         * Connects the model to the data, hooks the listener.
         * @param tabbedPane
         */
        public void setDataModel(JTabbedPane tabbedPane) {
            // Detaches from the previous pane so its container events stop reaching this model.
            // The new pane must not be null.
            if (mTabbedPane != null) {
                mTabbedPane.removeContainerListener(this);
            }
            mTabbedPane = tabbedPane;
            mTabbedPane.addContainerListener(this);
        }

        /**
         * @see ComboBoxModel#getElementAt(int)
         */
        public Object getElementAt(int index) {
            // Indexes outside 0..tabCount-1 yield null instead of throwing.
            if (index >= 0 && index < mTabbedPane.getTabCount() - 0) {
                return mTabbedPane.getTitleAt(index);
            }
            return null;
        }

        /**
         * @see ComboBoxModel#getSelectedItem()
         */
        public Object getSelectedItem() {
            Object retVal = selectedObject;
            // Until an item is chosen in the popup, the selected item is the current tab's title.
            if (mTabbedPane != null && selectedObject == null) {
                retVal = getElementAt(mTabbedPane.getSelectedIndex());
            }
            return retVal;
        }

        /**
         * @return current selected index of tabbedpane.
         */
        public int getSelectedIndexOfTabbedPane() {
            // Requires setDataModel to have been called; the pane is not null-checked here.
            return mTabbedPane.getSelectedIndex();
        }

        /**
         * @see ComboBoxModel#getSize()
         */
        public int getSize() {
            if (mTabbedPane != null) {
                return mTabbedPane.getTabCount() - 0;
            }
            return 0;
        }

        /**
         * @see ComboBoxModel#setSelectedItem(Object)
         */
        public void setSelectedItem(Object anObject) {
            super.setSelectedItem(anObject);
            // Null-safe comparison: contents-changed fires only when the value really changes. The
            // -1, -1 range marks a selection change, not an edit to the list.
            if (selectedObject != null && !selectedObject.equals(anObject)
                   || selectedObject == null && anObject != null) {
                selectedObject = anObject;
                fireContentsChanged(this, -1, -1);
            }
        }

        /**
         * @see ContainerListener#componentAdded(ContainerEvent)
         */
        public void componentAdded(ContainerEvent e) {
            // Finds the tab index of the added child. If the child is not a tab, no event is
            // fired.
            int index = -1;
            for (int i = 0; i < mTabbedPane.getTabCount(); ++i) {
                if (e.getChild() == mTabbedPane.getComponentAt(i)) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                fireIntervalAdded(mTabbedPane, index, index);
            }
        }

        /**
         * @see ContainerListener#componentRemoved(ContainerEvent)
         */
        public void componentRemoved(ContainerEvent e) {
            int index = -1;
            for (int i = 0; i < mTabbedPane.getTabCount(); i++) {
            }
            // Finds the tab index of the removed child. If it is no longer listed among the tabs,
            // all old items are reported removed and the remaining tabs reported added.
            for (int i = 0; i < mTabbedPane.getTabCount(); ++i) {
                if (e.getChild() == mTabbedPane.getComponentAt(i)) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                fireIntervalRemoved(mTabbedPane, index, index);
            } else if (!(e.getChild() instanceof UIResource)) {
                fireIntervalRemoved(mTabbedPane, 0, getSize());
                if (getSize() > 0) {
                    fireIntervalAdded(mTabbedPane, 0, getSize() - 1);
                }
            }
        }

       
    }

    /**
     * Get Bounds for focus painting.
     * @return Rectangle.
     */
    public Rectangle getFocusInScreenBounds() {
      // Empty rectangle at the origin, so no focus area is reported.
      return new Rectangle(0, 0, 0, 0);
    }


}
