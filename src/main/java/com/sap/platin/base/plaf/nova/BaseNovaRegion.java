/*
 * Defines the two indicator subregions used by the choice button UI and makes this class known to
 * Region when the class loads. updateAdditionalRegions adds both to a caller's name-to-region map
 * under the same names the regions were created with. Instances hold a required name and a
 * subregion flag. A constructor given a UI string also stores the instance in uiToRegionMap under
 * that string, which getRegion queries with a component's UI class ID. Lower-case names are cached
 * per instance in a shared map.
 */
package com.sap.platin.base.plaf.nova;

import com.sap.plaf.synth.Region;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.UIDefaults;

public class BaseNovaRegion {

    // Custom Regions
    protected final static Map uiToRegionMap = new HashMap();
    private static final Map lowerCaseNameMap = new HashMap();

    public static final Region BUTTONCHOICE_ACTIONINDICATOR = new Region("ActionIndicator", true);
    public static final Region BUTTONCHOICE_CHOICEINDICATOR = new Region("ChoiceIndicator", true);

    /**
     * Unique identifier of the region type.
     */
    private String name;
    /**
     * Is this a subregion?
     */
    private boolean subregion;

    static {
        Region.addRegionClass(BaseNovaRegion.class.getName());
    }

    static Region getRegion(JComponent c) {
        return (Region)uiToRegionMap.get(c.getUIClassID());
    }

    public static void registerUIs(UIDefaults table) {
        uiToRegionMap.keySet().iterator();
    }

    public static void initialize() {
    }

    /**
     * With only a name the region counts as a subregion and is not registered for any UI.
     */
    public BaseNovaRegion(String name) {
        this(name, null, true);
    }

    public BaseNovaRegion(String name, String ui) {
        // With a UI string the region is not a subregion and is registered under that string.
        this(name, ui, false);
    }

    protected BaseNovaRegion(String name, String ui, boolean subregion) {
        if (name == null) {
            throw new NullPointerException(
                "You must specify a non-null name");
        }
        this.name = name;
        if (ui != null) {
            uiToRegionMap.put(ui, this);
        }
        this.subregion = subregion;
    }

    public static void updateAdditionalRegions(Map<String, Region> map) {

    // choicebuttons
    map.put("ActionIndicator",BaseNovaRegion.BUTTONCHOICE_ACTIONINDICATOR);
    // Keys match the names passed to the Region constants, so lookups by region name find them.
    map.put("ChoiceIndicator",BaseNovaRegion.BUTTONCHOICE_CHOICEINDICATOR);
    }

    public boolean isSubregion() {
        return subregion;
    }

    public String getName() {
        return name;
    }

     String getLowerCaseName() {
        // Access is synchronized because a plain HashMap is shared by all instances. Locale.US
        // keeps the lower-casing independent of the default locale; Turkish dotless i is the usual
        // example.
        synchronized(lowerCaseNameMap) {
            String lowerCaseName = (String)lowerCaseNameMap.get(this);
            if (lowerCaseName == null) {
                lowerCaseName = getName().toLowerCase(Locale.US);
                lowerCaseNameMap.put(this, lowerCaseName);
            }
            return lowerCaseName;
        }
    }

    public String toString() {
        return name;
    }

}
