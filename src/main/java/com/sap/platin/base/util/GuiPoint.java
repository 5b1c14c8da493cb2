package com.sap.platin.base.util;

import java.awt.Point;

/**
 * Records the x, y position in a given dimension (pixel or dynpro rows/cols)
 */
public class GuiPoint
{
  public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/util/GuiPoint.java#1 $";

  /**
   * The fields are public and non-final, so this shared instance must not be modified.
   */
  public static final GuiPoint UNIT_DYNPRO = new GuiPoint(1, 1, 0);

  /**
   * x-coordinate in the given metric
   */
  public int x;

  /**
   * y-coordinate in the given metric
   */
  public int y;

  /**
   * Metric used by this point instance.
   */
  public int metric;



  /**
   * Default Constructor.
   */
  public GuiPoint()
  {
  }



  /**
   * constructor for GuiPoint.
   * @param x x-Coordinate.
   * @param y y-Coordinate.
   * @param metric metric for points.
   */
  public GuiPoint(int x,
                  int y,
                  int metric)
  {
    this.x = x;
    this.y = y;
    this.metric = metric;
  }



  /**
   * Convert this object to a java.awt.Point
   * @return Point converted to java.awt.Point
   */
  public Point toPoint()
  {
    // The metric is dropped, so the caller must know which unit x and y are in.
    return new Point(x, y);
  }



  /**
   * create toString method for GuiPoint.
   * 
   * @return The point as a string.
   */
  public String toString()
  {
    // The metric is not shown.
    return "GuiPoint[" + x + ", " + y + "]";
  }
}
