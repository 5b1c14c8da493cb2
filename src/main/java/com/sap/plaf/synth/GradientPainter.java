/*
 * Fills panel backgrounds with a vertical gradient from white to light blue, then draws a cached
 * pattern of white pixels over it. All instances share one static pattern image, which is rebuilt
 * larger when a panel outgrows it.
 */
package com.sap.plaf.synth;

import com.sap.platin.trace.T;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class GradientPainter extends SynthPainter {

    static BufferedImage bufImg;

    static int height = 1300, width = 2200;

    @Override
    public void paintPanelBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {

	// creating a buffered image with a pattern of short white lines.
	if (bufImg == null || w > width || h > height) {
	    // An oversized dimension grows to the request plus 200: h 1400 against height 1300 gives
	    // 1600. A dimension that still fits is kept.
	    height = height < h ? height = h + 200 : height;
	    width = width < w ? width = w + 200 : width;
	    bufImg = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);

	    Graphics2D gImg = bufImg.createGraphics();

	    gImg.setColor(Color.white);
	    // Each pass adds 5 (i += 4, then i++), so the pattern tile repeats every 5 pixels in both
	    // directions.
	    for (int i = 0; i < height - 1; i += 4, i++)
		for (int j = 0; j < width - 1; j += 4, j++) {

		    gImg.drawLine(j, i, j + 1, i);
		    gImg.drawLine(j, i + 1, j, i + 1);

		    gImg.drawLine(j + 4, i + 1, j + 4, i + 1);
		    gImg.drawLine(j + 3, i + 2, j + 4, i + 2);
		    gImg.drawLine(j + 2, i + 3, j + 3, i + 3);
		    gImg.drawLine(j + 1, i + 4, j + 2, i + 4);
		}
	}
	// When the NOGRAD trace key reports true, nothing is painted.
	if (!T.race("NOGRAD")) {

	    Graphics2D g2 = (Graphics2D) g;

	    GradientPaint grdp = new GradientPaint(x, y, Color.WHITE, x, y + h, new Color(205, 229, 243, 255));

	    g2.setPaint(grdp);
	    g2.fillRect(x, y, w, h);

	    g2.drawImage(bufImg, x, y, null);
	}

    }
}
