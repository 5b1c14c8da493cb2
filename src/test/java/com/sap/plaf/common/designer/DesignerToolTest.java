package com.sap.plaf.common.designer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import javax.imageio.ImageIO;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.Test;

class DesignerToolTest {
	// the designer reads these from the working directory
	private static final String[] FILES = { "bluecrystaltotheme.xml", "theme.xml", "sapfront.png", "sapfront2.png" };
	private static final String THEME = "<Theme>\n"
			+ "<Fragment Index=\"1\" ID=\"Button/Standard\" l=\"2\" t=\"3\" r=\"12\" b=\"8\" url=\"UA:1\"/>\n"
			+ "<Fragment Index=\"2\" ID=\"Field/Input\" l=\"20\" t=\"0\" r=\"30\" b=\"10\" url=\"UA:1\"/>\n" + "</Theme>\n";

	@Test
	void theDesignerShowsTheThemeAndSavesAMovedPart() throws Exception {
		for (String f : FILES) {
			assumeFalse(new File(f).exists(), f + " exists in the working directory");
		}
		try {
			Files.write(new File("bluecrystaltotheme.xml").toPath(), THEME.getBytes("UTF-8"));
			Files.write(new File("theme.xml").toPath(), THEME.getBytes("UTF-8"));
			ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_ARGB), "png", new File("sapfront.png"));
			SwingUtilities.invokeAndWait(() -> {
				DesignerTool tool = new DesignerTool();
				JTree tree = tool.getXMLTree();
				DefaultMutableTreeNode theme = (DefaultMutableTreeNode) ((DefaultMutableTreeNode) tree.getModel().getRoot()).getChildAt(0);
				assertTrue(theme.getChildAt(0).toString().contains("ID=\"Button/Standard\""));
				assertEquals(new Rectangle(2, 3, 10, 5), tool.getThemeDataMap().get("Button/Standard").getRectangle());

				tool.showTreeElementinSapfront("Field/Input");
				assertEquals(new Rectangle(20, 0, 10, 10), DesignerTool.getHighlightedElementRect());

				tool.setDraggedRect(new Rectangle(0, 0, 15, 10));
				tool.encloseDragRect();
				assertEquals(Collections.singleton("Button/Standard"), tool.getEnclosedThemeDataMap().keySet());
				tool.setMoveMode(true);
				tool.setTotalMove(new Point(5, 1));
				tool.saveMove();
				tool.saveFiles();
			});
			String saved = new String(Files.readAllBytes(new File("theme.xml").toPath()), "UTF-8");
			assertTrue(saved.contains("ID=\"Button/Standard\" l=\"7\" t=\"4\" r=\"17\" b=\"9\" url=\"UA:1\""), saved);
			assertTrue(saved.contains("ID=\"Field/Input\" l=\"20\" t=\"0\" r=\"30\" b=\"10\""), saved);
		} finally {
			for (String f : FILES) {
				new File(f).delete();
			}
		}
	}
}
