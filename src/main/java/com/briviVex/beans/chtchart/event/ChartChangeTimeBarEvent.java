package com.briviVex.beans.chtchart.event;

import com.briviVex.beans.chtchart.ChartEvent;

/**
 * This event should be fired when the user moves the scroll bar.
 * The scroll bar moves in all axes if the <tt>isZoomed</tt> property is true, so
 * this event provides information about the axis group (it is 0 if <tt>isZoomed</tt>
 * is false).
 */
public class ChartChangeTimeBarEvent extends ChartEvent {

  /**
   * All three values default to 0 and are fixed by the constructor, because the class has no
   * setters.
   */
  int axis = 0;

  int axisgroup = 0;

  int changeCode = 0;

  /**
   * Constructs a new instance of ChartChangeTimeBarEvent.
   *
   * @param source the source of the event
   * @param axis the value of <tt>axis</tt>
   * @param axisgroup the value of <tt>axis group</tt>
   * @param changeCode the value of <tt>changeCode</tt>
   */
  public ChartChangeTimeBarEvent (Object source, int axis, int axisgroup, int changeCode) {
    // Passes 5 to ChartEvent, a constant no other event class in this package uses.
    super (source, 5);
    this.axis = axis;
    this.axisgroup = axisgroup;
    this.changeCode = changeCode;
  }

  /**
   * Returns the number of the axis that was scrolled by the scroll bar.
   *
   * @return the value of <tt>axis</tt>
   */
  public int getAxis () {
    return axis;
  }

  /**
   * Returns the number of the axis group that was scrolled by the scroll bar.
   *
   * @return the value of <tt>axisgroup</tt>
   */
  public int getAxisGroup () {
    return axisgroup;
  }

  /**
   * Returns the change code
   *
   * @return the value of <tt>changeCode</tt>
   */
  public int getChangeCode () {
    // The code is stored exactly as given; no range is checked here.
    return changeCode;
  }

  /**
   * Returns a String that represents the value of this object.
   *
   * @return a string representation of this object
   */
  public String toString () {
    return
        new StringBuffer ()
        .append ("ChartEvent, ").append (getName ()).append (" [")
        .append ("axis=").append (axis).append (", ")
        .append ("axisgroup=").append (axisgroup).append (", ")
        .append ("changeCode=").append (changeCode)
        .append ("]")
        .toString ();
  }

}
