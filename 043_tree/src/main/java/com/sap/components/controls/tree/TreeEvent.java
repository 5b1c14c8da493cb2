/*
 * Carries the data of one tree notification on top of EventObject's source: a node key with
 * optional item name, key code and boolean value, a header number and name with widths, or drop
 * details. Constructors chain, each adding fields to the one it calls. Any field a constructor
 * does not set keeps its default of null, zero or false, so a getter's result only means something
 * for a constructor that filled it.
 */
package com.sap.components.controls.tree;

import java.util.EventObject;

public class TreeEvent extends EventObject
{
  public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/components/controls/tree/TreeEvent.java#2 $";

	private String key;
	private String itemName;
	private boolean newValue;
    private int headerNo;
    private String name;
    private int keyID;
    private String destination;
    private long dropEffect;
    private int width,widthInChar;
    private String mDropFiles;

	public TreeEvent(Object source)
	{
		super(source);
	}

	public TreeEvent(Object source, String key)
	{
		this(source);
		this.key = key;
	}
	
	public TreeEvent(Object source, String key, int keyID)
	{
		this(source, key);
		this.keyID = keyID;
	}

	/**
	 * The flag is stored in the same field as a check value, so getNewValue returns it.
	 */
	public TreeEvent(Object source, String key, boolean hasChildren)
	{
		this(source, key);
		this.newValue = hasChildren;
	}

	public TreeEvent(Object source, String key, String itemName, int keyID)
	{
		this(source, key, itemName);
		this.keyID = keyID;
	}

	public TreeEvent(Object source, String key, String itemName)
	{
		this(source, key);
		this.itemName = itemName;
	}

    public TreeEvent(Object source, String key, String destination, long dropEffect, String name)
	{
		this(source, key);
		this.destination = destination;
        this.dropEffect = dropEffect;
        this.name = name;
	}

	public TreeEvent(Object source, String key, String itemName, boolean newValue)
	{
		this(source, key, itemName);
		this.newValue = newValue;
	}

	/**
	 * Header events leave the key null.
	 */
	public TreeEvent(Object source, int headerNo, String name)
	{
		super(source);
        this.headerNo = headerNo;
        this.name = name;
	}
        
       	public TreeEvent(Object source, int headerNo, String name, int width, int widthInChar)
	{
		this(source, headerNo, name);
                this.width = width;
                this.widthInChar = widthInChar;
	}
        

	/**
	 * This constructor and the drop constructor above differ only by argument types: three strings
	 * here, a long drop effect there.
	 */
	public TreeEvent(Object source, String node, String item, String files)
	{
		this(source, node, item);
		mDropFiles = files;
	}

    public long getDropEffect() {
        return dropEffect;
    }

    public String getDestination() {
        return destination;
    }
	

	public int getHeaderNo()
	{
		return headerNo;
	}
    
	public String getName()
	{
		return name;
	}

	public String getKey()
	{
		return key;
	}

	public String getItemName()
	{
		return itemName;
	}

	public boolean getNewValue()
	{
		return newValue;
	}
	
	/**
	 * Maps the boolean to a one-character flag, "X" for true and a blank for false.
	 */
	public String getCheckValue()
	{
		return newValue?"X":" ";
	}

	public int getKeyID() {
		return keyID;
	}
  
     public int getWidth() {
               return width;               
     }
     
     public int getWidthInChar() {
               return widthInChar;
     }
     
     public String getDropFiles() {
               return mDropFiles;
     }
     
}
