package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;
import com.sap.platin.base.control.usability.TextTransferHandler;
import com.sap.platin.wdp.awt.WdpDropDownBoxRenderer;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.ListCellRenderer;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.metal.MetalComboBoxUI;

/**
 * UI delegate for the Web Dynpro drop down boxes.
 */
public class WdpComboBoxUI extends MetalComboBoxUI implements FocusListener, PropertyChangeListener {

    private boolean isWdpDisplaySizeDirty = true;
    

    private Dimension cachedWdpDisplaySize = new Dimension(0, 0);

    /**
     * Creates a new UI delegate for the given component.
     */
    public static ComponentUI createUI(JComponent c) {
        return new WdpComboBoxUI();
    }

    protected void installListeners() {
        super.installListeners();
        // The delegate registers itself; uninstallListeners removes the same instance, so a
        // reinstall does not register it twice.
        comboBox.addFocusListener(this);
        comboBox.addPropertyChangeListener(this);
    }

    protected void uninstallListeners() {
        super.uninstallListeners();
        comboBox.removeFocusListener(this);
        comboBox.removePropertyChangeListener(this);
    }

    protected void installDefaults() {
        super.installDefaults();
        // LookAndFeel.installBorder only replaces a null or UIResource border, so a border set by
        // application code is kept.
        LookAndFeel.installBorder(comboBox, "Ur.ComboBox.border");
    }

    public void installUI(JComponent c) {
        super.installUI(c);
        // This must come after super.installUI, which installs the opaque property; set earlier,
        // it would be overwritten.
        c.setOpaque(false);
        updateFont(c);
    }

    /**
    * Installs the keyboard actions for the UI.
    */
    protected void installKeyboardActions() {
        super.installKeyboardActions();
        // Runs after super so these entries override the default bindings; the action map must be
        // filled for the new bindings to find their actions.
        modifyInputMap();
        modifyActionMap();
    }

    // copies the key bindings of "Ur.DropDownbox.ancestorInputMap" into the ancestor input map
    private void modifyInputMap() {

        InputMap im = SwingUtilities.getUIInputMap(comboBox, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        InputMap nm =  (InputMap)UIManager.get(
            "Ur.DropDownbox.ancestorInputMap");

        // The "Ur.DropDownbox.ancestorInputMap" default must exist, otherwise nm is null and this
        // throws. Keystrokes already in im keep their binding unless nm maps the same keystroke.
        KeyStroke[] nk = nm.allKeys();
        for (int i=0; i<nk.length; i++) {
            im.put(nk[i], nm.get(nk[i]));
        } 

    }

    private void modifyActionMap() {

        // put OUR custom actions to action map
        ActionMap map = comboBox.getActionMap();
        // These names replace the actions installed by the superclass, so the keys bound above
        // reach the behavior defined in this class.
        map.put("enterPressed", new EnterAction());
        map.put("spacePopup", new SpaceAction());
        map.put("selectPrevious", new UpDownAction(true));
        map.put("selectNext", new UpDownAction(false));
        map.put("copy", TransferHandler.getCopyAction());
        map.put("cut", TransferHandler.getCopyAction());
        map.put("paste", TransferHandler.getPasteAction());

        // we're going to have our special text transferhandler 
        comboBox.setTransferHandler(TextTransferHandler.getTextTransferHandler()); 

    }

        /**
     * Overrides <code>BasicComboBoxUI</code>'s create popup method and creates
     * a new <code>WdpComboPopup</code>
     */
    protected ComboPopup createPopup() {
        WdpComboPopup popup = new WdpComboPopup(comboBox);
        // The combo box is set as the popup's accessible parent.
        popup.getAccessibleContext().setAccessibleParent(comboBox);
        return popup;
    }

    /**
     * Creates the arrow button for the combo box and returns a new
     * JButton object
     * @see JButton
     * @return JButton
     */
    protected JButton createArrowButton() {
        JButton button =
            new WdpComboBoxButton(
                comboBox,
                new WdpComboBoxIcon(true),
                comboBox.isEditable(),
                currentValuePane,
                listBox);
        return button;
    }

    /**
     * Configures for the new combo box button arrow button, sets the border,
     * background the icon and the disabled icon.
     */
    public void configureArrowButton() {
        super.configureArrowButton();

        // Runs after super.configureArrowButton so these resource values replace the Metal
        // defaults.
        arrowButton.setBorder(
            ResManager.getBorder(comboBox, "Ur.ComboBoxButton.border"));
        arrowButton.setBackground(
            ResManager.getColor(comboBox, "Ur.ComboBoxButton.background"));
        arrowButton.setOpaque(false);
        // A separate icon instance supplies the disabled arrow, since each WdpComboBoxIcon keeps
        // one resource key.
        arrowButton.setDisabledIcon((new WdpComboBoxIcon(false)));
        arrowButton.setIcon((new WdpComboBoxIcon(true)));
    }

    /**
     * Creates the combobox cell renderer and returns it.
     * @see WdpComboBoxRenderer
     * @return An instance of a {@link WdpComboBoxRenderer}.
     */
    protected ListCellRenderer createRenderer() {
        WdpComboBoxRenderer r = new WdpComboBoxRenderer();
        r.setComboBox(comboBox);
        return r;
    }

    /**
     * Enables the paint of the focus ring around the drop down button
     */
    public void focusGained(FocusEvent e) {
        // turn on the focus marker of the button!!
        arrowButton.putClientProperty("paintFocus", Boolean.TRUE);
        // The button is repainted so the changed "paintFocus" client property shows at once.
        arrowButton.repaint();
    }

    /**
     * Disables the paint of the focus ring around the drop down button
     */
    public void focusLost(FocusEvent e) {
        // turn off the focus marker of the button!!
        arrowButton.putClientProperty("paintFocus", Boolean.FALSE);
        arrowButton.repaint();
    }

    /**
     * Returns the preferred size of the Component instance, measured inside
     * the value pane with the font of the combo box.
     * @param comp The component, for which the preferred size is returned.
     * @return The preferred size.
     */
    protected Dimension getSizeForComponent(Component comp) {
        // The component gets a parent while it is measured and is removed again afterwards. Its
        // font stays changed to the combo box font.
        currentValuePane.add(comp);
        comp.setFont(comboBox.getFont());
        Dimension d = comp.getPreferredSize();
        this.currentValuePane.remove(comp);
        return d;
    }

    /**
     * Selects the next entry of the list of possible values, if there is one,
     * and repaints the combo box.
     */
    protected void selectNextPossibleValue() {
        // With no selection (-1) this moves to index 0. With an empty model, -1 < -1 is false, so
        // nothing changes.
        int si = listBox.getSelectedIndex();

        // only do the next possible if there is more
        if (si < (comboBox.getModel().getSize() - 1)) {
            listBox.setSelectedIndex(si + 1);
            listBox.ensureIndexIsVisible(si + 1);
            comboBox.repaint();
        }
    }

    /**
     * Select previous possible value.
     *
     * @see #selectNextPossibleValue
     */
    protected void selectPreviousPossibleValue() {
        // With no selection (-1) or the first entry selected, nothing changes.
        int si = listBox.getSelectedIndex();

        // only select previous if there is a previous
        if (si > 0) {
            listBox.setSelectedIndex(si - 1);
            listBox.ensureIndexIsVisible(si - 1);
            comboBox.repaint();
        }
    }

    /**
     * Sets the font "Ur.ComboBox.font" on the given component.
     * If the <code>newFont</code> is null, we do not change anything.
     * @param renderer The component whose font is to be changed.
     */
    private void updateFont(JComponent renderer) {
        Font newFont = null;
        newFont = ResManager.getFont(renderer, "Ur.ComboBox.font");

        // A missing "Ur.ComboBox.font" resource keeps the component's current font.
        if (newFont != null) {
            renderer.setFont(newFont);
        }
    }

     /**
      * Monitors the <code>"fontchange"</code> and <code>"size"</code> property changes
      * of drop down box renderers, whose font is then updated. In table context
      * the component and the arrow button are made transparent.
      *
      * @see #updateFont(JComponent)
      */
    public void propertyChange(PropertyChangeEvent evt) {
        String propertyName = evt.getPropertyName();
        Object c = evt.getSource();
        // The listener sits on the combo box itself, so this branch only runs when that combo box
        // is a WdpDropDownBoxRenderer. Revalidating lets the layout pick up the size of the new
        // font.
        if(c instanceof WdpDropDownBoxRenderer && ("fontchange".equals(propertyName) || "size".equals(propertyName))){
                updateFont((WdpDropDownBoxRenderer) c);
                ((WdpDropDownBoxRenderer) c).revalidate();
            }else if(("Context".equals(propertyName)) && 
                 ("TABLE".equals(evt.getNewValue())) && 
                 (c instanceof JComponent)) {
            ((JComponent) c).setOpaque(false);
            // Only the value "TABLE" changes anything; no other context value restores opacity
            // here.
            arrowButton.setOpaque(false);
        }
    }

    /**
     * For non-editable combo boxes the selection of the popup list is taken
     * over into the combo box. Afterwards the popup is closed.
     */
    private class EnterAction extends AbstractAction {

        public void actionPerformed(ActionEvent e) {
            JComboBox comboBox = (JComboBox)e.getSource();

            // A disabled combo box ignores Enter, and its popup stays as it is.
            if (!comboBox.isEnabled()) {
                return;
            }

            if (!comboBox.isEditable()) {
                // If the popup list has no selection, index -1 is passed and the combo box
                // selection is cleared.
                comboBox.setSelectedIndex(popup.getList().getSelectedIndex());
            }

            comboBox.setPopupVisible(false);
        }
    }

    /**
     * This action listens to the SPACE key:
     * Space opens the popup, or takes over the selection if it is open.
     */
    private class SpaceAction extends EnterAction {

        public void actionPerformed(ActionEvent e) {
            JComboBox comboBox = (JComboBox)e.getSource();

            if ((comboBox.isEnabled()) && (!comboBox.isEditable())) {
                if (comboBox.isPopupVisible())
                {   // Set selection, if expanded
                    // With the popup open, Space behaves exactly like Enter.
                    super.actionPerformed(e);
                }
                else
                {   // Set selection in a table cell editor, otherwise toggle the popup
                    ComboPopup popup = WdpComboBoxUI.this
                            .popup;
                    Boolean tableEdit =
                        (Boolean)comboBox.getClientProperty(
                            "JComboBox.isTableCellEditor");
                    // A missing "JComboBox.isTableCellEditor" property counts as false.
                    if ((tableEdit != null) && tableEdit.booleanValue()) {
                        comboBox.setSelectedIndex(
                            popup.getList().getSelectedIndex());
                    } else {
                        // The popup is closed in this branch, so this always opens it.
                        comboBox.setPopupVisible(!comboBox.isPopupVisible());
                    }
                }   

            }

        }
    }

    /**
     * Selects the up/down entries
     */
    private class UpDownAction extends AbstractAction {
        
        // true: up, false : down
        private boolean mUp;        

        public UpDownAction(boolean newUp) {
            mUp = newUp;        
        }

        /**
         * If the popup window is visible, the selection of the popup list is
         * moved; otherwise the selection of the combo box itself is moved.
         * @param e The action event throwing object.
         */
        public void actionPerformed(ActionEvent e) {
            JComboBox comboBox = (JComboBox)e.getSource();

            // Keys are ignored unless the combo box is both enabled and on screen.
            if (comboBox.isEnabled() && comboBox.isShowing()) {
                if(comboBox.isPopupVisible()){
                    // Only applies, when popup window is visible.
                    if(mUp){
                        selectPreviousPossibleValue();
                    }
                    else{
                        selectNextPossibleValue();
                    }
                }else {
                    // Popup closed: change the selection of the combo box directly
                    int index = comboBox.getSelectedIndex();

                    if (mUp) {
                        index--;
                    } else {
                        index++;
                    }

                    if (index >= 0 && index < comboBox.getModel().getSize()) {
                        comboBox.setSelectedIndex(index);
                    }
                }
            }
        }
    }

}
