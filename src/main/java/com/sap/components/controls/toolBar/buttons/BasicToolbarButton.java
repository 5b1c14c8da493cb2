package com.sap.components.controls.toolBar.buttons;

import com.sap.components.controls.toolBar.SapToolBar;
import com.sap.platin.r3.control.sapawt.SAPTBButton;

import java.awt.Container;

/**
 * Push button of a toolbar; the counterpart of BasicToolbarToggleButton.
 */
public class BasicToolbarButton extends SAPTBButton
{

    public BasicToolbarButton()
    {
        super();
        BasicToolbarButtonActionHandler.setSAPAction(this);
    }

    /** Performs the model changes of a mouse press and release, which fires the button's action. */
    public void pressButton()
    {
        getModel().setArmed(true);
        getModel().setPressed(true);
        invalidate();
        getModel().setPressed(false);
        getModel().setArmed(false);
    }

    /**
     * Before focusing, asks the nearest SapToolBar ancestor to scroll this button into view.
     */
    public boolean requestFocusInWindow()
    {
        Container parent = getParent();
        Container compparent = parent;
        while (parent != null && !(parent instanceof SapToolBar))
        {
            parent = parent.getParent();
        }
        if (parent != null)
        {
            SapToolBar tb = (SapToolBar)parent;
            if (compparent instanceof SapTBCLToolbarDropMenuButton)
                tb.scrollComponentVisible(compparent, true);
            else
                tb.scrollComponentVisible(this);
        }
        return super.requestFocusInWindow();
    }

    public String getComponentKey()
    {
        return "AccSAP.CToolBar.BUTTON";
    }
}
