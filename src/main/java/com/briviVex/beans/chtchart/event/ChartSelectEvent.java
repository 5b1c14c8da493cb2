package com.briviVex.beans.chtchart.event;

import com.briviVex.beans.chtchart.ChartEvent;

/**
 * This event will be fired when the user clicks in the object of the chart.
 */
public class ChartSelectEvent extends ChartEvent {

  /**
   * Every field is assigned by the only constructor, so these defaults are always overwritten.
   */
  String itemName = "";

  String objectID = "";

  int itemType = 0;

  int index1 = 0;

  int index2 = 0;

  /**
   * Constructs a new instance of ChartSelectEvent.
   *
   * @param source the source of the event
   * @param itemName the value of <tt>itemName</tt>
   * @param objectID the value of <tt>objectID</tt>
   * @param itemType the value of <tt>itemType</tt>
   * @param index1 the value of <tt>index1</tt>
   * @param index2 the value of <tt>index2</tt>
   */
  public ChartSelectEvent
      (
      Object source,
      String itemName,
      String objectID,
      int itemType,
      int index1,
      int index2
      ) {
    // Passes 0 to ChartEvent. The fields match ChartDoubleClickEvent, which passes 7.
    super (source, 0);
    this.itemName = itemName;
    this.objectID = objectID;
    this.itemType = itemType;
    this.index1 = index1;
    this.index2 = index2;
  }

  /**
   * Returns the name of the item which was hit by the clicking operation.
   *
   * @return the value of <tt>itemName</tt>
   */
  public String getItemName () {
    return itemName;
  }

  /**
   * Returns the objectID of the item which was hit by the clicking operation.
   *
   * @return the value of <tt>objectID</tt>
   */
  public String getObjectID () {
    return objectID;
  }

  /**
   * @param aId the new value for <tt>objectID</tt>
   */
  public void setObjectID (String aId) {
    // objectID is the only value that can change after construction.
    objectID = aId;
  }

  /**
   * Returns the type of the item which was hit by the clicking operation.
   *
   * @return the value of <tt>itemType</tt>
   */
  public int getItemType () {
    return itemType;
  }

  /**
   * Returns the first index of the item associated with the click.
   *
   * @return the value of <tt>index1</tt>
   */
  public int getIndex1 () {
    return index1;
  }

  /**
   * Returns the second index of the item associated with the click.
   *
   * @return the value of <tt>index2</tt>
   */
  public int getIndex2 () {
    return index2;
  }

  /**
   * Returns a String that represents the value of this object.
   *
   * @return a string representation of this object
   */
  public String toString () {
    // Strings are appended as given, so a null itemName or objectID prints as "null".
    return
        new StringBuffer ()
        .append ("ChartEvent, ").append (getName ()).append (" [")
        .append ("itemType=").append (itemType).append (", ")
        .append ("index1=").append (index1).append (", ")
        .append ("index2=").append (index2).append (", ")
        .append ("itemName=").append (itemName).append (", ")
        .append ("objectID=").append (objectID)
        .append ("]")
        .toString ();
  }

}
