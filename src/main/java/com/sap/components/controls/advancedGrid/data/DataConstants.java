/*
 * Sizes for fixed-length char buffers allocated by the grid's table-line classes.
 */
package com.sap.components.controls.advancedGrid.data;

public class DataConstants {

	/**
	 * Read at construction, so changing it affects only later-created lines.
	 */
	public static int rowColIDLength = 33;
	public static int cellValueLength = 128;

	public static int totalExpanderImageSize = 17;
}
