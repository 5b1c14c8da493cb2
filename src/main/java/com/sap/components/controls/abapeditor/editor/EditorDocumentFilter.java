/*
 * DocumentFilter that, once attach installs it on the document, reports each insert, removal and
 * replacement to a text change handler before passing it on. Replacements, which include typed
 * text, are also checked for editability, and a newline gets the indent from the indent getter
 * appended while a tab is replaced by the tab getter's text.
 */
package com.sap.components.controls.abapeditor.editor;

import com.sap.components.controls.abapeditor.protectedlines.IsEditableI;
import com.sap.components.controls.abapeditor.script.TextChangeScriptEntryHandlerI;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

public class EditorDocumentFilter extends DocumentFilter implements EditorAwtListenerI 
{		
	private EditorDocumentFilterGetterI mNewLineIndentGetter;
	private EditorDocumentFilterGetterI mTabGetter;
	private IsEditableI mIsEditable;
	private EditorDocument mDocument;
	private TextChangeScriptEntryHandlerI mTextChangeHandler;
	
	public EditorDocumentFilter(
			EditorDocument document,
			EditorDocumentFilterGetterI newLineIndentGetter,
			EditorDocumentFilterGetterI tabGetter,
			IsEditableI isEditable,
			TextChangeScriptEntryHandlerI textChangeHandler) 
	{
		mNewLineIndentGetter = newLineIndentGetter;
		mTabGetter = tabGetter;
		mDocument = document;
		mIsEditable = isEditable;
		mTextChangeHandler = textChangeHandler;
	}
	
	@Override
	public void attach() 
	{
		mDocument.setDocumentFilter(this);
	}
	@Override
	public void detach() 
	{
		mDocument.setDocumentFilter(null);
	}

	@Override
	public void insertString(FilterBypass fb, int offset, String text, AttributeSet attr) throws BadLocationException
	{
		// Inserts are reported unchanged; the document's insertString override has already checked
		// editability before the filter is reached.
		mTextChangeHandler.onInsert(offset, text);
		super.insertString(fb, offset, text, attr);
	}
	@Override
	public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException 
	{
		// Replacements reach the filter bypass without going through the document's insertString
		// and remove overrides, so editability is checked here; a rejected replace changes nothing
		// and reports nothing.
		if (!mIsEditable.is(offset, length))
			return;

		StringBuilder builder = new StringBuilder();
		
		switch (text)
		{
			// Typing Enter at offset 20 with an indent getter returning two spaces inserts a
			// newline followed by two spaces.
			case ("\n") -> 
			{
				builder.append(text);
				builder.append(mNewLineIndentGetter.get(offset));
			}
	
			case ("\t") -> builder.append(mTabGetter.get(offset));
	
			default -> builder.append(text);
		}
		
		String finalText = builder.toString();

		// The removal is reported before the insertion, the same order in which the replace
		// applies them; replacing 5 selected characters with empty text reports only the removal.
		if (length > 0)
			mTextChangeHandler.onRemove(offset, length); 
		
		if (!finalText.isEmpty())
			mTextChangeHandler.onInsert(offset, finalText);

		super.replace(fb, offset, length, finalText, attrs);
	}
	@Override
	public void remove(FilterBypass fb, int offset, int length) throws BadLocationException 
	{
		// Removals reach here through the document's remove override, which has already applied
		// its editability checks.
		mTextChangeHandler.onRemove(offset, length);
		super.remove(fb, offset, length);
	}
}
