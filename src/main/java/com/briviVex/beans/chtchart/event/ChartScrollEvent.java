package com.briviVex.beans.chtchart.event;

import com.briviVex.beans.chtchart.ChartEvent;

/**
 * This event should be fired if one axis was scrolled by the scroll bar.<br>
 * If <tt>isZoomed</tt> is true, it will scroll all axes by the same percent, so
 * you have to move them for each axis. Otherwise it will only scroll the specified
 * axis. The position to which every axis should be scrolled is independent of the
 * current scroll position.
 */
public class ChartScrollEvent extends ChartEvent {

  /**
   * Both values are assigned by the only constructor and cannot change afterwards.
   */
  double position = 0.0;

  int axis = 0;

  /**
   * Constructs a new instance of ChartScrollEvent.
   *
   * @param source the source of the event
   * @param position the value of <tt>position</tt>
   * @param axis the value of <tt>axis</tt>
   */
  public ChartScrollEvent (Object source, double position, int axis) {
    // Passes 1 to ChartEvent. The two assignments below are independent, so their order does not
    // matter.
    super (source, 1);
    this.axis = axis;
    this.position = position;
  }

  /**
   * This is the position (min of the axis) to which every axis should be scrolled (if
   * <tt>isZoomed</tt> is true).
   *
   * @return the value of <tt>position</tt>
   */
  public double getPosition () {
    // The value is absolute rather than an offset from the current scroll position.
    return position;
  }

  /**
   * This is the number of the axis, from which the scroll bar moved if <tt>isZoomed</tt>
   * is false. Otherwise it is unused.
   *
   * @return the value of <tt>axis</tt>
   */
  public int getAxis () {
    return axis;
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
        .append ("position=").append (position)
        .append ("]")
        .toString ();
  }

}
