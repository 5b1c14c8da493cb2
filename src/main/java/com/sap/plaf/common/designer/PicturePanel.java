package com.sap.plaf.common.designer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * The picture of the theme (sapfront) at the zoom of the designer, with the highlighted theme
 * element (red), the dragged or moved rectangle (blue) and the pixels of the search colour
 * (magenta) drawn over it.
 */
public class PicturePanel extends JPanel {
	private static final long serialVersionUID = 1L;
	private boolean mHighlight;

	public PicturePanel(Handler handler) {
		addMouseListener(handler);
		setBackground(Color.white);
	}

	public void setHighlight(boolean highlight) {
		mHighlight = highlight;
	}

	public boolean isHighlight() {
		return mHighlight;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		DesignerTool tool = DesignerTool.getDesignerTool();
		if (tool == null) {
			return;
		}
		int scale = tool.getScaling();
		BufferedImage image = tool.getSapfrontImage();
		if (image != null) {
			g.drawImage(image, 0, 0, image.getWidth() * scale, image.getHeight() * scale, null);
			Color search = tool.getSearchColor();
			if (search != null) {
				g.setColor(Color.magenta);
				int rgb = search.getRGB() & 0xffffff;
				for (int y = 0; y < image.getHeight(); y++) {
					for (int x = 0; x < image.getWidth(); x++) {
						if ((image.getRGB(x, y) & 0xffffff) == rgb) {
							g.drawRect(x * scale, y * scale, Math.max(scale - 1, 1), Math.max(scale - 1, 1));
						}
					}
				}
			}
		}
		if (mHighlight) {
			paintRect(g, DesignerTool.getHighlightedElementRect(), scale, Color.red);
		}
		paintRect(g, tool.getEnclosedRect(), scale, Color.blue);
	}

	private static void paintRect(Graphics g, Rectangle r, int scale, Color color) {
		if (r != null && r.width > 0 && r.height > 0) {
			g.setColor(color);
			g.drawRect(r.x * scale, r.y * scale, r.width * scale - 1, r.height * scale - 1);
		}
	}
}
