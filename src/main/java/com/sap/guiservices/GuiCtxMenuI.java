package com.sap.guiservices;

import com.sap.guiservices.scripting.base.GuiCollectionI;

/**
 * This service interface is needed in order to select context menu entries.
 */
public interface GuiCtxMenuI {
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/guiservices/GuiCtxMenuI.java#1 $";

    /**
     * The three select methods differ only in how the entry is identified: visible text, position
     * given as a string, or name.
     */
    void selectContextMenuItemByText (String text);
    void selectContextMenuItemByPosition(String position);
    void selectContextMenuItem(String name);

    GuiCollectionI getChildren();
}
