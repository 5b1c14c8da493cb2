/*
 * Builds each GUI role key as a string by prefixing "AccGUI." to a role name, and builds sub-role
 * keys by appending dot-separated suffixes to a parent role, so every key's value depends on the
 * constants above it.
 */
package com.sap.platin.base.control.accessibility;

/**
 * Defines all roles for GUI objects (e.g. buttons).
 *
 */
public class AccGUIConstants extends AccConstants {
    
    // prefix for all GUI roles
    private final static String ATTRIBUTE_GUI_PREFIX = "AccGUI.";
    
    // roles
    // button(s)
    public final static String ROLE_BUTTON = ATTRIBUTE_GUI_PREFIX + "Button";
    public final static String ROLE_TOGGLEBUTTON = ATTRIBUTE_GUI_PREFIX + "ToggleButton";
    // checkbox(es)
    public final static String ROLE_CHECKBOX = ATTRIBUTE_GUI_PREFIX + "CheckBox";
    // combobox(es)
    public final static String ROLE_COMBOBOX = ATTRIBUTE_GUI_PREFIX + "ComboBox";
    // formatted text field
    public static final String ROLE_FORMATTEDTEXTFIELD = ATTRIBUTE_GUI_PREFIX + "FormattedTextField";
    // label(s)
    public final static String ROLE_LABEL = ATTRIBUTE_GUI_PREFIX + "Label";
    // list
    public final static String ROLE_LIST = ATTRIBUTE_GUI_PREFIX + "List";
    /**
     * Built from ROLE_LIST, so its value is "AccGUI.List.ITEM", and renaming the list role also
     * changes this key.
     */
    public final static String ROLE_LIST_ITEM = ROLE_LIST + ".ITEM";
    // radio box(es)
    public static final String ROLE_RADIOBUTTON = ATTRIBUTE_GUI_PREFIX + "RadioButton";
    // textfield(s)
    public final static String ROLE_TEXTFIELD = ATTRIBUTE_GUI_PREFIX + "TextField";
    
    // menu(s)
    public final static String ROLE_MENU                  = ATTRIBUTE_GUI_PREFIX + "Menu";
    public final static String ROLE_MENUITEM              = ATTRIBUTE_GUI_PREFIX + "MenuItem";
    
    // toolbar
    public final static String ROLE_TOOLBAR                    = ATTRIBUTE_GUI_PREFIX + "ToolBar";

    // preference page
    private final static String ROLE_PREF                           = ATTRIBUTE_GUI_PREFIX + "Pref";
    /**
     * ROLE_PREF is private, so callers use only this key and the item key, "AccGUI.Pref.Category"
     * and "AccGUI.Pref.Category.ITEM".
     */
    public final static String ROLE_PREF_CATEGORY                   = ROLE_PREF + ".Category";
    public final static String ROLE_PREF_CATEGORY_ITEM              = ROLE_PREF_CATEGORY + ".ITEM";

    // logon component
    private final static String ROLE_LOGON                          = ATTRIBUTE_GUI_PREFIX + "Logon";
    public final static String ROLE_LOGON_SYSTEMLIST                = ROLE_LOGON + ".SystemList";
    /**
     * Resolves to "AccGUI.Logon.SystemList.ITEM"; the Jaws dispatcher matches keys against it with
     * equals and appends ".READONLY" to look up the read-only text.
     */
    public final static String ROLE_LOGON_SYSTEMLIST_ITEM           = ROLE_LOGON_SYSTEMLIST + ".ITEM";
}
