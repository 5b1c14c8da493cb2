/*
 * Declares the two indicator regions used by the button-choice UI and makes them known to the
 * synth Region machinery. Loading the class registers its name through Region.addRegionClass, and
 * initialize exists only to trigger that loading. updateAdditionalRegions adds both constants to a
 * caller's name-to-region map under their names. Instances hold a name and a subregion flag, and a
 * constructor given a UI class ID records the instance in a shared map that getRegion reads by a
 * component's UI class ID.
 */
package com.sap.platin.base.plaf.nova;

import com.sap.plaf.synth.Region;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.UIDefaults;

public class BaseNovaRegion
{
    /**
     * Shared by every instance and keyed by UI class ID; filled only by constructors that receive
     * a non-null ID.
     */
    protected static final Map uiToRegionMap = new HashMap();

    /**
     * Cache of lower-cased names keyed by instance, guarded by synchronizing on the map itself.
     */
    private static final Map lowerCaseNameMap = new HashMap();

    public static final Region BUTTONCHOICE_ACTIONINDICATOR = new Region("ActionIndicator",true);
    
    public static final Region BUTTONCHOICE_CHOICEINDICATOR = new Region("ChoiceIndicator",true);
    
    //--------------------------------------------------------------------------------

    static {       
        Region.addRegionClass( BaseNovaRegion.class.getName() );
    }

    /**
     * Returns null when no instance was created for the component's UI class ID.
     */
    static Region getRegion(JComponent c) {
        return (Region)uiToRegionMap.get(c.getUIClassID());
    }

    /**
     * Registers nothing in the table.
     */
    public static void registerUIs(UIDefaults table)
    {
        uiToRegionMap.keySet().iterator();
    }
    
    //--------------------------------------------------------------------------------

    public static void initialize() {
        // nothing to do. 
        // ( but important to invoke, in order to get static init to work)
    }

    //--------------------------------------------------------------------------------    
    
    private String name;
    private boolean subregion;


    
    //--------------------------------------------------------------------------------
    public BaseNovaRegion (String name) {
        // The name-only form makes a subregion with no UI class ID, so nothing enters the shared
        // map.
        this(name, null, true);
    }

    public BaseNovaRegion (String name, String ui) {
        // Supplying a UI class ID makes a top-level region that getRegion can find.
        this(name, ui, false);
    }
    
    protected BaseNovaRegion (String name, String ui, boolean subregion) {
        if(name == null) {
            throw new NullPointerException("You must specify a non-null name");
        }
        this.name = name;
        if (ui != null) {
            // A later instance created with the same UI class ID replaces the earlier mapping.
            uiToRegionMap.put(ui, this);
        }
        this.subregion = subregion;
    }


    /** 
     * Add the "Region" defined by Nova to the map.
     * @param map a Stringmap
     *  */        
    public static void updateAdditionalRegions(Map<String, Region> map) {
        map.put("ActionIndicator",BUTTONCHOICE_ACTIONINDICATOR);
        map.put("ChoiceIndicator",BUTTONCHOICE_CHOICEINDICATOR); 
    }    
     
    public boolean isSubregion() {
        return subregion;
    }

    public String getName() {
        return name;
    }

    String getLowerCaseName() {
        synchronized (lowerCaseNameMap) {
            String lowerCaseName = (String)lowerCaseNameMap.get(this);
            // The lower-cased name is computed once per instance and served from the cache
            // afterwards.
            if (lowerCaseName == null) {
                lowerCaseName = getName().toLowerCase();
                lowerCaseNameMap.put(this, lowerCaseName);
            }
            return lowerCaseName;
        }
    }

    public String toString() {
        return name;
    }
}
