/*
 * Paints a check box as a square cut from a themed image, choosing one of six image entries from
 * the button model's enabled, pressed-and-armed and selected state. The square's side from
 * getControlSize is also the icon's width and height, so layout and painting agree.
 */
package com.sap.plaf.frog;

import com.sap.plaf.frog.hueshift.HueShiftTheme;
import com.sap.plaf.frog.util.ThemeData;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.io.Serializable;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.UIResource;

public class FrogCheckBoxIcon implements Icon, UIResource, Serializable {
	private final static int kDefaultCheckBoxSize = 15;
	/**
	 * Empty means the 15-pixel default; any other value is a UIManager key whose value must be an
	 * Integer.
	 */
	private String kCheckBoxSizeProperty = "";
	private HueShiftTheme mTheme = null;

	public FrogCheckBoxIcon(HueShiftTheme theme) {
		mTheme = theme;
	}

	public void reloadHueShiftDefaults() {
	}

	protected int getControlSize() {
		// A missing key yields null and a NullPointerException on unboxing; a value of another
		// type throws ClassCastException.
		return (kCheckBoxSizeProperty.length() == 0) ? kDefaultCheckBoxSize
				: ((Integer) UIManager.get(kCheckBoxSizeProperty)).intValue();
	}

	public void setControlSizeProperty(String p) {
		kCheckBoxSizeProperty = p;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		// The component must be a JCheckBox, or this cast throws ClassCastException.
		JCheckBox cb = (JCheckBox) c;
		ButtonModel model = cb.getModel();
		// A disabled box ignores pressed state and uses only the selected flag; an enabled one
		// uses the pressed images only while the mouse is both pressed and armed.
		if ((model.isEnabled())) {
			if (model.isPressed() && model.isArmed()) {
				if (model.isSelected()) {
					paintFroggyStyle2(g, cb, x, y, ThemeData.getImageData((JComponent) cb, "CButton.CF"));
				} else {
					paintFroggyStyle2(g, cb, x, y, ThemeData.getImageData((JComponent) cb, "CButton.UF"));
				}
			} else {
				if (model.isSelected()) {
					paintFroggyStyle2(g, cb, x, y, ThemeData.getImageData((JComponent) cb, "CButton.CE"));
				} else {
					paintFroggyStyle2(g, cb, x, y, ThemeData.getImageData((JComponent) cb, "CButton.UE"));
				}
			}
		} else {
			if (model.isSelected()) {
				paintFroggyStyle2(g, cb, x, y, ThemeData.getImageData((JComponent) cb, "CButton.CD"));
			} else {
				paintFroggyStyle2(g, cb, x, y, ThemeData.getImageData((JComponent) cb, "CButton.UD"));
			}
		}
	}

	private void paintFroggyStyle(Graphics g, Component c, int x, int y, Image box) {
		g.drawImage(box, x, y, getControlSize(), getControlSize(), null);
	}

	private void paintFroggyStyle2(Graphics g, JComponent c, int x, int y, FrogImageData imageData) {
		// Scales the imageData source rectangle into a size-by-size square: with size 15 at (4,2)
		// the destination corners are (4,2) and (19,17).
		g.drawImage(FrogLookAndFeel.getImageFromData(c, imageData), x, y, getControlSize() + x, getControlSize() + y,
				imageData.getLeft(), imageData.getTop(), imageData.getRight(), imageData.getBottom(), null);
	}

	@Override
	public int getIconWidth() {
		return getControlSize();
	}

	@Override
	public int getIconHeight() {
		return getControlSize();
	}
}
