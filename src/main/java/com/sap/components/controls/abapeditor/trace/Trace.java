/*
 * Builds per-editor trace writers that turn calls on the ABAP editor bean, its facade, its style
 * manager and its event trigger into formatted text lines. A Trace takes one number from a static
 * counter and hands it to four inner writers, one per TraceE entry, so every line written for the
 * same editor starts with the same number. Each interface method first asks isEnabled(), and only
 * then formats a header line of the form "Label.method(args): result", sometimes followed by
 * continuation lines indented under the method name. Callers get the writers through the four
 * getters and pass in the values to record. The writers only read what they are given and never
 * change editor state.
 */
package com.sap.components.controls.abapeditor.trace;

import com.sap.components.controls.abapeditor.autocomplete.AutocompleteParameterI;
import com.sap.components.controls.abapeditor.editor.EditorPane;
import com.sap.components.controls.abapeditor.facade.CompletionCommandE;
import com.sap.components.controls.abapeditor.facade.LexerCommandE;
import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokenI;
import com.sap.components.controls.abapeditor.menu.ContextMenuTypeE;
import com.sap.platin.base.util.SessionStateListener;
import com.sap.platin.trace.T;

import java.beans.PropertyChangeEvent;

import javax.swing.text.BadLocationException;
import javax.swing.text.Style;

public class Trace
    implements TraceI
    {
        /**
         * Each of the four labels is 13 characters long: "SapAbapEditor" as it stands, and the
         * other three as a 12-letter name plus a leading space. After "number " the dot and the
         * method name therefore start in the same column for every writer, which keeps mixed
         * traces aligned.
         */
        final private String BEANS_CLASS = "SapAbapEditor";
        final private String FACADE_CLASS = " EditorFacade";
        final private String STYLE_MANAGER_CLASS = " StyleManager";
        final private String EVENT_TRIGGER_CLASS = " EventTrigger";

        final private String TODO = "[TODO]";
        /**
         * A prefix for BeansTrace continuation lines that is followed by the method name, as in
         * "-> added to request queue setMarker()". The facade writes "-> executing request queue"
         * when its endComponentUpdate is traced, so lines under both keys can be read side by
         * side.
         */
        final private String REQUEST_QUEUE = "-> added to request queue";

        /**
         * There is one writer per trace area. All four are created once in the constructor and
         * never reassigned, so each getter returns the same object for the whole life of this
         * Trace.
         */
        private BeansTraceI mBeansTrace;
        private FacadeTraceI mFacadeTrace;
        private EventTriggerTraceI mEventTriggerTrace;
        private StyleManagerTraceI mStyleManagerTrace;

        private static int sInstanceCounter = 0;

        /**
         * The base of the four writers. It holds the key that decides output, the indentation
         * taken from the TraceE entry, the instance number and the class label, and it builds the
         * line layout that all subclasses use. As a non-static inner class, each writer belongs to
         * exactly one Trace.
         */
        protected abstract class EditorTrace
            {
                /**
                 * A prefix copied from the TraceE entry at construction. It is written before the
                 * instance number on every normal line, on headers and continuations alike.
                 */
                private String mIndent;
                /**
                 * The same key goes to T.race both in isEnabled() and when writing. Each subclass
                 * passes its own TraceE entry, so each writes under that entry's key.
                 */
                protected String mKey;
                protected int mInstanceNumber;
                protected String mClassName;

                /**
                 * Constructor
                 * 
                 * @param instanceNumber
                 */
                private EditorTrace(int instanceNumber, TraceE trace, String className)
                    {
                        // The indentation string is read only once, here. If getIndentation()
                        // later returns something else, an existing writer keeps the value it got
                        // at construction.
                        mIndent = trace.getIndentation();
                        mKey = trace.key;
                        mInstanceNumber = instanceNumber;
                        mClassName = className;
                    }

                /**
                 * Trace an error message.
                 * 
                 * @param text text to be traced.
                 */
                public void traceError(String text)
                    {
                        // Error lines carry only the label, a dot and the text. They have no
                        // indentation and no instance number, and they are written without asking
                        // isEnabled(). The style manager, for example, sends "
                        // StyleManager.updateCharacterAttributes" together with the caught
                        // exception.
                        T.raceError(mClassName + "." + text);
                    }

                /**
                 * Trace an error message.
                 * 
                 * @param text text to be traced.
                 * @param t exception to be traced.
                 */
                public void traceError(String text, Throwable t)
                    {
                        T.raceError(mClassName + "." + text, t);
                    }

                /**
                 * Returns true if editor trace is enabled.
                 * 
                 * @return true if enabled, false if not.
                 */
                protected boolean isEnabled()
                    {
                        // The if/return pair yields exactly the boolean that T.race(mKey) returns.
                        // Every interface method below calls this first, so no String.format,
                        // split or regex work runs when it answers false.
                        if(T.race(mKey))
                            {
                                return true;
                            }

                        return false;
                    }

                /**
                 * Trace text.
                 *
                 * @param text text to be traced.
                 */
                protected void trace(String text)
                    {
                        // The header form: the text follows "Label." directly, so it should begin
                        // with the method name.
                        trace(text, false);
                    }

                /**
                 * Trace text.
                 *
                 * @param text text to be traced.
                 * @param isContinuation true if trace is a continuation of another lines.
                 */
                protected void trace(String text, boolean isContinuation)
                    {
                        // Worked example with an empty indentation, instance 2 and the label
                        // "SapAbapEditor". A header gives "2 SapAbapEditor.destroy(): void". A
                        // continuation gives "2 ", then 14 spaces (13 for the label and 1 for the
                        // dot), then the text. Both put the first character of the text at
                        // position 16, so continuation text starts right under the method name.
                        if(isContinuation)
                            {
                                T.race(mKey, mIndent + Integer.toString(mInstanceNumber) + " "
                                        + " ".repeat(mClassName.length() + 1) + text);
                            }
                        else
                            {
                                T.race(mKey, mIndent + Integer.toString(mInstanceNumber) + " " + mClassName
                                        + "." + text);
                            }
                    }
            }

        /**
         * Trace of the editor facade, written under the detailed trace key.
         */
        private class FacadeTrace
            extends EditorTrace
            implements FacadeTraceI
            {
                /**
                 * Constructor
                 *
                 * @param instanceNumber
                 */
                private FacadeTrace(int instanceNumber)
                    {
                        // Across this writer, getter-style methods receive the value the facade is
                        // about to return and write it after the colon. Setter-style methods write
                        // their arguments inside the parentheses. For example, getLineCount(42)
                        // writes getLineCount(): "42" and setFirstVisibleLine(7) writes
                        // setFirstVisibleLine("7"): void.
                        super(instanceNumber, TraceE.detailed, FACADE_CLASS);
                    }

                /**
                 * The header is followed by two fixed continuation lines describing the marker
                 * reset and the clearing of the undo list. The three lines always appear in this
                 * order and are written together or not at all.
                 */
                @Override
                public void addEmptyDoc()
                    {
                        if(isEnabled())
                            {
                                trace("addEmptyDoc(): void");
                                trace("-> reseting markers", true);
                                trace("-> clearing undo list", true);
                            }
                    }

                /**
                 * No listener is passed in. The parameter type in the header is fixed text, so the
                 * line shows only that the call happened.
                 */
                @Override
                public void addSapAbapEditorListener()
                    {
                        if(isEnabled())
                            {
                                trace("addSapAbapEditorListener(SapAbapEditorListener): void");
                            }
                    }

                /**
                 * This pairs with the BeansTrace lines ending in "added to request queue ...".
                 * With both keys on, a reader can see which bean calls were queued before this
                 * line reports the queue being run.
                 */
                @Override
                public void endComponentUpdate()
                    {
                        if(isEnabled())
                            {
                                trace("endComponentUpdate(): void");
                                trace("-> executing request queue", true);
                            }
                    }

                /**
                 * The return type GuiScriptEventI in the header is fixed text; this method records
                 * the call and returns nothing.
                 */
                @Override
                public void fireValueChanges()
                    {
                        if(isEnabled())
                            {
                                trace("fireValueChanges(): GuiScriptEventI");
                            }
                    }

                /**
                 * For firstVisibleLine 5 the line reads getFirstVisibleLine(): "5". The number is
                 * written exactly as passed, with no range check, so negative values appear
                 * unchanged.
                 */
                @Override
                public void getFirstVisibleLine(int firstVisibleLine)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("getFirstVisibleLine(): \"%d\"", firstVisibleLine));
                            }
                    }

                /**
                 * Like the other service getters and setters here, this writes a fixed header; the
                 * service object itself is never passed in or printed.
                 */
                @Override
                public void getGuiHostComponentService()
                    {
                        if(isEnabled())
                            {
                                trace("getGuiHostComponentService(): GuiHostComponentServiceI");
                            }
                    }

                @Override
                public void getGuiScriptService()
                    {
                        if(isEnabled())
                            {
                                trace("getGuiScriptService(): GuiScriptServiceI");
                            }
                    }

                /**
                 * The last visible line is recorded as passed. This writer does not compare it
                 * with getFirstVisibleLine, so an inverted pair would be written just the same.
                 */
                @Override
                public void getLastVisibleLine(int lastVisibleLine)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("getLastVisibleLine(): \"%d\"", lastVisibleLine));
                            }
                    }

                /**
                 * The count is written verbatim; zero or a negative number prints as "0" or "-1"
                 * with no special case.
                 */
                @Override
                public void getLineCount(int lineCount)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("getLineCount(): \"%d\"", lineCount));
                            }
                    }

                /**
                 * This and the next three methods record the selection bounds one value at a time.
                 * Nothing here checks that start precedes end, so the four lines show exactly what
                 * the facade reported.
                 */
                @Override
                public void getSelectedPositionEndColumn(int endColumn)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("getSelectedPositionEndColumn(): \"%d\"", endColumn));
                            }
                    }

                @Override
                public void getSelectedPositionEndLine(int endLine)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("getSelectedPositionEndLine(): \"%d\"", endLine));
                            }
                    }

                @Override
                public void getSelectedPositionStartColumn(int startColumn)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("getSelectedPositionStartColumn(): \"%d\"", startColumn));
                            }
                    }

                @Override
                public void getSelectedPositionStartLine(int startLine)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("getSelectedPositionStartLine(): \"%d\"", startLine));
                            }
                    }

                /**
                 * Only the major version number reaches this method, so the line never shows minor
                 * parts.
                 */
                @Override
                public void getVersion(int majorVersion)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("getVersion(): \"%d\"", majorVersion));
                            }
                    }

                /**
                 * The header shows line and column; the offset goes on the second line. The regex
                 * "(?m)^" works in multiline mode and inserts "-> " at the start of every line, so
                 * "a\nb" becomes "-> a\n-> b". That whole block goes out as one continuation call,
                 * so the column padding comes before its first line only. A null text throws
                 * NullPointerException, but only when the key is enabled.
                 */
                @Override
                public void insertText(String text, int line, int column, int offset)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("insertText(String, \"%d\", \"%d\"): void", line,
                                        column));
                                trace(String.format("-> text below inserted in offset \"%d\"", offset),
                                        true);
                                trace(text.replaceAll("(?m)^", "-> "), true);
                            }
                    }

                /**
                 * The flag is formatted with %b, so it prints as "true" or "false" after the
                 * colon.
                 */
                @Override
                public void isChangeable(boolean isChangeable)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("isChangeable(): \"%b\"", isChangeable));
                            }
                    }

                /**
                 * This follows the same getter pattern; the visibility the facade reports is
                 * written after the colon.
                 */
                @Override
                public void isStatusBarVisible(boolean isStatusBarVisible)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("isStatusBarVisible(): \"%b\"", isStatusBarVisible));
                            }
                    }

                /**
                 * This records the modified flag the facade returns; saveSourceCodeToDataProvider
                 * writes a matching "reseting isTextModified" line when the flag is reset.
                 */
                @Override
                public void isTextModified(boolean isModified)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("isTextModified(): \"%b\"", isModified));
                            }
                    }

                /**
                 * The caret line is derived as offsetStart + text.length(). For offsetStart 100
                 * and the text "abc", the reported caret offset is 103. String.lines() splits on
                 * \n, \r and \r\n, and each resulting line gets its own continuation prefixed by
                 * ---> ". An empty text writes no text lines and reports the caret at offsetStart.
                 * offsetEnd appears only in the replaced-range line.
                 */
                @Override
                public void loadSelectedTextFromDP(String text, int offsetStart, int offsetEnd)
                    {
                        if(isEnabled())
                            {
                                trace("loadSelectedTextFromDP(String): void");
                                trace("-> clearing document", true);
                                trace(String.format("-> replaced text in (\"%d\"/\"%d\") by text below",
                                        offsetStart, offsetEnd), true);
                                text.lines()
                                    .forEach((linha) -> trace(String.format("---> \" %s", linha), true));
                                trace(String.format("-> setting caret to offset \"%d\"",
                                        offsetStart + text.length()), true);
                                trace("-> clearing undo list", true);
                            }
                    }

                /**
                 * Each source line is wrapped in quotes after the prefix, so "REPORT zdemo." is
                 * written as ---> " "REPORT zdemo.". Empty code writes only the "loaded text" and
                 * "clearing undo list" lines. A null code throws NullPointerException when the key
                 * is enabled.
                 */
                @Override
                public void loadSourceCode(String code)
                    {
                        if(isEnabled())
                            {
                                trace("loadSourceCode(String): void");
                                trace("-> loaded text", true);

                                code.lines()
                                    .forEach((linha) -> trace(String.format("---> \" \"%s\"", linha), true));

                                trace("-> clearing undo list", true);
                            }
                    }

                /**
                 * The second line is fixed text. Together with the "attaching AWT listeners" line
                 * from unlockEvents, it marks in the trace the span during which events were
                 * locked.
                 */
                @Override
                public void lockEvents()
                    {
                        if(isEnabled())
                            {
                                trace("lockEvents(): void");
                                trace("-> detaching AWT listeners", true);
                            }
                    }

                /**
                 * The type is written as a bare number; its meaning is not looked up here.
                 */
                @Override
                public void lookAndFeelChanged(int type)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("lookAndFeelChanged(\"%d\"): void", type));
                            }
                    }

                @Override
                public void propertyChange(PropertyChangeEvent event)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("propertyChange(PropertyChangeEvent): void %s", TODO));
                                trace(String.format("-> property  \"%s\"", event.getPropertyName()), true);
                                trace(String.format("-> old value \"%s\"", event.getOldValue()), true);
                                trace(String.format("-> new value \"%s\"", event.getNewValue()), true);
                            }
                    }

                /**
                 * The two values are treated differently. key.toString() throws
                 * NullPointerException for a null key, while String.valueOf prints a null property
                 * as "null".
                 */
                @Override
                public void putClientProperty(Object key, Object property)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("putClientProperty(\"%s\", \"%s\"): void",
                                        key.toString(), String.valueOf(property)));
                            }
                    }

                /**
                 * The marker type is written as a number. Unlike the bean-side removeAllMarker,
                 * the facade writes no request-queue line.
                 */
                @Override
                public void removeAllMarker(int markerType)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("removeAllMarker(\"%d\"): void", markerType));
                            }
                    }

                /**
                 * The marker string is quoted verbatim. If it contains quotes or line breaks, they
                 * are written unchanged into the single header line.
                 */
                @Override
                public void removeMarker(int markerType, String markerString)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("removeMarker(\"%d\", \"%s\"): void", markerType,
                                        markerString));
                            }
                    }

                /**
                 * This is the counterpart of addSapAbapEditorListener; it is fixed text with no
                 * listener identity, so adds and removes can be counted but not matched to
                 * specific listeners.
                 */
                @Override
                public void removeSapAbapEditorListener()
                    {
                        if(isEnabled())
                            {
                                trace("removeSapAbapEditorListener(SapAbapEditorListener): void");
                            }
                    }

                /**
                 * success is the result of the focus request and is written after the colon, in
                 * the getter style.
                 */
                @Override
                public void requestFocusInWindow(boolean success)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("requestFocusInWindow(): \"%b\"", success));
                            }
                    }

                /**
                 * The three labels are each padded to 20 characters ("Version:" plus 12 spaces,
                 * "First Visible Line: ", "Caret Offset:" plus 7 spaces), so the quoted values
                 * start in one column. All three arrive as strings and are written without
                 * parsing.
                 */
                @Override
                public void restoreStateFromDP(String version, String firstVisibleLine, String caretOffset)
                    {
                        if(isEnabled())
                            {
                                trace("restoreStateFromDP(String): void");
                                trace(String.format("-> Version:            \"%s\"", version), true);
                                trace(String.format("-> First Visible Line: \"%s\"", firstVisibleLine), true);
                                trace(String.format("-> Caret Offset:       \"%s\"", caretOffset), true);
                            }
                    }

                /**
                 * The saved text is split with String.lines(), and each line becomes its own
                 * continuation. The two lines after it record the undo-list clear and the
                 * modified-flag reset, in that order.
                 */
                @Override
                public void saveSourceCodeToDataProvider(String text)
                    {
                        if(isEnabled())
                            {
                                trace("saveSourceCodeToDataProvider(GuiDataProviderI): void");
                                trace("-> saved text below in GuiDataProvider", true);

                                text.lines()
                                     .forEach((linha) -> trace(String.format("---> \" %s", linha), true));

                                trace("-> clearing undo list", true);
                                trace("-> reseting isTextModified", true);
                            }
                    }

                /**
                 * The extra line is chosen by comparing the int command with the ids of
                 * CompletionCommandE.Autocomplete and CompletionCommandE.Help. A command equal to
                 * neither id writes only the header.
                 */
                @Override
                public void sendCompletionCommand(int command, int line, int column, CompletionCommandE type)
                    {
                        if(isEnabled())
                            {
                                trace(String.format(
                                        "sendCompletionCommand(\"%d\", \"%d\", \"%d\", , GuiDataProviderI): void",
                                        command, line, column));

                                if(CompletionCommandE.Autocomplete.id == command)
                                    {
                                        trace("-> displaying autocomplete", true);
                                    }
                                else if(CompletionCommandE.Help.id == command)
                                    {
                                        trace("-> displaying help", true);
                                    }
                            }
                    }

                /**
                 * Only a command equal to LexerCommandE.SendColorInfo.id adds the coverage-marker
                 * line; any other command writes the header alone.
                 */
                @Override
                public void sendLexerCommand(int command, LexerCommandE type)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("sendLexerCommand(\"%d\", GuiDataProviderI): void",
                                        command));

                                if(LexerCommandE.SendColorInfo.id == command)
                                    {
                                        trace("-> loading UT coverage markers", true);
                                    }
                            }
                    }

                /**
                 * The state is formatted with %s, so its toString() text appears; a null state
                 * prints "null".
                 */
                @Override
                public void sessionState(SessionStateListener.SessionState sessionState)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("sessionState(\"%s\"): void", sessionState));
                            }
                    }

                /**
                 * This records the requested changeable flag. isChangeable above records what the
                 * facade reports, so the two can be compared in the trace.
                 */
                @Override
                public void setChangeable(boolean isChangeable)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("setChangeable(\"%b\"): void", isChangeable));
                            }
                    }

                /**
                 * The context menu data never reaches this method; the DPDataI type in the header
                 * is fixed text.
                 */
                @Override
                public void setContextMenu()
                    {
                        if(isEnabled())
                            {
                                trace("setContextMenu(DPDataI): void");
                            }
                    }

                /**
                 * This records the flag as passed. The bean-side setContextMenuViaSapgui writes a
                 * separately spelled method name.
                 */
                @Override
                public void setContextMenuViaSapGui(boolean isContextMenuViaSapGui)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("setContextMenuViaSapGui(\"%b\"): void",
                                        isContextMenuViaSapGui));
                            }
                    }

                /**
                 * Line and position are both written with %d, in argument order.
                 */
                @Override
                public void setCurrentLine(int line, int position)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("setCurrentLine(\"%d\", \"%d\"): void", line, position));
                            }
                    }

                @Override
                public void setFirstVisibleLine(int line)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("setFirstVisibleLine(\"%d\"): void", line));
                            }
                    }

                @Override
                public void setGuiHostComponentService()
                    {
                        if(isEnabled())
                            {
                                trace("setGuiHostComponentService(GuiHostComponentServiceI): void");
                            }
                    }

                @Override
                public void setGuiScriptService()
                    {
                        if(isEnabled())
                            {
                                trace("setGuiScriptService(GuiScriptServiceI): void");

                            }
                    }

                @Override
                public void setGuiService()
                    {
                        if(isEnabled())
                            {
                                trace("setGuiService(GuiServiceI): void");
                            }
                    }

                /**
                 * Both values are quoted verbatim. The second line is fixed text; nothing in this
                 * method changes the case of any value.
                 */
                @Override
                public void setLexerParserFromURL(String type, String url)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("setLexerParserFromURL(\"%s\", \"%s\"): void", type,
                                        url));
                                trace("-> set report type uppercased to parameters", true);
                            }
                    }

                /**
                 * The flag goes into the parentheses as a quoted true or false.
                 */
                @Override
                public void setLocalContextMenuVisible(boolean isLocalContextMenuVisible)
                    {
                        if(isEnabled())
                            {
                                trace(
                                        String.format("setLocalContextMenuVisible(\"%b\"): void",
                                                isLocalContextMenuVisible));
                            }
                    }

                /**
                 * The type and the marker string are written in argument order. No request-queue
                 * line follows, unlike the bean-side setMarker.
                 */
                @Override
                public void setMarker(int type, String string)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("setMarker(\"%d\", \"%s\"): void", type, string));
                            }

                    }

                /**
                 * This has the same layout as setCurrentLine, but the method name in the text
                 * tells the two apart.
                 */
                @Override
                public void setPositionInLineCentered(int line, int position)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("setPositionInLineCentered(\"%d\", \"%d\"): void", line,
                                        position));
                            }
                    }

                /**
                 * The protected-line specification is written exactly as the string given, without
                 * being parsed into lines.
                 */
                @Override
                public void setProtectedLines(String lines)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("setProtectedLines(\"%s\"): void", lines));
                            }
                    }

                /**
                 * The four bounds are written in the order first line, first column, last line,
                 * last column, with no check that first precedes last.
                 */
                @Override
                public void setRange(int firstLine, int firstColumn, int lastLine, int lastColumn)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("setRange(\"%d\", \"%d\", \"%d\", \"%d\"): void",
                                        firstLine, firstColumn, lastLine, lastColumn));
                            }
                    }

                /**
                 * This setter and the next three mirror the selection getters above, so a set and
                 * a later get can be matched by name in the trace.
                 */
                @Override
                public void setSelectedPositionEndColumn(int endColumn)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("setSelectedPositionEndColumn(\"%d\"): void", endColumn));
                            }
                    }

                @Override
                public void setSelectedPositionEndLine(int endLine)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("setSelectedPositionEndLine(\"%d\"): void", endLine));
                            }
                    }

                @Override
                public void setSelectedPositionStartColumn(int startColumn)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("setSelectedPositionStartColumn(\"%d\"): void",
                                        startColumn));
                            }
                    }

                @Override
                public void setSelectedPositionStartLine(int startLine)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("setSelectedPositionStartLine(\"%d\"): void", startLine));
                            }
                    }

                /**
                 * The flag is written as given; compare it with the isStatusBarVisible line to see
                 * whether it took effect.
                 */
                @Override
                public void setStatusBarVisible(boolean showStatusBar)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("setStatusBarVisible(\"%b\"): void", showStatusBar));
                            }
                    }

                /**
                 * This writes the header only; details come through the overload with an extension
                 * argument.
                 */
                @Override
                public void setupComponentImpl()
                    {
                        if(isEnabled())
                            {
                                trace("setupComponentImpl(): void");
                            }
                    }

                /**
                 * This overload writes just one "-> " continuation and no header. Its line
                 * therefore reads as part of a block only when a header such as
                 * setupComponentImpl() was written just before it.
                 */
                @Override
                public void setupComponentImpl(String extension)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("-> %s", extension), true);
                            }
                    }

                /**
                 * The quick-info text is quoted as is. Any line breaks in it are written unchanged
                 * into the header line.
                 */
                @Override
                public void showQuickInfo(String quickinfoText)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("showQuickInfo(\"%s\"): void", quickinfoText));
                            }
                    }

                /**
                 * This uses the same 20-character labels as restoreStateFromDP, so a store line
                 * and a later restore line compare field by field. The third value is shown under
                 * the "Caret Offset" label.
                 */
                @Override
                public void storeStateIntoDP(String version, String firstVisibleLine, String caretPosition)
                    {
                        if(isEnabled())
                            {
                                trace("storeStateIntoDP(GuiDataProviderI): void");
                                trace(String.format("-> Version:            \"%s\"", version), true);
                                trace(String.format("-> First Visible Line: \"%s\"", firstVisibleLine), true);
                                trace(String.format("-> Caret Offset:       \"%s\"", caretPosition), true);
                            }
                    }

                /**
                 * This pairs with lockEvents; the "attaching" line closes the span that
                 * "detaching" opened.
                 */
                @Override
                public void unlockEvents()
                    {
                        if(isEnabled())
                            {
                                trace("unlockEvents(): void");
                                trace("-> attaching AWT listeners", true);
                            }
                    }

                /**
                 * The specification of unprotected lines is written verbatim, as a single quoted
                 * string.
                 */
                @Override
                public void unprotectLines(String unprotectedLines)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("unprotectLines(\"%s\"): void", unprotectedLines));
                            }
                    }
            }

        /**
         * Trace of the style manager, written under the character attributes trace key.
         */
        private class StyleManagerTrace
            extends EditorTrace
            implements StyleManagerTraceI
            {
                /**
                 * Constructor
                 *
                 * @param instanceNumber
                 */
                private StyleManagerTrace(int instanceNumber)
                    {
                        // Style lines go under the characterAttributes entry's key, labelled "
                        // StyleManager", and carry the same instance number as the other three
                        // writers of this Trace.
                        super(instanceNumber, TraceE.characterAttributes, STYLE_MANAGER_CLASS);
                    }

                /**
                 * For each token this records the document text it covers, its offset and length,
                 * and the name of the style applied. The text is read from the pane through
                 * Swing's getText(offset, length).
                 */
                @Override
                public void updateCharacterAttributesEnd(AbapEditorTokenI token, Style style, EditorPane pane,
                    boolean shallIncludeHeader)
                    {
                        if(isEnabled())
                            {
                                // The header and one blank continuation are written only when
                                // shallIncludeHeader is true. A caller tracing many tokens can
                                // pass true for the first one only and get one header over a run
                                // of token blocks.
                                if(shallIncludeHeader)
                                    {
                                        trace("updateCharacterAttributes");

                                        trace("", true);
                                    }

                                // getText runs inside the first trace call. If it throws
                                // BadLocationException, none of the four detail lines is written,
                                // only the error line. Example: a token at offset 10 with length 4
                                // covering "DATA" writes Token "DATA", Offset "10" and Length "4".
                                try
                                    {
                                        trace(String.format("-> Token: \"%s\"",
                                                pane.getText(token.getOffset(), token.getLength())), true);
                                        trace(String.format("-> Offset: \"%d\"", token.getOffset()), true);
                                        trace(String.format("-> Length: \"%d\"", token.getLength()), true);
                                        trace(String.format("-> Style: \"%s\"", style.getName()), true);
                                        // A blank continuation closes each token's block, so
                                        // consecutive tokens are separated by an empty line.
                                        trace("", true);
                                    }
                                catch(BadLocationException e)
                                    {
                                        // The caught exception is passed on with the method name
                                        // "updateCharacterAttributes", without the End suffix.
                                        traceError("updateCharacterAttributes", e);
                                    }

                            }

                    }
            }

        /**
         * Trace of the events fired by the editor, written under the event trace key.
         */
        private class EventTriggerTrace
            extends EditorTrace
            implements EventTriggerTraceI
            {
                /**
                 * Constructor
                 *
                 * @param instanceNumber
                 */
                private EventTriggerTrace(int instanceNumber)
                    {
                        // Event lines go under the event entry's key, labelled " EventTrigger".
                        super(instanceNumber, TraceE.event, EVENT_TRIGGER_CLASS);
                    }

                @Override
                public void fireAfterUndoAction()
                    {
                        if(isEnabled())
                            {
                                trace(String.format("fireAfterUndoAction(): void %s", TODO));
                            }
                    }

                /**
                 * lineIndex is written with %d, and the Ctrl and Shift states with %b, in that
                 * order.
                 */
                @Override
                public void fireBorderClick(int lineIndex, boolean isCtrlDown, boolean isShiftDown)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("fireBorderClick(\"%d\", \"%b\", \"%b\"): void",
                                        lineIndex, isCtrlDown, isShiftDown));
                            }
                    }

                @Override
                public void fireBreakpointChanged()
                    {
                        if(isEnabled())
                            {
                                trace(String.format("fireBreakpointChanged(): void %s", TODO));
                            }
                    }

                /**
                 * All four values are read from the parameter object when the key is enabled.
                 * Context and parameter go through %s, line and column through %d. A null
                 * parameter throws NullPointerException, but only while tracing is on.
                 */
                @Override
                public void fireCompletionRequest(AutocompleteParameterI parameter)
                    {
                        if(isEnabled())
                            {
                                trace(String.format(
                                        "fireCompletionRequest(\"%s\", \"%d\", \"%d\", \"%s\"): void",
                                        parameter.getContext(), parameter.getLine(), parameter.getColumn(),
                                        parameter.getParameter()));
                            }
                    }

                @Override
                public void fireExpandTemplateRequest()
                    {
                        if(isEnabled())
                            {
                                trace(String.format("fireExpandTemplateRequest(): void %s", TODO));
                            }
                    }

                /**
                 * This is a fixed header with no arguments, unlike fireQuickInfoRequest, which
                 * records its key and position.
                 */
                @Override
                public void fireHelpRequest()
                    {
                        if(isEnabled())
                            {
                                trace("fireHelpRequest(): void");
                            }
                    }

                /**
                 * %02X prints kind as at least two upper-case hex digits: 10 becomes "0A", and -1
                 * becomes "FF" because a negative Byte is shown as unsigned. A null kind prints
                 * "null". Only line and column are taken from the parameter.
                 */
                @Override
                public void fireInsertPatternRequest(String code, AutocompleteParameterI parameter, Byte kind,
                    boolean isShiftPressed)
                    {
                        if(isEnabled())
                            {
                                trace(String.format(
                                        "fireInsertPatternRequest(\"%s\", \"%d\", \"%d\", \"%02X\", \"%b\"): void",
                                        code, parameter.getLine(), parameter.getColumn(), kind,
                                        isShiftPressed));
                            }
                    }

                /**
                 * This is a fixed header; the navigation target is not recorded.
                 */
                @Override
                public void fireNavigateRequest()
                    {
                        if(isEnabled())
                            {
                                trace("fireNavigateRequest(): void");
                            }
                    }

                @Override
                public void fireOnCommandExecute()
                    {
                        if(isEnabled())
                            {
                                trace(String.format("fireOnCommandExecute(): void %s", TODO));
                            }
                    }

                /**
                 * The key is quoted verbatim and followed by line, column and the Ctrl flag, in
                 * argument order.
                 */
                @Override
                public void fireQuickInfoRequest(String key, int line, int column, boolean isCtrlDown)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("fireQuickInfoRequest(\"%s\", \"%d\", \"%d\", \"%b\"): void",
                                        key, line, column, isCtrlDown));
                            }
                    }

                /**
                 * The menu type goes through %s, so its toString() name appears. x and y are
                 * written as given.
                 */
                @Override
                public void fireRaiseContextMenu(ContextMenuTypeE menuType, int x, int y)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("fireRaiseContextMenu(\"%s\", \"%d\", \"%d\"): void",
                                        menuType, x, y));
                            }
                    }

                /**
                 * The chosen entry is written verbatim; a null entry prints "null".
                 */
                @Override
                public void fireRaiseContextMenuSelected(String contextMenuEntry)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("fireRaiseContextMenuSelected(\"%s\"): void",
                                        contextMenuEntry));
                            }
                    }

                @Override
                public void fireSaveRequest()
                    {
                        if(isEnabled())
                            {
                                trace(String.format("fireSaveRequest(): void %s", TODO));
                            }
                    }

                @Override
                public void fireSettingsUpdated()
                    {
                        if(isEnabled())
                            {
                                trace(String.format("fireSettingsUpdated(): void %s", TODO));
                            }
                    }

                @Override
                public void fireUndoStackCompacted()
                    {
                        if(isEnabled())
                            {
                                trace(String.format("fireUndoStackCompacted(): void %s", TODO));
                            }
                    }
            }

        /**
         * Trace of the calls to the SapAbapEditor bean, written under the beans trace key.
         */
        private class BeansTrace
            extends EditorTrace
            implements BeansTraceI
            {
                /**
                 * Constructor
                 * 
                 * @param instanceNumber
                 */
                private BeansTrace(int instanceNumber)
                    {
                        // Bean lines go under the beans entry's key with the label
                        // "SapAbapEditor". Calls the bean queues get a second line of the form "->
                        // added to request queue name()".
                        super(instanceNumber, TraceE.beans, BEANS_CLASS);
                    }

                /**
                 * Four values go into the header. The queue line names addEmptyDoc() so it can be
                 * matched with the facade's "executing request queue" line.
                 */
                @Override
                public void addEmptyDoc(String docName, boolean flag, String parameter3, String parameter4)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("addEmptyDoc(\"%s\", \"%b\", \"%s\", \"%s\"): void", docName,
                                        flag, parameter3, parameter4));
                                trace(String.format("%s addEmptyDoc()", REQUEST_QUEUE), true);
                            }
                    }

                /**
                 * The language spec is quoted; the data provider appears only as the type name
                 * GuiDataProviderI.
                 */
                @Override
                public void addLanguageSpec(String languageSpec)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("addLanguageSpec(\"%s\", GuiDataProviderI): void %s",
                                        languageSpec, TODO));
                            }
                    }

                /**
                 * This is the same fixed text as the facade's addSapAbapEditorListener, so the
                 * label is what shows whether the bean or the facade was called.
                 */
                @Override
                public void addSapAbapEditorListener()
                    {
                        if(isEnabled())
                            {
                                trace("addSapAbapEditorListener(SapAbapEditorListener): void");
                            }
                    }

                /**
                 * actionName goes in the parentheses and value after the colon, in the getter
                 * style used for results.
                 */
                @Override
                public void addUndoActionType(String actionName, int value)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("addUndoActionType(\"%s\"): \"%d\" %s", actionName,
                                        value, TODO));
                            }
                    }

                @Override
                public void beginUndoGroup(boolean flag, int parameter, int value)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("beginUndoGroup(\"%b\", \"%d\"): void %s",
                                        flag, parameter, TODO));
                            }
                    }

                @Override
                public void beginUpdateBlock()
                    {
                        if(isEnabled())
                            {
                                trace(String.format("beginUpdateBlock(): void %s", TODO));
                            }
                    }

                /**
                 * The flag after the colon is the result for canRedo; canUndo below writes its
                 * result the same way.
                 */
                @Override
                public void canRedo(boolean value)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("canRedo(): \"%b\" %s", value,
                                        TODO));
                            }
                    }

                @Override
                public void canUndo(boolean value)
                    {
                        if(isEnabled())
                            {
                                trace(
                                        String.format("canUndo(): \"%b\" %s", value,
                                                TODO));
                            }
                    }

                /**
                 * closeCurrentDoc takes no arguments, while closeDoc below names the document to
                 * close.
                 */
                @Override
                public void closeCurrentDoc()
                    {
                        if(isEnabled())
                            {
                                trace(String.format("closeCurrentDoc(): void %s", TODO));
                            }
                    }

                @Override
                public void closeDoc(String documentToClose)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("closeDoc(\"%s\"): void %s", documentToClose, TODO));
                            }
                    }

                /**
                 * The four values are written in argument order: start line, start column, end
                 * line, end column. Nothing checks their order.
                 */
                @Override
                public void deleteRange(int selectedLine, int selectedColumn, int selectedEndLine,
                    int selectedEndCol)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("deleteRange(\"%d\", \"%d\", \"%d\", \"%d\"): void",
                                        selectedLine, selectedColumn, selectedEndLine, selectedEndCol));
                            }
                    }

                /**
                 * This is a fixed header with no request-queue line.
                 */
                @Override
                public void destroy()
                    {
                        if(isEnabled())
                            {
                                trace("destroy(): void");
                            }
                    }

                /**
                 * Unlike the facade version, the bean line has no continuation about executing the
                 * request queue.
                 */
                @Override
                public void endComponentUpdate()
                    {
                        if(isEnabled())
                            {
                                trace("endComponentUpdate(): void");
                            }
                    }

                @Override
                public void endUpdateBlock()
                    {
                        if(isEnabled())
                            {
                                trace(String.format("endUpdateBlock(): void %s", TODO));
                            }
                    }

                /**
                 * command goes in the parentheses and value after the colon as the result.
                 */
                @Override
                public void executeCommand(int command, int value)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("executeCommand(\"%d\"): \"%d\" %s", command,
                                        value, TODO));
                            }
                    }

                @Override
                public void expandAll()
                    {
                        if(isEnabled())
                            {
                                trace(String.format("expandAll(): void %s", TODO));
                            }
                    }

                /**
                 * This is the same fixed text as the facade's fireValueChanges; the label tells
                 * the two apart.
                 */
                @Override
                public void fireValueChanges()
                    {
                        if(isEnabled())
                            {
                                trace("fireValueChanges(): GuiScriptEventI");
                            }
                    }

                /**
                 * The value is written after the colon as a result, even though the method has no
                 * argument list in the text.
                 */
                @Override
                public void flushUndoGroup(int value)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("flushUndoGroup(): \"%d\" %s", value, TODO));
                            }
                    }

                @Override
                public void foldAll()
                    {
                        if(isEnabled())
                            {
                                trace(String.format("foldAll(): void %s", TODO));
                            }
                    }

                /**
                 * The subtype string is the result and appears after the colon.
                 */
                @Override
                public void getBeanSubtype(String subType)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("getBeanSubtype(): \"%s\" %s", subType, TODO));
                            }
                    }

                /**
                 * Bookmarks arrive as one string and are written without being split.
                 */
                @Override
                public void getBookmarks(String bookmarks)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("getBookmarks(): \"%s\" %s", bookmarks, TODO));
                            }
                    }

                @Override
                public void getDragDropHandle(int dragDropHandle)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("getDragDropHandle(): \"%d\" %s", dragDropHandle, TODO));
                            }
                    }

                @Override
                public void getFirstVisibleLine(int firstVisibleLine)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("getFirstVisibleLine(): \"%d\"", firstVisibleLine));
                            }
                    }

                @Override
                public void getFoldingState(String foldingState)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("getFoldingState(): \"%s\" %s", foldingState, TODO));
                            }
                    }

                @Override
                public void getGuiHostComponentService()
                    {
                        if(isEnabled())
                            {
                                trace("getGuiHostComponentService(): GuiHostComponentServiceI");
                            }
                    }

                @Override
                public void getGuiScriptService()
                    {
                        if(isEnabled())
                            {
                                trace("getGuiScriptService(): GuiScriptServiceI");
                            }
                    }

                @Override
                public void getLastVisibleLine(int lastVisibleLine)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("getLastVisibleLine(): \"%d\"", lastVisibleLine));
                            }
                    }

                @Override
                public void getLineCount(int lineCount)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("getLineCount(): \"%d\"", lineCount));
                            }
                    }

                /**
                 * markerType goes inside the parentheses and value after the colon.
                 */
                @Override
                public void getMarker(int markerType, int value)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("getMarker(\"%d\"): \"%d\"", markerType, value));
                            }
                    }

                @Override
                public void getMode(int mode)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("getMode(): \"%d\" %s", mode, TODO));
                            }
                    }

                /**
                 * The bean uses the short names getSelPos...; the facade writes the long names
                 * getSelectedPosition..., so the two keys spell these calls differently.
                 */
                @Override
                public void getSelPosEndCol(int selectionPositionEndColumn)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("getSelPosEndCol(): \"%d\"", selectionPositionEndColumn));
                            }
                    }

                @Override
                public void getSelPosEndLine(int selectionPositionEndLine)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("getSelPosEndLine(): \"%d\"", selectionPositionEndLine));
                            }
                    }

                @Override
                public void getSelPosStartCol(int selectionPositionStartColumn)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("getSelPosStartCol(): \"%d\"",
                                        selectionPositionStartColumn));
                            }
                    }

                @Override
                public void getSelPosStartLine(int selectionPositionStartLine)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("getSelPosStartLine(): \"%d\"",
                                        selectionPositionStartLine));
                            }
                    }

                @Override
                public void getUndoActionList()
                    {
                        if(isEnabled())
                            {
                                trace(String.format("getUndoActionList(GuiCollectionI): void %s", TODO));
                            }
                    }

                @Override
                public void getUndoPosition(int undoPosition)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("getUndoPosition(): \"%d\" %s", undoPosition, TODO));
                            }
                    }

                @Override
                public void getVersion(int majorVersion)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("getVersion(): \"%d\"", majorVersion));
                            }
                    }

                /**
                 * Line and column are quoted, and the data provider is named by its type only. A
                 * queue line follows.
                 */
                @Override
                public void insertTextFromDP(int line, int column)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("insertTextFromDP(\"%d\", \"%d\", GuiDataProviderI): void",
                                        line, column));
                                trace(String.format("%s insertTextFromDP()", REQUEST_QUEUE), true);
                            }
                    }

                /**
                 * The header also says insertTextFromDP, so this overload differs in the trace
                 * only by its two extra values, flag (%b) and mode (%d).
                 */
                @Override
                public void insertTextFromDP2(int line, int column, boolean flag, int mode)
                    {
                        if(isEnabled())
                            {
                                trace(String.format(
                                        "insertTextFromDP(\"%d\", \"%d\", GuiDataProviderI, \"%b\", \"%d\"): void",
                                        line, column, flag, mode));
                                trace(String.format("%s insertTextFromDP()", REQUEST_QUEUE), true);
                            }
                    }

                /**
                 * parameter goes in the parentheses and value after the colon.
                 */
                @Override
                public void insertUndoRecord(int parameter, int value)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("insertUndoRecord(\"%d\"): \"%d\" %s", parameter,
                                        value, TODO));
                            }
                    }

                /**
                 * This writes the bean's result; the facade writes its own isStatusBarVisible line
                 * under its key.
                 */
                @Override
                public void isStatusBarVisible(boolean isVisible)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("isStatusBarVisible(): \"%b\"", isVisible));
                            }
                    }

                @Override
                public void isTabBarVisible(boolean isVisible)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("isTabBarVisible(): \"%b\" %s", isVisible, TODO));
                            }
                    }

                @Override
                public void isTextModified(boolean isModified)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("isTextModified(): \"%b\"", isModified));
                            }
                    }

                @Override
                public void isToolBarVisible(boolean isVisible)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("isToolBarVisible(): \"%b\" %s", isVisible, TODO));
                            }
                    }

                /**
                 * The action number is the argument and the subscription flag the result.
                 */
                @Override
                public void isUndoActionSubscribed(int action, boolean isSubscribed)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("isUndoActionSubscribed(\"%d\"): \"%b\" %s", action,
                                        isSubscribed, TODO));
                            }
                    }

                /**
                 * The report name is quoted. The queue line marks the load as deferred until the
                 * queue runs.
                 */
                @Override
                public void loadDocFromDP(String reportName)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("loadDocFromDP(\"%s\", GuiDataProviderI): void", reportName));
                                trace(String.format("%s loadDocFromDP()", REQUEST_QUEUE), true);
                            }
                    }

                @Override
                public void loadEnhancementFromDP()
                    {
                        if(isEnabled())
                            {
                                trace(String.format(
                                        "loadEnhancementFromDP(GuiDataProviderI, GuiDataProviderI, GuiDataProviderI): void %s",
                                        TODO));
                            }
                    }

                /**
                 * type, subtype, version and url are written in that order; version uses %d.
                 */
                @Override
                public void loadLexerDataFromUrl(String type, String subtype, int version, String url)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("loadLexerDataFromUrl(\"%s\", \"%s\", \"%d\", \"%s\"): void",
                                        type, subtype, version, url));
                            }
                    }

                @Override
                public void loadPropsFromDP(String name)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("loadPropsFromDP(\"%s\", GuiDataProviderI): void %s",
                                        name, TODO));
                            }
                    }

                /**
                 * This is a fixed header. The facade's loadSelectedTextFromDP records the actual
                 * text and offsets.
                 */
                @Override
                public void loadSelectedTextFromDP()
                    {
                        if(isEnabled())
                            {
                                trace("loadSelectedTextFromDP(GuiDataProviderI): void");
                            }
                    }

                @Override
                public void lockEvents()
                    {
                        if(isEnabled())
                            {
                                trace("lockEvents(): void");
                            }
                    }

                @Override
                public void markerCreateFromDP(int parameter1, int parameter2, int parameter4)
                    {
                        if(isEnabled())
                            {
                                trace(String.format(
                                        "markerCreateFromDP(\"%d\", \"%d\", GuiDataProviderI, \"%d\"): void %s",
                                        parameter1, parameter2, parameter4, TODO));
                            }
                    }

                @Override
                public void redo(int count)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("redo(\"%d\"): void %s", count, TODO));
                            }
                    }

                @Override
                public void removeAllBookmarks()
                    {
                        if(isEnabled())
                            {
                                trace(String.format("removeAllBookmarks(): void %s", TODO));
                            }
                    }

                /**
                 * The marker id is quoted, and a queue line follows.
                 */
                @Override
                public void removeAllMarker(int id)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("removeAllMarker(\"%d\"): void", id));
                                trace(String.format("%s removeAllMarker()", REQUEST_QUEUE), true);
                            }
                    }

                @Override
                public void removeBookmarks(String bookmarksToRemove)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("removeBookmarks(\"%s\"): void %s", bookmarksToRemove,
                                        TODO));
                            }
                    }

                /**
                 * The id and the lines string are written, then a queue line.
                 */
                @Override
                public void removeMarker(int id, String lines)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("removeMarker(\"%d\", \"%s\"): void", id,
                                        lines));
                                trace(String.format("%s removeMarker()", REQUEST_QUEUE), true);
                            }
                    }

                @Override
                public void removeSapAbapEditorListener()
                    {
                        if(isEnabled())
                            {
                                trace("removeSapAbapEditorListener(SapAbapEditorListener): void");
                            }
                    }

                /**
                 * This is a fixed header; the facade's requestFocusInWindow records whether focus
                 * was gained.
                 */
                @Override
                public void requestBeanFocus()
                    {
                        if(isEnabled())
                            {
                                trace("requestBeanFocus(): void");
                            }
                    }

                @Override
                public void resetUndo()
                    {
                        if(isEnabled())
                            {
                                trace(String.format("resetUndo(): void %s", TODO));
                            }
                    }

                /**
                 * The state string is quoted after the data provider type name, and a queue line
                 * follows.
                 */
                @Override
                public void restoreStateFromDP(String state)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("restoreStateFromDP(GuiDataProviderI, \"%s\"): void",
                                        state));
                                trace(String.format("%s restoreStateFromDP()", REQUEST_QUEUE), true);
                            }
                    }

                /**
                 * The report name is quoted. Unlike loadDocFromDP, no queue line follows.
                 */
                @Override
                public void saveDocToDP(String reportName)
                    {
                        if(isEnabled())
                            {
                                trace(
                                        String.format("saveDocToDP(\"%s\", GuiDataProviderI): void",
                                                reportName));
                            }
                    }

                @Override
                public void saveSelectedTextToDP()
                    {
                        if(isEnabled())
                            {
                                trace(String.format("saveSelectedTextToDP(GuiDataProviderI): void %s", TODO));
                            }
                    }

                /**
                 * from line, from column, to line and to column are written in that order, with no
                 * check on their order.
                 */
                @Override
                public void selectRange(int fromLine, int fromColumn, int toLine, int toColumn)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("selectRange(\"%d\", \"%d\", \"%d\", \"%d\"): void",
                                        fromLine, fromColumn, toLine, toColumn));
                            }
                    }

                /**
                 * Bean-side completion commands write no queue line, unlike sendLexerCommand just
                 * below.
                 */
                @Override
                public void sendCompletionCommand(int command, int line, int column)
                    {
                        if(isEnabled())
                            {
                                trace(String.format(
                                        "sendCompletionCommand(\"%d\", \"%d\", \"%d\", GuiDataProviderI): void",
                                        command, line, column));
                            }
                    }

                /**
                 * command and the two further ints are written in order, followed by a queue line.
                 */
                @Override
                public void sendLexerCommand(int command, int parameter2, int parameter3)
                    {
                        if(isEnabled())
                            {
                                trace(String.format(
                                        "sendLexerCommand(\"%d\", \"%d\", \"%d\", GuiDataProviderI): void",
                                        command, parameter2, parameter3));
                                trace(String.format("%s sendLexerCommand()", REQUEST_QUEUE), true);
                            }
                    }

                /**
                 * The state goes through %s, so its toString() appears.
                 */
                @Override
                public void sessionStateChanged(SessionStateListener.SessionState sessionState)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("sessionStateChanged(\"%s\"): void", sessionState));
                            }
                    }

                @Override
                public void setBookmarks(String bookmarksToSet)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("setBookmarks(\"%s\"): void %s", bookmarksToSet, TODO));
                            }
                    }

                /**
                 * The client value is written verbatim; setSystem below does the same for the
                 * system.
                 */
                @Override
                public void setClient(String client)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("setClient(\"%s\"): void", client));
                            }
                    }

                /**
                 * The menu data is named by type only. The queue line marks the call as deferred.
                 */
                @Override
                public void setContextMenu()
                    {
                        if(isEnabled())
                            {
                                trace("setContextMenu(DPDataI): void");
                                trace(String.format("%s setContextMenu()", REQUEST_QUEUE), true);
                            }
                    }

                @Override
                public void setContextMenuViaSapgui(boolean isContextMenuViaSapgui)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("setContextMenuViaSapgui(\"%b\"): void",
                                        isContextMenuViaSapgui));
                            }
                    }

                @Override
                public void setCurrentDoc(String docName)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("setCurrentDoc(\"%s\"): void %s", docName, TODO));
                            }
                    }

                /**
                 * The read-only flag is written with %b, followed by a queue line.
                 */
                @Override
                public void setCurrentDocReadOnly(boolean isReadOnly)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("setCurrentDocReadOnly(\"%b\"): void", isReadOnly));
                                trace(String.format("%s setCurrentDocReadOnly()", REQUEST_QUEUE), true);
                            }
                    }

                @Override
                public void setDragDropHandle(int dragDropHandle)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("setDragDropHandle(\"%d\"): void %s", dragDropHandle, TODO));
                            }
                    }

                @Override
                public void setFirstVisibleLine(int visibleLine)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("setFirstVisibleLine(\"%d\"): void", visibleLine));
                            }
                    }

                /**
                 * The folding state is written as one quoted string, and getFoldingState writes
                 * its result the same way.
                 */
                @Override
                public void setFoldingState(String foldingState)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("setFoldingState(\"%s\"): void %s", foldingState, TODO));
                            }
                    }

                @Override
                public void setGuiHostComponentService()
                    {
                        if(isEnabled())
                            {
                                trace("setGuiHostComponentService(GuiHostComponentServiceI): void");
                            }
                    }

                @Override
                public void setGuiScriptService()
                    {
                        if(isEnabled())
                            {
                                trace("setGuiScriptService(GuiScriptServiceI): void");
                            }
                    }

                @Override
                public void setGuiService()
                    {
                        if(isEnabled())
                            {
                                trace("setGuiService(GuiServiceI): void");
                            }
                    }

                @Override
                public void setLocalContextMenuVisible(boolean isVisible)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("setLocalContextMenuVisible(\"%b\"): void", isVisible));
                            }
                    }

                /**
                 * The type and the marker string are written, then a queue line naming
                 * setMarker().
                 */
                @Override
                public void setMarker(int markerType, String markerString)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("setMarker(\"%d\", \"%s\"): void", markerType,
                                        markerString));
                                trace(String.format("%s setMarker()", REQUEST_QUEUE), true);
                            }
                    }

                /**
                 * The string is written verbatim, and a queue line follows.
                 */
                @Override
                public void setProtectedLines(String protectedLines)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("setProtectedLines(\"%s\"): void", protectedLines));
                                trace(String.format("%s setProtectedLines()", REQUEST_QUEUE), true);
                            }
                    }

                @Override
                public void setSavePoint(boolean savePointMode)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("setSavePoint(\"%b\"): void %s", savePointMode, TODO));
                            }
                    }

                /**
                 * The method name keeps its leading capital S in the text, so a search for it must
                 * match case.
                 */
                @Override
                public void SetSelectionPosInLine(int line, int column)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("SetSelectionPosInLine(\"%d\", \"%d\"): void", line,
                                        column));
                            }
                    }

                /**
                 * This has the same values as SetSelectionPosInLine, but the method name tells the
                 * centred variant apart.
                 */
                @Override
                public void setSelPosInLineCentered(int line, int column)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("setSelPosInLineCentered(\"%d\", \"%d\"): void", line,
                                        column));
                            }
                    }

                @Override
                public void setStatusBarVisible(boolean showStatusBar)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("setStatusBarVisible(\"%b\"): void", showStatusBar));
                            }
                    }

                @Override
                public void setSystem(String system)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("setSystem(\"%s\"): void", system));
                            }
                    }

                @Override
                public void setTabBarVisible(boolean showTabBar)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("setTabBarVisible(\"%b\"): void %s", showTabBar, TODO));
                            }
                    }

                @Override
                public void setTextModified(boolean isModified)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("setTextModified(\"%b\"): void %s", isModified, TODO));
                            }
                    }

                @Override
                public void setTheme(String theme)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("setTheme(\"%s\"): void", theme));
                            }
                    }

                @Override
                public void setToolBarVisible(boolean showToolBar)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("setToolBarVisible(\"%b\"): void %s", showToolBar, TODO));
                            }
                    }

                /**
                 * This is a fixed header; it is the same text as the facade's, told apart by the
                 * label.
                 */
                @Override
                public void setupComponentImpl()
                    {
                        if(isEnabled())
                            {
                                trace("setupComponentImpl(): void");
                            }
                    }

                @Override
                public void setUseCompletionRfcVersion(int useCompletionRfcVersion)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("setUseCompletionRfcVersion(\"%d\"): void %s",
                                        useCompletionRfcVersion, TODO));
                            }
                    }

                @Override
                public void setWordWrapPosition(boolean isWordWrapPositionSet)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("setWordWrapPosition(\"%b\"): void %s",
                                        isWordWrapPositionSet, TODO));
                            }
                    }

                @Override
                public void showCompletionList()
                    {
                        if(isEnabled())
                            {
                                trace(String.format("showCompletionList(GuiDataProviderI): void %s", TODO));
                            }
                    }

                /**
                 * The tooltip text is quoted, and a queue line follows.
                 */
                @Override
                public void showQuickInfo(String quickInfoTooltip)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("showQuickInfo(\"%s\"): void", quickInfoTooltip));
                                trace(String.format("%s showQuickInfo()", REQUEST_QUEUE), true);
                            }
                    }

                @Override
                public void storeStateIntoDP()
                    {
                        if(isEnabled())
                            {
                                trace("storeStateIntoDP(GuiDataProviderI): void");
                            }
                    }

                /**
                 * The description goes in the parentheses and the subscribe flag after the colon.
                 */
                @Override
                public void subscribeOnAction(String actionDesc, boolean subscribe)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("subscribeOnAction(\"%s\"): \"%b\" %s", actionDesc,
                                        subscribe, TODO));
                            }
                    }

                /**
                 * Both the command and the flag go in the parentheses here, unlike
                 * subscribeOnAction.
                 */
                @Override
                public void subscribeOnCommand(int command, boolean subscribe)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("subscribeOnCommand(\"%d\", \"%b\"): void %s", command,
                                        subscribe, TODO));
                            }
                    }

                /**
                 * count is the argument and value is written after the colon as the result.
                 */
                @Override
                public void undo(int count, boolean value)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("undo(\"%d\"): \"%b\" %s", count, value, TODO));
                            }
                    }

                @Override
                public void unlockEvents()
                    {
                        if(isEnabled())
                            {
                                trace("unlockEvents(): void");
                            }
                    }

                /**
                 * The lines string is written verbatim, and a queue line follows.
                 */
                @Override
                public void unprotectLines(String linesToUnprotect)
                    {
                        if(isEnabled())
                            {
                                trace(String.format("unprotectLines(\"%s\"): void", linesToUnprotect));
                                trace(String.format("%s unprotectLines()", REQUEST_QUEUE), true);
                            }
                    }

            }

        /**
         * Constructor
         */
        public Trace()
            {
                // Post-increment hands this Trace the counter's current value and leaves the next
                // one for the following Trace; the third Trace ever built gets 2. All four writers
                // receive this same number, so their lines can be grouped by editor.
                int instanceNumber = sInstanceCounter++;
                mBeansTrace = new BeansTrace(instanceNumber);
                mFacadeTrace = new FacadeTrace(instanceNumber);
                mEventTriggerTrace = new EventTriggerTrace(instanceNumber);
                mStyleManagerTrace = new StyleManagerTrace(instanceNumber);
            }

        /**
         * Each getter returns the writer created in the constructor, so every call hands back the
         * same object.
         */
        @Override
        public BeansTraceI getBeansTrace()
            {
                return mBeansTrace;
            }

        @Override
        public EventTriggerTraceI getEventTriggerTrace()
            {
                return mEventTriggerTrace;
            }

        @Override
        public FacadeTraceI getFacadeTrace()
            {
                return mFacadeTrace;
            }

        @Override
        public StyleManagerTraceI getStyleManagerTrace()
            {
                return mStyleManagerTrace;
            }

    }
