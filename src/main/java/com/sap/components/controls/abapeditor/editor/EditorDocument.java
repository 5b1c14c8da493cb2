/*
 * Styled text document for the editor that refuses inserts and removals at positions the
 * IsEditableI check rejects, converts offsets to one-based line numbers, and keeps a token list
 * produced by running the lexer over the whole text. setDependencies must run before any edit,
 * because the insert and remove overrides call the editability check it supplies. The token list
 * is built on first request and rebuilt on each parse call; destroy disposes it and drops the
 * lexer, after which parse leaves it null.
 */
package com.sap.components.controls.abapeditor.editor;

import com.sap.components.controls.abapeditor.lexer.AbapEditorLexerI;
import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokensI;
import com.sap.components.controls.abapeditor.protectedlines.IsEditableI;
import com.sap.platin.trace.T;

import javax.swing.JEditorPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

public class EditorDocument extends DefaultStyledDocument
{
	private AbapEditorLexerI mLexer;
	private AbapEditorTokensI mTokenList;
	private IsEditableI mIsEditable;
	private PositionHandlerI mPositionHandler;

	public EditorDocument(JEditorPane pane, AbapEditorLexerI lexer)
	{
		mLexer = lexer;
	}

	public void clearDocument()
	{
		try
		{
			// Goes through the overridden remove, so nothing is deleted unless the whole range
			// passes the editability checks.
			this.remove(0, getLength());

			Element root = getDefaultRootElement();

			for(int i=0; i<root.getElementCount(); i++)
			{
				Element paragraph = root.getElement(i);
				int start = paragraph.getStartOffset();
				int end = paragraph.getEndOffset();

				AttributeSet attrs = paragraph.getAttributes();
				MutableAttributeSet newAttrs = new SimpleAttributeSet(attrs);

				newAttrs.removeAttribute(StyleConstants.Background);
				newAttrs.removeAttribute(StyleConstants.Foreground);
				newAttrs.removeAttribute(StyleConstants.Bold);
				newAttrs.removeAttribute(StyleConstants.FontFamily);
				newAttrs.removeAttribute(StyleConstants.FontSize);

				// Replaces the paragraph's character attributes with a copy lacking colours, bold,
				// font family and size, so none of these remain on the paragraphs left after the
				// removal.
				setCharacterAttributes(start, end-start, newAttrs, true);
			}
		}
		catch (BadLocationException e) {T.raceError("EditorDocument.clearDocument(): ", e);}
	}

	public void destroy() 
	{
		if (mTokenList != null)
			mTokenList.destroy();
		mLexer = null;
		mTokenList = null;
		mIsEditable = null;
		mPositionHandler = null;
	}
	
	public int getLine(int offset) throws BadLocationException 
	{
		if (offset < 0)
			throw new BadLocationException("[ERROR] Negative offset " + offset + "!", getLength());
		
		if (offset > getLength()) 
			throw new BadLocationException("[ERROR] Invalid offset " + offset + ", document length " + getLength() + "!", getLength());
		
		return getDefaultRootElement().getElementIndex(offset) + 1;
	}

	/**
	 * An empty document still has one paragraph, so this is at least 1.
	 */
	public int getLineCount()
	{
		return getDefaultRootElement().getElementCount();
	}

	/**
	 * Parses on first request; the result stays null once destroy has cleared the lexer.
	 */
	public AbapEditorTokensI getTokenList() 
	{
		if(mTokenList == null)
			parse();

		return mTokenList;
	}

	public void insertString(int line, int column, String text)
	{
		try 
		{
			// Columns are one-based: a line starting at offset 10 with column 3 gives offset 12.
			// Failures are traced, not thrown.
			int offset = mPositionHandler.getOffsetStartFromLine(line) + column - 1;
			insertString(offset, text, null);
		} 
		catch (BadLocationException e) 
		{
			T.raceError(String.format(
					"EditorDocument.insertString(): error while trying to insert '%s' string into line %d, column %d.", text, line, column), e);
		}
	}

	@Override
	public void insertString(int offset, String text, AttributeSet attributeSet) throws BadLocationException
	{
		// Text at a non-editable offset is silently dropped, with no exception.
		if (mIsEditable.is(offset))
			super.insertString(offset, text, attributeSet);
	}

	public void parse()
	{
		if(mLexer == null)
		{
			mTokenList = null;
			return;
		}

		try
		{
			// The full text is lexed on every call, not just the changed part.
			mTokenList = mLexer.parse(getText(0, this.getLength()));
		}
		catch (BadLocationException ex) {T.raceError("EditorDocument.parse(): Error when parsing", ex);}        
	}

	@Override
	public void remove(int offset, int length) throws BadLocationException
	{
		boolean isNextPositionEditable = true;
		
		// When offset is before the document end, the range shifted one position right, offset + 1
		// with length - 1, must also be editable; for offset 4, length 3 in a 10-character
		// document both is(4, 3) and is(5, 2) must hold. At the document end only the first check
		// runs.
		if (offset + 1 <= getLength())
			isNextPositionEditable = mIsEditable.is(offset + 1, length - 1);
		
		if (mIsEditable.is(offset, length) && isNextPositionEditable)
			super.remove(offset, length);
	}

	/**
	 * Must be called before any insert or remove; the position handler is taken from the editor.
	 */
	public void setDependencies(EditorI editor, IsEditableI isEditable) 
	{
		mPositionHandler = editor.getPositionHandler();
		mIsEditable = isEditable;
	}
}
