/*
 * Base of the tree item kinds: each supplies its text, holds an optional gui service, and is
 * unselectable unless overridden.
 */
package com.sap.components.controls.tree;

import com.sap.guiservices.GuiServiceI;

public abstract class TreeItem
{
	public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/components/controls/tree/TreeItem.java#3 $";

    GuiServiceI guiService;

    public abstract String getText();
    
    public boolean isSelectable() {return false;}


}
