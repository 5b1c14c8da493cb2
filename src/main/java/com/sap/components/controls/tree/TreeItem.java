package com.sap.components.controls.tree;

import com.sap.guiservices.GuiServiceI;

/**
 * No constructor here sets guiService. Subclasses that load images assign it themselves.
 */
public abstract class TreeItem {
    public static final String __PerforceId = "$Id: //javagui/760_REL/src/java_r3/com/sap/components/controls/tree/TreeItem.java#2 $";

    /**
     * Reference to the gui service
     */
    GuiServiceI                guiService;

    /**
     * Returns the content of a tree item.
     * 
     * @return the content (can be null, e.g. for TreeImage).
     */
    public abstract String getText();
}
