package com.sap.guiservices;

import com.sap.componentServices.contextMenu.SapContextMenuI;
import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.platin.r3.control.GuiContextMenu;
import com.sap.platin.r3.personas.PersonasManager;

import javax.swing.Action;

/**
 * What the component that hosts a control bean (its shell) offers the bean: the context menu of
 * the shell and the Personas state.
 */
public interface GuiHostComponentServiceI {

    /** Builds the shell's context menu from the menu data the back end sent (null: empty menu). */
    public GuiContextMenu buildAndSetContextMenu(DPDataI menu, GuiServiceI service);

    /** Adds an entry to the context menu being built. */
    public void addMenuItemToCurrentContextMenu(String text, Action action);

    /** Completes the context menu being built. */
    public void finalizeContextMenu();

    public void setContextMenu(SapContextMenuI contextMenu);

    public PersonasManager getPersonasManager();

    public boolean isPersonasVisible();
}
