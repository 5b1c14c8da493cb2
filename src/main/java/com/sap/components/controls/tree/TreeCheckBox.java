package com.sap.components.controls.tree;

/**
 * 
 * Checkbox to be added to a tree item
 */
public class TreeCheckBox extends TreeItem {
    /**
     * The text can only be set through the constructor. No setter exists.
     */
    public static final String __PerforceId = "$Id: //javagui/760_REL/src/java_r3/com/sap/components/controls/tree/TreeCheckBox.java#1 $";

    /**
     * Text of tree check box
     */
    private String             string;

    /**
     * Check value (true = checked)
     */
    private boolean            value;

    /**
     * Constructor
     */
    public TreeCheckBox() {
    }

    /**
     * Constructor
     * 
     * @param string
     *            text of checkbox
     * @param value
     *            value of checkbox (true = selected)
     */
    public TreeCheckBox(String string, boolean value) {
        this.string = string;
        this.value = value;
    }

    /**
     * Constructor
     * 
     * @param value
     *            value of checkbox (true = selected)
     */
    public TreeCheckBox(boolean value) {
        // The text stays null, so getText returns null for a box created here.
        this.value = value;
    }

    /**
     * Returns value of checkbox 
     * @return value
     */
    public boolean getValue() {
        // False unless it was set through a constructor or setValue.
        return value;
    }

    /**
     * Sets value of checkbox
     * @param value to set
     */
    public void setValue(boolean value) {
        this.value = value;
    }

    /**
     * Get text of checkbox
     * @return text
     * @see com.sap.components.controls.tree.TreeItem#getText()
     */
    public String getText() {
        // Returns null when the box was built without text.
        return string;
    }
}
