package com.briviVex.beans.chtchart.event;

import com.briviVex.beans.chtchart.ChartEvent;

/**
 * This event should be fired when a button in the configuration panel was clicked.
 * You may get the index of the pushed button by calling <tt>getIndex()</tt>.
 */
public class ChartButtonClickEvent extends ChartEvent {

  /**
   * Defaults to 0 and is set only by the constructor, since there is no setter.
   */
  int index = 0;

  /**
   * Constructs a new instance of ChartButtonClickEvent.
   *
   * @param source the source of the event
   * @param index the value of <tt>index</tt>
   */
  public ChartButtonClickEvent (Object source, int index) {
    // Each event class in this package passes its own constant to the ChartEvent constructor; this
    // one passes 8.
    super (source, 8);
    this.index = index;
  }

  /**
   * Returns the index of the button that was pressed.
   *
   * @return the value of <tt>index</tt>
   */
  public int getIndex () {
    return index;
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
        .append ("index=").append (index)
        .append ("]")
        .toString ();
  }

}
