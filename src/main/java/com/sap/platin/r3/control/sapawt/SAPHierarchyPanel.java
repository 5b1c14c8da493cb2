package com.sap.platin.r3.control.sapawt;

import com.sap.platin.base.control.AWTGroupBox;
import com.sap.platin.trace.T;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

/**
 * Special panel that controls where newly added components are placed
 * relative to group boxes and picture panels.
 */
public class SAPHierarchyPanel extends SAPPanel
{


	public static final String __PerforceId = "$Id:";

	/**
	 * Adds the component right behind the last child that is neither a group box
	 * nor a picture panel, or at position 0 if there is no such child.
	 * 
	 * @param comp
	 * @return the added component
	 */
	public Component add(Component comp)
	{
	    int k = 0;
	    // Scans from the last child backwards for the last child that is neither a group box nor a
	    // picture panel, and inserts right after it. Example: with children [A, G, P], where A is
	    // plain, G a group box and P a picture panel, k = 1, so the new child goes between A and
	    // G. Only this add overload places children this way.
	    for (int i = getComponentCount(); i > 0; i--)
	    {
	      if  ( (!(this.getComponent(i-1) instanceof AWTGroupBox)) && (!(this.getComponent(i-1) instanceof SAPPicturePanel)) )
	      {
	        // Index -1 appends, which is the same as inserting right after a plain last child.
	        if (i == getComponentCount())
	          k = -1;
	        else
	          k = i;
	        return super.add(comp, k);
	      }
	    }
	    // Reached when the panel is empty or holds only group boxes and picture panels. Lower
	    // indices paint later, so the new child is drawn above them.
	    super.add(comp, 0);
		return comp;
	}

	

    /*
     * Visualize grid if debug is setted
     */
    public void paint(Graphics g) 
    {
    	super.paint(g);
    	// The grid is drawn after the children, on top of them, only while the "GSH_R" trace is
    	// on.
    	if (T.race("GSH_R"))
            paintGrid(g, Color.green);
    }
    
    /*
     * Mark as container if subSUB0 is found in name
     */
    public void setName(String name)
    {
        // Stores the name and sets the client property. A later name without "subSUB0" never removes it.
        super.setName(name);
        if ( (name != null) && (name.contains("subSUB0")) )
        {
            this.putClientProperty("type","container");
        }
    }
	
}
