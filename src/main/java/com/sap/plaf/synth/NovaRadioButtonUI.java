/*
 * Supplies the radio-button delegate, which loads its font from a key built on the look-and-feel's
 * prefix and drops the arrow-key navigation between buttons so that focus moves only by traversal
 * keys. It hides the icon for the "RowSelectionButton" flavour and plays an alert sound on every
 * action. Painting runs the superclass first, then hands the focus indicator to the shared focus
 * paint manager, which can call getFocusRect for the icon-plus-text area. The delegate registers
 * itself as an ActionListener in installListeners and removes itself in uninstallListeners, so the
 * two calls stay paired.
 */
package com.sap.plaf.synth;

import com.sap.plaf.common.Alert;
import com.sap.plaf.common.LookAndFeelUtil;
import com.sap.plaf.common.UIUtils;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JRadioButton;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

public class NovaRadioButtonUI extends SynthRadioButtonUI implements FocusAnmationI, NovaFocusRectI, ActionListener {

	/**
	 * Key returned by getFontName, so that NovaFontUpdater applies the same font on install and
	 * again on property changes.
	 */
	public final static String FONTNAME = TradeshowPlusLookAndFeel.getFontPrefix() + "RadioButton.font";

	public static ComponentUI createUI(JComponent c) {
		return new NovaRadioButtonUI();
	}

	protected void installDefaults(AbstractButton b) {
		super.installDefaults(b);
		b.setFocusPainted(true);
		NovaFontUpdater.updateFont(b, getFontName());
		// Copies the per-look-and-feel focus inset into a client property so other painting code
		// can read it from the button itself.
		b.putClientProperty("focusInsetValue", UIManager.get(getPropertyPrefix()
				+ "focusInsetValue"));
	}

	protected void uninstallDefaults(AbstractButton b) {
		super.uninstallDefaults(b);
	}

	protected void installListeners(AbstractButton b) {
		super.installListeners(b);
		b.addActionListener(this);
	}

	protected void installKeyboardActions(AbstractButton b) {
		super.installKeyboardActions(b);

		// Removes the "Previous"/"Next" actions and the arrow-key bindings the superclass
		// installs, so arrows no longer move selection inside a group, and keeps Tab-style
		// traversal enabled.
		b.setFocusTraversalKeysEnabled(true);
		b.getActionMap().remove("Previous");
		b.getActionMap().remove("Next");
		b.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).remove(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0));
		b.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).remove(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0));
		b.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).remove(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0));
		b.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).remove(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0));

	}

	protected void uninstallListeners(AbstractButton b) {
		super.uninstallListeners(b);
		b.removeActionListener(this);
	}

	protected String getFontName() {
		return FONTNAME;
	}

	public void propertyChange(PropertyChangeEvent e) {
		super.propertyChange(e);
		// Lets the font updater react to the same event, so the font key is applied again when a
		// relevant property changes.
		NovaFontUpdater.propertyChange(e, getFontName());
	}

	protected Icon getIcon(AbstractButton b) {

		// The row-selection flavour gets no icon at all; otherwise an explicitly set icon wins and
		// the default radio icon is only a fallback.
		if ("RowSelectionButton".equals(b.getClientProperty("flavour"))) {
			return null;
		} else {
			Icon icon = super.getIcon(b);
			if (icon == null) {
				return getDefaultIcon(b);
			} else {
				return icon;
			}
		}
	}

	protected boolean isReadOnly(JComponent c) {
		if ("readonly".equals(c.getClientProperty("flavour"))) {
			return true;
		}
		return false;
	}

	protected void paint(SynthContext context, Graphics g) {
		UIUtils.updateRenderingHints(g);
		super.paint(context, g);

		// focusPainted is forced true in installDefaults, so in practice the focus indicator
		// follows only hasFocus.
		if (((AbstractButton) context.getComponent()).isFocusPainted() && context.getComponent().hasFocus()) {
			paintFocus(g, context.getComponent());
		}
	}

	protected void paintFocus(Graphics g, JComponent comp) {
		NovaFocusPaintManager.getCurrentManager().checkFocusedComponent(comp);
	}

	/**
	 * Focus animation is expressed through the model's rollover flag, reusing the rollover look.
	 */
	public void setFocusAnimated(boolean animate, JComponent comp) {
		AbstractButton b = (AbstractButton) comp;
		b.getModel().setRollover(animate);
	}

	public Rectangle getFocusRect(JComponent co) {
		JRadioButton comp = (JRadioButton) co;
		// Width covers icon, gap and text: an icon 13 wide, gap 4 and text 50 wide give 67, with
		// the full button height. The gap counts only when both an icon and text exist.
		int iconWidth = getIcon(comp) != null ? getIcon(comp).getIconWidth() : 0;
		int gap = iconWidth > 0 && comp.getText() != null ? comp.getIconTextGap() : 0;

		FontMetrics fm = comp.getFontMetrics(comp.getFont());
		int textWidth = comp.getText() != null ? SwingUtilities.computeStringWidth(fm, comp.getText()) : 0;
		if (co.getComponentOrientation().isLeftToRight()) {
			Rectangle focusRect = new Rectangle(0, 0, iconWidth + gap + textWidth, comp.getHeight());
			// The rectangle starts at the button origin and is converted to screen coordinates for
			// the focus manager.
			return LookAndFeelUtil.getScreenBoundsFromParent(comp, focusRect);
		} else {
			System.err.println("NovaRadioButtonUI.getFocusRect RTL please calc");
			return co.getBounds();
		}
	}

	public void actionPerformed(ActionEvent e) {
		// Fires for every action, whether from mouse, keyboard or doClick.
		Alert.sound03.playSound();
	}

}
