/*
 * Groups a value range's border, interior, three titles and 2D range; every field starts null.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.graphics.gfx2D.ICValueRange2D;

public class CHTAxisValueRange {

	public CHTBorder border;
	public Object borderOpt;
	public CHTInterior interior;
	public CHTAxisTitle titleMax;
	public CHTAxisTitle titleMin;
	public CHTAxisTitle titleOpt;
	public ICValueRange2D valueRange2D;
}
