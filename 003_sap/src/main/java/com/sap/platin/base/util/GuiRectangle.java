package com.sap.platin.base.util;

import com.sap.platin.trace.T;

import java.awt.Dimension;
import java.awt.Rectangle;

/**
 * Rectangle value class, similar to java.awt.Rectangle but
 * with public fields and an additional metric property.
 *
 */
public class GuiRectangle
{
    public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_base/com/sap/platin/base/util/GuiRectangle.java#1 $";

    /**
     * metric tags the unit of the coordinates. Setters that take a metric refuse values tagged
     * with a different one.
     */
    public int x, y, width, height, metric;
    
    public GuiRectangle()
    {}
    
    public GuiRectangle(int x, int y, int width, int height, int metric)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.metric = metric;
    }
    
    public GuiRectangle(Rectangle rectangle, int metric)
    {
        this.x = rectangle.x;
        this.y = rectangle.y;
        this.width = rectangle.width;
        this.height = rectangle.height;
        this.metric = metric;               
    }
    
    /**
     * Similar to corresponding method in java.awt.Rectangle, but
     * with metric as an additional field.
     * 
     * @return A GuiPoint.
     */
    public GuiPoint getLocation()
    {
        return new GuiPoint(x, y, metric);
    }

    /**
     * Similar to corresponding method in java.awt.Rectangle, but
     * with metric as an additional field. The location is only set
     * if the metric matches the metric of this rectangle.
     * 
     * @param x the new x coordinate
     * @param y the new y coordinate
     * @param metric the metric value of the new location
     */
    public void setLocation(int x, int y, int metric)
    {
        // On a metric mismatch, the location stays unchanged. The mismatch is only traced, and no
        // exception is thrown.
        if (this.metric != metric) {
            if (T.race("COM")) T.race("COM", "   " + metric + " not compatible with " + this.metric);
        } else { 
            this.x = x;
            this.y = y;
        }
    }
    
    /**
     * Getter for the additional metric field.
     * @return the metric as int.
     */
    public int getMetric()
    {
        return metric;
    }
        
    /**
     * Changes the tag only. Coordinates and size are not converted.
     */
    public void setMetric(int n_metric)
    {
        metric = n_metric;        
    }

    /**
     * Unlike setLocation and setSize, this replaces the metric without any compatibility check.
     */
    public void setRectangle(Rectangle r, int m)
    {
        x = r.x;
        y = r.y;
        width = r.width;
        height = r.height;
        metric = m;
    }
    
    public void setLocation(GuiPoint point)
    {     
        setLocation(point.x, point.y, point.metric);
    }

    public void setSize(GuiPoint dim)
    {
        // On a metric mismatch, the size stays unchanged and an error is traced.
        if (metric != dim.metric) {
            T.raceError("GuiRectangle.setSize(): metric " + dim.metric + " not compatible with metric " + metric);
            return;
        }
        width = dim.x;
        height = dim.y;
        metric = dim.metric;
    }

    /**
     * Similar to corresponding method in java.awt.Rectangle, but
     * with metric as an additional field.
     * 
     *  @return a GuiPoint representing the size of the current rectangle.
     */
    public GuiPoint getSize()
    {
        return new GuiPoint(width, height, metric);
    }

    /**
     * The metric is dropped, since java.awt.Rectangle has no such field.
     */
    public Rectangle toRectangle()
    {
        return new Rectangle(x, y, width, height);
    }
    
    /**
     * Converts this GuiRectangle to a java.awt.Dimension with the same height and width as this object.
     * 
     * @return a Dimension
     */
    public Dimension toDimension()
    {
        return new Dimension(width, height);
    }

    /**
     * This overloads rather than overrides Object.equals. Collections and any call through an
     * Object reference still compare by identity. Equality includes the metric, so equal bounds
     * with different metrics are not equal.
     */
    public boolean equals(GuiRectangle rectangle)
    {
        boolean retval = false;
        
        if (rectangle != null) 
            retval = x == rectangle.x && y == rectangle.y && width == rectangle.width && 
                height == rectangle.height && metric == rectangle.metric;

        return retval;
    }
    
    @Override
    public String toString()
    {
        return "GuiRectangle[" + x + ", " + y + ", " + width + ", " + height + ", " + metric + "]";    
    }    
}
