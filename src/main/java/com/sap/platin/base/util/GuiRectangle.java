/*
 * Holds an integer rectangle tagged with a metric and keeps that tag consistent on updates.
 * setLocation and setSize ignore values whose metric differs, logging a trace or an error, while
 * the constructors, setRectangle and setMetric replace the tag outright. contains converts both
 * rectangles to one requested metric through GuiMetric.convertMetric before comparing edges.
 */
package com.sap.platin.base.util;

import com.sap.platin.trace.T;

import java.awt.Dimension;
import java.awt.Rectangle;

/*********************************************************************
*
*   Class GuiRectangle
*
*   Rectangle with a GUI metric.
*********************************************************************/
public class GuiRectangle
{
    public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/util/GuiRectangle.java#3 $";

    public int x;
    public int y;
    public int width;
    public int height;
    /**
     * Tag for the unit of x, y, width and height; the setters that take a metric compare against
     * it.
     */
    public int metric;

    /*******************************************************************
    *
    *   Constructor GuiRectangle
    *
    *******************************************************************/
    public GuiRectangle()
    {
    }


    /*******************************************************************
    *
    *   Constructor GuiRectangle
    *
    *******************************************************************/
    public GuiRectangle(int _x, int _y, int _width, int _height, int _metric)
    {
        x = _x;
        y = _y;
        width = _width;
        height = _height;
        metric = _metric;
    }


    /*******************************************************************
    *
    *   Constructor GuiRectangle
    *
    *******************************************************************/
    public GuiRectangle(Rectangle _rectangle, int _metric)
    {
        x = _rectangle.x;
        y = _rectangle.y;
        width = _rectangle.width;
        height = _rectangle.height;
        metric = _metric;
    }


    /*******************************************************************
    *
    *   Get location
    *
    *******************************************************************/
    public GuiPoint getLocation()
    {
        // Returns a new GuiPoint each call, so changing it does not move this rectangle.
        return new GuiPoint(x, y, metric);
    }

    /*******************************************************************
    *
    *   Set location
    *
    *******************************************************************/
    public void setLocation(int _x, int _y, int _metric)
    {
        // On a metric mismatch the location stays unchanged and only a "COM" trace is written. For
        // example, metric 1 with _metric 2 changes nothing.
        if (metric != _metric)
        {
            if(T.race("COM"))
                T.race("COM", "   " + _metric + " not compatible with " + metric);
        }
        else
        {
            x = _x;
            y = _y;
        }
    }

    /*******************************************************************
    *
    *   Get metric
    *
    *******************************************************************/
    public int getMetric()
    {
        return metric;
    }


    /*******************************************************************
    *
    *   Set metric
    *
    *******************************************************************/
    public void setMetric(int _metric)
    {
        // Retags without converting the coordinates, so the same numbers are read in the new
        // metric.
        metric = _metric;
    }


    /*******************************************************************
    *
    *   Set rectangle from specified Java rectangle and GUI metric
    *
    *******************************************************************/
    public void setRectangle(Rectangle r, int m)
    {
        // Unlike setLocation and setSize, this overwrites the metric with no compatibility check.
        x = r.x;
        y = r.y;
        width = r.width;
        height = r.height;
        metric = m;
    }

    /*******************************************************************
    *
    *   Set location from point
    *
    *******************************************************************/
    public void setLocation(GuiPoint point)
    {
        // Delegates, so the point's metric must match or the location is left unchanged.
        setLocation(point.x, point.y, point.metric);
    }

    /*******************************************************************
    *
    *   Set size from dimension
    *
    *******************************************************************/
    public void setSize(GuiPoint dim)
    {
        // The point's x and y are read as width and height; a mismatch logs an error and leaves
        // the size unchanged.
        if (metric != dim.metric)
        {
            T.raceError("GuiRectangle.setSize(): metric " + dim.metric + 
                        " not compatible with metric " + metric);
        }
        else
        {
            width = dim.x;
            height = dim.y;
            metric = dim.metric;
        }
    }

    /*******************************************************************
    *
    *   Get size
    *
    *******************************************************************/
    public GuiPoint getSize()
    {
        return new GuiPoint(width, height, metric);
    }

    /*******************************************************************
    *
    *   Get rectangle
    *
    *******************************************************************/
    public Rectangle toRectangle()
    {
        // The metric is dropped; the Java rectangle carries only the raw numbers.
        return new Rectangle(x, y, width, height);
    }


    /*******************************************************************
    *
    *   Get dimension
    *
    *******************************************************************/
    public Dimension toDimension()
    {
        return new Dimension(width, height);
    }


    /*******************************************************************
    *
    *   Rectangle comparison method
    *
    *******************************************************************/
    public boolean equals(GuiRectangle rectangle)
    {
        // This overload is chosen only when the argument's static type is GuiRectangle; calls
        // through Object use Object.equals. The metric must match too, so equal numbers with
        // different tags compare unequal.
        boolean retval = false;

        if (rectangle != null)
        {
            retval =
                (x == rectangle.x) &&
                (y == rectangle.y) &&
                (width == rectangle.width) &&
                (height == rectangle.height) &&
                (metric == rectangle.metric);
        }
        return retval;
    }

    /*******************************************************************
     * Tests whether the rectangle argument is contained within this
     * rectangle. Both rectangles are converted to the given metric prior
     * to the containment test.
     *
     * @param rectangle GUI Rectangle to test for containment
     * @param metric Metric in which to perform conversion and comparison
     * @return True if the rectangle argument is contained within this
     *******************************************************************/
     public boolean contains(GuiRectangle rectangle, int metric)
     {
          boolean retVal = false;
          GuiRectangle source = this;
          GuiRectangle target = rectangle;
          // Each rectangle is converted only when its own metric differs from the requested one;
          // the parameter hides the field, hence this.metric.
          if (source.metric != metric)
               source = GuiMetric.convertMetric(this, this.metric, metric);
          if (target.metric != metric)
               target = GuiMetric.convertMetric(rectangle, rectangle.metric, metric);
          
          // All comparisons are strict, so shared edges fail and a rectangle never contains
          // itself. Source 0,0,100,100 rejects 0,0,10,10 (0 > 0 fails) but accepts 1,1,98,98 (1 +
          // 98 = 99 < 100).
          if ((target.x > source.x) &&
                    (target.y > source.y) &&
                    (target.x + target.width < source.x + source.width) &&
                    (target.y + target.height < source.y + source.height))
          {
               retVal = true;
          }
          
          return retVal;
     }

    /**
     * Lists x, y, width, height and metric in that order.
     */
    public String toString() {
        return "GuiRectangle[" + x + ", " + y + ", " + width + ", " + height + ", " + metric + "]";
    }
}
