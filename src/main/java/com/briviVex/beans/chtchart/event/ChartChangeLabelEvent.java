package com.briviVex.beans.chtchart.event;

import com.briviVex.beans.chtchart.ChartEvent;

/**
 * This event will be fired when a label that is selected should be changed.
 */
public class ChartChangeLabelEvent extends ChartEvent {

  /**
   * With the one-argument constructor every field keeps these defaults: empty strings and zeros.
   */
  String objectID = "";

  String text = "";

  int type = 0;

  int index1 = 0;

  int index2 = 0;

  /**
   * Constructs a new instance of ChartChangeLabelEvent.
   *
   * @param source the source of the event
   * @param text the value of <tt>text</tt>
   * @param objectID the value of <tt>objectID</tt>
   * @param type the value of <tt>type</tt>
   * @param index1 the value of <tt>index1</tt>
   * @param index2 the value of <tt>index2</tt>
   */
  public ChartChangeLabelEvent (Object source, String text, String objectID, int type, int index1, int index2) {
    // Passes 4 to ChartEvent, a constant no other event class in this package uses.
    super (source, 4);
    this.text = text;
    this.objectID = objectID;
    this.type = type;
    this.index1 = index1;
    this.index2 = index2;
  }

  /**
   * Constructs a new instance of ChartChangeLabelEvent.
   *
   * @param source the source of the event
   */
  public ChartChangeLabelEvent (Object source) {
    // Same constant as the full constructor, so this form differs only in leaving text, objectID,
    // type and both indexes at their defaults.
    super (source, 4);
  }

  /**
   * Returns the new text that the user has entered.
   *
   * @return the value of <tt>text</tt>
   */
  public String getText () {
    return text;
  }

  /**
   * Returns the objectID of the object that is associated with this label.
   *
   * @return the value of <tt>objectID</tt>
   */
  public String getObjectID () {
    return objectID;
  }

  /**
   * This method allows to set the ID of the object associated with this label.
   *
   * @param aId the new value for <tt>objectID</tt>
   */
  public void setObjectID (String aId) {
    // objectID is the only value that can change after construction; text, type and the indexes
    // are fixed.
    objectID = aId;
  }

  /**
   * Returns the type of this label.
   *
   * @return the value of <tt>type</tt>
   */
  public int getType () {
    return type;
  }

  /**
   * Returns the first index for this label.
   *
   * @return the value of <tt>index1</tt>
   */
  public int getIndex1 () {
    return index1;
  }

  /**
   * Returns the second index for this label.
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
    // Strings are appended as given, so a null text or objectID prints as "null".
    return
        new StringBuffer ()
        .append ("ChartEvent, ").append (getName ()).append (" [")
        .append ("type=").append (type).append (", ")
        .append ("index1=").append (index1).append (", ")
        .append ("index2=").append (index2).append (", ")
        .append ("objectID=").append (objectID).append (", ")
        .append ("text=").append (text)
        .append ("]")
        .toString ();
  }

}
