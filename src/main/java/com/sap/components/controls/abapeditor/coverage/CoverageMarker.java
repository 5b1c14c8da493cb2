/*
 * Paints coverage results into the pane's text: mark() takes the marks the getter holds and gives
 * each range the document's coverage-success or coverage-fail style. It does nothing unless the
 * pane holds a StyledDocument and the getter returns a list.
 */
package com.sap.components.controls.abapeditor.coverage;

import com.sap.components.controls.abapeditor.editor.EditorPane;
import com.sap.components.controls.abapeditor.style.StyleE;

import javax.swing.text.Style;
import javax.swing.text.StyledDocument;

/**
 * Gives covered ranges the coverage-success style and the others the coverage-fail style.
 */
public class CoverageMarker implements CoverageMarkerI {
	private EditorPane mPane;
	private CoverageMarksGetterI mMarksGetter;

	public CoverageMarker(EditorPane pane, CoverageMarksGetterI marksGetter) {
		mPane = pane;
		mMarksGetter = marksGetter;
	}

	@Override
	public void mark() {
		if (!(mPane.getDocument() instanceof StyledDocument) || mMarksGetter.get() == null) {
			return;
		}
		StyledDocument document = (StyledDocument) mPane.getDocument();
		Style success = document.getStyle(StyleE.CoverageSuccess.name());
		Style fail = document.getStyle(StyleE.CoverageFail.name());
		for (CoverageMarkI mark : mMarksGetter.get()) {
			Style style = mark.isCovered() ? success : fail;
			// Skips a mark whose style is not registered in the document or whose range runs past
			// the end, e.g. offset 90 with length 20 in a 100-character document.
			if (style != null && mark.getOffset() + mark.getLength() <= document.getLength()) {
				document.setCharacterAttributes(mark.getOffset(), mark.getLength(), style, false);
			}
		}
	}
}
