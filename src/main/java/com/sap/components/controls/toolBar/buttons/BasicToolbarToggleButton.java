package com.sap.components.controls.toolBar.buttons;

import com.sap.components.controls.toolBar.SapToolBar;
import com.sap.platin.r3.control.sapawt.SAPTBToggleButton;

import java.awt.Container;

public class BasicToolbarToggleButton extends SAPTBToggleButton
{
    
    public BasicToolbarToggleButton()
    {
        super();
        // setup the sap action
        BasicToolbarButtonActionHandler.setSAPAction(this);
    }

    //  Provide a public method to perform the model modifications as would be
    //  performed in response to a mouse press and release.
    public void pressButton()  {
        // Arming before pressing and releasing while still armed is what makes a Swing button
        // model count this as a click. Disarming first would drop the action.
        getModel().setArmed(true);
        getModel().setPressed(true);
        invalidate();
        getModel().setPressed(false);
        getModel().setArmed(false);
    }


    public void pressContextButton()
    {
    }
    
    /**
     * Before focusing, asks the nearest SapToolBar ancestor to scroll this button into view.
     * Without such an ancestor, it only focuses.
     */
    public boolean requestFocusInWindow()
    {
        Container parent = getParent();
        // Keeps the direct parent, because the loop below overwrites parent while it climbs.
        Container compparent = parent;
        while (parent != null && !(parent instanceof SapToolBar))
        {
            parent = parent.getParent();
        }

        if (parent != null && (parent instanceof SapToolBar) )
        {
            SapToolBar tb = (SapToolBar)parent;
            // inside a drop menu button, scroll the drop menu button instead of the button itself
            if (compparent instanceof SapTBCLToolbarDropMenuButton)
                tb.scrollComponentVisible(compparent, true);
            else
                tb.scrollComponentVisible(this);
        }
        // Focus is requested whether or not a toolbar was found.
        return super.requestFocusInWindow();
    }
        
    public String getComponentKey()
    {
        // Fixed accessibility key, the same for every toggle button instance.
        return "AccSAP.CToolBar.TOGGLEBUTTON";
    }
}
