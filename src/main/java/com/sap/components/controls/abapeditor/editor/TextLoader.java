/*
 * Caches the text last pulled from a data provider, fetching it through the editor's data-provider
 * handler on load and clearing it to null on reset.
 */
package com.sap.components.controls.abapeditor.editor;

import com.sap.guiservices.dataprovider.GuiDataProviderI;

public class TextLoader implements TextLoaderI 
{
	private EditorI mEditor;
	private String mText;

	public TextLoader(EditorI editor)
	{
		mEditor = editor;
		// Starts with no text, so getText returns null until load is called.
		reset();
	}

	/**
	 * @see com.sap.components.controls.abapeditor.editor.TextLoaderI#getText()
	 */
	@Override
	public String getText() {
		return mText;
	}

	/**
	 * @see com.sap.components.controls.abapeditor.editor.TextLoaderI#load(GuiDataProviderI)
	 */
	@Override
	public String load(GuiDataProviderI dataProvider) {
		mText =  mEditor.getDataProviderHandler().getTextFromDataProvider(dataProvider);
		return mText;
	}

	/**
	 * @see com.sap.components.controls.abapeditor.editor.TextLoaderI#reset()
	 */
	@Override
	public void reset() {
		mText = null;
	}
}
