/*
 * Moves the keyboard focus to the command field of the active main window. It walks the window
 * frame's component tree depth first and takes the first showing component whose simple class name
 * is "SAPOKCodeField". Nothing happens when the active window is not a GuiWindowMenuI or no such
 * field is found.
 */
package com.sap.platin.base.menu;

import com.sap.platin.base.util.GuiWindowManager;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Puts the focus into the command field of the active session window.
 */
class TargetCommandAction implements ActionListener
{
    /**
     * Compared with getSimpleName, so a class of this name in any package matches.
     */
    private static final String kCommandFieldClass = "SAPOKCodeField";

    public void actionPerformed(ActionEvent e)
    {
        if (T.race("APP"))
            T.race("APP", "TargetCommandAction.actionPerformed() " + e);
        Object theWindow = GuiWindowManager.getWindowManager().getActiveMainWindow();
        if (theWindow instanceof GuiWindowMenuI)
        {
            Component field = findCommandField(((GuiWindowMenuI) theWindow).getMainWindowFrame());
            if (field != null)
                field.requestFocusInWindow();
        }
    }

    private static Component findCommandField(Component c)
    {
        if (c == null)
            return null;
        // A matching but hidden component is not returned, yet its children are still searched
        // when it is a Container.
        if (c.getClass().getSimpleName().equals(kCommandFieldClass) && c.isShowing())
            return c;
        if (c instanceof Container)
        {
            for (Component child : ((Container) c).getComponents())
            {
                Component found = findCommandField(child);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
