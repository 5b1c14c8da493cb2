/*
 * A toolbar separator that is tagged with the "type" client property and finds its host GUI
 * component through the weak reference in the "guihostcomponent" client property.
 */
package com.sap.platin.r3.control.sapawt;

import com.sap.platin.r3.cfw.GuiVComponent;

import java.lang.ref.WeakReference;

import javax.swing.JToolBar;

public class SAPToolBarSeparator extends JToolBar.Separator
{
	

    public SAPToolBarSeparator() {
        super();
        this.putClientProperty("type", "SAPToolBarSeparator");
    }
    
    public GuiVComponent getHostComponent() {
        GuiVComponent retVal = null;
        // Null when the property is unset or the host has been collected.
        WeakReference<GuiVComponent> host = (WeakReference<GuiVComponent>) getClientProperty("guihostcomponent");
        if ( host != null )
            retVal = host.get();
        return retVal;
    }
}
// End of class SAPToolBarSeparator
