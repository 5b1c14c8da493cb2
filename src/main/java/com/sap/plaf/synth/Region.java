/*
 * Names the rendering areas that Synth styles are bound to and maps UI class IDs to them, so a
 * delegate can find the region of its component by that ID. Each region built with a UI class ID
 * registers itself in a static map as it is constructed; subregions such as cells are built
 * without one and are never found this way. The map is guarded by its own lock, as is the list of
 * region class names.
 */
package com.sap.plaf.synth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

/**
 * A distinct rendering area of a component. Styles are bound to regions by name; a region that
 * names a UI class ID is found again from a component by that ID.
 */
public class Region {
    /**
     * Must stay declared before the constants: static fields initialise in textual order and each
     * constant's constructor writes into this map, which would still be null otherwise.
     */
    private static final Map<String, Region> uiToRegionMap = new HashMap<String, Region>();
    private static final List<String> regionClasses = new ArrayList<String>();

    public static final Region BUTTON = new Region("Button", "ButtonUI", false);
    public static final Region CHECK_BOX = new Region("CheckBox", "CheckBoxUI", false);
    public static final Region CHECK_BOX_MENU_ITEM = new Region("CheckBoxMenuItem", "CheckBoxMenuItemUI", false);
    public static final Region COMBO_BOX = new Region("ComboBox", "ComboBoxUI", false);
    public static final Region LABEL = new Region("Label", "LabelUI", false);
    public static final Region MENU_ITEM = new Region("MenuItem", "MenuItemUI", false);
    public static final Region PANEL = new Region("Panel", "PanelUI", false);
    public static final Region POPUP_MENU = new Region("PopupMenu", "PopupMenuUI", false);
    public static final Region RADIO_BUTTON = new Region("RadioButton", "RadioButtonUI", false);
    public static final Region ROOT_PANE = new Region("RootPane", "RootPaneUI", false);
    public static final Region SCROLL_BAR = new Region("ScrollBar", "ScrollBarUI", false);
    public static final Region SCROLL_PANE = new Region("ScrollPane", "ScrollPaneUI", false);
    public static final Region SEPARATOR = new Region("Separator", "SeparatorUI", false);
    public static final Region SPLIT_PANE = new Region("SplitPane", "SplitPaneUI", false);
    /**
     * Built without a UI class ID, so getRegion never returns it.
     */
    public static final Region SPLIT_PANE_DIVIDER = new Region("SplitPaneDivider", true);
    public static final Region TABBED_PANE = new Region("TabbedPane", "TabbedPaneUI", false);
    public static final Region TABLE = new Region("Table", "TableUI", false);
    public static final Region TEXT_FIELD = new Region("TextField", "TextFieldUI", false);
    public static final Region TOGGLE_BUTTON = new Region("ToggleButton", "ToggleButtonUI", false);
    public static final Region TOOL_BAR = new Region("ToolBar", "ToolBarUI", false);
    public static final Region TREE_CELL = new Region("TreeCell", true);
    /** a cell of a table or list */
    public static final Region CELL = new Region("Cell", true);

    private final String name;
    private final boolean subregion;

    /**
     * A second region with the same UI class ID replaces the first in the map, since HashMap.put
     * overwrites.
     */
    public Region(String name, String ui, boolean subregion) {
        this.name = name;
        this.subregion = subregion;
        if (ui != null) {
            synchronized (uiToRegionMap) {
                uiToRegionMap.put(ui, this);
            }
        }
    }

    public Region(String name, boolean subregion) {
        this(name, null, subregion);
    }

    /** Registers a class that declares further regions; it is loaded so that its regions exist. */
    public static void addRegionClass(String className) {
        synchronized (regionClasses) {
            // A name is recorded once; adding it again leaves the list unchanged.
            if (!regionClasses.contains(className)) {
                regionClasses.add(className);
            }
        }
    }

    /** the region registered for the UI class ID of the component, or null */
    public static Region getRegion(JComponent c) {
        // Returns null for an unregistered ID, such as a subregion's; callers then use their own
        // default region.
        synchronized (uiToRegionMap) {
            return uiToRegionMap.get(c.getUIClassID());
        }
    }

    public boolean isSubregion() {
        return subregion;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name;
    }
}
