/*
 * Adapts a select element to a Swing combo box model: option texts and the current selection are
 * read live from the element, while a user's choice is held as a pending edit. sync applies the
 * edit by selecting the first option with equal text. It runs on focus loss or on an action with
 * modifiers. ignoreItemChange blocks setSelectedItem until the first sync.
 */
package ice.pilots.html4.swing;

import ice.pilots.html4.DOptionElement;
import ice.pilots.html4.DSelectElement;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

class ChoiceModel extends DefaultComboBoxModel implements ComboBoxModel, ActionListener, FocusListener {

    DSelectElement sel;

    boolean ignoreItemChange = true;
    private boolean editPending	= false;

    private Object editedValue = null;

    ChoiceModel(DSelectElement sel) {
        super();
        this.sel = sel;
        int n = sel.getLength();
        for (int i = 0; i < n; i++) {
            DOptionElement o = sel.getDOption(i);
            String t = o.getTextOrEmptyString();
            addElement(t);
        }
    }

    /**
     * A pending edit wins over the element's selection, so the box shows the user's choice before
     * it is applied.
     */
    public Object getSelectedItem() {
        if (editPending) {
            return editedValue;
        }
        DOptionElement o = sel.getSelectedDOption();
        return o != null ? o.getTextOrEmptyString() : null;
    }

    public void setSelectedItem(Object anItem) {
        if (anItem == null || ignoreItemChange) {
            return;
        }
        super.setSelectedItem(anItem);
        editPending = true;
        editedValue = anItem;
    }

    public Object getElementAt(int index) {
        String t = null;
        DOptionElement o = sel.getDOption(index);
        if (o != null)
            t = o.getTextOrEmptyString();
        return t;
    }

    void sync() {
        ignoreItemChange = true;
        if (editPending) {
            if (editedValue != null) {
                String s = editedValue.toString();
                DOptionElement o = sel.firstDOption();
                int i = 0;
                while (o != null) {
                    String txt = o.getTextOrEmptyString();
                    // Only the first exact match is chosen; with no match the element's selection
                    // is left as it was, yet the edit is still dropped.
                    if (s.equals(txt)) {
                        sel.setSelectedIndexByUser(i);
                        break;
                    }
                    o = sel.nextDOption(o);
                    i += 1;
                }
            }
            editPending = false;
        }
        ignoreItemChange = false;
    }

    public void actionPerformed(ActionEvent e) {
        // Actions without modifiers leave the edit pending until focus is lost.
        if (e.getModifiers() != 0) {
            sync();
        }
    }

    public void focusGained(FocusEvent e) {
    }

    public void focusLost(FocusEvent e) {
        sync();
    }

}
