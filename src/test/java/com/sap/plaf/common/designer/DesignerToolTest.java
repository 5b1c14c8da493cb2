/*
 * Runs DesignerTool on theme files copied from its resources into the working directory. It checks
 * the tree and the part rectangles the tool reads, then selects a part by dragging, moves it,
 * saves, and reads the saved theme.xml back. The test is skipped when any of these files or
 * sapfront2.png already exists there, so it never overwrites them. The finally block deletes them
 * all, sapfront2.png included.
 */
package com.sap.plaf.common.designer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.Test;

class DesignerToolTest {
	// the designer reads these from its working directory; the build puts them beside its classes
	private static final String[] FILES = { "bluecrystaltotheme.xml", "theme.xml", "sapfront.png", "colors.png" };

	@Test
	void theDesignerShowsTheThemeAndSavesAMovedPart() throws Exception {
		for (String f : FILES) {
			assumeFalse(new File(f).exists(), f + " exists in the working directory");
		}
		assumeFalse(new File("sapfront2.png").exists(), "sapfront2.png exists in the working directory");
		try {
			for (String f : FILES) {
				try (java.io.InputStream in = DesignerTool.class.getResourceAsStream(f)) {
					Files.copy(in, new File(f).toPath());
				}
			}
			SwingUtilities.invokeAndWait(() -> {
				DesignerTool tool = new DesignerTool();
				JTree tree = tool.getXMLTree();
				// The root's first child is the theme, and its second child is the Button/Standard
				// element, whose rectangle is at 4,4 and 60 by 20.
				DefaultMutableTreeNode theme = (DefaultMutableTreeNode) ((DefaultMutableTreeNode) tree.getModel().getRoot()).getChildAt(0);
				assertTrue(theme.getChildAt(1).toString().contains("ID=\"Button/Standard\""));
				assertEquals(new Rectangle(4, 4, 60, 20), tool.getThemeDataMap().get("Button/Standard").getRectangle());
				assertEquals(200, tool.getSapfrontImage().getWidth());

				// Showing Field/Input highlights its rectangle, at 4,30 and 120 wide by 18 high.
				tool.showTreeElementinSapfront("Field/Input");
				assertEquals(new Rectangle(4, 30, 120, 18), DesignerTool.getHighlightedElementRect());

				// The 70 by 26 drag box from 0,0 encloses Button/Standard (x 4 to 64, y 4 to 24)
				// but not Field/Input, which starts at y 30.
				tool.setDraggedRect(new Rectangle(0, 0, 70, 26));
				tool.encloseDragRect();
				assertEquals(Collections.singleton("Button/Standard"), tool.getEnclosedThemeDataMap().keySet());
				tool.setMoveMode(true);
				// A total move of 5,1 shifts the enclosed part: l 4+5=9, t 4+1=5, r 4+60+5=69, b
				// 4+20+1=25, as the saved attributes check, while Field/Input keeps l 4, t 30, r
				// 124, b 48.
				tool.setTotalMove(new Point(5, 1));
				tool.saveMove();
				tool.saveFiles();
			});
			String saved = new String(Files.readAllBytes(new File("theme.xml").toPath()), "UTF-8");
			assertTrue(saved.contains("ID=\"Button/Standard\" l=\"9\" t=\"5\" r=\"69\" b=\"25\" url=\"UA:1\""), saved);
			assertTrue(saved.contains("ID=\"Field/Input\" l=\"4\" t=\"30\" r=\"124\" b=\"48\""), saved);
		} finally {
			for (String f : FILES) {
				new File(f).delete();
			}
			new File("sapfront2.png").delete();
		}
	}
}
