/*
 * Checks the Blue Crystal theme of the Tradeshow Plus look and feel: the colours components paint
 * and report, the state-dependent colours of a button's style, the selection colours of tree and
 * table renderers, and the splitting of an overlong popup menu. The look and feel is installed
 * once on the event dispatch thread before all tests and the cross-platform one is restored after
 * them. Each test does its Swing work inside invokeAndWait.
 */
package com.sap.plaf.synth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.tree.DefaultTreeCellRenderer;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TradeshowPlusLookAndFeelTest {

	@BeforeAll
	static void install() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			try {
				// the design the program starts in
				UIManager.put("lookAndFeel", "Blue Crystal");
				UIManager.setLookAndFeel(new TradeshowPlusLookAndFeel());
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
	}

	@AfterAll
	static void reset() throws Exception {
		UIManager.put("lookAndFeel", null);
		UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
	}

	/**
	 * Paints the component into a 120 by 40 RGB image and returns the colour at (x, y). The
	 * component is sized first because it is not in a shown window and has no size of its own to
	 * paint into.
	 */
	private static int paintedPixel(JComponent c, int x, int y) {
		c.setSize(120, 40);
		BufferedImage img = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
		c.paint(img.getGraphics());
		// Masking off the top byte lets the result compare with a plain 0xRRGGBB literal.
		return img.getRGB(x, y) & 0xffffff;
	}

	@Test
	void windowsPaintInTheColoursOfTheThemeFile() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			JPanel panel = new JPanel();
			JButton button = new JButton("OK");
			JTextField field = new JTextField(5);
			panel.add(button);
			panel.add(field);
			// BlueCrystal/sigtheme.xml: background 0xDFEBF5, fields white
			assertEquals("Blue Crystal", UIManager.getLookAndFeel().getName());
			// Pixel (1, 1) lies in the panel's own background.
			assertEquals(0xDFEBF5, paintedPixel(panel, 1, 1));
			// The theme gives the panel a LockableColor rather than a plain Color.
			assertTrue(panel.getBackground() instanceof LockableColor);
			assertTrue(button.getUI() instanceof NovaButtonUI);
			assertEquals(Color.white, field.getBackground());
		});
	}

	@Test
	void theStateOfTheButtonSelectsTheColourOfTheState() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			JButton button = new JButton("OK");
			// The context carries the component state the style looks colours up by, so one style
			// can be asked for several states without moving the mouse or disabling the button.
			SynthContext context = ((NovaButtonUI) button.getUI()).getContext(button);
			SynthStyle style = context.getStyle();
			// ENABLED together with MOUSE_OVER is the hover state; the RGB value is masked as in
			// paintedPixel.
			context.setComponentState(SynthConstants.ENABLED | SynthConstants.MOUSE_OVER);
			assertEquals(0xE8F1FA, style.getColor(context, ColorType.BACKGROUND).getRGB() & 0xffffff);
			context.setComponentState(SynthConstants.DISABLED);
			assertEquals(0x8C8C8C, style.getColor(context, ColorType.TEXT_FOREGROUND).getRGB() & 0xffffff);
			// a colour the application set wins over the theme
			button.setBackground(Color.red);
			context.setComponentState(SynthConstants.ENABLED);
			// After setBackground the ENABLED lookup returns that very Color object, not a theme
			// colour that happens to be red.
			assertEquals(Color.red, style.getColor(context, ColorType.BACKGROUND));
		});
	}

	@Test
	void aSelectedTreeOrListEntryKeepsItsTextReadable() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// the logon pad's entry renderer draws a selected entry in the unselected text colour
			JTree tree = new JTree();
			DefaultTreeCellRenderer renderer = (DefaultTreeCellRenderer) tree.getCellRenderer();
			// The renderer is prepared as a selected, collapsed leaf in row 0 without focus; the
			// next line then replaces its foreground.
			renderer.getTreeCellRendererComponent(tree, "Entry", true, false, true, 0, false);
			renderer.setForeground(renderer.getTextNonSelectionColor());
			// BlueCrystal/sigtheme.xml: a selected item on 0xB3CFEA, as lists and tables
			assertEquals(0xB3CFEA, paintedPixel(renderer, 100, 20));
			// the list view's renderer: a selected row's text in the theme's selected text colour
			JTable table = new JTable(1, 1);
			// The cell is asked for as selected without focus at row 0, column 0; its foreground
			// has to be black on the selected background.
			Component cell = new DefaultTableCellRenderer().getTableCellRendererComponent(table, "Entry", true, false, 0, 0);
			assertEquals(0x000000, cell.getForeground().getRGB() & 0xFFFFFF);
		});
	}

	@Test
	void aTooLongMenuWhoseRestHoldsNoMenuItemStaysWhole() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			JPopupMenu popup = new JPopupMenu();
			popup.add(new JMenuItem("A"));
			popup.add(new JMenuItem("B"));
			popup.addSeparator();
			popup.addSeparator();
			// the split index of a menu taller than the screen falls on the separators
			((NovaPopupMenuUI) popup.getUI()).splitMenu(2);
			// All four children stay in this popup, and B keeps index 1, so nothing was split off
			// into a second menu.
			assertEquals(4, popup.getComponentCount());
			assertEquals("B", ((JMenuItem) popup.getComponent(1)).getText());
		});
	}
}
