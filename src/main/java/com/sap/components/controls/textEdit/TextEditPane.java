/*
 * Extends JEditorPane into the editing area of the text edit control. Its private editor kit makes
 * plain documents guarded by ProtectionFilter and supplies a TextEditContext as the view factory,
 * while the pane answers the line, colour and geometry queries of its view, context and
 * accessibility interfaces. Protected ranges are kept as Position pairs that shift with edits, and
 * the filter checks every insert, removal and replacement against them. The wrap mode and position
 * decide the preferred width and whether the pane follows the viewport width; changing either
 * rebuilds the views by swapping the document out and back. Breakpoints are plain line numbers
 * that do not move with edits.
 */
package com.sap.components.controls.textEdit;

import com.sap.componentServices.accessibility.controlInterfaces.AccSAPTextEditControlI;
import com.sap.components.controls.textEdit.accessories.TextEditContext;
import com.sap.platin.trace.T;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JEditorPane;
import javax.swing.JViewport;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;
import javax.swing.text.Element;
import javax.swing.text.PlainDocument;
import javax.swing.text.Position;
import javax.swing.text.Utilities;
import javax.swing.text.ViewFactory;

/**
 * The editing area of the text edit control. Its views (ABAPNoWrap, ABAPBorderWrap, ABAPFixedWrap,
 * made by TextEditContext) follow the word-wrap mode: 0 no wrap, 1 at the window border, 2 at a
 * fixed line length. Lines that start with the comment prefix are drawn in the comment colour,
 * breakpoint lines on the breakpoint background, and protected lines cannot be changed.
 * Lines are counted from 0 here.
 */
@SuppressWarnings("serial")
public class TextEditPane extends JEditorPane implements TextEditViewI, TextEditContextI, AccSAPTextEditControlI
{
    /** Traces to the console for every pane, for the test application. */
    public static boolean TEST_MODE = false;

    private static final Color COMMENT_COLOR = new Color(0, 0, 160);
    private static final Color BREAKPOINT_BG = new Color(255, 210, 210);
    private static final Color PROTECTED_COLOR = Color.gray;

    private int mWordWrapMode;
    /**
     * The wrap position in characters, 72 until set; it sets the width of fixed wrap mode.
     */
    private int mWordWrapPosition = 72;
    private boolean mOverWriteMode;
    private boolean mAutoIndent;
    private boolean mHighlightComments;
    private boolean mHighlightBreakpoints;
    private String mCommentPrefix;
    /**
     * Breakpoint line numbers from 0, kept sorted; unlike the protected ranges they are not
     * shifted when lines are inserted or removed.
     */
    private final Set<Integer> mBreakpoints = new TreeSet<Integer>();
    /** The protected ranges as start and end positions, which move with the text. */
    private final List<Position[]> mProtected = new ArrayList<Position[]>();

    public TextEditPane()
    {
        // The kit is set first because setEditorKit installs a new document from the kit's
        // createDefaultDocument, so the pane's first document already carries the protection
        // filter.
        setEditorKit(new TextEditEditorKit());
        setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
    }

    /** The editor kit of the pane: plain text, with the views of the text edit control. */
    private class TextEditEditorKit extends DefaultEditorKit implements TextEditEditorKitI
    {
        /**
         * One factory per kit, bound to this pane, so the views can query the pane's settings.
         */
        private final ViewFactory mFactory = new TextEditContext(TextEditPane.this);

        @Override
        public ViewFactory getViewFactory()
        {
            return mFactory;
        }

        @Override
        public Document createDefaultDocument()
        {
            PlainDocument doc = new PlainDocument();
            // Every document the kit creates gets the protection filter.
            doc.setDocumentFilter(new ProtectionFilter());
            return doc;
        }
    }

    /** Refuses changes to protected lines, and in overwrite mode replaces the typed-over text. */
    private class ProtectionFilter extends DocumentFilter
    {
        @Override
        public void insertString(FilterBypass fb, int offset, String text, AttributeSet attr) throws BadLocationException
        {
            // An insert is refused at any offset inside a protected range or at its edges. For a
            // range 10..20, where 20 is the line break, inserting at 10 or 20 is refused and at 21
            // allowed.
            if (!isProtectedRange(offset, offset))
                fb.insertString(offset, text, attr);
        }

        @Override
        public void remove(FilterBypass fb, int offset, int length) throws BadLocationException
        {
            // The removed span is checked end-inclusive, so deleting the line break just before a
            // protected line, for example remove(9, 1) against a range starting at 10, is also
            // refused.
            if (!isProtectedRange(offset, offset + length))
                fb.remove(offset, length);
        }

        @Override
        public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException
        {
            if (isProtectedRange(offset, offset + length))
                return;
            // In overwrite mode a single typed character other than a line break, with nothing
            // selected, replaces the character under the caret: in "abc", typing x at offset 1
            // gives "axc".
            if (mOverWriteMode && length == 0 && text != null && text.length() == 1 && !text.equals("\n"))
            {
                Element line = fb.getDocument().getDefaultRootElement().getElement(getLogicalLineAtPosition(offset));
                // At the line end, before the line break, the character is inserted instead, so
                // the line break is never typed over.
                if (offset < line.getEndOffset() - 1)
                    length = 1;
            }
            fb.replace(offset, length, text, attrs);
        }
    }

    /** Whether the text from..to touches a protected range. */
    private boolean isProtectedRange(int from, int to)
    {
        for (Position[] r : mProtected)
        {
            // The ranges overlap when each starts no later than the other ends, ends included; the
            // Position offsets are read now, so they reflect all edits so far.
            if (from <= r[1].getOffset() && to >= r[0].getOffset())
                return true;
        }
        return false;
    }

    @Override
    protected void processKeyEvent(KeyEvent e)
    {
        // auto indent: a new line starts with the white space of the line before it
        if (mAutoIndent && e.getID() == KeyEvent.KEY_TYPED && e.getKeyChar() == '\n' && isEditable())
        {
            try
            {
                // The white space copied is the leading blanks and tabs of the caret's whole line.
                // After "    x = 1" Enter inserts a line break followed by four blanks.
                int line = getLogicalLineAtPosition(getCaretPosition());
                int start = getLogicalLineStartOffset(line);
                String text = getDocument().getText(start, getLogicalLineEndOffset(line) - start);
                int n = 0;
                while (n < text.length() && (text.charAt(n) == ' ' || text.charAt(n) == '\t'))
                    n++;
                replaceSelection("\n" + text.substring(0, n));
                // The key is consumed and the method returns so the default Enter handling does
                // not add a second line break; on an error the normal handling runs.
                e.consume();
                return;
            }
            catch (BadLocationException ex)
            {
                errorOutput("TextEditPane auto indent: " + ex);
            }
        }
        super.processKeyEvent(e);
    }

    //======================================================================
    // settings
    //======================================================================

    public void setOverWriteMode(boolean overwrite)
    {
        mOverWriteMode = overwrite;
    }

    public void setAutoIndent(boolean autoIndent)
    {
        mAutoIndent = autoIndent;
    }

    public void setWordWrapMode(int mode)
    {
        mWordWrapMode = mode;
        // The views depend on the mode, so they are built anew through rebuildViews.
        rebuildViews();
    }

    public void setWordWrapPosition(int position)
    {
        mWordWrapPosition = position;
        rebuildViews();
    }

    public int getWordWrapPosition()
    {
        return mWordWrapPosition;
    }

    public void setCommentPrefix(String prefix)
    {
        mCommentPrefix = prefix;
        repaint();
    }

    public void setHighlightComments(boolean highlight)
    {
        mHighlightComments = highlight;
        repaint();
    }

    public void setHighlightBreakpoints(boolean highlight)
    {
        mHighlightBreakpoints = highlight;
        repaint();
    }

    /** Sets or clears the breakpoint of a line. */
    public void setBreakpoint(int line, boolean set)
    {
        // Lines are boxed Integer values, so remove takes out the value and not an index.
        if (set)
            mBreakpoints.add(line);
        else
            mBreakpoints.remove(line);
        repaint();
    }

    /** Protects the lines from..to (inclusive) against changes; the protection moves with the text. */
    public void protectLines(int from, int to)
    {
        try
        {
            Document doc = getDocument();
            // The range runs from the start of the first line to the end of the last one, before
            // its line break. Positions move with later edits; a line that does not exist is
            // traced and nothing is added.
            mProtected.add(new Position[] { doc.createPosition(getLogicalLineStartOffset(from)),
                                            doc.createPosition(getLogicalLineEndOffset(to)) });
        }
        catch (BadLocationException ex)
        {
            errorOutput("TextEditPane.protectLines(" + from + ", " + to + "): " + ex);
        }
        repaint();
    }

    /** Removes every protection. */
    public void unprotectAll()
    {
        // setScriptText calls this before it loads new text.
        mProtected.clear();
        repaint();
    }

    public boolean isLineProtected(int line)
    {
        try
        {
            // Only the line's start offset is tested, so the line just after a range, whose start
            // is one past the range's line break, stays unprotected.
            return isProtectedRange(getLogicalLineStartOffset(line), getLogicalLineStartOffset(line));
        }
        catch (BadLocationException ex)
        {
            return false;
        }
    }

    private void rebuildViews()
    {
        Document doc = getDocument();
        setDocument(new PlainDocument());
        // Setting a temporary document and then the real one makes the UI build a fresh view tree
        // from the factory; each swap also fires the "document" property change.
        setDocument(doc);
        revalidate();
    }

    /**
     * The border wrap follows the width of the window; the other modes scroll sideways, and fill
     * the window while their lines are narrower, so that a click anywhere in it reaches the text.
     */
    @Override
    public boolean getScrollableTracksViewportWidth()
    {
        if (mWordWrapMode == 1)
            return true;
        // In border mode the width follows the viewport. Otherwise the width is followed only
        // while the viewport is wider than the text. With wrap 72 and an 'm' of 7 pixels the span
        // is 512, so a 600-pixel viewport stretches the pane and a 400-pixel one scrolls.
        int width = (mWordWrapMode == 2) ? getSpan() : getUI().getPreferredSize(this).width;
        return getParent() instanceof JViewport && getParent().getWidth() > width;
    }

    @Override
    public Dimension getPreferredSize()
    {
        Dimension d = super.getPreferredSize();
        // In fixed wrap mode the preferred width is the span, so horizontal scrolling covers the
        // whole wrap width.
        if (mWordWrapMode == 2)
            d.width = getSpan();
        return d;
    }

    //======================================================================
    // TextEditContextI
    //======================================================================

    public int getWordWrapModeInternal()
    {
        return mWordWrapMode;
    }

    public void notifyViewCreate()
    {
    }

    public boolean traceOutput()
    {
        return TEST_MODE || T.race("TEC");
    }

    public void traceOutput(String msg)
    {
        if (TEST_MODE)
            System.out.println(msg);
        else
            T.race("TEC", msg);
    }

    public void errorOutput(String msg)
    {
        T.raceError(msg);
    }

    //======================================================================
    // TextEditViewI
    //======================================================================

    public boolean isColoredText()
    {
        // Colour is needed when comment highlighting is on or any protected range exists.
        return mHighlightComments || !mProtected.isEmpty();
    }

    public boolean drawBreakpoint(int line)
    {
        return mHighlightBreakpoints && mBreakpoints.contains(line);
    }

    public Color getBreakpointBGColor()
    {
        return BREAKPOINT_BG;
    }

    /** The colour of a line: protected grey, comment blue, else null (the normal colour). */
    public Color getDrawingColor(int line)
    {
        // Protection takes precedence over the comment colour.
        if (isLineProtected(line))
            return PROTECTED_COLOR;
        return isCommentLine(line) ? COMMENT_COLOR : null;
    }

    private boolean isCommentLine(int line)
    {
        if (!mHighlightComments || mCommentPrefix == null || mCommentPrefix.length() == 0)
            return false;
        try
        {
            int start = getLogicalLineStartOffset(line);
            // The line's first characters are compared with the prefix; a line shorter than the
            // prefix gives a shorter text, which can never equal it. With prefix "*", the line "*
            // text" is a comment.
            int len = Math.min(mCommentPrefix.length(), getLogicalLineEndOffset(line) - start);
            return getDocument().getText(start, len).equals(mCommentPrefix);
        }
        catch (BadLocationException ex)
        {
            return false;
        }
    }

    public Color getRightBorderLineColor()
    {
        return Color.lightGray;
    }

    public int getLogicalLineAtPosition(int pos)
    {
        return getDocument().getDefaultRootElement().getElementIndex(pos);
    }

    public int getLogicalLineStartOffset(int line) throws BadLocationException
    {
        Element root = getDocument().getDefaultRootElement();
        // A line outside the document throws instead of giving an offset, so callers handle
        // BadLocationException.
        if (line < 0 || line >= root.getElementCount())
            throw new BadLocationException("no line " + line, line);
        return root.getElement(line).getStartOffset();
    }

    /** The offset after the line's last character (before its line break). */
    public int getLogicalLineEndOffset(int line) throws BadLocationException
    {
        Element root = getDocument().getDefaultRootElement();
        if (line < 0 || line >= root.getElementCount())
            throw new BadLocationException("no line " + line, line);
        return Math.min(root.getElement(line).getEndOffset() - 1, getDocument().getLength());
    }

    public void notifyLineDrawn(int line)
    {
    }

    public void notifyPaintDone()
    {
    }

    /** The screen line (wrapped lines counted) that shows the position. */
    public int getViewLineAtPosition(int pos)
    {
        try
        {
            Rectangle r = modelToView(pos);
            return r == null ? 0 : r.y / getLineHeight();
        }
        catch (BadLocationException ex)
        {
            return 0;
        }
    }

    public int getViewLineStartOffset(int view) throws BadLocationException
    {
        // Aims at the vertical middle of the row, so that rounding cannot land on a neighbouring
        // row: row 3 at height 15 samples y 52.
        int pos = viewToModel(new java.awt.Point(0, view * getLineHeight() + getLineHeight() / 2));
        return Utilities.getRowStart(this, pos);
    }

    public int getViewLineEndOffset(int view) throws BadLocationException
    {
        int pos = viewToModel(new java.awt.Point(0, view * getLineHeight() + getLineHeight() / 2));
        return Utilities.getRowEnd(this, pos);
    }

    private int getLineHeight()
    {
        // At least 1, so the division in getViewLineAtPosition can never be by zero.
        return Math.max(1, getFontMetrics(getFont()).getHeight());
    }

    /** The width of the text in fixed-length mode plus the margin. */
    public int getSpan()
    {
        return getMaxLineLengthInFixedMode() + 8;
    }

    /** The width in pixels of a line of wrap-position characters. */
    public int getMaxLineLengthInFixedMode()
    {
        FontMetrics fm = getFontMetrics(getFont());
        // Wrap position times the width of 'm': 72 characters at 7 pixels give 504.
        return mWordWrapPosition * fm.charWidth('m');
    }

    public Rectangle getRectAtPosition(int pos) throws BadLocationException
    {
        return modelToView(pos);
    }

    //======================================================================
    // AccSAPTextEditControlI
    //======================================================================

    public boolean drawComment(int offset)
    {
        // The accessibility queries take a text offset and answer for the line that contains it.
        return isCommentLine(getLogicalLineAtPosition(offset));
    }

    public boolean drawProtected(int offset)
    {
        return isLineProtected(getLogicalLineAtPosition(offset));
    }

    public boolean drawHighlighted(int offset)
    {
        return drawBreakpoint(getLogicalLineAtPosition(offset));
    }

    public int GetSelectionPosStartLine()
    {
        // Returns the screen line from 0, wrapped rows counted, not the logical line.
        return getViewLineAtPosition(getSelectionStart());
    }

    public int GetSelectionPosEndLine()
    {
        return getViewLineAtPosition(getSelectionEnd());
    }
}
