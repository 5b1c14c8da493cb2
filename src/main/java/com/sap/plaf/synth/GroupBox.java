package com.sap.plaf.synth;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicPanelUI;

public class GroupBox extends JPanel {

	public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/plaf/synth/GroupBox.java#1 $";

	private static final String uiClassID = "GroupBoxUI";

	private String mText = null;

	private int mTextGap = 0;

	private Color mColor = Color.black;

	private Insets mMargin;

	/**
	 * The Constructor takes no arguments and sets the client property
	 * "flavour" to "GroupBoxContainerWithLabel"
	 */
	public GroupBox() {
		// Set before updateUI so the installed UI already sees the flavour.
		putClientProperty("flavour", "GroupBoxContainerWithLabel");
		updateUI();
	}

	/**
	 * returns the UI class ID string of this GroupBox.
	 */
	@Override
	public String getUIClassID() {
		return uiClassID;
	}

	/**
	 * updates the UI of this GroupBox
	 */
	@Override
	public void updateUI() {

		// Without a "GroupBoxUI" entry the box gets a BasicPanelUI instead of going through the
		// UIManager lookup.
		if (UIManager.getString((getUIClassID())) != null) {
			setUI(UIManager.getUI(this));
		} else {
			setUI(new BasicPanelUI());
		}

	}

	/**
	 * sets the Margin of the GroupBox
	 * 
	 * @param margin
	 */
	public void setMargin(Insets margin) {
		// Only stores the margin. Nothing is revalidated or repainted here.
		mMargin = margin;
	}

	/**
	 * gets the Margin of the GroupBox
	 */
	public Insets getMargin() {
		return mMargin;
	}

	/**
	 * Sets the header text for this group box.
	 * <p>
	 * 
	 * @param text
	 *            text to set
	 */
	public void setText(String text) {
		final String oldText = mText;
		mText = text;

		// PropertyChangeSupport skips the event when old and new text are equal and non-null. The
		// repaint happens in any case.
		firePropertyChange("text", oldText, mText);
		repaint();
	}

	/**
	 * returns the header text of the GroupBox
	 */
	public String getText() {
		return mText;
	}

	/**
	 * Returns the gap between the header and the group box that should be
	 * applied.
	 * <p>
	 * 
	 * @return the gap between header and GroupBox in pixel
	 */
	public int getTextGap() {
		return mTextGap;
	}

	/**
	 * Sets the gap between the header and the group box that should be applied.
	 * <p>
	 * 
	 * @param textGap
	 *            the gap in pixel to set
	 */
	public void setTextGap(int textGap) {
		// Only stores the gap. There is no repaint or revalidate.
		this.mTextGap = textGap;
	}

	/**
	 * Returns the text color of the GroupBox
	 */
	@Override
	public Color getForeground() {
		// The color lives in mColor, not in JComponent's foreground. setForeground therefore fires
		// no property change and triggers no repaint.
		return mColor;
	}

	/**
	 * sets the text color of the GroupBox
	 */
	@Override
	public void setForeground(Color color) {
		mColor = color;
	}
}
