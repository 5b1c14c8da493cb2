/*
 * A pattern with a raster of colour indexes; getType gives 0 every time.
 */
package com.briviVex.graphics;

public class ICPattern {

	public ICRaster patternRaster;

	public int getType() {
		return 0;
	}
}
