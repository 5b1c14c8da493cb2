/*
 * Exposes an ABAP editor control to GUI scripting by forwarding each scripting call to a
 * SapAbapEditor instance. No reference to the editor is kept. Each call asks the inherited
 * mScriptObject for it through a public no-argument getObject method found by reflection, casts
 * the result to SapAbapEditor and invokes the matching editor method. Each instance method traces
 * its start, calls checkToken, and stops with a RuntimeException once mScriptObject is null.
 * Failures during lookup, invocation or the editor call are rethrown as RuntimeException carrying
 * the call name and its arguments.
 */
package com.sap.components.controls.abapeditor;

import com.sap.guiservices.scripting.r3.GuiBeanWrapper;

import java.lang.reflect.Method;

/**
 * Declares no fields of its own; mScriptObject, which every method reads, is inherited from
 * GuiBeanWrapper, and the editor is fetched again on each call, so a call always reaches whatever
 * getObject returns at that moment.
 */
public class SapAbapEditorWrapper extends GuiBeanWrapper
{
    /**
     * Passes control and id unchanged to the superclass; nothing else is prepared here, so later
     * calls depend only on inherited state.
     */
    public SapAbapEditorWrapper(Object control, Object id)
    {
        super(control, id);
    }

    /**
     * Static, so it can be read without an instance; it returns a constant label and touches no
     * editor state.
     */
    public static String getBeanSubtype()
    {
        return "AbapEditor";
    }
    
    /**
     * Returns the editor's full script text. Every method below follows the same order: trace the
     * start, check the token, check mScriptObject, then look up and call the editor.
     */
    public String getText()
    {
        // The start is traced before checkToken, so a call rejected by the token check or the null
        // check still leaves a "started" entry with no matching "ended" one.
        traceExecution("getText", null, "started");
        // Runs before mScriptObject is touched and sits outside the try, so anything it throws
        // reaches the caller as is rather than being rewrapped.
        checkToken();
        
        // Also outside the try, so this message reaches the caller unwrapped; getClass() names the
        // runtime class, so a subclass would report its own name.
        if (mScriptObject == null)
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
        try
        {
            // getMethod only finds public methods, including inherited ones, of mScriptObject's
            // runtime class; if no public no-argument getObject exists, NoSuchMethodException is
            // thrown and turned into a RuntimeException by the catch.
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            // If getObject returns something other than a SapAbapEditor, the cast throws
            // ClassCastException, and a null return throws NullPointerException on the call; both
            // are caught below.
            String retval = ((SapAbapEditor)getBeanMethod.invoke(mScriptObject)).getScriptText();
            // Written only after the editor returned, so an "ended with" entry marks a completed
            // call; a null text prints as "null".
            traceExecution("getText", null, "ended with " + retval);
            return retval;
        }
        catch (Exception e)
        {
            // Any failure, including InvocationTargetException around an error thrown inside
            // getObject, is folded into the message as text through toString and is not attached
            // as the cause.
            throw new RuntimeException("can't call method: getText();\n" + e.toString());
        }
    }
    /**
     * Replaces the editor text with _text; unlike getText, no completion trace is written on
     * success.
     */
    public void setText(String _text)
    {
        traceExecution("setText", null, "started");
        checkToken();
        
        if (mScriptObject == null)
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
            
        try
        {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            ((SapAbapEditor)getBeanMethod.invoke(mScriptObject)).setScriptText(_text);
        }
        catch (Exception e)
        {
            // The whole argument is embedded in the message, so a null _text appears as null and a
            // long text yields an equally long message.
            throw new RuntimeException("can't call method: setText(\"" + _text + "\");\n" + e.toString());
        }
    }
    /**
     * Line and column are forwarded unchanged; no range check happens here, so out-of-range values
     * are left to the editor.
     */
    public void SetSelectionPosInLine(int line, int column)
    {
        traceExecution("SetSelectionPosInLine", null, "started");
        checkToken();
        
        if (mScriptObject == null)
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
            
        try
        {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            ((SapAbapEditor)getBeanMethod.invoke(mScriptObject)).scriptSetSelectionPosInLine(line, column);
        }
        catch (Exception e)
        {
            throw new RuntimeException("can't call method: SetSelectionPosInLine(\"" + line + "\", \"" + column + "\");\n" + e.toString());
        }
    }
    /**
     * Takes no arguments; the editor decides where completion applies, and nothing is returned or
     * traced on success.
     */
    public void AutoComplete()
    {
        traceExecution("AutoComplete", null, "started");
        checkToken();
        
        if (mScriptObject == null)
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
            
        try
        {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            ((SapAbapEditor)getBeanMethod.invoke(mScriptObject)).scriptAutoComplete();
        }
        catch (Exception e)
        {
            throw new RuntimeException("can't call method: AutoComplete();\n" + e.toString());
        }
    }
    /**
     * Only getObject is invoked reflectively; the flag comes from a direct typed call, so the
     * boolean needs no cast or unboxing.
     */
    public boolean AutoCorrectEnabled()
    {
        traceExecution("AutoCorrectEnabled", null, "started");
        checkToken();
        
        if (mScriptObject == null)
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
            
        try
        {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            // A failure here skips the trace on the next line, so the log shows "started" without
            // "ended with".
            boolean retval = ((SapAbapEditor)getBeanMethod.invoke(mScriptObject)).scriptAutoCorrectEnabled();
            traceExecution("AutoCorrectEnabled", null, "ended with " + retval);
            return retval;
        }
        catch (Exception e)
        {
            throw new RuntimeException("can't call method: AutoCorrectEnabled();\n" + e.toString());
        }
    }
    /**
     * The wrapper name AutoIndentEnabled maps to scriptIsAutoIndentEnabled; renaming either side
     * must keep this pairing.
     */
    public boolean AutoIndentEnabled()
    {
        traceExecution("AutoIndentEnabled", null, "started");
        checkToken();
        
        if (mScriptObject == null)
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
            
        try
        {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            boolean retval = ((SapAbapEditor)getBeanMethod.invoke(mScriptObject)).scriptIsAutoIndentEnabled();
            traceExecution("AutoIndentEnabled", null, "ended with " + retval);
            return retval;
        }
        catch (Exception e)
        {
            throw new RuntimeException("can't call method: AutoIndentEnabled();\n" + e.toString());
        }
    }
    /**
     * The three clipboard wrappers share one pattern and differ only in the editor method they
     * call; each looks up getObject anew.
     */
    public void ClipboardCopy()
    {
        traceExecution("ClipboardCopy", null, "started");
        checkToken();
        
        if (mScriptObject == null)
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
            
        try
        {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            ((SapAbapEditor)getBeanMethod.invoke(mScriptObject)).scriptCopyToClipboard();
        }
        catch (Exception e)
        {
            throw new RuntimeException("can't call method: ClipboardCopy();\n" + e.toString());
        }
    }
    public void ClipboardCut()
    {
        traceExecution("ClipboardCut", null, "started");
        checkToken();
        
        if (mScriptObject == null)
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
            
        try
        {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            ((SapAbapEditor)getBeanMethod.invoke(mScriptObject)).scriptCutToClipboard();
        }
        catch (Exception e)
        {
            throw new RuntimeException("can't call method: ClipboardCut();\n" + e.toString());
        }
    }
    /**
     * Forwards to scriptPasteToClipboard; the wrapper name and the editor method name differ, so
     * the pairing is kept by this call alone.
     */
    public void ClipboardPaste()
    {
        traceExecution("ClipboardPaste", null, "started");
        checkToken();
        
        if (mScriptObject == null)
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
            
        try
        {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            ((SapAbapEditor)getBeanMethod.invoke(mScriptObject)).scriptPasteToClipboard();
        }
        catch (Exception e)
        {
            throw new RuntimeException("can't call method: ClipboardPaste();\n" + e.toString());
        }
    }
    /**
     * No arguments are passed, so which lines change is decided entirely by the editor.
     */
    public void CommentSelectedLines()
    {
        traceExecution("CommentSelectedLines", null, "started");
        checkToken();
        
        if (mScriptObject == null)
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
            
        try
        {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            ((SapAbapEditor)getBeanMethod.invoke(mScriptObject)).scriptCommentSelectedLines();
        }
        catch (Exception e)
        {
            throw new RuntimeException("can't call method: CommentSelectedLines();\n" + e.toString());
        }
    }
    /**
     * Like the other void actions, only the start is traced; success is inferred from the absence
     * of an exception.
     */
    public void DuplicateLine()
    {
        traceExecution("DuplicateLine", null, "started");
        checkToken();
        
        if (mScriptObject == null)
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
            
        try
        {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            ((SapAbapEditor)getBeanMethod.invoke(mScriptObject)).scriptDuplicateLine();
        }
        catch (Exception e)
        {
            throw new RuntimeException("can't call method: DuplicateLine();\n" + e.toString());
        }
    }
    /**
     * The int is passed through and traced unchanged, e.g. a result of 12 logs "ended with 12".
     */
    public int GetFirstVisibleLine()
    {
        traceExecution("GetFirstVisibleLine", null, "started");
        checkToken();
        
        if (mScriptObject == null)
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
            
        try
        {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            int ret = ((SapAbapEditor)getBeanMethod.invoke(mScriptObject)).scriptGetFirstVisibleLine();
            traceExecution("GetFirstVisibleLine", null, "ended with " + ret);
            return ret;
        }
        catch (Exception e)
        {
            throw new RuntimeException("can't call method: GetFirstVisibleLine();\n" + e.toString());
        }
    }
    /**
     * Read separately from GetFirstVisibleLine, so the two values come from two editor calls and
     * can change in between.
     */
    public int GetLastVisibleLine()
    {
        traceExecution("GetLastVisibleLine", null, "started");
        checkToken();
        
        if (mScriptObject == null)
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
            
        try
        {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            int ret = ((SapAbapEditor)getBeanMethod.invoke(mScriptObject)).scriptGetLastVisibleLine();
            traceExecution("GetLastVisibleLine", null, "ended with " + ret);
            return ret;
        }
        catch (Exception e)
        {
            throw new RuntimeException("can't call method: GetLastVisibleLine();\n" + e.toString());
        }
    }
    /**
     * Reads the count from the editor each time; nothing is cached, so the value reflects edits
     * made by earlier calls such as DuplicateLine or DeleteRange.
     */
    public int GetLineCount()
    {
        traceExecution("GetLineCount", null, "started");
        checkToken();
        
        if (mScriptObject == null)
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
            
        try
        {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            int ret = ((SapAbapEditor)getBeanMethod.invoke(mScriptObject)).scriptGetLineCount();
            traceExecution("GetLineCount", null, "ended with " + ret);
            return ret;
        }
        catch (Exception e)
        {
            throw new RuntimeException("can't call method: GetLineCount();\n" + e.toString());
        }
    }
    /**
     * Returns the editor's modified flag through the same direct typed call as the other boolean
     * getters.
     */
    public boolean IsModified()
    {
        traceExecution("IsModified", null, "started");
        checkToken();
        
        if (mScriptObject == null)
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
            
        try
        {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            boolean retval = ((SapAbapEditor)getBeanMethod.invoke(mScriptObject)).scriptIsModified();
            traceExecution("IsModified", null, "ended with " + retval);
            return retval;
        }
        catch (Exception e)
        {
            throw new RuntimeException("can't call method: IsModified();\n" + e.toString());
        }
    }
    /**
     * Carries no arguments; LowerCase and UpperCase differ only in the editor method they call.
     */
    public void LowerCase()
    {
        traceExecution("LowerCase", null, "started");
        checkToken();
        
        if (mScriptObject == null)
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
            
        try
        {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            ((SapAbapEditor)getBeanMethod.invoke(mScriptObject)).scriptLowerCase();
        }
        catch (Exception e)
        {
            throw new RuntimeException("can't call method: LowerCase();\n" + e.toString());
        }
    }
    /**
     * MoveLineDown and MoveLineUp each forward a single argument-free call; the wrapper keeps no
     * cursor state between them.
     */
    public void MoveLineDown()
    {
        traceExecution("MoveLineDown", null, "started");
        checkToken();
        
        if (mScriptObject == null)
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
            
        try
        {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            ((SapAbapEditor)getBeanMethod.invoke(mScriptObject)).scriptMoveLineDown();
        }
        catch (Exception e)
        {
            throw new RuntimeException("can't call method: MoveLineDown();\n" + e.toString());
        }
    }
    public void MoveLineUp()
    {
        traceExecution("MoveLineUp", null, "started");
        checkToken();
        
        if (mScriptObject == null)
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
            
        try
        {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            ((SapAbapEditor)getBeanMethod.invoke(mScriptObject)).scriptMoveLineUp();
        }
        catch (Exception e)
        {
            throw new RuntimeException("can't call method: MoveLineUp();\n" + e.toString());
        }
    }
    /**
     * Setter for the flag read by AutoIndentEnabled; the value is forwarded unchanged and appears
     * quoted, e.g. SetAutoIndent("true"), in the failure message.
     */
    public void SetAutoIndent(boolean is)
    {
        traceExecution("SetAutoIndent", null, "started");
        checkToken();
        
        if (mScriptObject == null)
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
            
        try
        {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            ((SapAbapEditor)getBeanMethod.invoke(mScriptObject)).scriptSetAutoIndent(is);
        }
        catch (Exception e)
        {
            throw new RuntimeException("can't call method: SetAutoIndent(\"" + is + "\");\n" + e.toString());
        }
    }
    /**
     * Argument-free mirror of CommentSelectedLines, forwarding to its own editor method.
     */
    public void UncommentSelectedLines()
    {
        traceExecution("UncommentSelectedLines", null, "started");
        checkToken();
        
        if (mScriptObject == null)
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
            
        try
        {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            ((SapAbapEditor)getBeanMethod.invoke(mScriptObject)).scriptUncommentSelectedLines();
        }
        catch (Exception e)
        {
            throw new RuntimeException("can't call method: UncommentSelectedLines();\n" + e.toString());
        }
    }
    /**
     * Same shape as LowerCase; only the editor method differs.
     */
    public void UpperCase()
    {
        traceExecution("UpperCase", null, "started");
        checkToken();
        
        if (mScriptObject == null)
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
            
        try
        {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            ((SapAbapEditor)getBeanMethod.invoke(mScriptObject)).scriptUpperCase();
        }
        catch (Exception e)
        {
            throw new RuntimeException("can't call method: UpperCase();\n" + e.toString());
        }
    }
    /**
     * Coordinates go to the editor in from-line, from-column, to-line, to-column order; no check
     * is made that the start precedes the end.
     */
    public void SelectRange(int fromLine, int fromColumn, int toLine, int toColumn)
    {
        traceExecution("SelectRange", null, "started");
        checkToken();
        
        if (mScriptObject == null)
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
            
        try
        {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            ((SapAbapEditor)getBeanMethod.invoke(mScriptObject)).scriptSelectRange(fromLine, fromColumn, toLine, toColumn);
        }
        catch (Exception e)
        {
            throw new RuntimeException("can't call method: SelectRange(\"" + fromLine + "\", \"" + fromColumn + "\", \"" + toLine + "\", \"" + toColumn + "\");\n" + e.toString());
        }
    }
    /**
     * Argument order is text, then line, then column, the same order scriptInsertText receives.
     */
    public void InsertText(String text, int line, int column)
    {
        traceExecution("InsertText", null, "started");
        checkToken();
        
        if (mScriptObject == null)
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
            
        try
        {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            ((SapAbapEditor)getBeanMethod.invoke(mScriptObject)).scriptInsertText(text, line, column);
        }
        catch (Exception e)
        {
            // The inserted text is embedded in the message in full, followed by the quoted line
            // and column.
            throw new RuntimeException("can't call method: InsertText(\"" + text + "\", \"" + line + "\", \"" + column + "\");\n" + e.toString());
        }
    }
    /**
     * Uses the same four-coordinate order as SelectRange, so a range selected with one call can be
     * deleted with the same values.
     */
    public void DeleteRange(int fromLine, int fromColumn, int toLine, int toColumn)
    {
        traceExecution("DeleteRange", null, "started");
        checkToken();
        
        if (mScriptObject == null)
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
            
        try
        {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            ((SapAbapEditor)getBeanMethod.invoke(mScriptObject)).scriptDeleteRange(fromLine, fromColumn, toLine, toColumn);
        }
        catch (Exception e)
        {
            throw new RuntimeException("can't call method: DeleteRange(\"" + fromLine + "\", \"" + fromColumn + "\", \"" + toLine + "\", \"" + toColumn + "\");\n" + e.toString());
        }
    }
    /**
     * Takes only a line number, which is passed through unchanged.
     */
    public void SetBreakpoint(int line)
    {
        traceExecution("SetBreakpoint", null, "started");
        checkToken();
        
        if (mScriptObject == null)
            throw new RuntimeException("script object " + getClass().getName() + " is no longer valid.");
            
        try
        {
            Method getBeanMethod = mScriptObject.getClass().getMethod("getObject");
            ((SapAbapEditor)getBeanMethod.invoke(mScriptObject)).scriptSetBreakpoint(line);
        }
        catch (Exception e)
        {
            // The line appears quoted, e.g. SetBreakpoint("10"), followed by the text of the
            // caught exception.
            throw new RuntimeException("can't call method: SetBreakpoint(\"" + line + "\");\n" + e.toString());
        }
    }
}
