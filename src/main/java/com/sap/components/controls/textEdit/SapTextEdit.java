/*
 * Wraps a TextEditPane in a scroll pane, with an open/save/find toolbar above it and a line/column
 * status bar below it, both hidden until switched on. Mouse and key input on the pane becomes
 * calls of the event methods, which hand a new event object to a copy of the listener list unless
 * lockEvents was called. Text comes in through setScriptText, which sets mSettingText so the
 * document listener does not count the load as a change. Later inserts and removals go through
 * setModified, which reports the switch from unmodified to modified. Line and column numbers from
 * the back end count from 1 and are turned into the pane's lines from 0 before use.
 */
package com.sap.components.controls.textEdit;

import com.sap.components.controls.textEdit.event.BooleanEvent;
import com.sap.components.controls.textEdit.event.ContextMenuEvent;
import com.sap.components.controls.textEdit.event.EmptyEvent;
import com.sap.components.controls.textEdit.event.FileEvent;
import com.sap.components.controls.textEdit.event.FunctionCodeEvent;
import com.sap.guiservices.GuiServiceI;
import com.sap.guiservices.GuiServiceUserI;
import com.sap.guiservices.scripting.r3.GuiScriptEventI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceUserI;
import com.sap.platin.trace.T;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * The text edit control: a plain text editor for the back end's text, with word-wrap modes
 * (0 off, 1 at the window border, 2 at a fixed position), read-only mode and protected lines,
 * comment and breakpoint highlighting, a toolbar (open, save, find) and a status bar (line and
 * column). Double click, F1, F4, the context menu, a chosen menu entry, a dropped file and the
 * change of the modified status are reported to the SapTextEditListeners. Lines and columns
 * given by the back end count from 1.
 */
@SuppressWarnings("serial")
public class SapTextEdit extends JPanel implements GuiServiceUserI, GuiScriptServiceUserI
{
    private final TextEditPane mPane = new TextEditPane();
    private final JScrollPane mScroll = new JScrollPane(mPane);
    private final JToolBar mToolBar = new JToolBar();
    private final JTextField mFindField = new JTextField(12);
    private final JLabel mStatusBar = new JLabel(" ");
    /**
     * Kept in the order added; a listener added twice is called twice per event, and
     * removeSapTextEditListener takes out one entry.
     */
    private final List<SapTextEditListener> mListeners = new ArrayList<SapTextEditListener>();
    private GuiServiceI mGuiService;
    private GuiScriptServiceI mGuiScriptService;
    private boolean mLocked;
    private boolean mModified;
    private boolean mConvertWordWrapToLineBreak;
    private int mWordBreakProcedure;
    /**
     * Stays -1 until ctxMenuRecordModeChanged stores a mode.
     */
    private int mCtxMenuRecordMode = -1;
    /** While the back end's text is put in, the changes are no modification. */
    private boolean mSettingText;

    public SapTextEdit()
    {
        super(new BorderLayout());
        add(mScroll, BorderLayout.CENTER);
        JButton open = new JButton("Open");
        open.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                chooseFile(true);
            }
        });
        JButton save = new JButton("Save");
        save.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                chooseFile(false);
            }
        });
        JButton find = new JButton("Find");
        ActionListener findText = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                find(mFindField.getText());
            }
        };
        // The button and Enter in the find field share one listener, so both search for the
        // field's current text.
        find.addActionListener(findText);
        mFindField.addActionListener(findText);
        mToolBar.setFloatable(false);
        mToolBar.add(open);
        mToolBar.add(save);
        mToolBar.addSeparator();
        mToolBar.add(mFindField);
        mToolBar.add(find);
        // The toolbar and status bar start hidden; setToolBarVisible and setStatusBarVisible show
        // them and redo the layout.
        mToolBar.setVisible(false);
        add(mToolBar, BorderLayout.NORTH);
        mStatusBar.setVisible(false);
        add(mStatusBar, BorderLayout.SOUTH);

        // The status text is refreshed on every caret move, even while the bar is hidden, so it is
        // current when the bar is shown.
        mPane.addCaretListener(new CaretListener()
        {
            public void caretUpdate(CaretEvent e)
            {
                updateStatusBar();
            }
        });
        // mModifiedListener is declared below the constructor, but instance field initializers run
        // before the constructor body, so it is already set here.
        mPane.getDocument().addDocumentListener(mModifiedListener);
        mPane.addPropertyChangeListener("document", new PropertyChangeListener()
        {
            public void propertyChange(PropertyChangeEvent e)
            {
                // Moves the listener from the replaced document to the new one.
                // TextEditPane.rebuildViews swaps the document out and back on every wrap change,
                // and without this move edits after such a change would no longer be counted.
                if (e.getOldValue() != null)
                    ((Document)e.getOldValue()).removeDocumentListener(mModifiedListener);
                ((Document)e.getNewValue()).addDocumentListener(mModifiedListener);
            }
        });
        mPane.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseClicked(MouseEvent e)
            {
                // Only a double click of the left button is reported; other buttons and single
                // clicks are ignored.
                if (e.getClickCount() == 2 && e.getButton() == MouseEvent.BUTTON1)
                    doubleClick();
            }

            @Override
            public void mousePressed(MouseEvent e)
            {
                // The popup trigger is checked on both press and release because platforms differ
                // on which of the two carries it.
                if (e.isPopupTrigger())
                    contextMenu();
            }

            @Override
            public void mouseReleased(MouseEvent e)
            {
                if (e.isPopupTrigger())
                    contextMenu();
            }
        });
        mPane.addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyPressed(KeyEvent e)
            {
                // F1 and F4 are reported on key press; the key event is not consumed, so the pane
                // still handles it afterwards.
                if (e.getKeyCode() == KeyEvent.VK_F1)
                    pressF1();
                else if (e.getKeyCode() == KeyEvent.VK_F4)
                    pressF4();
            }
        });
    }

    /**
     * Every insert and removal counts as a modification, typing as well as changes made in code
     * such as indentLines or setUnprotectedTextPart; attribute changes through changedUpdate are
     * ignored.
     */
    private final DocumentListener mModifiedListener = new DocumentListener()
    {
        public void insertUpdate(DocumentEvent e)
        {
            setModified(true);
        }

        public void removeUpdate(DocumentEvent e)
        {
            setModified(true);
        }

        public void changedUpdate(DocumentEvent e)
        {
        }
    };

    public TextEditPane getEditorPane()
    {
        return mPane;
    }

    //======================================================================
    // text
    //======================================================================

    /** The text; in fixed wrap mode with line conversion on, wrapped lines end in line breaks. */
    public String getScriptText()
    {
        String text = mPane.getText();
        // The text is returned as it stands unless line conversion is on and the pane is in fixed
        // wrap mode (2).
        if (!mConvertWordWrapToLineBreak || mPane.getWordWrapModeInternal() != 2)
            return text;
        int max = mPane.getWordWrapPosition();
        StringBuilder sb = new StringBuilder();
        // A limit of -1 keeps trailing empty strings, so a final line break survives the split and
        // the rejoin.
        for (String line : text.split("\n", -1))
        {
            if (sb.length() > 0)
                sb.append('\n');
            // Cuts a long line into pieces of max characters. For example, with max 72 a line of
            // 150 characters becomes 72, 72 and 6 characters on three lines. The max > 0 test
            // stops the loop from running forever when the wrap position is zero or negative.
            while (max > 0 && line.length() > max)
            {
                sb.append(line, 0, max).append('\n');
                line = line.substring(max);
            }
            sb.append(line);
        }
        return sb.toString();
    }

    /** Replaces the text, which is then unprotected and unmodified. */
    public void setScriptText(String text)
    {
        // Protection is cleared first: the protection filter refuses any change that touches a
        // protected range, so it could otherwise block the replacement of the old text.
        mPane.unprotectAll();
        // While this flag is set, setModified ignores the listener's calls, so loading is not
        // reported as a modification; finally resets it even if setText throws.
        mSettingText = true;
        try
        {
            // Null becomes an empty text, and CR LF pairs become single LF line breaks, which the
            // plain document counts as one line end.
            mPane.setText(text == null ? "" : text.replace("\r\n", "\n"));
        }
        finally
        {
            mSettingText = false;
        }
        mPane.setCaretPosition(0);
        // The status is reset without an event, so the first edit afterwards reports the change to
        // modified.
        setTextModified(false);
    }

    public String getValue()
    {
        // Returns the same text as getScriptText, including the converted line breaks in fixed
        // wrap mode.
        return getScriptText();
    }

    public void setValue(String text)
    {
        setScriptText(text);
    }

    public void fileOpen(String fileName)
    {
        try
        {
            // Decodes the whole file as UTF-8 and loads it through setScriptText, so protection is
            // cleared and the status is unmodified. A read error is only traced, and the text
            // stays as it was.
            setScriptText(new String(Files.readAllBytes(new File(fileName).toPath()), StandardCharsets.UTF_8));
        }
        catch (IOException ex)
        {
            T.raceError("SapTextEdit.fileOpen(" + fileName + "): " + ex);
        }
    }

    public void fileSave(String fileName)
    {
        try
        {
            // Writes getScriptText, so with line conversion in fixed wrap mode the file holds the
            // hard line breaks.
            Files.write(new File(fileName).toPath(), getScriptText().getBytes(StandardCharsets.UTF_8));
            // The modified status is cleared, silently, only after the write succeeded.
            setTextModified(false);
        }
        catch (IOException ex)
        {
            T.raceError("SapTextEdit.fileSave(" + fileName + "): " + ex);
        }
    }

    private void chooseFile(boolean open)
    {
        JFileChooser chooser = new JFileChooser();
        // The dialog is modal; cancel or an error returns something other than APPROVE_OPTION and
        // nothing is done.
        int rc = open ? chooser.showOpenDialog(this) : chooser.showSaveDialog(this);
        if (rc == JFileChooser.APPROVE_OPTION)
        {
            if (open)
                fileOpen(chooser.getSelectedFile().getPath());
            else
                fileSave(chooser.getSelectedFile().getPath());
        }
    }

    /** Selects the next occurrence of the text after the caret, from the start when none follows. */
    public boolean find(String text)
    {
        // A null or empty search text finds nothing and leaves the selection as it is.
        if (text == null || text.length() == 0)
            return false;
        String all = mPane.getText();
        // The search starts at the selection end, so repeated finds step forward. In "abab" with
        // 0..2 selected, a search for "ab" selects 2..4; the next search finds nothing after 4 and
        // wraps to 0..2.
        int from = all.indexOf(text, mPane.getSelectionEnd());
        if (from < 0)
            from = all.indexOf(text);
        if (from < 0)
            return false;
        mPane.select(from, from + text.length());
        return true;
    }

    /** Indents the lines start..end (from 1) by two blanks, protected ones excepted. */
    public void indentLines(int startLine, int endLine)
    {
        try
        {
            for (int line = startLine - 1; line < endLine; line++)
            {
                // Each line start is looked up again after the previous insert, so the shifted
                // offsets are always current.
                if (!mPane.isLineProtected(line))
                    mPane.getDocument().insertString(mPane.getLogicalLineStartOffset(line), "  ", null);
            }
        }
        catch (BadLocationException ex)
        {
            T.raceError("SapTextEdit.indentLines(): " + ex);
        }
    }

    //======================================================================
    // modes
    //======================================================================

    public void setReadOnly(boolean readOnly)
    {
        // Read-only only blocks editing through the pane; changes made through the document API
        // still pass, subject to the protection filter.
        mPane.setEditable(!readOnly);
    }

    public boolean isChangeable()
    {
        return mPane.isEditable();
    }

    public void setWordWrapMode(int mode)
    {
        // The pane rebuilds its views on every change of mode or position.
        mPane.setWordWrapMode(mode);
    }

    public void setWordWrapPosition(int position)
    {
        mPane.setWordWrapPosition(position);
    }

    public int getWordWrapPosition()
    {
        return mPane.getWordWrapPosition();
    }

    public void setConvertWordWrapToLineBreak(boolean convert)
    {
        // Read only by getScriptText, and so by getValue and fileSave.
        mConvertWordWrapToLineBreak = convert;
    }

    /** How lines are broken at the wrap position (kept for the back end; the views wrap at words). */
    public void setWordBreakProcedure(int procedure)
    {
        mWordBreakProcedure = procedure;
    }

    public void setUseFixedFont(boolean fixed)
    {
        Font f = mPane.getFont();
        // Switches the family between monospaced and dialog, keeps the current size and sets the
        // style to plain.
        mPane.setFont(new Font(fixed ? Font.MONOSPACED : Font.DIALOG, Font.PLAIN, f.getSize()));
    }

    public void setAutoIndent(boolean autoIndent)
    {
        mPane.setAutoIndent(autoIndent);
    }

    public void setCommentPrefixAtStartOfLine(String prefix)
    {
        mPane.setCommentPrefix(prefix);
    }

    public void setHighlightComments(boolean highlight)
    {
        mPane.setHighlightComments(highlight);
    }

    public void setHighlightBreakpoints(boolean highlight)
    {
        mPane.setHighlightBreakpoints(highlight);
    }

    /** Protects the lines from..to (from 1) against changes. */
    public void protectLines(int fromLine, int toLine)
    {
        // Converts the 1-based inclusive range to the pane's lines from 0.
        mPane.protectLines(fromLine - 1, toLine - 1);
    }

    public void setToolBarVisible(boolean visible)
    {
        mToolBar.setVisible(visible);
        // revalidate makes the layout give the toolbar its space or take it back.
        revalidate();
    }

    public void setStatusBarVisible(boolean visible)
    {
        mStatusBar.setVisible(visible);
        revalidate();
    }

    private void updateStatusBar()
    {
        int pos = mPane.getCaretPosition();
        int line = mPane.getLogicalLineAtPosition(pos);
        try
        {
            // For example, caret offset 10 on the second line (index 1), which starts at offset 7,
            // shows "Ln 2, Col 4".
            mStatusBar.setText("Ln " + (line + 1) + ", Col " + (pos - mPane.getLogicalLineStartOffset(line) + 1));
        }
        catch (BadLocationException ex)
        {
            // If the line's start offset cannot be found, the status is blanked instead of showing
            // stale numbers.
            mStatusBar.setText(" ");
        }
    }

    //======================================================================
    // selection and scrolling
    //======================================================================

    public int getSelectionIndexStart()
    {
        return mPane.getSelectionStart();
    }

    public int getSelectionIndexEnd()
    {
        return mPane.getSelectionEnd();
    }

    public void setSelectionIndexes(int start, int end)
    {
        mPane.select(start, end);
    }

    /** Selects from column fromPos of line fromLine to column toPos of line toLine (all from 1). */
    public void setSelectionPos(int fromLine, int fromPos, int toLine, int toPos)
    {
        try
        {
            // Both ends are converted with offset(); a line that does not exist is traced and
            // leaves the selection unchanged.
            mPane.select(offset(fromLine, fromPos), offset(toLine, toPos));
        }
        catch (BadLocationException ex)
        {
            T.raceError("SapTextEdit.setSelectionPos(): " + ex);
        }
    }

    private int offset(int line, int pos) throws BadLocationException
    {
        int start = mPane.getLogicalLineStartOffset(line - 1);
        return Math.min(start + pos - 1, mPane.getLogicalLineEndOffset(line - 1));
    }

    /** The line (from 1) at the top of the visible area. */
    public int getFirstVisibleLine()
    {
        Point p = mScroll.getViewport().getViewPosition();
        // Maps the viewport's top-left corner to a text offset, then to its line, plus one for
        // back-end counting.
        return mPane.getLogicalLineAtPosition(mPane.viewToModel(p)) + 1;
    }

    public void setFirstVisibleLine(int line)
    {
        try
        {
            int lines = mPane.getDocument().getDefaultRootElement().getElementCount();
            Rectangle r = mPane.modelToView(mPane.getLogicalLineStartOffset(Math.max(0, Math.min(line, lines) - 1)));
            if (r != null)
                mScroll.getViewport().setViewPosition(new Point(mScroll.getViewport().getViewPosition().x, r.y));
        }
        catch (BadLocationException ex)
        {
            T.raceError("SapTextEdit.setFirstVisibleLine(): " + ex);
        }
    }

    //======================================================================
    // protected parts
    //======================================================================

    /** The runs of unprotected lines, each as {first line, last line} counted from 0. */
    private List<int[]> getUnprotectedParts()
    {
        List<int[]> parts = new ArrayList<int[]>();
        int lines = mPane.getDocument().getDefaultRootElement().getElementCount();
        for (int line = 0; line < lines; line++)
        {
            if (mPane.isLineProtected(line))
                continue;
            if (!parts.isEmpty() && parts.get(parts.size() - 1)[1] == line - 1)
                parts.get(parts.size() - 1)[1] = line;
            else
                parts.add(new int[] { line, line });
        }
        return parts;
    }

    public int getNumberOfUnprotectedParts()
    {
        // The runs are recomputed on each call from the current protection and text, so part
        // numbers shift when protection changes.
        return getUnprotectedParts().size();
    }

    /** The text of an unprotected part (from 0); null if there is no such part. */
    public String getUnprotectedTextPart(int part)
    {
        List<int[]> parts = getUnprotectedParts();
        if (part < 0 || part >= parts.size())
            return null;
        try
        {
            int start = mPane.getLogicalLineStartOffset(parts.get(part)[0]);
            // The part ends before the line break of its last line, so that break is not in the
            // returned text.
            return mPane.getDocument().getText(start, mPane.getLogicalLineEndOffset(parts.get(part)[1]) - start);
        }
        catch (BadLocationException ex)
        {
            return null;
        }
    }

    /** Replaces the text of an unprotected part (from 0); false if there is no such part. */
    public boolean setUnprotectedTextPart(int part, String text)
    {
        List<int[]> parts = getUnprotectedParts();
        if (part < 0 || part >= parts.size())
            return false;
        try
        {
            int start = mPane.getLogicalLineStartOffset(parts.get(part)[0]);
            int end = mPane.getLogicalLineEndOffset(parts.get(part)[1]);
            // The part is replaced by two separate document edits, a removal and an insertion, and
            // each passes through the protection filter and the modified listener.
            mPane.getDocument().remove(start, end - start);
            mPane.getDocument().insertString(start, text, null);
            return true;
        }
        catch (BadLocationException ex)
        {
            return false;
        }
    }

    //======================================================================
    // modified status
    //======================================================================

    public boolean isModified()
    {
        return mModified;
    }

    /** Sets the modified status without reporting it. */
    public void setTextModified(boolean modified)
    {
        mModified = modified;
    }

    private void setModified(boolean modified)
    {
        // Changes are ignored while setScriptText loads text, and only a real change of value is
        // reported, so a run of edits gives one event.
        if (!mSettingText && mModified != modified)
        {
            mModified = modified;
            modifiedStatusChanged(modified);
        }
    }

    //======================================================================
    // events
    //======================================================================

    public void addSapTextEditListener(SapTextEditListener l)
    {
        mListeners.add(l);
    }

    public void removeSapTextEditListener(SapTextEditListener l)
    {
        mListeners.remove(l);
    }

    /** The listeners to tell of an event; none while the events are locked. */
    private List<SapTextEditListener> listeners()
    {
        if (mLocked)
        {
            T.race("TEC", "SapTextEdit: event dropped, events are locked");
            // A locked control traces the dropped event and returns an empty list, so every event
            // method does nothing.
            return new ArrayList<SapTextEditListener>();
        }
        // A copy is returned so a listener may add or remove listeners during dispatch without
        // disturbing the loop.
        return new ArrayList<SapTextEditListener>(mListeners);
    }

    public void doubleClick()
    {
        // Each listener gets its own event object.
        for (SapTextEditListener l : listeners())
            l.handleDblClick(new EmptyEvent(this));
    }

    public void pressF1()
    {
        for (SapTextEditListener l : listeners())
            l.handleF1(new EmptyEvent(this));
    }

    public void pressF4()
    {
        for (SapTextEditListener l : listeners())
            l.handleF4(new EmptyEvent(this));
    }

    public void contextMenu()
    {
        for (SapTextEditListener l : listeners())
            l.handleContextMenu(new ContextMenuEvent(this));
    }

    public void selectContextMenu(String functionCode)
    {
        for (SapTextEditListener l : listeners())
            l.handleContextMenuSelected(new FunctionCodeEvent(this, functionCode));
    }

    public void singleFileDropped(String fileName)
    {
        for (SapTextEditListener l : listeners())
            l.handleSingleFileDropped(new FileEvent(this, fileName));
    }

    public void multipleFilesDropped()
    {
        for (SapTextEditListener l : listeners())
            l.handleMultipleFilesDropped(new EmptyEvent(this));
    }

    public void modifiedStatusChanged(boolean status)
    {
        // Unlike setModified, this sets the status and reports it even when unchanged; while
        // events are locked the status still changes but no listener is told.
        mModified = status;
        for (SapTextEditListener l : listeners())
            l.handleModifiedStatusChanged(new BooleanEvent(this, status));
    }

    public void ctxMenuRecordModeChanged(int mode)
    {
        mCtxMenuRecordMode = mode;
    }

    //======================================================================
    // GuiServiceUserI, GuiScriptServiceUserI
    //======================================================================

    public void setGuiService(GuiServiceI guiService)
    {
        mGuiService = guiService;
    }

    public void lockEvents()
    {
        // Locking affects every event method, because each one gets its listeners through
        // listeners().
        mLocked = true;
    }

    public void unlockEvents()
    {
        mLocked = false;
    }

    public void requestBeanFocus()
    {
        mPane.requestFocusInWindow();
    }

    public String getBeanSubtype()
    {
        return null;
    }

    public void destroy()
    {
        // Only the listener list is emptied; the services and the pane keep their state.
        mListeners.clear();
    }

    public void setSystem(String system)
    {
        // System, theme and client are only stored as client properties of the panel.
        putClientProperty("system", system);
    }

    public void setTheme(String theme)
    {
        putClientProperty("theme", theme);
    }

    public void setClient(String client)
    {
        putClientProperty("client", client);
    }

    public void setGuiScriptService(GuiScriptServiceI guiScriptService)
    {
        mGuiScriptService = guiScriptService;
    }

    public GuiScriptServiceI getGuiScriptService()
    {
        return mGuiScriptService;
    }

    public GuiScriptEventI fireValueChanges()
    {
        return null;
    }
}
