package com.sap.platin.wdp.awt.table;

import com.sap.platin.wdp.api.Standard.TableCellDesign;
import com.sap.platin.wdp.plaf.common.WdpDynamicColor;

import java.awt.Color;
import java.util.HashMap;

/**
 * Class which is used to define the UI resources colors for the various
 * table cell design.
 */
public class WdpTableCellDesign
{
    static final public String __PerforceId =
        "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/awt/" +
        "table/WdpTableCellDesign.java#1 $";

    private static String kUrString = "Ur.TableCellDesign.";

    /**
     * The map is created on first use and emptied by updateUIResources.
     */
    private static HashMap<String, Color> instanceTable = null;

    /**
     * @param design desired design.
     * @return the UIResource color value defined for the
     * desired cell design.
     */
    public static Color getColor(TableCellDesign design)
    {
	if (instanceTable == null) {
	    instanceTable = new HashMap<String, Color>();
	}

	// For example, a design whose toString is "X" uses the key "Ur.TableCellDesign.X".
	String urdesign = kUrString + design.toString();
	Color color = instanceTable.get(urdesign);
	if (color == null) {
	    // One color is kept per key, so repeated calls return the same instance.
	    color = new WdpDynamicColor (null, urdesign);
	    instanceTable.put(urdesign, color);
	}
	return color;
    }

    public static void updateUIResources()
    {
	if (instanceTable != null) {
	    // After clearing, the next getColor call creates new color objects.
	    instanceTable.clear();
	}
    }
}
