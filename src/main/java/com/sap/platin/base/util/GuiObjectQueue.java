package com.sap.platin.base.util;

import java.util.Vector;

/**
 * A simple synchronized queue that implements puts, gets and other functionality.
 */
public class GuiObjectQueue
{
  public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/util/GuiObjectQueue.java#1 $";


  /**
   * Saves the object stacked on this queue.
   */
  private Vector mVector = new Vector();



  /**
   * Push an object to the queue.
   *
   * @param obj object to push to the queue.
   */
  public synchronized void put (Object obj) {
    // New objects go to the front (index 0) and get() takes from the end, so objects come out in
    // the order they were put (FIFO).
    mVector.insertElementAt(obj, 0);
  }



  /**
   * Unget an object.
   *
   * @param obj Object to put back as the next object to get.
   */
  public synchronized void unget (Object obj) {
    // Appending at the end makes this the very next object get() returns, ahead of everything put
    // earlier.
    mVector.addElement(obj);
  }



  /**
   * get an object from the queue.
   *
   * @return an object from the queue, or null if the queue is empty.
   */
  public synchronized Object get() {
    // A null return means either an empty queue or a stored null element.
    if (isEmpty())
      return null;

    int size = mVector.size();
    Object retval = mVector.elementAt(size - 1);
    mVector.removeElementAt(size - 1);
    return retval;
  }



  /**
   * Check if queue is empty.
   *
   * @return true if no elements are on the queue.
   */
  public synchronized boolean isEmpty() {
    return mVector.isEmpty();
  }



  /**
   * create toString method for GuiObjectQueue.
   *
   * @return Queue as a string.
   */
  public synchronized String toString() {
    if (isEmpty())
      return "empty";

    // Lists from the most recently put object to the next one to be returned.
    String retval = "";
    for (int i = 0; i < mVector.size(); i++)
      retval += String.valueOf(mVector.elementAt(i)) + "\n";
    return retval;
  }

}
