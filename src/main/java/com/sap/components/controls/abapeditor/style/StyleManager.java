/*
 * Keeps one named document style per StyleE constant, built from look-and-feel colors and the
 * pane's font size, and paints the tokens of the visible lines with them. Each token's style is
 * chosen in order: the breakpoint line style unless the caret sits on that line, then the current
 * code block highlight, then the style for the token's category. Between attach and detach it
 * listens for look-and-feel changes, and on each change it rebuilds the styles and restyles the
 * visible text. Editability, markers and code blocks arrive later through setDependencies; while
 * they are null, the lookups that need them are skipped.
 */
package com.sap.components.controls.abapeditor.style;

import com.sap.components.controls.abapeditor.codeblock.CodeBlockI;
import com.sap.components.controls.abapeditor.codeblock.CodeBlockSchedulerI;
import com.sap.components.controls.abapeditor.editor.EditorAwtListenerI;
import com.sap.components.controls.abapeditor.editor.EditorDocument;
import com.sap.components.controls.abapeditor.editor.EditorPane;
import com.sap.components.controls.abapeditor.editor.EditorParametersI;
import com.sap.components.controls.abapeditor.editor.PositionHandlerI;
import com.sap.components.controls.abapeditor.editor.VisibleLinesSetterI;
import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokenI;
import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokensI;
import com.sap.components.controls.abapeditor.markers.IsBreakpointLineI;
import com.sap.components.controls.abapeditor.markers.MarkerI;
import com.sap.components.controls.abapeditor.markers.MarkersGetterI;
import com.sap.components.controls.abapeditor.pane.DataProviderHandlerI;
import com.sap.components.controls.abapeditor.preference.PreferenceGetterI;
import com.sap.components.controls.abapeditor.preference.PreferenceKeyE;
import com.sap.components.controls.abapeditor.protectedlines.IsEditableI;
import com.sap.components.controls.abapeditor.trace.StyleManagerTraceI;
import com.sap.components.controls.abapeditor.trace.TraceI;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.util.GuiLookAndFeelListenerI;

import java.awt.Font;
import java.util.Arrays;
import java.util.List;

import javax.swing.UIManager;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;

public class StyleManager implements StyleManagerI,
                                     GuiLookAndFeelListenerI,
                                     EditorAwtListenerI
{
    private EditorDocument mDocument;
    private EditorPane mPane;
    private PositionHandlerI mPositionHandler;
    private EditorParametersI mEditorParameters;
    private IsEditableI mIsEditable;
    private MarkersGetterI mMarkers;
    private IsBreakpointLineI mIsBreakpointLine;
    private PreferenceGetterI mPreferenceGetter;
    private CodeBlockSchedulerI mCodeBlocksGetter;
    private StyleManagerTraceI mTrace;
    private VisibleLinesSetterI mVisibleLinesSetter;
    private DataProviderHandlerI mDataProviderHandler;
    /**
     * Guards attach and detach, so the listener is registered at most once and removed only when
     * it is registered.
     */
    private boolean mIsAttached;

    public StyleManager(
                        final EditorDocument document,
                        final EditorPane pane,
                        final PositionHandlerI positionHandler,
                        final EditorParametersI editorParameters,
                        final IsBreakpointLineI isBreakpointLine,
                        final PreferenceGetterI preferenceGetter,
                        final VisibleLinesSetterI visibleLinesSetter,
                        final DataProviderHandlerI dataProviderHandler,
                        final TraceI trace)
    {
        mDocument = document;
        mPane = pane;
        mPositionHandler = positionHandler;
        mEditorParameters = editorParameters;
        mIsBreakpointLine = isBreakpointLine;
        mPreferenceGetter = preferenceGetter;
        mVisibleLinesSetter = visibleLinesSetter;
        mDataProviderHandler = dataProviderHandler;
        mTrace = trace.getStyleManagerTrace();
        mIsAttached = false;
        // Styles are built at construction, so the document and the pane with its font getter must
        // already be assigned above.
        setupStyles();
    }

    @Override
    public void attach()
    {
        if(!mIsAttached)
        {
            GuiApplication.currentApplication().addLookAndFeelListener(this);
            mIsAttached = true;
        }
    }

    @Override
    public void destroy()
    {
        // Detaching first removes this listener from the application, so a later look-and-feel
        // change cannot reach updateStyles after mDocument is cleared.
        detach();
        mDocument = null;
        mPane = null;
        mPositionHandler = null;
        mEditorParameters = null;
        mIsEditable = null;
        mMarkers = null;
        mIsBreakpointLine = null;
        mPreferenceGetter = null;
        mCodeBlocksGetter = null;
        mTrace = null;
    }

    @Override
    public void detach()
    {
        if(mIsAttached)
        {
            GuiApplication.currentApplication().removeLookAndFeelListener(this);
            mIsAttached = false;
        }
    }

    @Override
    public Style getStyle(final StyleE style)
    {
        // Looks up the document style that setupStyles stored under the constant's name.
        return mDocument.getStyle(style.name());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void lookAndFeelChanged(final int type)
    {
        // Styles are rebuilt before restyling, so the visible runs are compared against, and
        // rewritten with, the new colors.
        updateStyles();
        updateVisibleCharacterAttributes();
    }

    /**
     * Until this is called, the editability, marker and code block lookups are null: no breakpoint
     * or block style is returned and no neighbor tokens are added.
     */
    public void setDependencies(
                                final IsEditableI isEditable,
                                final MarkersGetterI markers,
                                final CodeBlockSchedulerI codeBlocksGetter)
    {
        mIsEditable = isEditable;
        mMarkers = markers;
        mCodeBlocksGetter = codeBlocksGetter;
    }

    @Override
    public void updateStyles()
    {
        for(final StyleE element : Arrays.asList(StyleE.values()))
        {
            // Every named style is removed, so setupStyles creates each one afresh from the
            // current look and feel.
            mDocument.removeStyle(element.name());
        }
        setupStyles();
    }

    @Override
    public void updateVisibleCharacterAttributes()
    {
        // Nothing is refreshed or restyled while the data provider reports invalid byte code.
        if(mDataProviderHandler.isByteCodeValid())
        {
            // Visible lines are refreshed before the first and last visible lines are read below.
            mVisibleLinesSetter.refresh();
            int startOffset;
            int endOffset;
            try
            {
                startOffset = mPositionHandler.getOffsetStartFromLine(mEditorParameters.getFirstVisibleLine());
                endOffset = mPositionHandler.getOffsetEndFromLine(mEditorParameters.getLastVisibleLine());
                // A negative start or an empty range skips restyling; for example, a first line
                // starting at 100 and a last line ending at 400 restyles 300 characters from
                // offset 100.
                if(startOffset >= 0 && endOffset > startOffset)
                {
                    updateCharacterAttributes(startOffset, endOffset - startOffset);
                    // Tokens already styled are not set again, so the lines that the current line
                    // and block highlights left are drawn again here.
                    mPane.repaint();
                }
            }
            catch(final BadLocationException exception)
            {
                // A bad location is only traced, and no text is restyled.
                mTrace.traceError("updateVisibleCharacterAttributes(): ", exception);
            }
        }
    }

    /**
     * Get style for current block.
     * 
     * @param currentToken
     *            Current token
     * @return Style
     */
    private Style getBlockCodeStyle(final AbapEditorTokenI currentToken)
    {
        // The TextHighlight style is fetched up front but returned only when the token belongs to
        // the block at the caret.
        final Style blockCodeStyle = mDocument.getStyle(StyleE.TextHighlight.name());
        // Highlighting needs the preference on, the scheduler set and its blocks consistent;
        // otherwise the result is null.
        if(isCodeBlockHighlightingEnable() && mCodeBlocksGetter != null
           && mCodeBlocksGetter.isConsistent())
        {
            final CodeBlockI node = mCodeBlocksGetter.get(mPane.getCaretPosition());
            // A block without an opener gives no highlight.
            if(node != null && node.getOpener() != null)
            {
                // && binds tighter than ||, so the closer is compared only when it is not null.
                if(currentToken.equals(node.getOpener())
                   || node.getCloser() != null
                   && currentToken.equals(node.getCloser()))
                {
                    return blockCodeStyle;
                }
                // Besides the opener and closer, any token in the block's highlightable list is
                // highlighted.
                for(final AbapEditorTokenI token : node.getHighlightables())
                {
                    if(currentToken.equals(token))
                    {
                        return blockCodeStyle;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Get style for breakpoint lines.
     * 
     * @param token
     *            current token
     * @return Style break point line style
     */
    private Style getBreakpointLineStyle(final AbapEditorTokenI token)
    {
        int currentTokenLine;
        int currentLine;
        // A caret past the document length, or markers not yet set, gives no breakpoint style.
        if(mMarkers != null && mPane.getCaretPosition() <= mDocument.getLength())
        {
            try
            {
                // The caret line is computed once; a failure here is traced below and yields null.
                currentLine = mPositionHandler.getLine(mPane.getCaretPosition());
                for(final MarkerI marker : mMarkers.get())
                {
                    try
                    {
                        // A token offset that cannot be mapped to a line makes this marker be
                        // skipped silently, and the loop goes on.
                        currentTokenLine = mPositionHandler.getLine(token.getOffset());
                        // A marker matches when its ids mark a breakpoint and it sits on the
                        // token's line.
                        if(mIsBreakpointLine.is(marker.getIds()) && marker.getLine() == currentTokenLine)
                        {
                            // On the caret's own line the search stops and null is returned, so
                            // the token falls through to the block or category style.
                            if(currentTokenLine != currentLine)
                            {
                                return mDocument.getStyle(StyleE.BreakpointLine.name());
                            }
                            break;
                        }

                    }
                    catch(final BadLocationException exception1)
                    {
                        // unhandled
                    }
                }
            }
            catch(final BadLocationException exception3)
            {
                mTrace.traceError("getBreakpointLineStyle(): ", exception3);
            }
        }
        return null;
    }

    /**
     * Get token style to apply.
     * 
     * @param token
     *            Token to style
     * @return Style Style to apply
     */
    private Style getTokenStyle(final AbapEditorTokenI token)
    {
        Style style;
        // The breakpoint style wins over the block highlight, which wins over the category style.
        style = getBreakpointLineStyle(token);
        if(style != null)
        {
            // The bold flag is written into the document's shared BreakpointLine style:
            // TextHighlight's flag when the token is also in the highlighted block, and
            // BreakpointLine's flag otherwise.
            if(getBlockCodeStyle(token) != null)
            {
                StyleConstants.setBold(style, StyleE.TextHighlight.isBold);
            }
            else
            {
                StyleConstants.setBold(style, StyleE.BreakpointLine.isBold);
            }
            return style;
        }
        style = getBlockCodeStyle(token);
        if(style != null)
        {
            return style;
        }
        // Falls back to the style named by the token category; StyleE.get returns null for an
        // unmapped category.
        return mDocument.getStyle(StyleE.get(token.getCategory()));
    }

    /**
     * Get preference for Highlight current block code.
     * 
     * @return true if highlighting of the current code block is enabled, false otherwise
     */
    private boolean isCodeBlockHighlightingEnable()
    {
        // Without a preference getter, block highlighting counts as off.
        return mPreferenceGetter != null
               && mPreferenceGetter.getBoolean(PreferenceKeyE.highlightCurrentCodeBlock);
    }

    /**
     * Setup styles.
     */
    private void setupStyles()
    {
        // The font is read once, and its size is copied into each style.
        final Font font = mPane.getFontGetter().get();
        Style style;
        for(final StyleE element : Arrays.asList(StyleE.values()))
        {
            // A null parent means the style inherits no attributes from another style.
            style = mDocument.addStyle(element.name(), null);
            if(element.foregroundKey != null)
            {
                StyleConstants.setForeground(style, UIManager.getColor(element.foregroundKey));
            }
            if(element.backgroundKey != null)
            {
                StyleConstants.setBackground(style, UIManager.getColor(element.backgroundKey));
            }
            StyleConstants.setBold(style, element.isBold);
            StyleConstants.setFontSize(style, font.getSize());
            // Every style carries the tooltip attribute as a Boolean, false included.
            style.addAttribute(MarkupAttributeE.Tooltip, element.hasTooltip);
        }
    }

    /**
     * Whether each run of the document in the token has the style already: restyling it would
     * change nothing, yet each change is kept for undo. The document does not join runs again,
     * so a token may stay several runs.
     */
    private boolean isStyled(final AbapEditorTokenI token, final Style style)
    {
        Element run;
        // Walks the runs covering the token, jumping to each run's end; for a token at offset 10
        // of length 8 over runs ending at 12 and 20, offsets 10 and 12 are checked, and 20 ends
        // the loop.
        for(int offset = token.getOffset(); offset < token.getOffset() + token.getLength(); offset = run.getEndOffset())
        {
            run = mDocument.getCharacterElement(offset);
            // A token not yet parsed again may reach past the document's last run.
            if(!run.getAttributes().isEqual(style) || run.getEndOffset() <= offset)
            {
                // A run with other attributes, or one that does not advance, means the token must
                // be restyled.
                return false;
            }
        }
        return true;
    }

    /**
     * Update visible character attributes.
     * 
     * @param offset
     *            Attributes start offset
     * @param length
     *            Attributes length
     */
    private void updateCharacterAttributes(
                                           final int offset,
                                           final int length)
    {
        // Only the first traced token prints the trace header.
        boolean shouldPrintHeader = true;
        final AbapEditorTokensI tokens = mDocument.getTokenList();
        Style style;
        AbapEditorTokenI prevToken;
        AbapEditorTokenI nextToken;
        // Tokens are fetched for the range with its end widened by one.
        final List<AbapEditorTokenI> tokenList = tokens.getFrom(offset, offset + length + 1);
        // No tokens in range means there is nothing to style and no neighbors to add.
        if(tokenList.isEmpty())
        {
            return;
        }
        // The token just before the range is added when it is not end of file, lies within the
        // document and is editable; the same rule adds the token just after the range below.
        prevToken = tokens.getPrevious(tokenList.get(0));
        if(prevToken != null && !prevToken.isEndOfFile() && mIsEditable != null && prevToken.getOffset() <= mDocument.getLength()
           && mIsEditable.is(prevToken.getOffset()))
        {
            tokenList.add(0, prevToken);
        }
        nextToken = tokens.getNext(tokenList.get(tokenList.size() - 1));
        if(nextToken != null && !nextToken.isEndOfFile() && mIsEditable != null && nextToken.getOffset() <= mDocument.getLength()
           && mIsEditable.is(nextToken.getOffset()))
        {
            tokenList.add(nextToken);
        }
        for(final AbapEditorTokenI token : tokenList)
        {
            style = getTokenStyle(token);
            // Null styles, the end-of-file token and tokens already styled are skipped, so
            // unchanged text creates no undoable edit.
            if(style != null && !token.isEndOfFile() && !isStyled(token, style))
            {
                mTrace.updateCharacterAttributesEnd(token, style, mPane, shouldPrintHeader);
                shouldPrintHeader = false;
                // Replace mode drops the run's old attributes, so only the chosen style remains.
                mDocument.setCharacterAttributes(token.getOffset(), token.getLength(), style, true);
            }
        }
    }
}
