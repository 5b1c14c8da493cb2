package com.briviVex.beans.chtchart.event;

import com.briviVex.beans.chtchart.ChartEvent;

/**
 * This event occurs if a value was changed, either by the user in edit mode when a value
 * was selected or by a script if a value is changed for one data row or a value in the
 * series was changed.
 * If you change a value through the property mechanism (<tt>setProperty</tt> in Chart),
 * the event will be fired with the parameter <tt>isDataChanged</tt> set to true.
 */
public class ChartChangeValueEvent extends ChartEvent {

  /**
   * Every field is assigned by the only constructor, so these defaults are always overwritten.
   */
  String objectID = "";

  boolean isDataChanged = false;

  double valueRadius = 0.0;

  double valueX = 0.0;

  double valueY = 0.0;

  /**
   * The data row and point indexes are long, while the click and label events in this package use
   * int indexes.
   */
  long indexDataRow = 0;

  long indexPoint = 0;

  int valueType = 0;

  /**
   * Constructs a new instance of ChartChangeValueEvent.
   *
   * @param source the source of the event
   * @param objectID the value of <tt>objectID</tt>
   * @param isDataChanged the value of <tt>isDataChanged</tt>
   * @param valueX the value of <tt>valueX</tt>
   * @param valueY the value of <tt>valueY</tt>
   * @param valueRadius the value of <tt>valueRadius</tt>
   * @param indexDataRow the value of <tt>indexDataRow</tt>
   * @param indexPoint the value of <tt>indexPoint</tt>
   * @param valueType the value of <tt>valueType</tt>
   */
  public ChartChangeValueEvent
      (
      Object source,
      String objectID,
      boolean isDataChanged,
      double valueX,
      double valueY,
      double valueRadius,
      long indexDataRow,
      long indexPoint,
      int valueType
      ) {
    // Passes 3 to ChartEvent, a constant no other event class in this package uses.
    super (source, 3);
    this.objectID = objectID;
    this.isDataChanged = isDataChanged;
    this.valueX = valueX;
    this.valueY = valueY;
    this.valueRadius = valueRadius;
    // The parameter order is X, Y, radius, then data row, then point. The three values share the
    // type double and the two indexes share long, so swapped arguments still compile.
    this.indexDataRow = indexDataRow;
    this.indexPoint = indexPoint;
    this.valueType = valueType;
  }

  /**
   * Returns the objectID of the object whose value was changed.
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
   * If this property is true, then the data was changed by a script through the property
   * mechanism. If it is false, then the data was changed by the user in edit mode.
   *
   * @return the value of <tt>isDataChanged</tt>
   */
  public boolean isDataChanged () {
    return isDataChanged;
  }

  /**
   * Returns the value of the X-axis after the value was changed.
   *
   * @return the value of <tt>valueX</tt>
   */
  public double getValueX () {
    return valueX;
  }

  /**
   * Returns the value of the Y-axis after the value was changed.
   *
   * @return the value of <tt>valueY</tt>
   */
  public double getValueY () {
    return valueY;
  }

  /**
   * Returns the value of the Radius-axis after the value was changed.
   *
   * @return the value of <tt>valueRadius</tt>
   */
  public double getValueRadius () {
    return valueRadius;
  }

  /**
   * Returns the index of the datarow in which the change occured.
   *
   * @return the value of <tt>indexDataRow</tt>
   */
  public long getDataRowIndex () {
    return indexDataRow;
  }

  /**
   * Returns the index of the point in a series in which the change occured.
   *
   * @return the value of <tt>indexPoint</tt>
   */
  public long getPointIndex () {
    return indexPoint;
  }

  /**
   * This defines the type of value that has been changed.
   *
   * @return the value of <tt>valueType</tt>
   */
  public long getValueType () {
    // The int field is widened to long here, so every stored value is returned unchanged.
    return valueType;
  }

  /**
   * Returns a String that represents the value of this object.
   *
   * @return a string representation of this object
   */
  public String toString () {
    // The fields print in a different order from the constructor parameters, and a null objectID
    // prints as "null".
    return
        new StringBuffer ()
        .append ("ChartEvent, ").append (getName ()).append (" [")
        .append ("valueX=").append (valueX).append (", ")
        .append ("valueY=").append (valueY).append (", ")
        .append ("valueRadius=").append (valueRadius).append (", ")
        .append ("indexDataRow=").append (indexDataRow).append (", ")
        .append ("indexPoint=").append (indexPoint).append (", ")
        .append ("valueType=").append (valueType).append (", ")
        .append ("isDataChanged=").append (isDataChanged).append (", ")
        .append ("objectID=").append (objectID)
        .append ("]")
        .toString ();
  }

}
