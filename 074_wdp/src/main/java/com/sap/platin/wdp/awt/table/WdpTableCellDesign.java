/*
 * Caches one WdpDynamicColor per table cell design, keyed by a prefix plus the design's string
 * form; getColor builds each entry on first request and reuses it, and updateUIResources empties
 * the cache so later requests build new colors.
 */
package com.sap.platin.wdp.awt.table;

import com.sap.platin.wdp.api.Standard.TableCellDesign;
import com.sap.platin.wdp.plaf.common.WdpDynamicColor;

import java.awt.Color;
import java.util.HashMap;

/**
 * Helper class to provide UR derived <code>Color</code>s
 * for table cell designs.
 */
public class WdpTableCellDesign
{
    public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_wdp/com/sap/platin/wdp/awt/table/WdpTableCellDesign.java#2 $";

    
    private static String kUrString = "Ur.TableCellDesign.";
    /**
     * Stays null until the first getColor call, so an earlier updateUIResources does nothing.
     */
    private static HashMap<String, Color> instanceTable = null;
    
    // returns an instance of the desired cell color
    public static Color getColor(TableCellDesign design) {
        if (instanceTable == null) {
            instanceTable = new HashMap<String, Color>();
        }
        
        String urdesign = kUrString + design.toString();
        Color color = instanceTable.get(urdesign);
        // A missing key is built and stored, so repeated calls for one design return the same
        // Color object until the cache is cleared.
        if (color == null) {
            // create instance
            color = new WdpDynamicColor(null, urdesign);
            instanceTable.put(urdesign, color);
        }

        return color;
    }
    
    public static void updateUIResources() {
        if (instanceTable != null) {
            instanceTable.clear();
        }
    }
}
