/*
 * Forwards subtype and context-menu calls from scripts to the GuiShell held in mScriptObject. Each
 * method brackets its delegate call with checkToken and rejects a null mScriptObject with a
 * RuntimeException. Only getCurrentContextMenu wraps its result; the subtype String is returned
 * raw.
 */
package com.sap.platin.r3.api.scripting;

import com.sap.platin.r3.cet.GuiShell;

public class GuiShellWrapper extends GuiVContainerWrapper
{
    public GuiShellWrapper(Object _mScriptObject, Object _mParent)
    {
        super(_mScriptObject, _mParent);
        // Set after the superclass constructor, so 122 overrides any earlier value of mTypeNum.
        mTypeNum = 122;
    }

    public String getSubtype()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        String retval = ((GuiShell)mScriptObject).getSubtype();
        checkToken();
        return retval;
    }

    public Object getCurrentContextMenu()
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        Object retval = wrap(((GuiShell)mScriptObject).getCurrentContextMenu());
        checkToken();
        return retval;
    }

    /**
     * The three selectors differ only in the key they pass on: a function code, visible text or a
     * position string, each forwarded unchanged.
     */
    public void selectContextMenuItem(String fcode)
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        ((GuiShell)mScriptObject).selectContextMenuItem(fcode);
        checkToken();
    }

    public void selectContextMenuItemByText(String text)
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        ((GuiShell)mScriptObject).selectContextMenuItemByText(text);
        checkToken();
    }

    /**
     * The position is a String, not a number, so its format is left entirely to GuiShell.
     */
    public void selectContextMenuItemByPosition(String position)
    {
        checkToken();
        if ( mScriptObject == null )
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        ((GuiShell)mScriptObject).selectContextMenuItemByPosition(position);
        checkToken();
    }

}
