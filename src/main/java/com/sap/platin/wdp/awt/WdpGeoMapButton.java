package com.sap.platin.wdp.awt;

import java.awt.Dimension;

import javax.swing.Icon;

/**
 * A navigation button on the border of a geographical map. The position tells the edge it sits
 * on: the first digit is the row (1 bottom, 2 middle, 3 top), the second the column (1 left,
 * 2 center, 3 right); its delegate draws the button's shape and icon for that position.
 */
public class WdpGeoMapButton extends WdpAbstractHTMLJButton {
	private static final String uiClassID = "WdpGeoMapButtonUI";

	private static final Dimension EDGE_BUTTON_SIZE = new Dimension(20, 20);
	private static final Dimension VERTICAL_BUTTON_SIZE = new Dimension(10, 20);
	private static final Dimension HORIZONTAL_BUTTON_SIZE = new Dimension(20, 10);

	private final int mButtonPosition;

	public WdpGeoMapButton(int buttonPosition, Icon icon) {
		mButtonPosition = buttonPosition;
		setIcon(icon);
	}

	public String getUIClassID() {
		return uiClassID;
	}

	public int getButtonPosition() {
		return mButtonPosition;
	}

	/**
	 * The size of a corner button for the icon, or the default size if there is no icon.
	 */
	public static Dimension getEdgeButtonSize(Icon icon) {
		return icon == null ? new Dimension(EDGE_BUTTON_SIZE) : new Dimension(icon.getIconWidth(), icon.getIconHeight());
	}

	/**
	 * The size of a button on the left or right edge; it keeps a gap of one pixel around the icon.
	 */
	public static Dimension getVerticalButtonSize(Icon icon) {
		return icon == null ? new Dimension(VERTICAL_BUTTON_SIZE) : new Dimension(icon.getIconWidth() + 2, icon.getIconHeight() + 2);
	}

	/**
	 * The size of a button on the top or bottom edge; it keeps a gap of one pixel around the icon.
	 */
	public static Dimension getHorizontalButtonSize(Icon icon) {
		return icon == null ? new Dimension(HORIZONTAL_BUTTON_SIZE) : new Dimension(icon.getIconWidth() + 2, icon.getIconHeight() + 2);
	}
}
