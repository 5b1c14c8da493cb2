package com.sap.platin.r3.cfw;

import com.sap.platin.base.cfw.BasicComponentI;

/**
 * Interface presented by components that have metadata.
 *
 */
public interface GuiComponentI extends BasicComponentI
{    
    /**
     * Marks this component as a Personas control. GuiComponent.cleanUp clears the mark again.
     */
    public void markPersonasControl();	
	public boolean isPersonasControl();
}
