package com.sap.components.controls.tree;

import java.util.EventObject;

/**
 * Each constructor fills only its own fields. All others keep their defaults of 0, null or false.
 */
public class TreeEvent 
extends EventObject {
  public static final String __PerforceId = "$Id: //javagui/760_REL/src/java_r3/com/sap/components/controls/tree/TreeEvent.java#1 $";
  private int      headerNo;
  private String   name;
  private String   key;
  private String   destination;
  private String   itemName;
  private boolean  newValue;
  private int      keyID;
  private long     dropEffect;
  
  private int          width;
  private int          widthInChar;
  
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

  public TreeEvent(Object source, String key, boolean hasChildren)
  {
    this(source, key);
    // The child flag is stored in newValue, so getNewValue reports hasChildren for events built
    // this way.
    this.newValue = hasChildren;
  }

  public TreeEvent(Object source, String key, String itemName, int keyID)
  {
    // The chain sets key, then itemName, then keyID.
    this(source, key, itemName);
    this.keyID = keyID;
  }
  public TreeEvent(Object source, String key, String itemName)
  {
    this(source, key);
    this.itemName = itemName;
  }

  /**
   * Drag-and-drop form: name carries a value here, and headerNo stays 0.
   */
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
   * Header form: this calls super directly, so key and itemName stay null.
   */
  public TreeEvent(Object source, int headerNo, String name)
  {
    super(source);
    this.headerNo = headerNo;
    this.name     = name;
  }

  /**
   * Event is fired when a column was dragged either because of column isze change
   * or because of column position change
   * @param source Tree which fired the event
   * @param headerNo Header number
   * @param name Name of column
   * @param width Width of column 
   * @param widthInChar Width of column in character
   */
  public TreeEvent(Object source, int headerNo, String name, int width, int widthInChar)
  {
    // width and widthInChar are set only here. They read 0 for every other event.
    this(source, headerNo, name);
    this.width       = width;
    this.widthInChar = widthInChar;
  }
  
  public TreeEvent(Object source, String nodeKey, String itemName, String dropFiles)
  {
    this(source, nodeKey, itemName);
    mDropFiles = dropFiles;
  }

  public long getDropEffect()
  {
    return dropEffect;
  }

  public String getDestination()
  {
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
   * Get value of check box
   * @return "X" = value is true , " " = value is false
   */
  public String getCheckValue()
  {
    // Maps the flag to "X" or a single space, never to an empty string.
    return (newValue ? "X" : " ");
  }
  
  /**
   * @return the key that has been pressed
   */
  public int getKeyID()
  {
    return keyID;
  }

  public int getWidth()
  {
    return width;
  }

  public int getWidthInChar()
  {
    return widthInChar;
  }
  
  public String getDropFiles()
  {
    return mDropFiles;
  }
  

}
