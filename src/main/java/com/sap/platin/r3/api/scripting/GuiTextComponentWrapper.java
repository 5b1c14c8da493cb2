/*
 * Exposes a wrapped text control's caret position and maximum length to scripts, each call
 * delegating to the GuiTextComponent held in mScriptObject. Every accessor runs in the same order:
 * checkToken, a RuntimeException if mScriptObject is null, the cast and delegated call, then
 * checkToken again. No mTypeNum is set here, so instances keep the value 1 assigned by
 * GuiVComponentWrapper's constructor.
 */
package com.sap.platin.r3.api.scripting;

import com.sap.platin.r3.control.GuiTextComponent;

public class GuiTextComponentWrapper
    extends GuiVComponentWrapper
{

    public GuiTextComponentWrapper(Object _scriptObject,
                                Object _sess)
    {
        super(_scriptObject, _sess);
    }

    public int getCaretPosition()
    {
        checkToken();
        if (mScriptObject == null)
            throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

        int retval = ((GuiTextComponent) mScriptObject).getCaretPosition();
        checkToken();
        return retval;
    }

    public void setCaretPosition(int _caretPosition)
    {
        checkToken();
        if (mScriptObject == null)
            throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

        ((GuiTextComponent) mScriptObject).setCaretPosition(_caretPosition);
        checkToken();
    }

    public int getMaxLength()
    {
        checkToken();
        if (mScriptObject == null)
            throw new RuntimeException("script object " + getClass().getName() + " is no no longer valid.");

        int retval = ((GuiTextComponent) mScriptObject).getMaxLength();
        checkToken();
        return retval;
    }
}
