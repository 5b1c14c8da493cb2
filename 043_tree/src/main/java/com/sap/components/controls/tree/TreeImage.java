/*
 * Represents an image tree item by key and icon, with no text. Setting a key resolves the icon
 * through ImageFactory using the item's gui service, so that service must be set first, as the key
 * constructor does by chaining. The three-argument constructor takes a ready icon and skips the
 * lookup.
 */
package com.sap.components.controls.tree;

import com.sap.guiservices.GuiServiceI;

import javax.swing.Icon;

public class TreeImage extends TreeItem
{
	public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/components/controls/tree/TreeImage.java#1 $";

	private String key;
	private Icon icon;

	public TreeImage(GuiServiceI guiService)
	{
      this.guiService = guiService;
	}

	public TreeImage(String key, GuiServiceI guiService)
	{
      this(guiService);
      setKey(key);
	}

	public TreeImage(String key, Icon icon, GuiServiceI guiService)
	{
      this.key = key;
      this.icon = icon;
      this.guiService = guiService;
	}

	public Icon getIcon()
	{
		return icon;
	}

	public void setIcon(Icon icon)
	{
		this.icon = icon;
	}

	public String getKey()
	{
		return key;
	}
 
	public void setKey(String key)
	{
      icon = ImageFactory.getIcon(key, guiService);
		this.key = key;
	}

    public String getText()
    {
      return null;
    }
}
