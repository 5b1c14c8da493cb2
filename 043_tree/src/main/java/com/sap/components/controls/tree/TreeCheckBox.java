/*
 * Holds the checked state and optional label of a check box shown in a tree item; the label is
 * fixed at construction, while the state can be changed through setValue.
 */
package com.sap.components.controls.tree;

public class TreeCheckBox extends TreeItem
{
	public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/components/controls/tree/TreeCheckBox.java#1 $";

	private boolean value;
    private String string;

	public TreeCheckBox()
	{
	}
    public TreeCheckBox(String string, boolean value)
	{
       this.string = string;
       this.value = value;
	}

	public TreeCheckBox(boolean value)
	{
       this.value = value;
	}


	public boolean getValue()
	{
		return value;
	}
 
	public void setValue(boolean value)
	{
		this.value = value;
	}

	public String getText()
	{
		return string;
	}

}
