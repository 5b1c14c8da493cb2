package com.sap.platin.wdp.awt;

import java.awt.Dimension;

/**
 * A view that computes its size from the width and height its element asks for.
 */
public interface WdpComponentSizeI {
	Dimension getWdpSize(int width, int height);
}
