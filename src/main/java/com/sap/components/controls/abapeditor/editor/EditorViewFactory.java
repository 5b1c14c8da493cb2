package com.sap.components.controls.abapeditor.editor;

import javax.swing.text.AbstractDocument;
import javax.swing.text.BoxView;
import javax.swing.text.ComponentView;
import javax.swing.text.Element;
import javax.swing.text.IconView;
import javax.swing.text.LabelView;
import javax.swing.text.ParagraphView;
import javax.swing.text.StyleConstants;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;

/**
 * Views for the source text. Lines never wrap: a line is as wide as its text and the scroll pane
 * scrolls horizontally.
 */
public class EditorViewFactory implements ViewFactory {

	/** A paragraph (source line) that does not wrap. */
	private static class LineView extends ParagraphView {
		LineView(Element element) {
			super(element);
		}

		@Override
		public void layout(int width, int height) {
			super.layout(Integer.MAX_VALUE / 2, height);
		}

		@Override
		public float getMinimumSpan(int axis) {
			return getPreferredSpan(axis);
		}
	}

	@Override
	public View create(Element element) {
		String kind = element.getName();
		if (kind != null) {
			if (kind.equals(AbstractDocument.ContentElementName)) {
				return new LabelView(element);
			} else if (kind.equals(AbstractDocument.ParagraphElementName)) {
				return new LineView(element);
			} else if (kind.equals(AbstractDocument.SectionElementName)) {
				return new BoxView(element, View.Y_AXIS);
			} else if (kind.equals(StyleConstants.ComponentElementName)) {
				return new ComponentView(element);
			} else if (kind.equals(StyleConstants.IconElementName)) {
				return new IconView(element);
			}
		}
		return new LabelView(element);
	}
}
