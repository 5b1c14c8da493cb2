/*
 * Paints the password field background according to focus and enabled state, and repaints on each
 * focus change so that the color switches at once. The field is held in mEditor from install
 * onward, so each instance serves a single field.
 */
package com.sap.plaf.frog;

import com.sap.plaf.frog.hueshift.SystemHueShift;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JComponent;
import javax.swing.JPasswordField;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPasswordFieldUI;

public class FrogPasswordFieldUI extends BasicPasswordFieldUI implements
		FocusListener {

	public static final String __PerforceId = "$Id:$";

	protected JPasswordField mEditor;

	public static ComponentUI createUI(JComponent c) {
		return new FrogPasswordFieldUI();
	}

	public void installUI(JComponent c) {
		super.installUI(c);
		c.setBackground(SystemHueShift.getColor(c,
				"PasswordField.background"));
		// paintBackground and both focus callbacks use mEditor, so they depend on installUI having
		// run first. A component that is not a JPasswordField fails this cast.
		mEditor = (JPasswordField) c;
		mEditor.addFocusListener(this);
	}

	public void uninstallUI(JComponent c) {
		super.uninstallUI(c);
		mEditor.removeFocusListener(this);
	}

	public void focusGained(FocusEvent e) {
		mEditor.repaint();
	}

	public void focusLost(FocusEvent e) {
		mEditor.repaint();
	}

	protected void paintBackground(Graphics g) {
		// A focused field uses "focusEnabledText" whether or not it is enabled; an unfocused one
		// takes the normal or inactive hue-shifted color.
		if (!mEditor.hasFocus()) {
			if (mEditor.isEnabled()) {
				g.setColor(SystemHueShift.getColor(mEditor,
						"PasswordField.background"));
			} else {
				g.setColor(SystemHueShift.getColor(mEditor,
						"PasswordField.inactiveBackground"));
			}
		} else {
			g.setColor(UIManager.getColor("focusEnabledText"));
		}
		Dimension d = mEditor.getSize();
		g.fillRect(0, 0, d.width, d.height);
	}

}
