package com.sap.components.controls.abapeditor.editor;

/**
 * The editor's translatable texts. The key is "AbapEditor." plus the constant name; the value is the
 * English text used when the host has no translation. Texts with parameters use
 * {@link java.text.MessageFormat} patterns.
 */
public enum EditorLanguageE {
	ActionAutocomplete("Complete"),
	ActionCopy("Copy"),
	ActionCut("Cut"),
	ActionFind("Find"),
	ActionFindNext("Find Next"),
	ActionFindPrevious("Find Previous"),
	ActionGoToLine("Go to Line"),
	ActionHelp("Help"),
	ActionLineDelete("Delete Line"),
	ActionLineDuplicate("Duplicate Line"),
	ActionLineMoveDown("Move Line Down"),
	ActionLineMoveUp("Move Line Up"),
	ActionLinesComment("Comment Lines"),
	ActionLinesCopy("Copy Lines"),
	ActionLinesCut("Cut Lines"),
	ActionLinesIndentDecrease("Decrease Indent"),
	ActionLinesIndentIncrease("Increase Indent"),
	ActionLinesUncomment("Uncomment Lines"),
	ActionPaste("Paste"),
	ActionRedo("Redo"),
	ActionStatusBarInfo("Status Bar Information"),
	ActionToLowerCase("Lower Case"),
	ActionToUpperCase("Upper Case"),
	ActionUndo("Undo"),
	ActionWordSelector("Select Word"),
	ContextSubEdit("Edit"),
	ContextSubFind("Find"),
	ContextSubFormat("Format"),
	ContextSubMore("More"),
	FindCaseSensitive("Case sensitive"),
	FindClose("Close"),
	FindNext("Find Next"),
	FindOptions("Options"),
	FindPrevious("Find Previous"),
	FindRegularExpression("Regular expression"),
	FindReplace("Replace"),
	FindReplaceAll("Replace All"),
	FindReplaceFind("Replace/Find"),
	FindWholeWord("Whole word"),
	FindWrapAround("Wrap around"),
	StatusBarCaretPosition("Ln {0}, Col {1}"),
	StatusBarScope("Scope");

	/** Translation key. */
	public final String key;

	/** English text. */
	public final String defaultText;

	EditorLanguageE(String defaultText) {
		this.key = "AbapEditor." + name();
		this.defaultText = defaultText;
	}
}
