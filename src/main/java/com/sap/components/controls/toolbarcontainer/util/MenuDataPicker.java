/*
 * Reads the menus of a set of toolbar menu buttons one button at a time. addMenuButton registers a
 * button, and each pickMenu call starts at most one read by calling that button's own pickMenu
 * with this picker. The answer comes back through sendMenuCallback, which hands it to the toolbar
 * container and marks the button done. The caller keeps calling pickMenu until it returns false.
 */
package com.sap.components.controls.toolbarcontainer.util;

import com.sap.components.controls.toolbarcontainer.SapTBMenuButton;
import com.sap.components.controls.toolbarcontainer.SapToolbarContainer;
import com.sap.platin.r3.control.GuiContextMenu;
import com.sap.platin.trace.T;

import java.util.ArrayList;

public class MenuDataPicker
{
    private SapToolbarContainer mStc;
    /**
     * Registered buttons in order. A finished button's slot is set to null rather than removed, so
     * pickMenu skips it and the other entries keep their indices.
     */
    private ArrayList<SapTBMenuButton> mMenuButtons;
    /**
     * Client property key for a button's read state: null means not read yet, FALSE means a read
     * has started and its callback is pending, and TRUE means done.
     */
    private static final String PICKEDPROPERTY = "STCpicked"; // $NON-NLS-1$

    public MenuDataPicker(SapToolbarContainer stc)
    {
        mStc = stc;
    }

    /**
     * The list is created on first use and a button already in it is not added twice. Its mark is
     * cleared either way, so re-adding a button that is pending or finished makes pickMenu read it
     * again.
     */
    public void addMenuButton(SapTBMenuButton mb)
    {
        if(mMenuButtons == null)
        {
            mMenuButtons = new ArrayList<SapTBMenuButton>();
        }
        if(mMenuButtons.indexOf(mb) < 0)
        {
            mMenuButtons.add(mb);
        }
        mb.putClientProperty(PICKEDPROPERTY, null);
    }

    //
    // weiterlesen der fällig ist
    //
    public boolean pickMenu()
    {
        // The scan stops at the first button that needs attention, so buttons are read strictly in
        // list order. It returns true while that button is locked, was just started, or still
        // waits for its callback. It returns false once no registered button is unread or pending,
        // including when none was ever added.
        if(mMenuButtons != null)
        {
            SapTBMenuButton mb;
            for(int i = 0; i < mMenuButtons.size(); i++)
            {
                mb = mMenuButtons.get(i);
                if(mb != null)
                {
                    // noch nicht gelesen ...
                    if(mb.getClientProperty(PICKEDPROPERTY) == null)
                    {
                        // menu gelockt
                        if(mb.isLocked())
                        {
                            // A locked button stays unmarked, so a later call tries it again.
                            T.race("STC2", "MenuDataPicker.pickMenu() locked try againlater : " + mb.getFcode()); //$NON-NLS-1$ //$NON-NLS-2$
                            return true;
                        }
                        else
                        {
                            T.race("STC2", "MenuDataPicker.pickMenu() SapTBMenuButton: " + mb.getFcode()); //$NON-NLS-1$ //$NON-NLS-2$
                            // markieren, bin schon mal dran!
                            mb.putClientProperty(PICKEDPROPERTY, Boolean.FALSE);
                            // nun los lesen!
                            mb.pickMenu(this);
                            // warten auf callback vom backend!
                            return true;
                        }
                    }
                    // schon mal hier gewesen, wartet noch auf backend!
                    else if(mb.getClientProperty(PICKEDPROPERTY).equals(Boolean.FALSE))
                    {
                        T.race("STC2", "MenuDataPicker.pickMenu() waiting on BACKEND try againlater : " + mb.getFcode()); //$NON-NLS-1$ //$NON-NLS-2$
                        return true;
                    }
                }
            }
        }
        T.race("STC2", "MenuDataPicker.pickMenu() ready"); //$NON-NLS-1$ //$NON-NLS-2$
        return false;
    }

    //
    // hier trudeln die fertigen lesevorgänge rein ...
    //
    public void sendMenuCallback(SapTBMenuButton mb, GuiContextMenu gcm)
    {
        // The slot is nulled before the answer is forwarded. A second callback for the same button
        // then finds no entry and only logs an error. The TRUE mark is set after the container has
        // received the menu.
        int i = mMenuButtons.indexOf(mb);
        if(i >= 0)
        {
            T.race("STC2", "MenuDataPicker.sendMenuCallback(SapTBMenuButton, GuiContextMenu) MB fcode: " + mb.getFcode() + "  CTM: " + gcm.getName()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            // aus liste raus!
            mMenuButtons.set(i, null);
            mStc.sendMenuCallback(mb, gcm);
            mb.putClientProperty(PICKEDPROPERTY, Boolean.TRUE);
        }
        else
        {
            T.raceError("MenuDataPicker.sendMenuCallback() SapTBMenuButton <" + mb.getFcode() + "> not found!"); //$NON-NLS-1$//$NON-NLS-2$
        }
    }
};
