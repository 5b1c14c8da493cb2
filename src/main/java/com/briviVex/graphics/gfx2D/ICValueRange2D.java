/*
 * Holds three labels and an int selection, with no behaviour of its own.
 */
package com.briviVex.graphics.gfx2D;

import com.briviVex.graphics.ICLabel;

public class ICValueRange2D {

	public ICLabel labelMax;
	public ICLabel labelMin;
	public ICLabel labelOpt;
	public int selection;
}
